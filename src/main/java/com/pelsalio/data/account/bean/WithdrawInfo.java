/*
 * Gathers a user's withdrawal picture in one mutable object: three balances, two of them with a
 * second BigDecimal alongside, the two drawing amounts and week intervals also found in
 * WithdrawConfig, and a name and number pair for each of two payout channels. Nothing here links
 * the fields: the second balance values are not derived from the first, and the config fields are
 * separate copies rather than a reference to a WithdrawConfig. equals and hashCode include all
 * thirteen fields.
 */
package com.pelsalio.data.account.bean;

import java.math.BigDecimal;

public class WithdrawInfo {
	/**
	 * The balance pairs are independent; setting accountBalance leaves accountBalanceRmb as it
	 * was, and keeping a pair consistent is not done in this class.
	 */
	BigDecimal accountBalance;
	BigDecimal accountBalanceRmb;
	String aliPayName;
	String aliPayNumber;
	/**
	 * These four mirror WithdrawConfig field for field, yet a WithdrawInfo and a WithdrawConfig
	 * holding the same values are not equal, because the instanceof test in equals fails.
	 */
	BigDecimal chatDrawingAmount;
	int chatIntervalWeek;
	BigDecimal inviteBalance;
	BigDecimal inviteBalanceRmb;
	BigDecimal inviteDrawingAmount;
	int inviteIntervalWeek;
	BigDecimal rechargeBalance;
	/**
	 * wxPayNumber is declared before wxPayName, and equals, hashCode and toString follow that
	 * order while the setters appear the other way round; only the hash order affects a result.
	 */
	String wxPayNumber;
	String wxPayName;

	protected boolean canEqual(final Object other) {
		return other instanceof WithdrawInfo;
	}



	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof WithdrawInfo)) {
			return false;
		}
		final WithdrawInfo other = (WithdrawInfo) o;
		if (!other.canEqual(this)) {
			return false;
		}
		// Intervals are compared first; an unset int reads 0, so a fresh object and one with both
		// intervals set to 0 match on them.
		if (this.getChatIntervalWeek() != other.getChatIntervalWeek()) {
			return false;
		}
		if (this.getInviteIntervalWeek() != other.getInviteIntervalWeek()) {
			return false;
		}
		// Each balance and amount uses BigDecimal.equals, which includes scale: a balance of 10
		// against one of 10.00 makes the objects unequal, though compareTo would call them the
		// same.
		final Object this$accountBalance = this.getAccountBalance();
		final Object other$accountBalance = other.getAccountBalance();
		if (this$accountBalance == null) {
			if (other$accountBalance != null) {
				return false;
			}
		} else if (!this$accountBalance.equals(other$accountBalance)) {
			return false;
		}
		final Object this$accountBalanceRmb = this.getAccountBalanceRmb();
		final Object other$accountBalanceRmb = other.getAccountBalanceRmb();
		if (this$accountBalanceRmb == null) {
			if (other$accountBalanceRmb != null) {
				return false;
			}
		} else if (!this$accountBalanceRmb.equals(other$accountBalanceRmb)) {
			return false;
		}
		final Object this$aliPayName = this.getAliPayName();
		final Object other$aliPayName = other.getAliPayName();
		if (this$aliPayName == null) {
			if (other$aliPayName != null) {
				return false;
			}
		} else if (!this$aliPayName.equals(other$aliPayName)) {
			return false;
		}
		final Object this$aliPayNumber = this.getAliPayNumber();
		final Object other$aliPayNumber = other.getAliPayNumber();
		if (this$aliPayNumber == null) {
			if (other$aliPayNumber != null) {
				return false;
			}
		} else if (!this$aliPayNumber.equals(other$aliPayNumber)) {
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
		final Object this$inviteBalance = this.getInviteBalance();
		final Object other$inviteBalance = other.getInviteBalance();
		if (this$inviteBalance == null) {
			if (other$inviteBalance != null) {
				return false;
			}
		} else if (!this$inviteBalance.equals(other$inviteBalance)) {
			return false;
		}
		final Object this$inviteBalanceRmb = this.getInviteBalanceRmb();
		final Object other$inviteBalanceRmb = other.getInviteBalanceRmb();
		if (this$inviteBalanceRmb == null) {
			if (other$inviteBalanceRmb != null) {
				return false;
			}
		} else if (!this$inviteBalanceRmb.equals(other$inviteBalanceRmb)) {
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
		final Object this$rechargeBalance = this.getRechargeBalance();
		final Object other$rechargeBalance = other.getRechargeBalance();
		if (this$rechargeBalance == null) {
			if (other$rechargeBalance != null) {
				return false;
			}
		} else if (!this$rechargeBalance.equals(other$rechargeBalance)) {
			return false;
		}
		// Channel names and numbers compare with String.equals, which is exact, so a number with
		// surrounding spaces differs from the trimmed one.
		final Object this$wxPayNumber = this.getWxPayNumber();
		final Object other$wxPayNumber = other.getWxPayNumber();
		if (this$wxPayNumber == null) {
			if (other$wxPayNumber != null) {
				return false;
			}
		} else if (!this$wxPayNumber.equals(other$wxPayNumber)) {
			return false;
		}
		final Object this$wxPayName = this.getWxPayName();
		final Object other$wxPayName = other.getWxPayName();
		if (this$wxPayName == null) {
			if (other$wxPayName != null) {
				return false;
			}
		} else if (!this$wxPayName.equals(other$wxPayName)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Starting at 1, each field multiplies the running value by 59 and adds its own hash; with
		// both intervals 0 the first two steps give 59 and then 3481.
		result = result * PRIME + this.getChatIntervalWeek();
		result = result * PRIME + this.getInviteIntervalWeek();
		final Object $accountBalance = this.getAccountBalance();
		// A null BigDecimal adds 43; a present one adds its hashCode, which depends on scale just
		// as equals does, so equal objects hash alike.
		result = result * PRIME + ($accountBalance == null ? 43 : $accountBalance.hashCode());
		final Object $accountBalanceRmb = this.getAccountBalanceRmb();
		result = result * PRIME + ($accountBalanceRmb == null ? 43 : $accountBalanceRmb.hashCode());
		final Object $aliPayName = this.getAliPayName();
		result = result * PRIME + ($aliPayName == null ? 43 : $aliPayName.hashCode());
		final Object $aliPayNumber = this.getAliPayNumber();
		result = result * PRIME + ($aliPayNumber == null ? 43 : $aliPayNumber.hashCode());
		final Object $chatDrawingAmount = this.getChatDrawingAmount();
		result = result * PRIME + ($chatDrawingAmount == null ? 43 : $chatDrawingAmount.hashCode());
		final Object $inviteBalance = this.getInviteBalance();
		result = result * PRIME + ($inviteBalance == null ? 43 : $inviteBalance.hashCode());
		final Object $inviteBalanceRmb = this.getInviteBalanceRmb();
		result = result * PRIME + ($inviteBalanceRmb == null ? 43 : $inviteBalanceRmb.hashCode());
		final Object $inviteDrawingAmount = this.getInviteDrawingAmount();
		result = result * PRIME + ($inviteDrawingAmount == null ? 43 : $inviteDrawingAmount.hashCode());
		final Object $rechargeBalance = this.getRechargeBalance();
		result = result * PRIME + ($rechargeBalance == null ? 43 : $rechargeBalance.hashCode());
		final Object $wxPayNumber = this.getWxPayNumber();
		result = result * PRIME + ($wxPayNumber == null ? 43 : $wxPayNumber.hashCode());
		final Object $wxPayName = this.getWxPayName();
		result = result * PRIME + ($wxPayName == null ? 43 : $wxPayName.hashCode());
		return result;
	}

	/**
	 * Setters store the given reference with no check; a change after the object is placed in a
	 * HashSet or used as a HashMap key alters its hash and can make it unfindable.
	 */
	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAccountBalanceRmb(BigDecimal accountBalanceRmb) {
		this.accountBalanceRmb = accountBalanceRmb;
	}

	public void setAliPayName(String aliPayName) {
		this.aliPayName = aliPayName;
	}

	public void setAliPayNumber(String aliPayNumber) {
		this.aliPayNumber = aliPayNumber;
	}

	public void setChatDrawingAmount(BigDecimal chatDrawingAmount) {
		this.chatDrawingAmount = chatDrawingAmount;
	}

	public void setChatIntervalWeek(int chatIntervalWeek) {
		this.chatIntervalWeek = chatIntervalWeek;
	}

	public void setInviteBalance(BigDecimal inviteBalance) {
		this.inviteBalance = inviteBalance;
	}

	public void setInviteBalanceRmb(BigDecimal inviteBalanceRmb) {
		this.inviteBalanceRmb = inviteBalanceRmb;
	}

	public void setInviteDrawingAmount(BigDecimal inviteDrawingAmount) {
		this.inviteDrawingAmount = inviteDrawingAmount;
	}

	public void setInviteIntervalWeek(int inviteIntervalWeek) {
		this.inviteIntervalWeek = inviteIntervalWeek;
	}

	public void setRechargeBalance(BigDecimal rechargeBalance) {
		this.rechargeBalance = rechargeBalance;
	}

	public void setWxPayName(String wxPayName) {
		this.wxPayName = wxPayName;
	}

	public void setWxPayNumber(String wxPayNumber) {
		this.wxPayNumber = wxPayNumber;
	}



	@Override
	public String toString() {
		// Fields print in declaration order, with the two intervals in place rather than moved to
		// the front as in the hash.
		return "WithdrawInfo(accountBalance=" + this.getAccountBalance() + ", accountBalanceRmb=" + this.getAccountBalanceRmb() + ", aliPayName="
				+ this.getAliPayName() + ", aliPayNumber=" + this.getAliPayNumber() + ", chatDrawingAmount=" + this.getChatDrawingAmount()
				+ ", chatIntervalWeek=" + this.getChatIntervalWeek() + ", inviteBalance=" + this.getInviteBalance() + ", inviteBalanceRmb="
				+ this.getInviteBalanceRmb() + ", inviteDrawingAmount=" + this.getInviteDrawingAmount() + ", inviteIntervalWeek=" + this.getInviteIntervalWeek()
				+ ", rechargeBalance=" + this.getRechargeBalance() + ", wxPayNumber=" + this.getWxPayNumber() + ", wxPayName=" + this.getWxPayName() + ")";
	}

	/**
	 * Getters hand back the stored BigDecimal or String itself; both types are immutable, so a
	 * caller cannot change this object's state through them.
	 */
	public BigDecimal getAccountBalance() {
		return this.accountBalance;
	}

	public BigDecimal getAccountBalanceRmb() {
		return this.accountBalanceRmb;
	}

	public String getAliPayName() {
		return this.aliPayName;
	}

	public String getAliPayNumber() {
		return this.aliPayNumber;
	}

	public BigDecimal getChatDrawingAmount() {
		return this.chatDrawingAmount;
	}

	public int getChatIntervalWeek() {
		return this.chatIntervalWeek;
	}

	public BigDecimal getInviteBalance() {
		return this.inviteBalance;
	}

	public BigDecimal getInviteBalanceRmb() {
		return this.inviteBalanceRmb;
	}

	public BigDecimal getInviteDrawingAmount() {
		return this.inviteDrawingAmount;
	}

	public int getInviteIntervalWeek() {
		return this.inviteIntervalWeek;
	}

	public BigDecimal getRechargeBalance() {
		return this.rechargeBalance;
	}

	public String getWxPayNumber() {
		return this.wxPayNumber;
	}

	public String getWxPayName() {
		return this.wxPayName;
	}
}
