package com.pelsalio.data.account.bean;

import lombok.Data;

/**
 * Integer rather than int lets the switch be null, meaning no value was sent.
 */
@Data
public class AudioSwitch {
    Integer audioSwitch;

    public void setAudioSwitch(Integer audioSwitch) {
        this.audioSwitch = audioSwitch;
    }
}
