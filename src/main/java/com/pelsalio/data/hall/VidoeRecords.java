/*
 * Data holder with Lombok-generated accessors; charges use BigDecimal to keep decimal amounts
 * exact, and the boxed id may be null.
 */
package com.pelsalio.data.hall;

import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Data;

@Data
public class VidoeRecords {
    Long id;
    long platformId;
    int charmValue;
    String address;
    String indexImage;
    String personalSign;
    int onlineStatus;
    float hallStar;
    private ArrayList<Integer> openAbility;
    private BigDecimal videoAnswerCharge;
    private BigDecimal audioAnswerCharge;

}
