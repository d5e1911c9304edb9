/*
 * Wraps a single nullable Integer and gives it value semantics: equals, hashCode and toString all
 * read it through the getter, so two instances match when both hold null or equal values.
 */
package com.pelsalio.data.account.bean;

public class VideoSwitch {
	
	Integer videoSwitch;

	/**
	 * equals calls this on the other object, so a subclass that overrides it to reject the base
	 * type keeps equality symmetric in both directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof VideoSwitch;
	}

	

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof VideoSwitch)) {
			return false;
		}
		final VideoSwitch other = (VideoSwitch) o;
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$videoSwitch = getVideoSwitch();
		final Object other$videoSwitch = other.getVideoSwitch();
		if (this$videoSwitch == null) {
			if (other$videoSwitch != null) {
				return false;
			}
		} else if (!this$videoSwitch.equals(other$videoSwitch)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $videoSwitch = getVideoSwitch();
		// A null value adds 43 instead of a hash: null gives 1*59+43 = 102, while 1 gives 1*59+1 =
		// 60.
		result = result * PRIME + ($videoSwitch == null ? 43 : $videoSwitch.hashCode());
		return result;
	}

	public void setVideoSwitch(Integer videoSwitch) {
		this.videoSwitch = videoSwitch;
	}

	@Override
	public String toString() {
		return "VideoSwitch(videoSwitch=" + this.getVideoSwitch() + ")";
	}

	public Integer getVideoSwitch() {
		return this.videoSwitch;
	}

}
