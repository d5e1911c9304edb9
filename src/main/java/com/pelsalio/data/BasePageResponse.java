/*
 * Holds one page of a paged list result, carried as the data of a BaseResponse in the paged
 * AccountApi calls; it has getters only, so nothing in its own code sets the fields.
 */
package com.pelsalio.data;

import java.util.List;

public class BasePageResponse<T> {
    private int total;//总记录数
    private int pages; //总页数
    private int current;//页码，从1开始
    private List<T> records;//列表数据

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getCurrent() {
        return current;
    }

    public List<T> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        return "BasePageResponse{" +
                "total=" + total +
                ", pages=" + pages +
                ", current=" + current +
                ", records=" + records +
                '}';
    }
}
