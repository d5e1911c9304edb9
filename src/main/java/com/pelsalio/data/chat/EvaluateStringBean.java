/*
 * Holds one evaluation tag's text and whether it is selected.
 */
package com.pelsalio.data.chat;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 评价tag
 */
@Data
@AllArgsConstructor
public class EvaluateStringBean {

    //评价内容
    String evaluateText;

    boolean isSelected;
}
