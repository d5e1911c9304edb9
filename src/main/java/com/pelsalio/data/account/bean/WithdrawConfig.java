/*
 * Carries two withdrawal settings, each an amount paired with a week interval, plus a creation
 * time held as text. Equality and hashing take in all five fields, so two configs match only when
 * both intervals are equal and each amount and the time string are equal or both null. The object
 * is mutable through its setters and its fields are package-visible, so the hash it reports
 * changes whenever a field does.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

public class WithdrawConfig {
	
	/**
	 * Amounts compare with BigDecimal.equals, which counts scale: 100 against 100.00 makes two
	 * configs unequal, and their hashes usually differ too.
	 */
	BigDecimal chatDrawingAmount;
	int chatIntervalWeek;
	/**
	 * Kept as a string, so the same moment written in two formats compares unequal.
	 */
	String createTime;
	BigDecimal inviteDrawingAmount;
	int inviteIntervalWeek;

	protected boolean canEqual(final Object other) {
		return other instanceof WithdrawConfig;
	}

	

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof WithdrawConfig)) {
			return false;
		}
		final WithdrawConfig other = (WithdrawConfig) o;
		if (!other.canEqual(this)) {
			return false;
		}
		// The int intervals are checked first because they are cheap; an unset interval reads 0,
		// so two fresh instances compare equal.
		if (this.getChatIntervalWeek() != other.getChatIntervalWeek()) {
			return false;
		}
		if (this.getInviteIntervalWeek() != other.getInviteIntervalWeek()) {
			return false;
		}
		final Object this$chatDrawingAmount = this.getChatDrawingAmount();
		final Object other$chatDrawingAmount = other.getChatDrawingAmount();
		if (this$chatDrawingAmount == null) {
			if (other$chatDrawingAmount != null) {
				return false;
			}
		} else if (!this$chatDrawingAmount.equals(other$chatDrawingAmount)) {
			return false;
		}
		final Object this$createTime = this.getCreateTime();
		final Object other$createTime = other.getCreateTime();
		if (this$createTime == null) {
			if (other$createTime != null) {
				return false;
			}
		} else if (!this$createTime.equals(other$createTime)) {
			return false;
		}
		final Object this$inviteDrawingAmount = this.getInviteDrawingAmount();
		final Object other$inviteDrawingAmount = other.getInviteDrawingAmount();
		if (this$inviteDrawingAmount == null) {
			if (other$inviteDrawingAmount != null) {
				return false;
			}
		} else if (!this$inviteDrawingAmount.equals(other$inviteDrawingAmount)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Primitive fields feed the hash before the objects: intervals 2 and 4 with all objects
		// null give 61, then 3603, then 212620, 12544623 and 740132800 as each null object adds 43
		// after the multiply by 59.
		result = result * PRIME + this.getChatIntervalWeek();
		result = result * PRIME + this.getInviteIntervalWeek();
		final Object $chatDrawingAmount = this.getChatDrawingAmount();
		result = result * PRIME + ($chatDrawingAmount == null ? 43 : $chatDrawingAmount.hashCode());
		final Object $createTime = this.getCreateTime();
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		final Object $inviteDrawingAmount = this.getInviteDrawingAmount();
		result = result * PRIME + ($inviteDrawingAmount == null ? 43 : $inviteDrawingAmount.hashCode());
		return result;
	}

	public void setChatDrawingAmount(BigDecimal chatDrawingAmount) {
		this.chatDrawingAmount = chatDrawingAmount;
	}

	public void setChatIntervalWeek(int chatIntervalWeek) {
		this.chatIntervalWeek = chatIntervalWeek;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setInviteDrawingAmount(BigDecimal inviteDrawingAmount) {
		this.inviteDrawingAmount = inviteDrawingAmount;
	}

	public void setInviteIntervalWeek(int inviteIntervalWeek) {
		this.inviteIntervalWeek = inviteIntervalWeek;
	}

	@Override
	public String toString() {
		// Null fields print as the word null through string concatenation.
		return "WithdrawConfig(chatDrawingAmount=" + this.getChatDrawingAmount() + ", chatIntervalWeek=" + this.getChatIntervalWeek()
				+ ", createTime=" + this.getCreateTime() + ", inviteDrawingAmount=" + this.getInviteDrawingAmount() + ", inviteIntervalWeek="
				+ this.getInviteIntervalWeek() + ")";
	}

	public BigDecimal getChatDrawingAmount() {
		return this.chatDrawingAmount;
	}

	public int getChatIntervalWeek() {
		return this.chatIntervalWeek;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public BigDecimal getInviteDrawingAmount() {
		return this.inviteDrawingAmount;
	}

	public int getInviteIntervalWeek() {
		return this.inviteIntervalWeek;
	}

}
