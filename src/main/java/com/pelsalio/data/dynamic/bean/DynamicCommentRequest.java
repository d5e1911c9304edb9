/*
 * Body for posting a comment: Lombok gives the accessors, Jackson names the JSON fields, and the
 * three-argument constructor derives type from whether a reply target is given.
 */
package com.pelsalio.data.dynamic.bean;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class DynamicCommentRequest {

    public DynamicCommentRequest() {
    }

    /**
     * The no-argument constructor leaves type null, but this one always sets it. A null or ""
     * answerUserId gives "0", while "42" gives "1".
     */
    public DynamicCommentRequest(String answerUserId, Long dynamicId, String text) {
        this.answerUserId = answerUserId;
        this.dynamicId = dynamicId;
        this.text = text;
        // "1" marks a reply to another user, "0" a plain comment
        this.type = TextUtils.isEmpty(answerUserId) ? "0" : "1";
    }

    @JsonProperty("answerUserId")
    private String answerUserId;
    @JsonProperty("dynamicId")
    private Long dynamicId;
    @JsonProperty("text")
    private String text;
    @JsonProperty("type")
    private String type;
}
