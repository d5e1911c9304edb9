/*
 * Lombok @Data item for one share option: icon, title, content and selection flag.
 */
package com.pelsalio.data.bean;

import lombok.Data;

@Data
public class ShareLinkBean {
    int imgUrl;
    String title;
    String content;
    /**
     * Lombok drops the "is" prefix here, generating isSelected() and setSelected().
     */
    boolean isSelected;

    public ShareLinkBean(int imgUrl, String title, String content, boolean isSelected){
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.isSelected = isSelected;
    }
}
