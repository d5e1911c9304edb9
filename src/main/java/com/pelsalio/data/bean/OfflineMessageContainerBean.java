/*
 * Wraps one offline message in a public field that starts null.
 */
package com.pelsalio.data.bean;

/**
 * 离线消息容器
 */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
