package com.pelsalio.data.hall;

import java.util.List;

import lombok.Data;

/**
 * One page of the hall: the users on it, the total count and the page size.
 */
@Data
public class HallBaseResponse {
    /**
     * 总记录数
     */
    int total;
    /**
     * 每页条数
     */
    int size;
    /**
     * The number of pages is ceil(total / size). For example, a total of 45 with a size of 20
     * gives 3 pages.
     */
    List<VidoeRecords> records;
}
