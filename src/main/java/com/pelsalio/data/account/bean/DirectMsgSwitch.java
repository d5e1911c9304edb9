/*
 * Holds one nullable Integer flag, privateMsgTollFlag; @Data generates the getter, equals,
 * hashCode and toString.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

@Data
public class DirectMsgSwitch {
    Integer privateMsgTollFlag;

    public void setPrivateMsgTollFlag(Integer privateMsgTollFlag) {
        this.privateMsgTollFlag = privateMsgTollFlag;
    }
}
