/*
 * Serializable body for posting a dynamic, carrying user id, text, image string and coordinates as
 * text in package-private fields without accessors.
 */
package com.pelsalio.data.dynamic.bean;

import java.io.Serializable;

public class DynamicInsertRequest implements Serializable {

    public DynamicInsertRequest(String userId, String text, String img, String latitude, String longitude) {
        this.userId = userId;
        this.text = text;
        this.img = img;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    String userId;
    String text;
    String img;
    String latitude;
    String longitude;
}
