/*
 * Wraps one user id; Lombok supplies accessors and a constructor taking that id.
 */
package com.pelsalio.data.account.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LookMeBean {
    long lookmeUserId;
}
