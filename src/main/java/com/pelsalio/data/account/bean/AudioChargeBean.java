/*
 * Wraps a single BigDecimal charge value with a constructor, getter and setter, all hand-written
 * rather than generated by Lombok.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

public class AudioChargeBean {
    BigDecimal audioAnswerCharge;

    public AudioChargeBean(BigDecimal audioAnswerCharge) {
        this.audioAnswerCharge = audioAnswerCharge;
    }

    public BigDecimal getAudioAnswerCharge() {
        return audioAnswerCharge;
    }

    public void setAudioAnswerCharge(BigDecimal audioAnswerCharge) {
        this.audioAnswerCharge = audioAnswerCharge;
    }
}
