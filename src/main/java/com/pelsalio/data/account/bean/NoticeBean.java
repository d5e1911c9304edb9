/*
 * Lombok-backed notice summary with id, title, integer type and text creation time.
 */
package com.pelsalio.data.account.bean;

import lombok.Data;

/**
 * @Description: 单个通知信息
 */
@Data
public class NoticeBean {
   long id;
   String title;
   String createTime;
   int type;



}
