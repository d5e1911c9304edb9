/*
 * Serializable, Lombok-backed file entry with url, integer sort and type, and text update time.
 */
package com.pelsalio.data.account.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UploadFileInfo implements Serializable {
    int sort;
    int type;
    String updateTime;
    String url;
}
