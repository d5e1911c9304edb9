/*
 * Stand-in for the app's REST server, which can't be had: the in-memory state of the replacement
 * server (users, tokens, posts, calls, orders, ledgers, notices, files) and the rules shared by its
 * handlers (balances and their ledger, user views as the app's beans read them).
 */
package stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import stubs.server.BackendServer.ApiError;

import static stubs.server.BackendServer.m;

/**
 * The server's whole state. Not thread-safe: BackendServer runs every request under its lock.
 */
final class Store {
    /** 魔晶 per yuan. */
    static final BigDecimal RATE = BigDecimal.TEN;
    static final BigDecimal REGISTER_AWARD = BigDecimal.TEN;
    static final int FREE_IM_PER_DAY = 3;
    static final int STICKS_PER_DAY = 3;
    static final int STICK_MINUTES = 30;
    static final int RING_SECONDS = 60;
    /** Accounts of a user: 1 recharge (魔晶 bought), 2 chat earnings, 3 invite earnings. */
    static final int RECHARGE = 1, CHAT = 2, INVITE = 3;
    /** Charm levels: charm from, video price cap, voice price cap, 男神/女神 title. */
    static final int[][] LEVELS = {{0, 30, 20, 0}, {500, 60, 40, 0}, {2000, 100, 60, 0}, {10000, 200, 120, 1}};
    static final String[] LEVEL_NAMES = {"新人", "人气", "明星", "神"};

    final String baseUrl;
    private long seq = 100000;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** phone#type → {code, expiry millis}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Long, Dynamic> dynamics = new LinkedHashMap<>();
    final Map<Long, Call> calls = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> gifts = new ArrayList<>();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> giftRecords = new ArrayList<>();
    final List<Map<String, Object>> flows = new ArrayList<>();
    final List<Map<String, Object>> withdraws = new ArrayList<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final List<Map<String, Object>> managerMsgs = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    /** "viewer>viewed" → last view time. */
    final Map<String, Long> lookMe = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<Integer, Map<String, Object>> versions = new HashMap<>();
    final Set<String> sensitiveWords = new HashSet<>();
    final Map<String, Object> withdrawConfig = m("chatDrawingAmount", new BigDecimal(10), "chatIntervalWeek", 1,
            "inviteDrawingAmount", new BigDecimal(10), "inviteIntervalWeek", 1, "createTime", time(System.currentTimeMillis()));
    final Map<String, Object> referrerConfig = m("activeAward", 50,
            "rechargeAwardSharing", new BigDecimal("10"), "chatWithdrawAwardSharing", new BigDecimal("5"));

    /** A registered user; balances[account] as in RECHARGE, CHAT, INVITE. */
    static final class User {
        final long id;
        final String platformId;
        final long createTime = System.currentTimeMillis();
        String username, phone, password, openId, channel, nickName, avatar, birthday, personalSign, address;
        String aliPayName, aliPayNumber, wxPayName, wxPayNumber, searchChatAmount, videoReviewRemarks;
        int sex, charmValue, searchSex, videoReview, registerAward, registerAwardDisplay, sticksUsed, imUsed;
        int videoSwitch = 1, audioSwitch = 1, privateMsgTollFlag = -1;
        Long referrerUserId;
        long firstLoginTime, videoReviewTime, stickUntil;
        String stickDay, imDay;
        List<Map<String, Object>> indexFiles = new ArrayList<>(), userFiles = new ArrayList<>(), userSelfies = new ArrayList<>();
        BigDecimal videoAnswerCharge = new BigDecimal(20), audioAnswerCharge = BigDecimal.TEN, privateMsgTollCharge = BigDecimal.ONE;
        final BigDecimal[] balances = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        /** followed user id → follow time. */
        final Map<Long, Long> following = new LinkedHashMap<>();
        final Set<Long> removedCalls = new HashSet<>();

        User(long id) {
            this.id = id;
            this.platformId = String.valueOf(10000000 + id - 100000);
        }
    }

    /** A post of the circle. */
    static final class Dynamic {
        long id, userId, createTime;
        String text, img;
        Double latitude, longitude;
        final Set<Long> likers = new HashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    /** A voice (type 1) or video (type 2) call; status as CallRecordBean.CallStatusEnum. */
    static final class Call {
        long id, callerId, calleeId, callTime, acceptTime, hangupTime;
        int callType, status, roomId, durationSeconds;
        Integer hangupType, callerStar, calleeStar;
        String trtcCallId, recordFile, videoSnapshot, callerEvaluate, calleeEvaluate;
        BigDecimal unitCost, totalCost = BigDecimal.ZERO;

        boolean live() {
            return status == 0 || (status == 1 && hangupTime == 0);
        }
    }

    /** An uploaded file. */
    record StoredFile(String contentType, byte[] bytes) {
    }

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        String[][] giftTable = {{"玫瑰", "1"}, {"棒棒糖", "5"}, {"爱心", "10"}, {"香吻", "20"}, {"钻戒", "99"}, {"跑车", "520"}, {"城堡", "1314"}};
        for (String[] g : giftTable) {
            long id = nextId();
            gifts.add(m("id", id, "name", g[0], "unitPrice", new BigDecimal(g[1]), "delFlag", 0,
                    "url", putFile("image", id + ".png", "image/png", BackendServer.png(id)),
                    "createTime", now(), "updateTime", now()));
        }
        int[][] goodsTable = {{6, 60, 60}, {30, 300, 30}, {68, 680, 68}, {128, 1280, 128}, {328, 3280, 328}, {648, 6480, 648}};
        for (int[] g : goodsTable) {
            goods.add(m("id", nextId(), "goodsPrice", new BigDecimal(g[0]), "baseGoldCoin", g[1], "activeGoldCoin", g[2]));
        }
        setVersion(1, "1.1.5", null, 0, "");
    }

    long nextId() {
        return ++seq;
    }

    static String time(long millis) {
        return millis == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---- users and tokens ----

    User newUser(String username, String channel, boolean registerAward) {
        User u = new User(nextId());
        u.username = username;
        u.channel = channel;
        u.nickName = "魔语" + u.platformId.substring(4);
        users.put(u.id, u);
        if (registerAward) {
            u.registerAward = REGISTER_AWARD.intValue();
            u.registerAwardDisplay = 1;
            move(u, RECHARGE, REGISTER_AWARD, 8, u.id, "注册奖励魔金");
        }
        return u;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        if (u.firstLoginTime == 0) {
            u.firstLoginTime = System.currentTimeMillis();
        }
        return token;
    }

    boolean online(User u) {
        return tokens.containsValue(u.id);
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(40404, "用户不存在");
        }
        return u;
    }

    User find(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    // ---- money ----

    /**
     * Adds amount (negative to take) to one of the user's accounts and writes the ledger line
     * (AccountFlowBean); bizType as the app's BusinessTypeEnum.
     */
    void move(User u, int account, BigDecimal amount, int bizType, long bizId, String remark) {
        u.balances[account] = u.balances[account].add(amount);
        flows.add(m("id", nextId(), "userId", u.id, "tradeType", account, "type", amount.signum() < 0 ? 2 : 1,
                "amount", amount.abs(), "balanceAmount", u.balances[account], "businessType", bizType,
                "businessId", bizId, "remark", remark, "status", 1, "createTime", now()));
    }

    /** Takes amount from the recharge account, or fails with the short-balance code. */
    void pay(User u, BigDecimal amount, int bizType, long bizId, String remark) {
        if (u.balances[RECHARGE].compareTo(amount) < 0) {
            throw new ApiError(40003, "魔晶余额不足，请先充值");
        }
        move(u, RECHARGE, amount.negate(), bizType, bizId, remark);
    }

    /** Credits earnings to the chat account; each 魔晶 earned adds one charm point. */
    void earn(User u, BigDecimal amount, int bizType, long bizId, String remark) {
        if (amount.signum() > 0) {
            move(u, CHAT, amount, bizType, bizId, remark);
            u.charmValue += amount.intValue();
        }
    }

    /** Gives the user's inviter its share of amount (INVITE account). */
    /** The share of an amount that a referrer config entry (a percentage) names. */
    BigDecimal percent(BigDecimal amount, String key) {
        return amount.multiply((BigDecimal) referrerConfig.get(key)).divide(BigDecimal.valueOf(100));
    }

    void rewardReferrer(User u, BigDecimal amount, int bizType, long bizId, String remark) {
        User ref = u.referrerUserId == null ? null : users.get(u.referrerUserId);
        BigDecimal share = amount.setScale(2, RoundingMode.DOWN);
        if (ref != null && share.signum() > 0) {
            move(ref, INVITE, share, bizType, bizId, remark);
        }
    }

    /** Whether the user has no paid order yet: the first-order bonus still stands. */
    boolean noPaidOrder(long userId) {
        return orders.values().stream().noneMatch(o -> o.get("userId").equals(userId) && o.get("payStatus").equals(1));
    }

    Optional<Map<String, Object>> goodsById(long id) {
        return goods.stream().filter(g -> g.get("id").equals(id)).findFirst();
    }

    /** Marks an unpaid order paid and credits its 魔晶 (plus the goods' bonus on a first paid order); false if unknown or already paid. */
    boolean orderPaid(long orderId, String tradeNo) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || !Objects.equals(o.get("payStatus"), 0)) {
            return false;
        }
        if (noPaidOrder((Long) o.get("userId"))) {
            goodsById((Long) o.get("goodsId"))
                    .ifPresent(g -> o.put("goldCoin", (Integer) o.get("goldCoin") + (Integer) g.get("activeGoldCoin")));
        }
        o.put("payStatus", 1);
        o.put("payTime", now());
        o.put("updateTime", now());
        o.put("tradeNo", tradeNo);
        User u = users.get((Long) o.get("userId"));
        BigDecimal coins = new BigDecimal(o.get("goldCoin").toString());
        move(u, RECHARGE, coins, 1, orderId, "本金账号充值");
        rewardReferrer(u, percent(coins, "rechargeAwardSharing"), 12, orderId, "被邀请人充值奖励魔金");
        return true;
    }

    // ---- files ----

    /** Stores a file and returns its URL on this server. */
    String putFile(String dir, String name, String contentType, byte[] bytes) {
        files.put(dir + "/" + name, new StoredFile(contentType, bytes));
        return baseUrl + "files/" + dir + "/" + name;
    }

    /** Copies the sort, type and url of UploadBean-shaped objects into UploadFileInfo maps. */
    static List<Map<String, Object>> fileInfos(com.google.gson.JsonArray list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : list) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            out.add(m("sort", o.has("sort") ? o.get("sort").getAsInt() : out.size(),
                    "type", o.has("type") ? o.get("type").getAsInt() : 0,
                    "url", o.has("url") && !o.get("url").isJsonNull() ? o.get("url").getAsString() : null,
                    "updateTime", now()));
        }
        return out;
    }

    // ---- derived user figures ----

    static int age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}.*")) {
            return 0;
        }
        LocalDate now = LocalDate.now();
        int age = now.getYear() - Integer.parseInt(birthday.substring(0, 4));
        String[] md = birthday.substring(4).replaceAll("\\D+", " ").trim().split(" ");
        if (md.length >= 2 && !md[0].isEmpty()
                && now.getMonthValue() * 100 + now.getDayOfMonth() < Integer.parseInt(md[0]) * 100 + Integer.parseInt(md[1])) {
            age--;
        }
        return Math.max(age, 0);
    }

    static int level(User u) {
        int level = 0;
        for (int i = 0; i < LEVELS.length; i++) {
            if (u.charmValue >= LEVELS[i][0]) {
                level = i;
            }
        }
        return level;
    }

    /** The 男神/女神 level the app shows (1 to 6): the god titles the charm has reached, 0 without one. */
    static int godLevel(User u) {
        int level = 0;
        for (int i = 0; i <= level(u); i++) {
            level += LEVELS[i][3];
        }
        return level;
    }

    static String levelName(User u) {
        int level = level(u);
        return LEVELS[level][3] == 1 ? (u.sex == 2 ? "女神" : "男神") : LEVEL_NAMES[level];
    }

    /** Highest price per minute the user's level allows for video (else voice) calls. */
    static BigDecimal priceCap(User u, boolean video) {
        return new BigDecimal(LEVELS[level(u)][video ? 1 : 2]);
    }

    /** 0 video, 1 voice, 2 private chat: what the user accepts. */
    static ArrayList<Integer> openAbility(User u) {
        ArrayList<Integer> out = new ArrayList<>();
        if (u.videoSwitch == 1) {
            out.add(0);
        }
        if (u.audioSwitch == 1) {
            out.add(1);
        }
        out.add(2);
        return out;
    }

    /** Calls left ringing past RING_SECONDS end as timed out (status 2). */
    void expireRinging() {
        long limit = System.currentTimeMillis() - RING_SECONDS * 1000L;
        for (Call c : calls.values()) {
            if (c.status == 0 && c.callTime < limit) {
                c.status = 2;
                c.hangupType = 0;
                c.hangupTime = c.callTime + RING_SECONDS * 1000L;
            }
        }
    }

    boolean calling(User u) {
        return calls.values().stream().anyMatch(c -> c.live() && (c.callerId == u.id || c.calleeId == u.id));
    }

    float star(User u) {
        double avg = calls.values().stream().mapToInt(c -> c.calleeId == u.id && c.calleeStar != null ? c.calleeStar
                : c.callerId == u.id && c.callerStar != null ? c.callerStar : 0).filter(s -> s > 0).average().orElse(5);
        return (float) avg;
    }

    /** Share of the calls of a type (1 voice, 2 video, 0 both) put to the user that were answered. */
    double captureRate(User u, int type) {
        List<Call> got = calls.values().stream().filter(c -> c.calleeId == u.id && (type == 0 || c.callType == type) && c.status != 0).toList();
        return got.isEmpty() ? 1 : got.stream().filter(c -> c.status == 1).count() / (double) got.size();
    }

    int averageSeconds(User u, int type) {
        return (int) calls.values().stream().filter(c -> c.callType == type && c.status == 1 && c.hangupTime > 0
                && (c.calleeId == u.id || c.callerId == u.id)).mapToInt(c -> c.durationSeconds).average().orElse(0);
    }

    int ranking(User u) {
        return 1 + (int) users.values().stream().filter(o -> o.charmValue > u.charmValue).count();
    }

    // ---- views, shaped as the app's beans ----

    /** GetUserInfo: the signed-in user's own profile. */
    Map<String, Object> userInfo(User u) {
        Map<String, Object> v = common(u);
        v.putAll(m("referrerUserId", u.referrerUserId == null ? null : u.referrerUserId.toString(),
                "firstLoginTime", time(u.firstLoginTime), "accountBalance", u.balances[CHAT].doubleValue(),
                "rechargeBalance", u.balances[RECHARGE].doubleValue(), "inviteBalance", u.balances[INVITE].doubleValue(),
                "averageAudioTime", String.valueOf(averageSeconds(u, 1)), "averageVideoTime", String.valueOf(averageSeconds(u, 2)),
                "audioCaptureRate", captureRate(u, 1), "videoCaptureRate", captureRate(u, 2),
                "imageReview", u.avatar == null ? 0 : 1, "sharingScale", referrerConfig.get("rechargeAwardSharing"),
                "stopStatus", 1, "videoReview", u.videoReview, "videoReviewRemarks", u.videoReviewRemarks,
                "videoReviewTime", time(u.videoReviewTime),
                "userInfoDone", u.sex != 0 && u.nickName != null && u.avatar != null && u.birthday != null,
                "registerAward", u.registerAward, "registerAwardDisplay", u.registerAwardDisplay));
        v.putAll(referrerConfig);
        return v;
    }

    /** UserSpaceBean: a user's page as others see it. */
    Map<String, Object> userSpace(User u) {
        Map<String, Object> v = common(u);
        v.putAll(m("averageAudioTime", averageSeconds(u, 1), "averageVideoTime", averageSeconds(u, 2),
                "audioCaptureRate", captureRate(u, 1), "videoCaptureRate", captureRate(u, 2), "imAnswerRate", captureRate(u, 0),
                "callingFlag", calling(u) ? 1 : 0, "openAbility", openAbility(u), "star", star(u)));
        return v;
    }

    private Map<String, Object> common(User u) {
        return m("id", u.id, "platformId", u.platformId, "username", u.username, "nickName", u.nickName,
                "avatar", u.avatar, "sex", u.sex, "age", age(u.birthday), "birthday", u.birthday,
                "personalSign", u.personalSign, "address", u.address, "channel", u.channel,
                "level", godLevel(u), "levelName", levelName(u), "charmValue", u.charmValue, "initVip", 0,
                "onlineStatus", online(u) ? 1 : 0, "userRanking", ranking(u), "userScore", u.charmValue,
                "indexFiles", u.indexFiles, "userFiles", u.userFiles, "userSelfies", u.userSelfies,
                "videoSwitch", u.videoSwitch, "audioSwitch", u.audioSwitch, "privateMsgTollFlag", u.privateMsgTollFlag,
                "videoAnswerCharge", u.videoAnswerCharge, "audioAnswerCharge", u.audioAnswerCharge,
                "privateMsgTollCharge", u.privateMsgTollCharge);
    }

    /** VidoeRecords: a card of the hall. */
    Map<String, Object> hallCard(User u) {
        String image = u.indexFiles.isEmpty() ? u.avatar : (String) u.indexFiles.get(0).get("url");
        return m("id", u.id, "platformId", Long.parseLong(u.platformId), "nickName", u.nickName, "avatar", u.avatar,
                "sex", u.sex, "age", age(u.birthday), "charmValue", u.charmValue, "address", u.address,
                "indexImage", image, "personalSign", u.personalSign, "onlineStatus", online(u) ? 1 : 0,
                "hallStar", star(u), "openAbility", openAbility(u),
                "videoAnswerCharge", u.videoAnswerCharge, "audioAnswerCharge", u.audioAnswerCharge);
    }

    /** Publishes a version; its package (when given) is served here and its size recorded. */
    void setVersion(int type, String version, byte[] apk, int forceFlag, String description) {
        String url = apk == null ? null : putFile("apk", "moyu-" + version + ".apk", "application/vnd.android.package-archive", apk);
        String size = apk == null ? null : BigDecimal.valueOf(apk.length).divide(BigDecimal.valueOf(1 << 20), 1, RoundingMode.HALF_UP) + "MB";
        versions.put(type, m("type", type, "version", version, "url", url, "size", size, "forceFlag", forceFlag,
                "description", description, "releaseDate", today(), "createTime", now(), "updateTime", now()));
    }
}
