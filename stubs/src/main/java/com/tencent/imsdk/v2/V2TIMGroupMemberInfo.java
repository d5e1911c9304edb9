package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo: the sender of a group message. The
 * replacement has no groups, so none is ever made; it appears only in listener signatures.
 */
public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
