package com.pelsalio.data.chat.bean;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class VideoRecordBean {

    //接单时间
    String acceptTime;
    //拨出拨入类型
    int callType;
    //接单方评价标签
    String calleeEvaluate;
    //接单方
    long calleeId;
    //接单的评分
    int calleeStar;
    //买家评价标签
    String callerEvaluate;
    //买家
    long callerId;
    //买家评分
    int callerStar;
    //通话时长
    String durationTime;
    //挂断时间
    String hangupTime;
    long id;
    //记录文件名
    String recordFile;
    //总花费金额
    BigDecimal totalCost;
    //单价
    BigDecimal unitCost;
    //是否违规
    int violateRule;
    // 头像
    String avatar;
    // 昵称
    String nickName;
    //创建时间
    String createTime;
    // 视频呼对方还是接听
    int callerAndCalleeType;

}
