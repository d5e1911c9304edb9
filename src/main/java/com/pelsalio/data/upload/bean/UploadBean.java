package com.pelsalio.data.upload.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An uploaded file as the profile bodies send it: its position, its type (1 album photo, 2 selfie
 * video, 3 video thumbnail, 4 home photo) and its URL.
 */
@Data
@AllArgsConstructor
public class UploadBean {
    int sort;
    int type;
    String url;
}
