package com.pelsalio.data.upload.bean;

import lombok.Data;

/**
 * One stored file of an upload answer, with the URL it is served at.
 */
@Data
public class UploadResponse {
    String visitUrl;
}
