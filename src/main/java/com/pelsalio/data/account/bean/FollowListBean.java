/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.pelsalio.data.account.bean;

public class FollowListBean {
}
