/*
 * Lombok @Data bean that Jackson fills from one comment's JSON, each field mapped by its
 * @JsonProperty name. Lombok supplies getters, setters, equals, hashCode and toString.
 */
package com.pelsalio.data.dynamic.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class DynamicComment {

    @JsonProperty("id")
    private String id;
    @JsonProperty("dynamicId")
    private String dynamicId;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("nickName")
    private String nickName;
    /**
     * Integer here, while DynamicCommentRequest sends type as a String.
     */
    @JsonProperty("type")
    private Integer type;
    @JsonProperty("answerUserId")
    private String answerUserId;
    @JsonProperty("answerNickName")
    private String answerNickName;
    @JsonProperty("text")
    private String text;
    @JsonProperty("createTime")
    private String createTime;
    @JsonProperty("updateTime")
    private String updateTime;
    /**
     * Declared as Object, so Jackson keeps whatever JSON type arrives.
     */
    @JsonProperty("delFlag")
    private Object delFlag;
}
