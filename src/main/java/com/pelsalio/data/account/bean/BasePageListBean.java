/*
 * Generic page of results: a list of T records plus int total and size counts, with getters from
 * @Data.
 */
package com.pelsalio.data.account.bean;

import java.util.List;

import lombok.Data;

@Data
public class BasePageListBean<T> {
    List<T> records;
    int total;
    int size;

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
