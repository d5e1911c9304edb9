/*
 * Holds the payload that toWxPay returns, as strings only. Lombok @Data generates the getters and
 * skips the setters written here by hand, because Lombok does not generate a setter that already
 * exists, so the hand-written setters are the ones used.
 */
package com.pelsalio.data.pay;

import lombok.Data;

@Data
public class WXPayBean {

    String packaged;
    String appid;
    String sign;
    String tradetype;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;

    public void setPackaged(String packaged) {
        this.packaged = packaged;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
