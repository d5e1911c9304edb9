/*
 * Carries the details of one release as a mutable value object. It holds seven text fields for
 * times, description, size, download location and version, plus the two int fields forceFlag and
 * type. equals and hashCode compare and hash all nine fields in one shared order, ints first, and
 * toString prints them all. Instances come from the implicit no-argument constructor and are
 * filled through setters.
 */
package com.pelsalio.data.account.bean;

public class VersionBean {
    /**
     * Times, dates, size and version are kept as raw strings, so equality is exact text equality:
     * "1.0" and "1.0.0" differ, and no date or number parsing happens here.
     */
    String createTime;
    String description;
    /**
     * int fields default to 0 when never set.
     */
    int forceFlag;
    String releaseDate;
    String size;
    int type;
    String updateTime;
    String url;
    String version;

    /**
     * equals calls this on the other object, so a subclass can refuse equality with plain
     * VersionBean instances in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof VersionBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VersionBean)) return false;
        final VersionBean other = (VersionBean) o;
        // Fails only when other is a subclass whose canEqual rejects VersionBean.
        if (!other.canEqual((Object) this)) return false;
        // The two ints are checked first. Each String field then uses the null-safe test, where
        // two nulls match and one null does not.
        if (this.getForceFlag() != other.getForceFlag()) return false;
        if (this.getType() != other.getType()) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$releaseDate = this.getReleaseDate();
        final Object other$releaseDate = other.getReleaseDate();
        if (this$releaseDate == null ? other$releaseDate != null : !this$releaseDate.equals(other$releaseDate))
            return false;
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses 59 as the multiplier and 43 for a null string, visiting fields in the equals order
        // so that equal beans hash alike. Example: forceFlag 1 gives 1*59+1 = 60, and type 2 then
        // gives 60*59+2 = 3542, before the strings are mixed in.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getForceFlag();
        result = result * PRIME + this.getType();
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $releaseDate = this.getReleaseDate();
        result = result * PRIME + ($releaseDate == null ? 43 : $releaseDate.hashCode());
        final Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        // Every field has a setter and feeds this value, so mutating a bean kept in a hash-based
        // collection strands it under its old hash.
        return result;
    }

    /**
     * Setters store the value as given, with no trimming or format check.
     */
    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setForceFlag(final int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setReleaseDate(final String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSize(final String size) {
        this.size = size;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order; null strings appear as null.
        return "VersionBean(createTime=" + this.getCreateTime() + ", description=" + this.getDescription() + ", forceFlag=" + this.getForceFlag() + ", releaseDate=" + this.getReleaseDate() + ", size=" + this.getSize() + ", type=" + this.getType() + ", updateTime=" + this.getUpdateTime() + ", url=" + this.getUrl() + ", version=" + this.getVersion() + ")";
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public int getForceFlag() {
        return this.forceFlag;
    }

    public String getReleaseDate() {
        return this.releaseDate;
    }

    public String getSize() {
        return this.size;
    }

    public int getType() {
        return this.type;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns the stored text unparsed; may be null.
     */
    public String getVersion() {
        return this.version;
    }
}
