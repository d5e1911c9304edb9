/*
 * Holds one call record as a serializable Lombok data bean, whose generated accessors, equals,
 * hashCode and toString cover the instance fields. The nested enums pair each integer code with a
 * Chinese label, using the same codes documented for callType, hangupType and status, which
 * themselves stay plain Integer values.
 */
package com.pelsalio.data.chat.bean;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CallRecordBean implements Serializable {


	/**
	 * Kept fixed so serialized instances stay readable; changing it makes records serialized
	 * earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Codes 1 and 2 match the documented callType values; compare getCode() with equals, since
	 * both sides are boxed Integer.
	 */
	public enum CallTypeEnum{
		VIDEO(1,"视频"),
		AUDIO(2,"语音");
		Integer code;
		String msg;

		public Integer getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}

		CallTypeEnum(Integer code,String msg){
			this.code = code;
			this.msg = msg;
		}
	}

	/**
	 * Codes 0 to 2 match the documented hangupType values.
	 */
	public enum HangUpTypeEnum{
		SYSTEM_HANGUP(0,"系统挂断"),
		CALLER_HANGUP(1,"主叫挂断"),
		CALLEE_HANGUP(2,"被叫挂断");
		Integer code;
		String msg;

		public Integer getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}

		HangUpTypeEnum(Integer code,String msg){
			this.code = code;
			this.msg = msg;
		}
	}

	/**
	 * 0:呼叫中  1:接通  2:超时取消  3:手动取消  4:拒绝接听
	 */
	public enum CallStatusEnum{
		/**
		 * Codes 0 to 4 match the documented status values, where only 1 means the call was
		 * connected.
		 */
		CALLING(0,"呼叫中"),
		ACCEPT(1,"接通"),
		TIME_OUT_CANCEL(2,"超时取消"),
		CANCEL(3,"手动取消"),
		REJECT(4,"拒绝接听");
		Integer code;
		String msg;

		public Integer getCode() {
			return code;
		}

		public String getMsg() {
			return msg;
		}

		CallStatusEnum(Integer code,String msg){
			this.code = code;
			this.msg = msg;
		}
	}

	/**
	 * 通话记录id
	 */
	private Long id;

	/**
	 * 发起通话的人ID
	 */
	private Long callerId;

	/**
	 * 接听通话的人ID
	 */
	private Long calleeId;

	/**
	 * 1:视频 2:语音
	 */
	private Integer callType;

	/**
	 * 0:系统 1:主叫 2:被叫
	 */
	private Integer hangupType;

	/**
	 * 0:呼叫中  1:接通  2:超时取消  3:手动取消  4:拒绝接听
	 */
	private Integer status;

	/**
	 * 呼叫时间
	 */
	private String callTime;

	/**
	 * 接通时间
	 */
	private String acceptTime;

	/**
	 * 挂断时间
	 */
	private String hangupTime;

	/**
	 * 通话时长，秒为单位
	 */
	private Integer durationSeconds;
	/**
	 * 通话价格-单价
	 */
	private BigDecimal unitCost;

	/**
	 * 通话费用-小计
	 */
	private BigDecimal totalCost;

	/**
	 * 被叫评星
	 */
	private Integer calleeStar;

	/**
	 * 被叫点评
	 */
	private String calleeEvaluate;

	/**
	 * 主叫评星
	 */
	private Integer callerStar;

	/**
	 * 主叫点评
	 */
	private String callerEvaluate;

	/**
	 * 视频录制文件
	 */
	private String recordFile;

	/**
	 * 是否违规
	 */
	private Integer violateRule;

	/**
	 * 所在房间号ID
	 */
	private Integer roomId;

	/**
	 * TRTC返回的呼叫id
	 */
	private String trtcCallId;
}
