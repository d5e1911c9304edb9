/*
 * Holds one user's profile, pricing, status and media-list data as a mutable, serializable value
 * object. Instances are made with the implicit no-argument constructor and filled through setters.
 * equals and hashCode walk the same fields in the same order, primitives first and then the
 * nullable references, so beans with equal field values compare equal and hash alike. toString
 * prints every field through its getter. No value is validated or copied: each setter stores what
 * it is given, and each getter returns the stored value or reference.
 */
package com.pelsalio.data.account.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization writes every non-transient field, including the three UploadFileInfo lists and
 * openAbility. Writing an instance therefore succeeds only when those list objects and all their
 * elements are serializable as well.
 */
public class UserSpaceBean implements Serializable {
    /**
     * BigDecimal fields hold decimal amounts exactly, but BigDecimal.equals also compares scale. A
     * balance of 5.0 and one of 5.00 therefore make two otherwise identical beans unequal, and the
     * two values also hash differently.
     */
    BigDecimal accountBalance ;
    String address;
    /**
     * Primitive int fields default to 0 when never set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    int age;
    String channel;
    BigDecimal audioAnswerCharge;
    BigDecimal audioCaptureRate;
    String avatar;
    int averageAudioTime;
    int averageVideoTime;
    /**
     * Kept as a String, so equals compares the exact text and no date parsing or format check
     * happens here.
     */
    String birthday;
    int callingFlag;
    int charmValue;
    /**
     * The only long field; hashCode folds its two 32-bit halves together instead of simply
     * truncating it.
     */
    long id;
    /**
     * List fields may stay null. equals treats two null lists as equal, and a null list against an
     * empty list as different.
     */
    List<UploadFileInfo> indexFiles;
    int initVip;
    int level;
    String levelName;
    String nickName;
    int onlineStatus;
    String personalSign;
    String platformId;
    BigDecimal privateMsgTollCharge;
    int privateMsgTollFlag;
    int sex;
    List<UploadFileInfo> userFiles;
    int userRanking;
    int userScore;
    List<UploadFileInfo> userSelfies;
    String username;
    BigDecimal videoAnswerCharge;
    BigDecimal videoCaptureRate;
    /**
     * Boxed Integer rather than int, so this and videoSwitch can hold null, which is distinct from
     * 0. equals compares them by value through Integer.equals, not by reference.
     */
    Integer audioSwitch;
    Integer videoSwitch;
    BigDecimal imAnswerRate;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
     * getter hands callers that concrete type.
     */
    ArrayList<Integer> openAbility;
    /**
     * Compared with Float.compare and hashed with Float.floatToIntBits. As a result NaN equals
     * NaN, while 0.0f and -0.0f are unequal and hash differently.
     */
    float star;

    /**
     * equals calls this on the other object. A subclass that overrides it to accept only its own
     * type makes equality fail in both directions, which keeps equals symmetric between a parent
     * and a child instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UserSpaceBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof UserSpaceBean)) return false;
        final UserSpaceBean other = (UserSpaceBean) o;
        // With two plain UserSpaceBean instances this always passes; it fails only when other is a
        // subclass whose canEqual rejects this class.
        if (!other.canEqual((Object) this)) return false;
        // The primitive fields are compared first with !=, so cheap mismatches end the comparison
        // before any object equals is called.
        if (this.getAge() != other.getAge()) return false;
        if (this.getAverageAudioTime() != other.getAverageAudioTime()) return false;
        if (this.getAverageVideoTime() != other.getAverageVideoTime()) return false;
        if (this.getCallingFlag() != other.getCallingFlag()) return false;
        if (this.getCharmValue() != other.getCharmValue()) return false;
        if (this.getId() != other.getId()) return false;
        if (this.getInitVip() != other.getInitVip()) return false;
        if (this.getLevel() != other.getLevel()) return false;
        if (this.getOnlineStatus() != other.getOnlineStatus()) return false;
        if (this.getPrivateMsgTollFlag() != other.getPrivateMsgTollFlag()) return false;
        if (this.getSex() != other.getSex()) return false;
        if (this.getUserRanking() != other.getUserRanking()) return false;
        if (this.getUserScore() != other.getUserScore()) return false;
        if (Float.compare(this.getStar(), other.getStar()) != 0) return false;
        final Object this$audioSwitch = this.getAudioSwitch();
        final Object other$audioSwitch = other.getAudioSwitch();
        // Every reference field uses the same null-safe test: both null counts as a match, one
        // null as a mismatch, and otherwise the field's own equals decides.
        if (this$audioSwitch == null ? other$audioSwitch != null : !this$audioSwitch.equals(other$audioSwitch))
            return false;
        final Object this$videoSwitch = this.getVideoSwitch();
        final Object other$videoSwitch = other.getVideoSwitch();
        if (this$videoSwitch == null ? other$videoSwitch != null : !this$videoSwitch.equals(other$videoSwitch))
            return false;
        final Object this$accountBalance = this.getAccountBalance();
        final Object other$accountBalance = other.getAccountBalance();
        if (this$accountBalance == null ? other$accountBalance != null : !this$accountBalance.equals(other$accountBalance))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        final Object this$audioAnswerCharge = this.getAudioAnswerCharge();
        final Object other$audioAnswerCharge = other.getAudioAnswerCharge();
        if (this$audioAnswerCharge == null ? other$audioAnswerCharge != null : !this$audioAnswerCharge.equals(other$audioAnswerCharge))
            return false;
        final Object this$audioCaptureRate = this.getAudioCaptureRate();
        final Object other$audioCaptureRate = other.getAudioCaptureRate();
        if (this$audioCaptureRate == null ? other$audioCaptureRate != null : !this$audioCaptureRate.equals(other$audioCaptureRate))
            return false;
        final Object this$avatar = this.getAvatar();
        final Object other$avatar = other.getAvatar();
        if (this$avatar == null ? other$avatar != null : !this$avatar.equals(other$avatar)) return false;
        final Object this$birthday = this.getBirthday();
        final Object other$birthday = other.getBirthday();
        if (this$birthday == null ? other$birthday != null : !this$birthday.equals(other$birthday)) return false;
        // List equality goes element by element in order. The same files in a different order make
        // the beans unequal, and the result depends on how UploadFileInfo defines equals.
        final Object this$indexFiles = this.getIndexFiles();
        final Object other$indexFiles = other.getIndexFiles();
        if (this$indexFiles == null ? other$indexFiles != null : !this$indexFiles.equals(other$indexFiles))
            return false;
        final Object this$levelName = this.getLevelName();
        final Object other$levelName = other.getLevelName();
        if (this$levelName == null ? other$levelName != null : !this$levelName.equals(other$levelName)) return false;
        final Object this$nickName = this.getNickName();
        final Object other$nickName = other.getNickName();
        if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) return false;
        final Object this$personalSign = this.getPersonalSign();
        final Object other$personalSign = other.getPersonalSign();
        if (this$personalSign == null ? other$personalSign != null : !this$personalSign.equals(other$personalSign))
            return false;
        final Object this$platformId = this.getPlatformId();
        final Object other$platformId = other.getPlatformId();
        if (this$platformId == null ? other$platformId != null : !this$platformId.equals(other$platformId))
            return false;
        final Object this$privateMsgTollCharge = this.getPrivateMsgTollCharge();
        final Object other$privateMsgTollCharge = other.getPrivateMsgTollCharge();
        if (this$privateMsgTollCharge == null ? other$privateMsgTollCharge != null : !this$privateMsgTollCharge.equals(other$privateMsgTollCharge))
            return false;
        final Object this$userFiles = this.getUserFiles();
        final Object other$userFiles = other.getUserFiles();
        if (this$userFiles == null ? other$userFiles != null : !this$userFiles.equals(other$userFiles)) return false;
        final Object this$userSelfies = this.getUserSelfies();
        final Object other$userSelfies = other.getUserSelfies();
        if (this$userSelfies == null ? other$userSelfies != null : !this$userSelfies.equals(other$userSelfies))
            return false;
        final Object this$username = this.getUsername();
        final Object other$username = other.getUsername();
        if (this$username == null ? other$username != null : !this$username.equals(other$username)) return false;
        final Object this$videoAnswerCharge = this.getVideoAnswerCharge();
        final Object other$videoAnswerCharge = other.getVideoAnswerCharge();
        if (this$videoAnswerCharge == null ? other$videoAnswerCharge != null : !this$videoAnswerCharge.equals(other$videoAnswerCharge))
            return false;
        final Object this$videoCaptureRate = this.getVideoCaptureRate();
        final Object other$videoCaptureRate = other.getVideoCaptureRate();
        if (this$videoCaptureRate == null ? other$videoCaptureRate != null : !this$videoCaptureRate.equals(other$videoCaptureRate))
            return false;
        final Object this$imAnswerRate = this.getImAnswerRate();
        final Object other$imAnswerRate = other.getImAnswerRate();
        if (this$imAnswerRate == null ? other$imAnswerRate != null : !this$imAnswerRate.equals(other$imAnswerRate))
            return false;
        final Object this$openAbility = this.getOpenAbility();
        final Object other$openAbility = other.getOpenAbility();
        // ArrayList equality compares the Integer elements pairwise in order, so [1, 2] and [2, 1]
        // differ.
        if (this$openAbility == null ? other$openAbility != null : !this$openAbility.equals(other$openAbility))
            return false;
        // Reached only when every one of the compared fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies the running value by 59 and adds that
        // field's hash, in the order equals uses. Example: age 30 gives 1*59+30 = 89, and
        // averageAudioTime 0 then gives 89*59+0 = 5251. int overflow wraps silently, and the
        // wrapped value is still a usable hash.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAge();
        result = result * PRIME + this.getAverageAudioTime();
        result = result * PRIME + this.getAverageVideoTime();
        result = result * PRIME + this.getCallingFlag();
        result = result * PRIME + this.getCharmValue();
        final long $id = this.getId();
        // XOR folds the high 32 bits into the low 32 before narrowing, so both halves affect the
        // hash. For id = (1L << 32) + 5, id >>> 32 is 1, 1 ^ id is (1L << 32) + 4, and the int
        // cast keeps 4.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        result = result * PRIME + this.getInitVip();
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getOnlineStatus();
        result = result * PRIME + this.getPrivateMsgTollFlag();
        result = result * PRIME + this.getSex();
        result = result * PRIME + this.getUserRanking();
        result = result * PRIME + this.getUserScore();
        // floatToIntBits maps every NaN to one bit pattern, which matches Float.compare in equals.
        result = result * PRIME + Float.floatToIntBits(this.getStar());
        final Object $audioSwitch = this.getAudioSwitch();
        // A null reference adds the fixed value 43 instead of calling hashCode, so a null field
        // still changes the result.
        result = result * PRIME + ($audioSwitch == null ? 43 : $audioSwitch.hashCode());
        final Object $videoSwitch = this.getVideoSwitch();
        result = result * PRIME + ($videoSwitch == null ? 43 : $videoSwitch.hashCode());
        final Object $accountBalance = this.getAccountBalance();
        result = result * PRIME + ($accountBalance == null ? 43 : $accountBalance.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $audioAnswerCharge = this.getAudioAnswerCharge();
        result = result * PRIME + ($audioAnswerCharge == null ? 43 : $audioAnswerCharge.hashCode());
        final Object $audioCaptureRate = this.getAudioCaptureRate();
        result = result * PRIME + ($audioCaptureRate == null ? 43 : $audioCaptureRate.hashCode());
        final Object $avatar = this.getAvatar();
        result = result * PRIME + ($avatar == null ? 43 : $avatar.hashCode());
        final Object $birthday = this.getBirthday();
        result = result * PRIME + ($birthday == null ? 43 : $birthday.hashCode());
        final Object $indexFiles = this.getIndexFiles();
        result = result * PRIME + ($indexFiles == null ? 43 : $indexFiles.hashCode());
        final Object $levelName = this.getLevelName();
        result = result * PRIME + ($levelName == null ? 43 : $levelName.hashCode());
        final Object $nickName = this.getNickName();
        result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
        final Object $personalSign = this.getPersonalSign();
        result = result * PRIME + ($personalSign == null ? 43 : $personalSign.hashCode());
        final Object $platformId = this.getPlatformId();
        result = result * PRIME + ($platformId == null ? 43 : $platformId.hashCode());
        final Object $privateMsgTollCharge = this.getPrivateMsgTollCharge();
        result = result * PRIME + ($privateMsgTollCharge == null ? 43 : $privateMsgTollCharge.hashCode());
        final Object $userFiles = this.getUserFiles();
        result = result * PRIME + ($userFiles == null ? 43 : $userFiles.hashCode());
        final Object $userSelfies = this.getUserSelfies();
        result = result * PRIME + ($userSelfies == null ? 43 : $userSelfies.hashCode());
        final Object $username = this.getUsername();
        result = result * PRIME + ($username == null ? 43 : $username.hashCode());
        final Object $videoAnswerCharge = this.getVideoAnswerCharge();
        result = result * PRIME + ($videoAnswerCharge == null ? 43 : $videoAnswerCharge.hashCode());
        final Object $videoCaptureRate = this.getVideoCaptureRate();
        result = result * PRIME + ($videoCaptureRate == null ? 43 : $videoCaptureRate.hashCode());
        final Object $imAnswerRate = this.getImAnswerRate();
        result = result * PRIME + ($imAnswerRate == null ? 43 : $imAnswerRate.hashCode());
        final Object $openAbility = this.getOpenAbility();
        result = result * PRIME + ($openAbility == null ? 43 : $openAbility.hashCode());
        // Every field feeds this hash and every field has a setter. Changing a bean after it is
        // placed in a HashSet, or used as a HashMap key, leaves it filed under its old hash, where
        // lookups no longer find it.
        return result;
    }

    /**
     * Setters store the argument as given, with no null, range or sign check.
     */
    public void setAccountBalance(final BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAge(final int age) {
        this.age = age;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setAudioAnswerCharge(final BigDecimal audioAnswerCharge) {
        this.audioAnswerCharge = audioAnswerCharge;
    }

    public void setAudioCaptureRate(final BigDecimal audioCaptureRate) {
        this.audioCaptureRate = audioCaptureRate;
    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setAverageAudioTime(final int averageAudioTime) {
        this.averageAudioTime = averageAudioTime;
    }

    public void setAverageVideoTime(final int averageVideoTime) {
        this.averageVideoTime = averageVideoTime;
    }

    public void setBirthday(final String birthday) {
        this.birthday = birthday;
    }

    public void setCallingFlag(final int callingFlag) {
        this.callingFlag = callingFlag;
    }

    public void setCharmValue(final int charmValue) {
        this.charmValue = charmValue;
    }

    public void setId(final long id) {
        this.id = id;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list show up in this
     * bean's equals, hashCode and toString.
     */
    public void setIndexFiles(final List<UploadFileInfo> indexFiles) {
        this.indexFiles = indexFiles;
    }

    public void setInitVip(final int initVip) {
        this.initVip = initVip;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public void setLevelName(final String levelName) {
        this.levelName = levelName;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineStatus(final int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPersonalSign(final String personalSign) {
        this.personalSign = personalSign;
    }

    public void setPlatformId(final String platformId) {
        this.platformId = platformId;
    }

    public void setPrivateMsgTollCharge(final BigDecimal privateMsgTollCharge) {
        this.privateMsgTollCharge = privateMsgTollCharge;
    }

    public void setPrivateMsgTollFlag(final int privateMsgTollFlag) {
        this.privateMsgTollFlag = privateMsgTollFlag;
    }

    public void setSex(final int sex) {
        this.sex = sex;
    }

    public void setUserFiles(final List<UploadFileInfo> userFiles) {
        this.userFiles = userFiles;
    }

    public void setUserRanking(final int userRanking) {
        this.userRanking = userRanking;
    }

    public void setUserScore(final int userScore) {
        this.userScore = userScore;
    }

    public void setUserSelfies(final List<UploadFileInfo> userSelfies) {
        this.userSelfies = userSelfies;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setVideoAnswerCharge(final BigDecimal videoAnswerCharge) {
        this.videoAnswerCharge = videoAnswerCharge;
    }

    public void setVideoCaptureRate(final BigDecimal videoCaptureRate) {
        this.videoCaptureRate = videoCaptureRate;
    }

    /**
     * Accepts null, which equals and hashCode then treat as its own value.
     */
    public void setAudioSwitch(final Integer audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    public void setVideoSwitch(final Integer videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public void setImAnswerRate(final BigDecimal imAnswerRate) {
        this.imAnswerRate = imAnswerRate;
    }

    /**
     * Keeps the caller's ArrayList reference, so later changes to it by the caller also change
     * this bean.
     */
    public void setOpenAbility(final ArrayList<Integer> openAbility) {
        this.openAbility = openAbility;
    }

    /**
     * NaN and negative zero are stored unchanged and then follow the Float.compare rules in
     * equals.
     */
    public void setStar(final float star) {
        this.star = star;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order, not the equals order. Null fields
        // print as null, BigDecimal values go through BigDecimal.toString (which can use exponent
        // notation), and lists go through their own toString.
        return "UserSpaceBean(accountBalance=" + this.getAccountBalance() + ", address=" + this.getAddress() + ", age=" + this.getAge() + ", channel=" + this.getChannel() + ", audioAnswerCharge=" + this.getAudioAnswerCharge() + ", audioCaptureRate=" + this.getAudioCaptureRate() + ", avatar=" + this.getAvatar() + ", averageAudioTime=" + this.getAverageAudioTime() + ", averageVideoTime=" + this.getAverageVideoTime() + ", birthday=" + this.getBirthday() + ", callingFlag=" + this.getCallingFlag() + ", charmValue=" + this.getCharmValue() + ", id=" + this.getId() + ", indexFiles=" + this.getIndexFiles() + ", initVip=" + this.getInitVip() + ", level=" + this.getLevel() + ", levelName=" + this.getLevelName() + ", nickName=" + this.getNickName() + ", onlineStatus=" + this.getOnlineStatus() + ", personalSign=" + this.getPersonalSign() + ", platformId=" + this.getPlatformId() + ", privateMsgTollCharge=" + this.getPrivateMsgTollCharge() + ", privateMsgTollFlag=" + this.getPrivateMsgTollFlag() + ", sex=" + this.getSex() + ", userFiles=" + this.getUserFiles() + ", userRanking=" + this.getUserRanking() + ", userScore=" + this.getUserScore() + ", userSelfies=" + this.getUserSelfies() + ", username=" + this.getUsername() + ", videoAnswerCharge=" + this.getVideoAnswerCharge() + ", videoCaptureRate=" + this.getVideoCaptureRate() + ", audioSwitch=" + this.getAudioSwitch() + ", videoSwitch=" + this.getVideoSwitch() + ", imAnswerRate=" + this.getImAnswerRate() + ", openAbility=" + this.getOpenAbility() + ", star=" + this.getStar() + ")";
    }

    /**
     * Returns null when the balance was never set.
     */
    public BigDecimal getAccountBalance() {
        return this.accountBalance;
    }

    public String getAddress() {
        return this.address;
    }

    public int getAge() {
        return this.age;
    }

    public String getChannel() {
        return this.channel;
    }

    public BigDecimal getAudioAnswerCharge() {
        return this.audioAnswerCharge;
    }

    public BigDecimal getAudioCaptureRate() {
        return this.audioCaptureRate;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getAverageAudioTime() {
        return this.averageAudioTime;
    }

    public int getAverageVideoTime() {
        return this.averageVideoTime;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getCallingFlag() {
        return this.callingFlag;
    }

    public int getCharmValue() {
        return this.charmValue;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean and its hash.
     */
    public List<UploadFileInfo> getIndexFiles() {
        return this.indexFiles;
    }

    public int getInitVip() {
        return this.initVip;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getOnlineStatus() {
        return this.onlineStatus;
    }

    public String getPersonalSign() {
        return this.personalSign;
    }

    public String getPlatformId() {
        return this.platformId;
    }

    public BigDecimal getPrivateMsgTollCharge() {
        return this.privateMsgTollCharge;
    }

    public int getPrivateMsgTollFlag() {
        return this.privateMsgTollFlag;
    }

    public int getSex() {
        return this.sex;
    }

    public List<UploadFileInfo> getUserFiles() {
        return this.userFiles;
    }

    public int getUserRanking() {
        return this.userRanking;
    }

    public int getUserScore() {
        return this.userScore;
    }

    public List<UploadFileInfo> getUserSelfies() {
        return this.userSelfies;
    }

    public String getUsername() {
        return this.username;
    }

    public BigDecimal getVideoAnswerCharge() {
        return this.videoAnswerCharge;
    }

    public BigDecimal getVideoCaptureRate() {
        return this.videoCaptureRate;
    }

    /**
     * May return null; unboxing the result into an int then throws NullPointerException.
     */
    public Integer getAudioSwitch() {
        return this.audioSwitch;
    }

    public Integer getVideoSwitch() {
        return this.videoSwitch;
    }

    public BigDecimal getImAnswerRate() {
        return this.imAnswerRate;
    }

    /**
     * Returns the stored ArrayList, not a copy, so changes made through it change this bean.
     */
    public ArrayList<Integer> getOpenAbility() {
        return this.openAbility;
    }

    public float getStar() {
        return this.star;
    }
}
