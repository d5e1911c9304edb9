/*
 * Mutable configuration holder with hand-written getters and setters for six int fields and a
 * String updateTime, plus a toString that prints every field. No setter validates its input, so
 * zero or negative ints are stored as given.
 */
package com.pelsalio.data.account.bean;

public class ChargeConfig {
    int audioUpper;
    int charmValue;
    int godCalled;
    int id;
    int type;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    String  updateTime;
    int videoUpper;

    public int getAudioUpper() {
        return audioUpper;
    }

    public void setAudioUpper(int audioUpper) {
        this.audioUpper = audioUpper;
    }

    public int getCharmValue() {
        return charmValue;
    }

    public void setCharmValue(int charmValue) {
        this.charmValue = charmValue;
    }

    public int getGodCalled() {
        return godCalled;
    }

    public void setGodCalled(int godCalled) {
        this.godCalled = godCalled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String  updateTime) {
        this.updateTime = updateTime;
    }

    public int getVideoUpper() {
        return videoUpper;
    }

    public void setVideoUpper(int videoUpper) {
        this.videoUpper = videoUpper;
    }

    /**
     * Prints fields in alphabetical order and quotes only updateTime, so a null updateTime appears
     * as updateTime='null'.
     */
    @Override
    public String toString() {
        return "ChargeConfig{" +
                "audioUpper=" + audioUpper +
                ", charmValue=" + charmValue +
                ", godCalled=" + godCalled +
                ", id=" + id +
                ", type=" + type +
                ", updateTime='" + updateTime + '\'' +
                ", videoUpper=" + videoUpper +
                '}';
    }
}
