/*
 * One page of the dynamic list as Jackson reads it: the records plus paging counters, with total
 * an int and size, current and pages kept as strings.
 */
package com.pelsalio.data.dynamic.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class DynamicListResponse {

    @JsonProperty("total")
    private int total;
    @JsonProperty("size")
    private String size;
    @JsonProperty("current")
    private String current;
    @JsonProperty("searchCount")
    private Boolean searchCount;
    @JsonProperty("pages")
    private String pages;
    @JsonProperty("records")
    private List<DynamicRecord> records;
}
