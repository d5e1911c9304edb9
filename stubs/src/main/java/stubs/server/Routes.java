/*
 * Stand-in for the app's REST server, which can't be had: the route table of the replacement
 * server and its handlers, one per endpoint of the app's *Api interfaces, answering from Store.
 */
package stubs.server;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Handler;
import stubs.server.BackendServer.Msg;
import stubs.server.BackendServer.Raw;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Route;
import stubs.server.Store.Call;
import stubs.server.Store.Dynamic;
import stubs.server.Store.User;

import static stubs.server.BackendServer.m;
import static stubs.server.Store.CHAT;
import static stubs.server.Store.INVITE;
import static stubs.server.Store.RECHARGE;
import static stubs.server.Store.now;
import static stubs.server.Store.time;

/**
 * Route table and handlers. A handler returns the envelope's data (or a Msg with its own message,
 * or Raw bytes) and throws ApiError for a refusal.
 */
final class Routes {
    private static final BigDecimal[] PRICE_LADDER = {new BigDecimal(10), new BigDecimal(20), new BigDecimal(30),
            new BigDecimal(40), new BigDecimal(50), new BigDecimal(60), new BigDecimal(80), new BigDecimal(100),
            new BigDecimal(120), new BigDecimal(150), new BigDecimal(200)};
    private final Store s;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> table = new ArrayList<>();

    Routes(Store s) {
        this.s = s;
    }

    private void open(String route, Handler h) {
        String[] vp = route.split(" ");
        table.add(new Route(vp[0], vp[1].split("/"), false, h));
    }

    private void auth(String route, Handler h) {
        String[] vp = route.split(" ");
        table.add(new Route(vp[0], vp[1].split("/"), true, h));
    }

    List<Route> table() {
        // accounts
        open("GET api/v1/auth/sendCode", this::sendCode);
        open("POST api/v1/app/mobile/login", this::mobileLogin);
        open("POST api/v1/app/login", this::login);
        open("POST api/v1/app/register", this::register);
        open("POST api/v1/app/rest/pass", this::resetPassword);
        open("POST api/v1/app/wechat/login", r -> openLogin("wx:", r));
        open("POST api/v1/app/qq/login", r -> openLogin("qq:", r));
        auth("PUT api/v1/app/logout", this::logout);
        open("GET api/v1/app/version/{type}", r -> s.versions.get(r.varInt("type")));
        auth("GET api/v1/check", r -> r.user.videoReview == 1);
        auth("GET api/v1/user/index/display/check", this::newUserGiftCheck);
        // profile and settings
        auth("GET api/v1/user/app/user", r -> s.userInfo(r.user));
        auth("PUT api/v1/user/app/user", this::updateUser);
        auth("GET api/v1/user/app/user/{userId}", r -> s.userSpace(s.user(r.varLong("userId"))));
        auth("PUT api/v1/user/media/switch", this::mediaSwitch);
        auth("GET api/v1/charge/conf/get/{type}", this::chargeList);
        auth("GET api/v1/charge/conf/app/get", this::chargeConfig);
        auth("GET api/v1/user/search/config", r -> m("chatAmount", r.user.searchChatAmount, "sex", r.user.searchSex));
        auth("POST api/v1/user/search/config", this::setSearchConfig);
        auth("GET api/v1/user/referrer/conf", r -> s.referrerConfig);
        auth("PUT api/v1/user/change/referrer", this::bindReferrer);
        auth("GET api/v1/user/invite/info", r -> m("inviteUserCount", invitees(r.user).size(), "inviteBalance", r.user.balances[INVITE]));
        auth("POST api/v1/user/invite/list", this::inviteList);
        auth("POST api/v1/app/notice/all/list", this::noticeList);
        auth("POST api/v1/app/notice/get/{id}", this::noticeDetail);
        open("GET invite", this::invitePage);
        // hall
        auth("POST api/v1/user/hall", this::hall);
        auth("GET api/v1/user/hall/search", r -> r.q("condition") == null ? List.of()
                : s.users.values().stream().filter(u -> u.platformId.equals(r.q("condition"))).map(s::userSpace).toList());
        auth("GET api/v1/user/stick", this::stick);
        auth("GET api/v1/user/stick/remain", r -> m("stickRemainCounts", sticksLeft(r.user), "stickTime", Store.STICK_MINUTES));
        // follows and views
        auth("POST api/v1/user/follow", this::follow);
        auth("POST api/v1/cancel/follow", r -> done("已取消关注", r.user.following.remove(r.lng("userId", 0))));
        auth("GET api/v1/check/follow/{userId}", r -> r.user.following.containsKey(r.varLong("userId")));
        auth("POST api/v1/user/page", this::followPage);
        auth("POST api/v1/lookme", this::lookMe);
        auth("POST api/v1/lookme/page", this::lookMePage);
        // dynamics
        auth("POST api/v1/user/dynamic/insert", this::postDynamic);
        auth("POST api/v1/user/dynamic/list", this::dynamicList);
        auth("GET api/v1/user/dynamic/give/like/{id}", r -> done("点赞成功", dynamic(r.varLong("id")).likers.add(r.user.id)));
        auth("GET api/v1/user/dynamic/cancel/give/like/{id}", r -> done("已取消点赞", dynamic(r.varLong("id")).likers.remove(r.user.id)));
        auth("POST api/v1/user/dynamic/comment/insert", this::comment);
        auth("DELETE api/v1/user/dynamic/remove/{id}", this::removeDynamic);
        // gifts, goods, orders
        auth("POST api/v1/gift/list", r -> page(s.gifts.stream().filter(g -> g.get("delFlag").equals(0)).toList(), r, g -> g));
        auth("POST api/v1/gitf/persent", this::giveGift);
        auth("POST api/v1/gitf/record", this::giftRecord);
        auth("GET api/v1/goods/config/{type}", r -> s.goods);
        auth("GET api/v1/goods/first/order", r -> s.noPaidOrder(r.user.id));
        auth("POST api/v1/order", this::createOrder);
        auth("POST api/v1/order/pay", this::payOrder);
        auth("POST api/v1/order/detail", r -> order(r));
        auth("GET api/v1/order/{userId}", this::orderList);
        // wallet
        auth("GET api/v1/withdraw/config", r -> s.withdrawConfig);
        auth("GET api/v1/user/withdraw/to/detail", this::withdrawInfo);
        auth("PUT api/v1/user/withdraw/transfer/{fromAccountType}/{amount}", this::transfer);
        auth("POST api/v1/user/withdraw/insert", this::withdraw);
        auth("PUT api/v1/user/bindPaynumber", this::bindAlipay);
        auth("POST api/v1/user/wx/authorize/{code}", this::wxAuthorize);
        auth("POST api/v1/user/flow/list", r -> page(rev(filter(s.flows, f -> f.get("userId").equals(r.user.id)
                && (r.integer("tradeType", 0) == 0 || f.get("tradeType").equals(r.integer("tradeType", 0))))), r, f -> f));
        auth("POST api/v1/user/withdraw/flow/list", r -> page(rev(filter(s.withdraws, w -> w.get("userId").equals(r.user.id))), r, w -> w));
        // calls
        auth("GET api/v1/chat/genSig", this::genSig);
        auth("POST api/v1/chat/call/{type}/{calleeId}", this::startCall);
        auth("PUT api/v1/chat/accept/{callId}", this::accept);
        auth("PUT api/v1/chat/reject/{callId}", this::reject);
        auth("PUT api/v1/chat/cancel/{cancelType}/{callId}", this::cancel);
        auth("PUT api/v1/chat/hangup/{hangupType}/{callId}", this::hangup);
        auth("GET api/v1/chat/current/user/calling", r -> latestCall(c -> c.calleeId == r.user.id && c.status == 0));
        auth("GET api/v1/chat/callee/record", r -> latestCall(c -> c.calleeId == r.user.id));
        auth("GET api/v1/chat/predict/{callId}", this::predict);
        auth("POST api/v1/chat/submit/trtcCallId", this::submitTrtcCallId);
        auth("POST api/v1/chat/record/audio/file", r -> done("上报成功", call(r.lng("callId", 0), r.user).recordFile = r.str("audioUrl")));
        auth("POST api/v1/chat/record/image/file", r -> done("上报成功", call(r.lng("callId", 0), r.user).videoSnapshot = r.str("videoSnapshotUrl")));
        auth("GET api/v1/chat/result/{callId}", this::callResult);
        auth("POST api/v1/chat/evaluate", this::evaluate);
        auth("POST api/v1/chat/app/list", this::callRecords);
        auth("DELETE api/v1/chat/remove/{id}", r -> done("删除成功", r.user.removedCalls.add(call(Long.parseLong(r.vars.get("id")), r.user).id)));
        // messages and complaints
        auth("GET api/v1/ims/send/check/{toUserId}", this::freeMessage);
        auth("GET api/v1/manager/msg/get", r -> filter(s.managerMsgs, msg -> msg.get("userId").equals(r.user.id)));
        auth("POST api/v1/manager/msg/operate", this::sendManagerMsg);
        auth("POST api/v1/prosecute/submit", this::complain);
        // files
        auth("POST api/v1/obs/upload", this::upload);
        open("GET files/**", this::file);
        return table;
    }

    // ---- accounts ----

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(40011, "请输入正确的手机号");
        }
        return phone;
    }

    private static String hash(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new ApiError(40013, "密码长度为6-20位");
        }
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private User byPhone(String phone) {
        return s.find(u -> phone.equals(u.phone));
    }

    private Object sendCode(Req r) {
        String phone = phone(r.q("phone"));
        int type = r.q("type") == null ? 1 : Integer.parseInt(r.q("type"));
        if (type == 2 && byPhone(phone) == null) {
            throw new ApiError(40012, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.smsCodes.put(phone + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        s.lastSms.put(phone, code);
        System.out.println("[SMS stand-in] to " + phone + ": 您的验证码是 " + code + "，5分钟内有效 (type " + type + ")");
        return new Msg("验证码已发送", null);
    }

    private void checkCode(String phone, int type, String code) {
        String[] sent = s.smsCodes.get(phone + "#" + type);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(40010, "验证码错误或已过期");
        }
        s.smsCodes.remove(phone + "#" + type);
    }

    private User phoneUser(String phone, String channel) {
        User u = byPhone(phone);
        if (u == null) {
            u = s.newUser(phone, channel, true);
            u.phone = phone;
        }
        return u;
    }

    private Object mobileLogin(Req r) {
        String phone = phone(r.q("phone"));
        checkCode(phone, 1, r.q("smsCode"));
        return new Msg("登录成功", s.login(phoneUser(phone, r.q("channel"))));
    }

    private Object login(Req r) {
        User u = r.form.get("username") == null ? null : byPhone(r.form.get("username"));
        if (u == null || u.password == null || r.form.get("password") == null || !u.password.equals(hash(r.form.get("password")))) {
            throw new ApiError(40014, "账号或密码错误");
        }
        return new Msg("登录成功", s.login(u));
    }

    private Object register(Req r) {
        String phone = phone(r.str("username"));
        String password = hash(r.str("password"));
        User known = byPhone(phone);
        if (known != null && known.password != null) {
            throw new ApiError(40015, "该手机号已注册");
        }
        checkCode(phone, 1, r.str("smsCode"));
        User u = phoneUser(phone, null);
        u.password = password;
        return new Msg("注册成功", s.login(u));
    }

    private Object resetPassword(Req r) {
        String phone = phone(r.str("username"));
        String password = hash(r.str("password"));
        User u = byPhone(phone);
        if (u == null) {
            throw new ApiError(40012, "该手机号未注册");
        }
        checkCode(phone, 2, r.str("smsCode"));
        u.password = password;
        return new Msg("密码已重置", s.login(u));
    }

    /** WeChat / QQ sign-in stand-in: the code names the account, made on first use. */
    private Object openLogin(String prefix, Req r) {
        String code = r.q("code");
        if (code == null) {
            throw new ApiError(40016, "授权失败");
        }
        User u = s.find(x -> (prefix + code).equals(x.openId));
        if (u == null) {
            u = s.newUser(prefix.replace(":", "_") + code, r.q("channel"), true);
            u.openId = prefix + code;
        }
        return new Msg("登录成功", s.login(u));
    }

    private Object logout(Req r) {
        s.tokens.values().removeIf(id -> id == r.user.id);
        return new Msg("退出成功", null);
    }

    private Object newUserGiftCheck(Req r) {
        boolean due = r.user.registerAwardDisplay == 1;
        r.user.registerAwardDisplay = 0;
        return due;
    }

    // ---- profile ----

    private Object updateUser(Req r) {
        User u = r.user;
        if (r.has("nickName")) {
            String nick = r.str("nickName").trim();
            if (nick.isEmpty() || nick.length() > 12) {
                throw new ApiError(40017, "昵称长度为1-12个字");
            }
            u.nickName = nick;
        }
        int sex = r.integer("sex", 0);
        if (sex != 0) {
            if (sex != 1 && sex != 2 || u.sex != 0 && u.sex != sex) {
                throw new ApiError(40018, "性别设置后不能修改");
            }
            u.sex = sex;
        }
        BigDecimal video = r.dec("videoAnswerCharge");
        BigDecimal audio = r.dec("audioAnswerCharge");
        checkPrice(video, Store.priceCap(u, true));
        checkPrice(audio, Store.priceCap(u, false));
        u.videoAnswerCharge = video == null ? u.videoAnswerCharge : video;
        u.audioAnswerCharge = audio == null ? u.audioAnswerCharge : audio;
        u.birthday = r.has("birthday") ? r.str("birthday") : u.birthday;
        u.avatar = r.has("avatar") ? r.str("avatar") : u.avatar;
        u.personalSign = r.has("personalSign") ? r.str("personalSign") : u.personalSign;
        u.address = r.has("address") ? r.str("address") : u.address;
        JsonArray list = r.arr("indexFiles");
        u.indexFiles = list == null ? u.indexFiles : Store.fileInfos(list);
        list = r.arr("userFiles");
        u.userFiles = list == null ? u.userFiles : Store.fileInfos(list);
        list = r.arr("userSelfies");
        if (list != null) {
            u.userSelfies = Store.fileInfos(list);
            u.videoReview = 0;
            u.videoReviewTime = 0;
        }
        return new Msg("修改成功", null);
    }

    private static void checkPrice(BigDecimal price, BigDecimal cap) {
        if (price != null && (price.signum() < 0 || price.compareTo(cap) > 0)) {
            throw new ApiError(40019, "价格超出当前等级上限" + cap + "魔晶/分钟");
        }
    }

    private Object mediaSwitch(Req r) {
        for (String key : new String[]{"videoSwitch", "audioSwitch", "privateMsgTollFlag"}) {
            if (r.has(key) && Math.abs(r.integer(key, 0)) != 1) {
                throw new ApiError(400, "参数错误");
            }
        }
        User u = r.user;
        u.videoSwitch = r.integer("videoSwitch", u.videoSwitch);
        u.audioSwitch = r.integer("audioSwitch", u.audioSwitch);
        u.privateMsgTollFlag = r.integer("privateMsgTollFlag", u.privateMsgTollFlag);
        return true;
    }

    /** Prices per minute the user may set: type 2 voice, otherwise video. */
    private Object chargeList(Req r) {
        BigDecimal cap = Store.priceCap(r.user, r.varInt("type") != 2);
        return List.of(PRICE_LADDER).stream().filter(p -> p.compareTo(cap) <= 0).toList();
    }

    /** The charm levels and their price caps, up to the given charm value when one is given. */
    private Object chargeConfig(Req r) {
        int charm = r.q("charmValue") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("charmValue"));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Store.LEVELS.length; i++) {
            int[] l = Store.LEVELS[i];
            if (l[0] <= charm || i == 0) {
                out.add(m("id", i + 1, "charmValue", l[0], "videoUpper", l[1], "audioUpper", l[2], "godCalled", l[3],
                        "type", r.q("type") == null ? 1 : Integer.parseInt(r.q("type")), "updateTime", now()));
            }
        }
        return out;
    }

    private Object setSearchConfig(Req r) {
        r.user.searchChatAmount = r.str("chatAmount");
        r.user.searchSex = r.integer("sex", 0);
        return new Msg("保存成功", null);
    }

    private Object bindReferrer(Req r) {
        User u = r.user;
        String code = r.str("referrerPlatformId");
        User ref = code == null ? null : s.find(x -> x.platformId.equals(code.trim()));
        if (u.referrerUserId != null) {
            throw new ApiError(40020, "已绑定过邀请人");
        } else if (ref == null) {
            throw new ApiError(40021, "邀请码不存在");
        } else if (ref == u || Objects.equals(ref.referrerUserId, u.id)) {
            throw new ApiError(40022, "不能绑定该邀请码");
        }
        u.referrerUserId = ref.id;
        return new Msg("绑定成功", null);
    }

    private List<User> invitees(User u) {
        return rev(s.users.values().stream().filter(x -> Objects.equals(x.referrerUserId, u.id)).toList());
    }

    private Object inviteList(Req r) {
        return page(invitees(r.user), r, x -> m("id", x.id, "nickName", x.nickName, "avatar", x.avatar,
                "levelName", Store.levelName(x), "createTime", time(x.createTime),
                "videoReview", x.videoReview, "videoReviewTime", time(x.videoReviewTime)));
    }

    private List<Map<String, Object>> notices(User u) {
        return rev(filter(s.notices, n -> n.get("userId").equals(0L) || n.get("userId").equals(u.id)));
    }

    private Object noticeList(Req r) {
        return page(notices(r.user), r, n -> m("id", n.get("id"), "title", n.get("title"), "type", n.get("type"), "createTime", n.get("createTime")));
    }

    private Object noticeDetail(Req r) {
        long id = r.varLong("id");
        Map<String, Object> n = notices(r.user).stream().filter(x -> x.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(40404, "消息不存在"));
        Map<String, Object> out = m();
        out.putAll(n);
        Call c = s.calls.get((Long) n.get("callId"));
        if (c != null) {
            out.putAll(m("callerNickName", s.user(c.callerId).nickName, "calleeNickName", s.user(c.calleeId).nickName,
                    "acceptTime", time(c.acceptTime), "hangupTime", time(c.hangupTime)));
        }
        return out;
    }

    private Object invitePage(Req r) {
        User inviter = s.find(x -> x.platformId.equals(r.q("platformId")));
        String text = inviter == null ? "邀请码无效"
                : inviter.nickName.replace("&", "&amp;").replace("<", "&lt;") + " 邀请你加入魔语，邀请码 " + inviter.platformId;
        return new Raw(200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>魔语</title></head><body><p>" + text
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- hall ----

    private Object hall(Req r) {
        User me = r.user;
        int sex = r.integer("sex", 0);
        BigDecimal begin = r.dec("chatPriceBegin");
        BigDecimal end = r.dec("chatPriceEnd");
        String city = r.has("address") ? r.str("address") : me.address;
        String platformId = r.str("platformId");
        boolean sameCity = r.integer("searchType", 1) == 2;
        long now = System.currentTimeMillis();
        List<User> found = s.users.values().stream()
                .filter(u -> u.id != me.id && u.sex != 0 && (sex == 0 || u.sex == sex))
                .filter(u -> (begin == null || u.videoAnswerCharge.compareTo(begin) >= 0) && (end == null || u.videoAnswerCharge.compareTo(end) <= 0))
                .filter(u -> !sameCity || city != null && city.equals(u.address))
                .filter(u -> platformId == null || platformId.isEmpty() || platformId.equals(u.platformId))
                .sorted(Comparator.<User>comparingLong(u -> u.stickUntil > now ? -u.stickUntil : 0)
                        .thenComparingInt(u -> s.online(u) ? 0 : 1)
                        .thenComparingInt(u -> -u.charmValue)
                        .thenComparingLong(u -> -u.id))
                .toList();
        return page(found, r, s::hallCard);
    }

    private int sticksLeft(User u) {
        if (!Store.today().equals(u.stickDay)) {
            u.stickDay = Store.today();
            u.sticksUsed = 0;
        }
        return Store.STICKS_PER_DAY - u.sticksUsed;
    }

    private Object stick(Req r) {
        User u = r.user;
        if (sticksLeft(u) <= 0) {
            throw new ApiError(40023, "今日置顶次数已用完");
        }
        u.sticksUsed++;
        u.stickUntil = Math.max(u.stickUntil, System.currentTimeMillis()) + Store.STICK_MINUTES * 60_000L;
        return new Msg("置顶成功", null);
    }

    // ---- follows and views ----

    private Object follow(Req r) {
        User other = s.user(r.lng("userId", 0));
        if (other == r.user) {
            throw new ApiError(40024, "不能关注自己");
        }
        r.user.following.putIfAbsent(other.id, System.currentTimeMillis());
        return new Msg("关注成功", null);
    }

    /** type 1: whom I follow; type 2: who follows me. status 0 when I follow the row's user. */
    private Object followPage(Req r) {
        User me = r.user;
        List<Map.Entry<User, Long>> rows = new ArrayList<>();
        if (r.integer("type", 1) == 2) {
            s.users.values().stream().filter(u -> u.following.containsKey(me.id))
                    .forEach(u -> rows.add(Map.entry(u, u.following.get(me.id))));
        } else {
            me.following.forEach((id, t) -> rows.add(Map.entry(s.user(id), t)));
        }
        rows.sort(Comparator.comparingLong(e -> -e.getValue()));
        return page(rows, r, e -> m("userId", e.getKey().id, "nickName", e.getKey().nickName, "avatar", e.getKey().avatar,
                "age", Store.age(e.getKey().birthday), "address", e.getKey().address, "lookTime", time(e.getValue()),
                "status", me.following.containsKey(e.getKey().id) ? 0 : 1));
    }

    private Object lookMe(Req r) {
        User seen = s.user(r.lng("lookmeUserId", 0));
        if (seen != r.user) {
            String key = r.user.id + ">" + seen.id;
            s.lookMe.remove(key);
            s.lookMe.put(key, System.currentTimeMillis());
        }
        return null;
    }

    private Object lookMePage(Req r) {
        String suffix = ">" + r.user.id;
        List<Map.Entry<String, Long>> views = rev(s.lookMe.entrySet().stream().filter(e -> e.getKey().endsWith(suffix)).toList());
        return page(views, r, e -> {
            User v = s.user(Long.parseLong(e.getKey().substring(0, e.getKey().indexOf('>'))));
            return m("lookmeUserId", v.id, "nickName", v.nickName, "avatar", v.avatar, "age", Store.age(v.birthday),
                    "address", v.address, "lookTime", time(e.getValue()));
        });
    }

    // ---- dynamics ----

    private Dynamic dynamic(long id) {
        Dynamic d = s.dynamics.get(id);
        if (d == null) {
            throw new ApiError(40404, "动态不存在");
        }
        return d;
    }

    private static Double coordinate(String value) {
        return value == null || value.isEmpty() || Double.parseDouble(value) == 0 ? null : Double.valueOf(value);
    }

    /** Posts as the signed-in user (the body's userId is not trusted); images must be files of this server. */
    private Object postDynamic(Req r) {
        String text = r.str("text") == null ? "" : r.str("text").trim();
        String img = r.str("img") == null ? "" : r.str("img").trim();
        if (text.isEmpty() && img.isEmpty()) {
            throw new ApiError(40025, "请输入内容");
        }
        String words = s.sensitiveWords.stream().filter(text::contains).sorted().collect(Collectors.joining("、"));
        if (!words.isEmpty()) {
            throw new ApiError(40002, words);
        }
        for (String url : img.isEmpty() ? new String[0] : img.split(",")) {
            if (!url.startsWith(s.baseUrl + "files/") || !s.files.containsKey(url.substring((s.baseUrl + "files/").length()))) {
                throw new ApiError(40001, "图片不符合平台要求");
            }
        }
        Dynamic d = new Dynamic();
        d.id = s.nextId();
        d.userId = r.user.id;
        d.text = text;
        d.img = img.isEmpty() ? null : img;
        d.latitude = coordinate(r.str("latitude"));
        d.longitude = coordinate(r.str("longitude"));
        d.createTime = System.currentTimeMillis();
        s.dynamics.put(d.id, d);
        return new Msg("发布成功", String.valueOf(d.id));
    }

    /** type 1: a user's posts; type 2: the feed by dynamicType (1 nearby, 2 recommended, 3 latest). */
    private Object dynamicList(Req r) {
        Double lat = coordinate(r.str("latitude"));
        Double lng = coordinate(r.str("longitude"));
        List<Dynamic> list = rev(s.dynamics.values());
        if (r.integer("type", 2) == 1) {
            long userId = r.lng("userId", r.user.id);
            list = list.stream().filter(d -> d.userId == userId).toList();
        } else if (r.integer("dynamicType", 3) == 1 && lat != null && lng != null) {
            list = list.stream().sorted(Comparator.comparingDouble(d -> distance(d, lat, lng))).toList();
        } else if (r.integer("dynamicType", 3) == 2) {
            list = list.stream().sorted(Comparator.comparingInt(d -> -(d.likers.size() + 2 * d.comments.size()))).toList();
        }
        return page(list, r, d -> dynamicView(d, r.user, lat, lng));
    }

    private static double distance(Dynamic d, double lat, double lng) {
        if (d.latitude == null || d.longitude == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(d.latitude - lat);
        double dLng = Math.toRadians(d.longitude - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> dynamicView(Dynamic d, User me, Double lat, Double lng) {
        User p = s.user(d.userId);
        int age = Store.age(p.birthday);
        double km = lat == null || lng == null ? Double.MAX_VALUE : distance(d, lat, lng);
        int chatType = p == me ? -1 : p.videoSwitch == 1 ? 2 : p.audioSwitch == 1 ? 1 : 0;
        return m("id", String.valueOf(d.id), "userId", String.valueOf(p.id), "nickName", p.nickName, "avatar", p.avatar,
                "sex", p.sex, "age", age == 0 ? null : String.valueOf(age), "level", Store.godLevel(p), "text", d.text,
                "img", d.img, "official", 0, "giveLike", d.likers.size(), "giveLikeSign", d.likers.contains(me.id) ? 1 : 0,
                "createTime", time(d.createTime), "distanceStr", km == Double.MAX_VALUE ? null : String.format("%.1fkm", km),
                "commentList", d.comments, "chatType", chatType);
    }

    private Object comment(Req r) {
        Dynamic d = dynamic(r.lng("dynamicId", 0));
        String text = r.str("text") == null ? "" : r.str("text").trim();
        if (text.isEmpty()) {
            throw new ApiError(40025, "请输入内容");
        }
        String answerId = r.str("answerUserId");
        User answer = answerId == null || answerId.isEmpty() ? null : s.user(Long.parseLong(answerId));
        Map<String, Object> c = m("id", String.valueOf(s.nextId()), "dynamicId", String.valueOf(d.id),
                "userId", String.valueOf(r.user.id), "nickName", r.user.nickName, "type", answer == null ? 0 : 1,
                "answerUserId", answer == null ? null : String.valueOf(answer.id),
                "answerNickName", answer == null ? null : answer.nickName, "text", text,
                "createTime", now(), "updateTime", now(), "delFlag", 0);
        d.comments.add(c);
        return new Msg("评论成功", c);
    }

    private Object removeDynamic(Req r) {
        Dynamic d = dynamic(r.varLong("id"));
        if (d.userId != r.user.id) {
            throw new ApiError(40300, "只能删除自己的动态");
        }
        s.dynamics.remove(d.id);
        return new Msg("删除成功", null);
    }

    // ---- gifts ----

    private Object giveGift(Req r) {
        long giftId = r.lng("giftId", 0);
        Map<String, Object> gift = s.gifts.stream().filter(g -> g.get("id").equals(giftId)).findFirst()
                .orElseThrow(() -> new ApiError(40404, "礼物不存在"));
        User to = s.user(r.lng("toUserId", 0));
        if (to == r.user) {
            throw new ApiError(40026, "不能给自己送礼物");
        }
        BigDecimal price = (BigDecimal) gift.get("unitPrice");
        long id = s.nextId();
        s.pay(r.user, price, 15, id, "用户礼物支出");
        s.earn(to, price, 14, id, "用户礼物收益");
        s.giftRecords.add(m("id", id, "fromUserId", String.valueOf(r.user.id), "fromUserNickName", r.user.nickName,
                "fromUserAvatar", r.user.avatar, "toUserId", to.id, "giftId", giftId, "giftName", gift.get("name"),
                "giftImageUrl", gift.get("url"), "giftPrice", price, "giftRealPrice", price,
                "createTime", now(), "updateTime", now()));
        return new Msg("赠送成功", null);
    }

    private Object giftRecord(Req r) {
        List<Map<String, Object>> got = rev(filter(s.giftRecords, g -> g.get("toUserId").equals(r.user.id)));
        BigDecimal total = got.stream().map(g -> (BigDecimal) g.get("giftRealPrice")).reduce(BigDecimal.ZERO, BigDecimal::add);
        return m("userId", r.user.id, "giftTotalSize", got.size(), "giftAmountTotal", total, "page", page(got, r, g -> g));
    }

    // ---- orders ----

    private List<Map<String, Object>> myOrders(User u) {
        return rev(filter(new ArrayList<>(s.orders.values()), o -> o.get("userId").equals(u.id)));
    }

    private Object createOrder(Req r) {
        long goodsId = r.lng("goodsId", 0);
        Map<String, Object> g = s.goodsById(goodsId)
                .orElseThrow(() -> new ApiError(40404, "商品不存在"));
        long userId = r.lng("userId", 0);
        if (userId != 0 && userId != r.user.id) {
            throw new ApiError(40300, "用户不匹配");
        }
        int coins = (Integer) g.get("baseGoldCoin");
        long id = s.nextId();
        Map<String, Object> o = m("id", id, "orderId", id, "userId", r.user.id, "goodsId", goodsId,
                "amount", g.get("goodsPrice"), "goldCoin", coins, "subject", coins + "魔晶", "payStatus", 0,
                "payPlatformType", 0, "createTime", now(), "updateTime", now());
        s.orders.put(id, o);
        return o;
    }

    private Map<String, Object> order(Req r) {
        Map<String, Object> o = s.orders.get(r.lng("orderId", 0));
        if (o == null || !o.get("userId").equals(r.user.id)) {
            throw new ApiError(40404, "订单不存在");
        }
        return o;
    }

    /** payType 1: an Alipay order string; 2: WeChat pay parameters. The order stays unpaid. */
    private Object payOrder(Req r) {
        Map<String, Object> o = order(r);
        if (o.get("payStatus").equals(1)) {
            throw new ApiError(40027, "订单已支付");
        }
        BigDecimal price = r.dec("payPrice");
        if (price != null && price.compareTo((BigDecimal) o.get("amount")) != 0) {
            throw new ApiError(40028, "支付金额与订单不符");
        }
        int payType = r.integer("payType", 1);
        o.put("payPlatformType", payType);
        String nonce = HexFormat.of().formatHex(randomBytes());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType == 2) {
            String prepay = "wx" + o.get("id") + nonce.substring(0, 8);
            return m("appid", "stand-in", "partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", timestamp, "tradetype", "APP", "sign", sign(prepay + nonce + timestamp).toUpperCase());
        }
        String content = "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("id") + "\",\"total_amount\":\""
                + o.get("amount") + "\",\"subject\":\"" + o.get("subject") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0";
        return content + "&sign=" + sign(content);
    }

    private byte[] randomBytes() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * The result is SHA-256 over a fixed prefix plus the content, encoded as Base64url without
     * padding. It involves no merchant key, no RSA and no HMAC, unlike the Alipay, WeChat Pay and
     * Tencent Cloud signatures whose places it takes.
     */
    private static String sign(String content) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(("stand-in-secret" + content).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object orderList(Req r) {
        if (!r.vars.get("userId").equals(String.valueOf(r.user.id))) {
            throw new ApiError(40300, "无权查看");
        }
        return filter(myOrders(r.user), o -> o.get("payStatus").equals(1));
    }

    // ---- wallet ----

    private Object withdrawInfo(Req r) {
        User u = r.user;
        Map<String, Object> v = m("rechargeBalance", u.balances[RECHARGE], "accountBalance", u.balances[CHAT],
                "accountBalanceRmb", u.balances[CHAT].divide(Store.RATE), "inviteBalance", u.balances[INVITE],
                "inviteBalanceRmb", u.balances[INVITE].divide(Store.RATE), "aliPayName", u.aliPayName,
                "aliPayNumber", u.aliPayNumber, "wxPayName", u.wxPayName, "wxPayNumber", u.wxPayNumber);
        v.putAll(s.withdrawConfig);
        return v;
    }

    /** Moves earnings (account 2 chat, 3 invite) into the recharge account. */
    private Object transfer(Req r) {
        int from = r.varInt("fromAccountType");
        BigDecimal amount = new BigDecimal(r.vars.get("amount"));
        if (from != CHAT && from != INVITE || amount.signum() <= 0) {
            throw new ApiError(400, "参数错误");
        }
        if (r.user.balances[from].compareTo(amount) < 0) {
            throw new ApiError(40005, "余额不足");
        }
        long id = s.nextId();
        s.move(r.user, from, amount.negate(), from == CHAT ? 25 : 26, id, "资金迁移");
        s.move(r.user, RECHARGE, amount, from == CHAT ? 25 : 26, id, "资金迁移");
        return new Msg("转账成功", null);
    }

    /** tradeType 2 chat / 3 invite earnings; payPlatformType 1 Alipay, 2 WeChat; amount in yuan. */
    private Object withdraw(Req r) {
        User u = r.user;
        int account = r.integer("tradeType", CHAT);
        int platform = r.integer("payPlatformType", 1);
        BigDecimal rmb = r.dec("cashAmountRmb");
        if (account != CHAT && account != INVITE || rmb == null || rmb.signum() <= 0) {
            throw new ApiError(400, "参数错误");
        }
        String payName = platform == 2 ? u.wxPayName : u.aliPayName;
        String payNumber = platform == 2 ? u.wxPayNumber : u.aliPayNumber;
        if (payNumber == null) {
            throw new ApiError(40029, platform == 2 ? "请先授权微信" : "请先绑定支付宝账号");
        }
        String prefix = account == CHAT ? "chat" : "invite";
        BigDecimal least = (BigDecimal) s.withdrawConfig.get(prefix + "DrawingAmount");
        if (rmb.compareTo(least) < 0) {
            throw new ApiError(40030, "最低提现金额为" + least + "元");
        }
        BigDecimal coins = rmb.multiply(Store.RATE);
        if (u.balances[account].compareTo(coins) < 0) {
            throw new ApiError(40005, "余额不足");
        }
        long weeks = ((Number) s.withdrawConfig.get(prefix + "IntervalWeek")).longValue();
        long since = System.currentTimeMillis() - weeks * 7 * 24 * 3600_000L;
        if (s.withdraws.stream().anyMatch(w -> w.get("userId").equals(u.id) && w.get("tradeType").equals(account)
                && (Long) w.get("createMillis") > since)) {
            throw new ApiError(40031, "每" + weeks + "周只能提现一次");
        }
        long id = s.nextId();
        s.move(u, account, coins.negate(), account == CHAT ? 4 : 5, id, account == CHAT ? "聊天收益提现" : "邀请收益提现");
        if (account == CHAT) {
            s.rewardReferrer(u, s.percent(coins, "chatWithdrawAwardSharing"), 13, id, "被邀请人提现奖励魔金");
        }
        Map<String, Object> w = m("id", id, "userId", u.id, "nickName", u.nickName, "tradeType", account,
                "payPlatformType", platform, "payName", payName, "payNumber", payNumber, "cashAmount", coins,
                "cashAmountRmb", rmb, "status", 0, "success", 0, "delFlag", 0, "remark", "审核中",
                "createTime", now(), "updateTime", now(), "createMillis", System.currentTimeMillis());
        s.withdraws.add(w);
        return new Msg("提现申请已提交", w);
    }

    private Object bindAlipay(Req r) {
        String name = r.str("aliPayName");
        String number = r.str("aliPayNumber");
        if (name == null || name.isBlank() || number == null || number.isBlank()) {
            throw new ApiError(40032, "请填写支付宝账号和姓名");
        }
        r.user.aliPayName = name.trim();
        r.user.aliPayNumber = number.trim();
        return new Msg("绑定成功", null);
    }

    private Object wxAuthorize(Req r) {
        // WeChat's OAuth flow exchanges the code with WeChat for an openid. Here the code is
        // stored as given, as the payout number "wx:" plus the code. The user's own nickname
        // stands in for the WeChat account name.
        r.user.wxPayNumber = "wx:" + r.vars.get("code");
        r.user.wxPayName = r.user.nickName;
        return new Msg("授权成功", null);
    }

    // ---- calls (type 1 voice, 2 video, as the app's callers send it) ----

    private Call call(long id, User u) {
        Call c = s.calls.get(id);
        if (c == null || c.callerId != u.id && c.calleeId != u.id) {
            throw new ApiError(40404, "通话不存在");
        }
        return c;
    }

    private Map<String, Object> callView(Call c) {
        return m("id", c.id, "callerId", c.callerId, "calleeId", c.calleeId, "callType", c.callType, "status", c.status,
                "hangupType", c.hangupType, "callTime", time(c.callTime), "acceptTime", time(c.acceptTime),
                "hangupTime", time(c.hangupTime), "durationSeconds", c.durationSeconds, "unitCost", c.unitCost,
                "totalCost", c.totalCost, "callerStar", c.callerStar, "callerEvaluate", c.callerEvaluate,
                "calleeStar", c.calleeStar, "calleeEvaluate", c.calleeEvaluate, "recordFile", c.recordFile,
                "violateRule", 0, "roomId", c.roomId, "trtcCallId", c.trtcCallId);
    }

    private Object latestCall(Predicate<Call> p) {
        return rev(s.calls.values()).stream().filter(p).findFirst().map(this::callView).orElse(null);
    }

    /** A TRTC/IM user signature stand-in: the user id, an expiry, a serial (each one new) and a digest over them. */
    private Object genSig(Req r) {
        // Unlike a Tencent Cloud UserSig, this is plain Base64 of id:expiry:serial:digest, with
        // the expiry seven days (604800 s) after now. A real UserSig is an HMAC-SHA256 over the
        // app id, user id, time and expiry, zlib-compressed and URL-safe Base64-encoded, and the
        // TRTC and IM services would reject this one.
        String body = r.user.id + ":" + (System.currentTimeMillis() / 1000 + 7 * 24 * 3600) + ":" + s.nextId();
        return Base64.getEncoder().encodeToString((body + ":" + sign(body)).getBytes(StandardCharsets.UTF_8));
    }

    private Object startCall(Req r) {
        int type = r.varInt("type");
        User callee = s.user(Long.parseLong(r.vars.get("calleeId")));
        User me = r.user;
        if (type != 1 && type != 2) {
            throw new ApiError(400, "参数错误");
        } else if (callee == me) {
            throw new ApiError(40033, "不能呼叫自己");
        } else if ((type == 2 ? callee.videoSwitch : callee.audioSwitch) != 1) {
            throw new ApiError(40034, type == 2 ? "对方未开启视频接听" : "对方未开启语音接听");
        } else if (s.calling(me)) {
            throw new ApiError(40035, "您正在通话中");
        } else if (s.calling(callee)) {
            throw new ApiError(40035, "对方正在通话中");
        }
        BigDecimal unit = type == 2 ? callee.videoAnswerCharge : callee.audioAnswerCharge;
        if (me.balances[RECHARGE].compareTo(unit) < 0) {
            throw new ApiError(40003, "魔晶余额不足，请先充值");
        }
        Call c = new Call();
        c.id = s.nextId();
        c.callerId = me.id;
        c.calleeId = callee.id;
        c.callType = type;
        c.callTime = System.currentTimeMillis();
        c.roomId = (int) (c.id % 100_000_000);
        c.unitCost = unit;
        s.calls.put(c.id, c);
        return callView(c);
    }

    private Call ringing(Req r, boolean callee) {
        Call c = call(r.varLong("callId"), r.user);
        if ((callee ? c.calleeId : c.callerId) != r.user.id) {
            throw new ApiError(40300, "无权操作该通话");
        } else if (c.status != 0) {
            throw new ApiError(40036, "通话已结束");
        }
        c.hangupTime = System.currentTimeMillis();
        return c;
    }

    private Object accept(Req r) {
        Call c = ringing(r, true);
        c.status = 1;
        c.acceptTime = c.hangupTime;
        c.hangupTime = 0;
        return new Msg("已接通", null);
    }

    private Object reject(Req r) {
        Call c = ringing(r, true);
        c.status = 4;
        c.hangupType = 2;
        return new Msg("已拒绝", null);
    }

    /** cancelType 2: no answer in time, otherwise cancelled by the caller. */
    private Object cancel(Req r) {
        Call c = ringing(r, false);
        c.status = r.varInt("cancelType") == 2 ? 2 : 3;
        c.hangupType = 1;
        return new Msg("已取消", null);
    }

    /** Ends a connected call and bills it: every begun minute at the callee's price, as far as the caller's balance goes. */
    private Object hangup(Req r) {
        Call c = call(r.varLong("callId"), r.user);
        if (c.status != 1 || c.hangupTime != 0) {
            throw new ApiError(40036, "通话已结束");
        }
        c.hangupType = r.varInt("hangupType");
        c.hangupTime = System.currentTimeMillis();
        c.durationSeconds = (int) ((c.hangupTime - c.acceptTime) / 1000);
        User caller = s.user(c.callerId);
        BigDecimal cost = c.unitCost.multiply(BigDecimal.valueOf((c.durationSeconds + 59) / 60)).min(caller.balances[RECHARGE]);
        c.totalCost = cost.max(BigDecimal.ZERO);
        if (c.totalCost.signum() > 0) {
            s.move(caller, RECHARGE, c.totalCost.negate(), 22, c.id, "用户音视频支出");
            s.earn(s.user(c.calleeId), c.totalCost, 21, c.id, "用户音视频收益");
        }
        return new Msg("通话结束", null);
    }

    /** Cost so far and when the caller's balance runs out. */
    private Object predict(Req r) {
        Call c = call(r.varLong("callId"), r.user);
        User caller = s.user(c.callerId);
        long end = c.hangupTime != 0 ? c.hangupTime : System.currentTimeMillis();
        long minutes = c.acceptTime == 0 ? 0 : ((end - c.acceptTime) / 1000 + 59) / 60;
        long affordable = caller.balances[RECHARGE].divide(c.unitCost, 0, java.math.RoundingMode.DOWN).longValue();
        return m("userId", caller.id, "callType", c.callType, "unitPrice", c.unitCost,
                "currentPrice", c.unitCost.multiply(BigDecimal.valueOf(minutes)),
                "callEndTime", c.acceptTime == 0 ? null : time(c.acceptTime + affordable * 60_000));
    }

    private Object submitTrtcCallId(Req r) {
        call(r.lng("id", 0), r.user).trtcCallId = r.str("trtcCallId");
        return true;
    }

    private Object callResult(Req r) {
        Call c = call(r.varLong("callId"), r.user);
        Function<User, Map<String, Object>> info = u -> m("userId", u.id, "nick", u.nickName, "avatar", u.avatar,
                "sex", u.sex, "callId", c.id, "durationSeconds", c.durationSeconds, "totalCost", c.totalCost);
        // each side's result shows the other party, with what the call cost or earned
        return m("callerResult", info.apply(s.user(c.calleeId)), "calleeResult", info.apply(s.user(c.callerId)));
    }

    /** The signed-in party rates the other one (star 1-5) once per call. */
    private Object evaluate(Req r) {
        Call c = call(r.lng("callId", 0), r.user);
        int star = r.integer("star", 0);
        if (star < 1 || star > 5) {
            throw new ApiError(400, "参数错误");
        }
        boolean rateCallee = c.callerId == r.user.id;
        if ((rateCallee ? c.calleeStar : c.callerStar) != null) {
            throw new ApiError(40037, "已评价过");
        }
        if (rateCallee) {
            c.calleeStar = star;
            c.calleeEvaluate = r.str("evaluateContent");
        } else {
            c.callerStar = star;
            c.callerEvaluate = r.str("evaluateContent");
        }
        return new Msg("评价成功", null);
    }

    private Object callRecords(Req r) {
        User me = r.user;
        List<Call> mine = rev(s.calls.values()).stream()
                .filter(c -> (c.callerId == me.id || c.calleeId == me.id) && !me.removedCalls.contains(c.id)).toList();
        return page(mine, r, c -> {
            Map<String, Object> v = callView(c);
            User other = s.user(c.callerId == me.id ? c.calleeId : c.callerId);
            v.putAll(m("nickName", other.nickName, "avatar", other.avatar, "createTime", time(c.callTime),
                    "durationTime", String.format("%02d:%02d", c.durationSeconds / 60, c.durationSeconds % 60),
                    "callerAndCalleeType", c.callerId == me.id ? 1 : 2));
            return v;
        });
    }

    // ---- messages and complaints ----

    /**
     * Called before each private message: the first messages of a day are free (imCheckAlter 1 with
     * the free ones left); after that a receiver with paid messages on is paid from the sender's balance.
     */
    private Object freeMessage(Req r) {
        User me = r.user;
        User to = s.user(r.varLong("toUserId"));
        if (!Store.today().equals(me.imDay)) {
            me.imDay = Store.today();
            me.imUsed = 0;
        }
        BigDecimal balance = me.balances[RECHARGE];
        int free = Store.FREE_IM_PER_DAY - me.imUsed;
        int alter = 0;
        if (free > 0) {
            me.imUsed++;
            free--;
            alter = 1;
        } else if (to.privateMsgTollFlag == 1 && balance.compareTo(to.privateMsgTollCharge) >= 0) {
            long id = s.nextId();
            s.move(me, RECHARGE, to.privateMsgTollCharge.negate(), 24, id, "用户私信支出");
            s.earn(to, to.privateMsgTollCharge, 23, id, "用户私信收益");
        }
        return m("fromUserId", me.id, "toUserId", to.id, "fromUserRechargeBalance", balance,
                "currentDayBaseImSize", free, "imCheckAlter", alter);
    }

    private Object sendManagerMsg(Req r) {
        if (r.str("desc") == null && r.str("imgUrl") == null) {
            throw new ApiError(40025, "请输入内容");
        }
        s.managerMsgs.add(m("userId", r.user.id, "answerRole", 0, "desc", r.str("desc"), "imgUrl", r.str("imgUrl"), "date", now()));
        return new Msg("发送成功", null);
    }

    private Object complain(Req r) {
        if (r.str("content") == null && r.str("title") == null) {
            throw new ApiError(40025, "请输入投诉内容");
        }
        Map<String, Object> c = m("fromUserId", r.user.id, "createTime", now());
        for (String key : new String[]{"title", "content", "image", "toPlatformId", "remark", "businessType", "businessId"}) {
            c.put(key, r.str(key));
        }
        s.complaints.add(c);
        return new Msg("投诉已提交", null);
    }

    // ---- files ----

    /** Stores the multipart "file" part (or a raw body); ?path=video files go under video/. */
    private Object upload(Req r) {
        String dir = "video".equals(r.q("path")) ? "video" : "image";
        String name = "file";
        String type = r.contentType;
        byte[] data = r.body;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (r.contentType.startsWith("multipart/") && boundary.find()) {
            data = null;
            for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (file.find()) {
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(part.substring(0, split));
                    name = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    type = ct.find() ? ct.group(1).trim() : null;
                    String content = part.substring(split + 4);
                    data = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                            .getBytes(StandardCharsets.ISO_8859_1);
                    break;
                }
            }
        }
        if (data == null || data.length == 0) {
            throw new ApiError(40038, "文件为空");
        }
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.\\w]", "")
                : type != null && type.matches("(image|video)/\\w+") ? "." + type.substring(6).replace("jpeg", "jpg")
                : dir.equals("video") ? ".mp4" : ".jpg";
        if (type == null || type.isEmpty() || type.contains("*") || type.startsWith("application/")) {
            String guess = URLConnection.guessContentTypeFromName("f" + ext);
            type = guess != null ? guess : dir.equals("video") ? "video/mp4" : "image/jpeg";
        }
        String url = s.putFile(dir, s.nextId() + ext, type, data);
        return List.of(m("visitUrl", url, "fileName", name, "fileSize", data.length, "contentType", type));
    }

    private Object file(Req r) {
        Store.StoredFile f = s.files.get(r.vars.get("**"));
        return f == null ? new Raw(404, "text/plain", "Not Found".getBytes()) : new Raw(200, f.contentType(), f.bytes());
    }

    // ---- helpers ----

    /** An answer with a message and no data, for handlers whose work is the argument's side effect. */
    private static Msg done(String message, Object ignored) {
        return new Msg(message, null);
    }

    /** A copy in reverse order (newest first for the stores kept in insertion order). */
    private static <T> List<T> rev(java.util.Collection<T> items) {
        List<T> out = new ArrayList<>(items);
        java.util.Collections.reverse(out);
        return out;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * One page of the list, by the body's page (from 1; lower counts as 1) and pageSize, as the
     * app's page beans read it: records, total, size, current, pages.
     */
    private static <T> Map<String, Object> page(List<T> all, Req r, Function<T, ?> view) {
        int page = Math.max(r.integer("page", 1), 1);
        int size = r.integer("pageSize", 10) <= 0 ? 10 : r.integer("pageSize", 10);
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        List<Object> records = all.subList(from, Math.min(from + size, all.size())).stream().map(view).collect(Collectors.toList());
        return m("records", records, "total", all.size(), "size", size, "current", page,
                "pages", (all.size() + size - 1) / size, "searchCount", true);
    }
}
