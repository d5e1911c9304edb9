/*
 * Records one withdrawal entry: who asked for it, the amount in two BigDecimal forms, where it is
 * paid, its state codes, and text timestamps for creation, audit, arrival and update. It is a
 * plain mutable holder with one setter and one getter per field; nothing here checks or links the
 * values, so any mix of codes and times can be stored. equals and hashCode cover all nineteen
 * fields, id included, so two entries with the same id but a different status or remark are
 * unequal.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

public class WithdrawFlowBean {
 
	/**
	 * Every timestamp here is a String, so equality compares the text exactly and this class does
	 * no parsing or ordering of times.
	 */
	String auditTime;
	String auditor;
	 /**
	  * Two amounts sit side by side with no conversion between them; setting one leaves the other
	  * unchanged. Both compare with BigDecimal.equals, so 5.0 and 5.00 differ.
	  */
	 BigDecimal cashAmount;
	 BigDecimal cashAmountRmb;
	String createTime;
	/**
	 * The int codes default to 0 until set, and equals and hashCode treat 0 as an ordinary value,
	 * not as absence.
	 */
	int delFlag;
	/**
	 * Both long ids are hashed by folding their high and low halves together.
	 */
	long id;
	String nickName;
	String payName;
	String payNumber;
	int payPlatformType;
	String remark;
	int status;
	int success;
	String toAccountTime;
	String tradeNo;
	int tradeType;
	String updateTime;
	long userId;

	/**
	 * Because equals calls this on the other side, a subclass that adds fields can override it to
	 * refuse plain WithdrawFlowBean objects.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof WithdrawFlowBean;
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof WithdrawFlowBean)) {
			return false;
		}
		WithdrawFlowBean other = (WithdrawFlowBean) o;
		if (!other.canEqual(this)) {
			return false;
		}
		// All seven primitive fields are tested before any object, so a mismatch in a code or id
		// returns false before any string is compared.
		if (this.getDelFlag() != other.getDelFlag()) {
			return false;
		}
		if (this.getId() != other.getId()) {
			return false;
		}
		if (this.getPayPlatformType() != other.getPayPlatformType()) {
			return false;
		}
		if (this.getStatus() != other.getStatus()) {
			return false;
		}
		if (this.getSuccess() != other.getSuccess()) {
			return false;
		}
		if (this.getTradeType() != other.getTradeType()) {
			return false;
		}
		if (this.getUserId() != other.getUserId()) {
			return false;
		}
		// From here each object field goes through the same null-aware test: two nulls match, a
		// null against a value fails, otherwise the value's own equals decides.
		Object this$auditTime = this.getAuditTime();
		Object other$auditTime = other.getAuditTime();
		if (this$auditTime == null) {
			if (other$auditTime != null) {
				return false;
			}
		} else if (!this$auditTime.equals(other$auditTime)) {
			return false;
		}
		Object this$auditor = this.getAuditor();
		Object other$auditor = other.getAuditor();
		if (this$auditor == null) {
			if (other$auditor != null) {
				return false;
			}
		} else if (!this$auditor.equals(other$auditor)) {
			return false;
		}
		Object this$cashAmount = this.getCashAmount();
		Object other$cashAmount = other.getCashAmount();
		if (this$cashAmount == null) {
			if (other$cashAmount != null) {
				return false;
			}
		} else if (!this$cashAmount.equals(other$cashAmount)) {
			return false;
		}
		// cashAmountRmb is compared on its own, so entries with equal cashAmount but different
		// cashAmountRmb are still unequal.
		Object this$cashAmountRmb = this.getCashAmountRmb();
		Object other$cashAmountRmb = other.getCashAmountRmb();
		if (this$cashAmountRmb == null) {
			if (other$cashAmountRmb != null) {
				return false;
			}
		} else if (!this$cashAmountRmb.equals(other$cashAmountRmb)) {
			return false;
		}
		Object this$createTime = this.getCreateTime();
		Object other$createTime = other.getCreateTime();
		if (this$createTime == null) {
			if (other$createTime != null) {
				return false;
			}
		} else if (!this$createTime.equals(other$createTime)) {
			return false;
		}
		Object this$nickName = this.getNickName();
		Object other$nickName = other.getNickName();
		if (this$nickName == null) {
			if (other$nickName != null) {
				return false;
			}
		} else if (!this$nickName.equals(other$nickName)) {
			return false;
		}
		Object this$payName = this.getPayName();
		Object other$payName = other.getPayName();
		if (this$payName == null) {
			if (other$payName != null) {
				return false;
			}
		} else if (!this$payName.equals(other$payName)) {
			return false;
		}
		Object this$payNumber = this.getPayNumber();
		Object other$payNumber = other.getPayNumber();
		if (this$payNumber == null) {
			if (other$payNumber != null) {
				return false;
			}
		} else if (!this$payNumber.equals(other$payNumber)) {
			return false;
		}
		Object this$remark = this.getRemark();
		Object other$remark = other.getRemark();
		if (this$remark == null) {
			if (other$remark != null) {
				return false;
			}
		} else if (!this$remark.equals(other$remark)) {
			return false;
		}
		Object this$toAccountTime = this.getToAccountTime();
		Object other$toAccountTime = other.getToAccountTime();
		if (this$toAccountTime == null) {
			if (other$toAccountTime != null) {
				return false;
			}
		} else if (!this$toAccountTime.equals(other$toAccountTime)) {
			return false;
		}
		Object this$tradeNo = this.getTradeNo();
		// Sharing a tradeNo does not make two entries equal; every other field must match as well.
		Object other$tradeNo = other.getTradeNo();
		if (this$tradeNo == null) {
			if (other$tradeNo != null) {
				return false;
			}
		} else if (!this$tradeNo.equals(other$tradeNo)) {
			return false;
		}
		Object this$updateTime = this.getUpdateTime();
		Object other$updateTime = other.getUpdateTime();
		if (this$updateTime == null) {
			if (other$updateTime != null) {
				return false;
			}
		} else if (!this$updateTime.equals(other$updateTime)) {
			return false;
		}
		return true;
	}


	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Each step multiplies the running value by 59 and adds the next field; int overflow
		// wraps, so the result can be negative.
		result = result * PRIME + this.getDelFlag();
		final long $id = this.getId();
		// A long is folded into an int by XOR of its high and low 32 bits, the same as
		// Long.hashCode: id 5 gives 5, and id 4294967296 gives 1 because its high half is 1 and
		// its low half is 0.
		result = result * PRIME + (int) ($id >>> 32 ^ $id);
		result = result * PRIME + this.getPayPlatformType();
		result = result * PRIME + this.getStatus();
		result = result * PRIME + this.getSuccess();
		result = result * PRIME + this.getTradeType();
		final long $userId = this.getUserId();
		result = result * PRIME + (int) ($userId >>> 32 ^ $userId);
		Object $auditTime = this.getAuditTime();
		// A null field adds 43 where a present field adds its own hashCode, which matches equals
		// treating two nulls as equal.
		result = result * PRIME + ($auditTime == null ? 43 : $auditTime.hashCode());
		Object $auditor = this.getAuditor();
		result = result * PRIME + ($auditor == null ? 43 : $auditor.hashCode());
		Object $cashAmount = this.getCashAmount();
		result = result * PRIME + ($cashAmount == null ? 43 : $cashAmount.hashCode());
		Object $cashAmountRmb = this.getCashAmountRmb();
		result = result * PRIME + ($cashAmountRmb == null ? 43 : $cashAmountRmb.hashCode());
		Object $createTime = this.getCreateTime();
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		Object $nickName = this.getNickName();
		result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
		Object $payName = this.getPayName();
		result = result * PRIME + ($payName == null ? 43 : $payName.hashCode());
		Object $payNumber = this.getPayNumber();
		result = result * PRIME + ($payNumber == null ? 43 : $payNumber.hashCode());
		Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		Object $toAccountTime = this.getToAccountTime();
		result = result * PRIME + ($toAccountTime == null ? 43 : $toAccountTime.hashCode());
		Object $tradeNo = this.getTradeNo();
		result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
		Object $updateTime = this.getUpdateTime();
		result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
		return result;
	}


	/**
	 * Setters assign directly with no validation; changing any field changes hashCode, so an
	 * instance must not be changed while it is a key in a hash-based collection.
	 */
	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}


	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}


	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}


	public void setCashAmountRmb(BigDecimal cashAmountRmb) {
		this.cashAmountRmb = cashAmountRmb;
	}


	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}


	public void setId(long id) {
		this.id = id;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	public void setPayName(String payName) {
		this.payName = payName;
	}


	public void setPayNumber(String payNumber) {
		this.payNumber = payNumber;
	}


	public void setPayPlatformType(int payPlatformType) {
		this.payPlatformType = payPlatformType;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public void setSuccess(int success) {
		this.success = success;
	}


	public void setToAccountTime(String toAccountTime) {
		this.toAccountTime = toAccountTime;
	}


	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}


	public void setTradeType(int tradeType) {
		this.tradeType = tradeType;
	}


	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}


	public void setUserId(long userId) {
		this.userId = userId;
	}


	@Override
	public String toString() {
		// Prints every field in declaration order; nulls appear as the word null.
		return "WithdrawFlowBean(auditTime=" + this.getAuditTime() + ", auditor=" + this.getAuditor() + ", cashAmount=" + this.getCashAmount()
				+ ", cashAmountRmb=" + this.getCashAmountRmb() + ", createTime=" + this.getCreateTime() + ", delFlag=" + this.getDelFlag() + ", id="
				+ this.getId() + ", nickName=" + this.getNickName() + ", payName=" + this.getPayName() + ", payNumber=" + this.getPayNumber()
				+ ", payPlatformType=" + this.getPayPlatformType() + ", remark=" + this.getRemark() + ", status=" + this.getStatus() + ", success="
				+ this.getSuccess() + ", toAccountTime=" + this.getToAccountTime() + ", tradeNo=" + this.getTradeNo() + ", tradeType=" + this.getTradeType()
				+ ", updateTime=" + this.getUpdateTime() + ", userId=" + this.getUserId() + ")";
	}


	public String getAuditTime() {
		return this.auditTime;
	}

	public String getAuditor() {
		return this.auditor;
	}

	public BigDecimal getCashAmount() {
		return this.cashAmount;
	}

	public BigDecimal getCashAmountRmb() {
		return this.cashAmountRmb;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public int getDelFlag() {
		return this.delFlag;
	}

	public long getId() {
		return this.id;
	}

	public String getNickName() {
		return this.nickName;
	}

	public String getPayName() {
		return this.payName;
	}

	public String getPayNumber() {
		return this.payNumber;
	}

	public int getPayPlatformType() {
		return this.payPlatformType;
	}

	public String getRemark() {
		return this.remark;
	}

	public int getStatus() {
		return this.status;
	}

	public int getSuccess() {
		return this.success;
	}

	public String getToAccountTime() {
		return this.toAccountTime;
	}

	public String getTradeNo() {
		return this.tradeNo;
	}

	public int getTradeType() {
		return this.tradeType;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public long getUserId() {
		return this.userId;
	}

}
