package com.pelsalio.data.bean;

/**
 * Payload of an offline push message, held in OfflineMessageContainerBean.entity; the app reads
 * none of its fields.
 */
public class OfflineMessageBean {
}
