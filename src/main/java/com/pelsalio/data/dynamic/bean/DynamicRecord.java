/*
 * Holds one feed record as Jackson reads it from JSON. Each field is bound to the JSON key of the
 * same name through @JsonProperty. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString.
 */
package com.pelsalio.data.dynamic.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class DynamicRecord {
    @JsonProperty("id")
    private String id;
    @JsonProperty("userId")
    private String userId;
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("level")
    private Integer level;
    @JsonProperty("nickName")
    private String nickName;
    @JsonProperty("avatar")
    private String avatar;
    /**
     * Age is typed as a String, not a number, so any numeric use needs parsing first.
     */
    @JsonProperty("age")
    private String age;
    @JsonProperty("text")
    private String text;
    @JsonProperty("img")
    private String img;
    @JsonProperty("official")
    private Integer official;
    @JsonProperty("giveLike")
    private Integer giveLike;
    @JsonProperty("giveLikeSign")
    private Integer giveLikeSign;
    @JsonProperty("createTime")
    private String createTime;
    @JsonProperty("distanceStr")
    private String distanceStr;
    /**
     * Nested comments are read into DynamicComment objects; the list stays null when the key is
     * absent.
     */
    @JsonProperty("commentList")
    private List<DynamicComment> commentList;
    @JsonProperty("chatType")
    private Integer chatType;
    @JsonProperty("sex")
    private Integer sex;

}
