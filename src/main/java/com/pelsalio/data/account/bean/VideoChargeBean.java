/*
 * Wraps a single video answer charge, set through the only constructor or the setter and returned
 * unchanged by the getter.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

public class VideoChargeBean {
    BigDecimal videoAnswerCharge;

    public VideoChargeBean(BigDecimal videoAnswerCharge) {
        this.videoAnswerCharge = videoAnswerCharge;
    }

    public BigDecimal getVideoAnswerCharge() {
        return videoAnswerCharge;
    }

    public void setVideoAnswerCharge(BigDecimal videoAnswerCharge) {
        this.videoAnswerCharge = videoAnswerCharge;
    }
}
