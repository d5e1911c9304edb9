package com.pelsalio.data.account.bean;

import lombok.Data;

/**
 * Body of register and reset-password: the phone number as user name, the password and the SMS
 * code.
 */
@Data
public class LoginBean {
    String username;
    String password;
    String smsCode;
}
