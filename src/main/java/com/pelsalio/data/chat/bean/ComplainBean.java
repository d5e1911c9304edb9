package com.pelsalio.data.chat.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 投诉结构
 */
@Data
public class ComplainBean implements Serializable {
    // 投诉标题
    String title;
    // 投诉内容
    String content;
    // 投诉图片
    String image;
    // 投诉对象平台id
    String toPlatformId;
    // 备注
    String remark;
    // 业务类型
    Integer businessType;
    // 业务id
    Long businessId;
}
