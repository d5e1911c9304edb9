/*
 * Calls the data managers of several areas and checks the codes and data the backend sends back.
 * Each test starts the backend and signs in one or more users. It then makes calls through the
 * statically imported call helper, which returns the whole BaseResponse. Last, it reads the result
 * back through the app or asks the server directly for balances, SMS codes and order state. A
 * user's token must be in AppPreferences before any call that acts as that user, and the last user
 * signed in is the one later calls act for.
 */
package com.pelsalio.data;

import static com.pelsalio.TestBackend.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsalio.TestBackend;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.CityBean;
import com.pelsalio.data.account.bean.FollowAndFansListBean;
import com.pelsalio.data.account.bean.FollowListRequest;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.data.account.bean.UserInfo;
import com.pelsalio.data.charge.ChargeDataManager;
import com.pelsalio.data.charge.bean.ChargeBean;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiftRequest;
import com.pelsalio.data.chat.bean.GiveGiftBean;
import com.pelsalio.data.dynamic.DynamicDataManager;
import com.pelsalio.data.dynamic.bean.DynamicRecord;
import com.pelsalio.data.hall.HallBaseResponse;
import com.pelsalio.data.hall.HallBean;
import com.pelsalio.data.hall.HallDataManager;
import com.pelsalio.data.hall.VidoeRecords;
import com.pelsalio.data.pay.PayDataManager;
import com.pelsalio.data.pay.QueryResult;
import com.pelsalio.data.pay.ToPayRequest;
import com.pelsalio.data.pay.ZFBRequest;
import com.pelsalio.data.pay.ZFBResponse;
import com.wellanix.framework.preferences.AppPreferences;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import stubs.server.BackendServer.UserRef;

/**
 * The DataManagers of each area, through the app's own HttpUtils, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagersTest {
    /**
     * Reaches server-side state the app cannot read: the last SMS code, balances per account type,
     * and marking an order paid.
     */
    private BackendServer server;
    private AccountDataManager account;

    @Before
    public void setUp() {
        // The backend has to be up before any call or signIn, because both talk to it.
        server = TestBackend.start();
        account = AccountDataManager.getInstance();
    }

    @Test
    public void logsInWithTheSmsCodeAndReadsTheProfile() {
        // "139" plus the last eight digits of the current millis, zero-padded, so the number
        // changes from run to run; for example, millis ending in 01234567 give 13901234567.
        String phone = String.format("139%08d", System.currentTimeMillis() % 100_000_000);
        BaseResponse<String> sent = call(s -> account.sendcode(phone, 1, s));
        assertEquals(200, sent.getCode());
        // A wrong code still arrives as an answer, with code 40010 rather than 200.
        BaseResponse<String> wrong = call(s -> account.authCodeLogin(phone, "wrong", "moyu", s));
        assertEquals(40010, wrong.getCode());

        // Takes the real code from the server's side, so the test never has to know how codes are
        // made.
        BaseResponse<String> login = call(s -> account.authCodeLogin(phone, server.lastSmsCode(phone), "moyu", s));
        assertEquals(200, login.getCode());
        // The login's data is the token; storing it makes the next call act as this new user.
        AppPreferences.getDefault().put("userToken", login.getData());
        BaseResponse<GetUserInfo> me = call(account::getUserInfo);
        assertEquals(phone, me.getData().getUsername());
        // A user who only registered by SMS reads back with sex 0.
        assertEquals(0, me.getData().getSex());
    }

    @Test
    public void profileUpdateIsReadBack() {
        // Signs in with sex 0, no nickname and a last argument of 0.
        TestBackend.signIn(0, null, 0);
        UserInfo info = new UserInfo();
        info.setSex(2);
        info.setNickName("小雨");
        info.setBirthday("2000-01-02");
        BaseResponse<String> saved = call(s -> account.setUserInfo(info, s));
        assertEquals(200, saved.getCode());
        // City goes through its own call, not setUserInfo, and is read back as the address.
        saved = call(s -> account.updateCity(new CityBean("杭州"), s));
        assertEquals(200, saved.getCode());

        BaseResponse<GetUserInfo> read = call(account::getUserInfo);
        GetUserInfo me = read.getData();
        assertEquals("小雨", me.getNickName());
        assertEquals(2, me.getSex());
        assertEquals("杭州", me.getAddress());
        assertEquals("2000-01-02", me.getBirthday());
    }

    @Test
    public void hallFiltersByGenderPriceAndCity() {
        // Three sellers, all in 苏州: a woman at 30, a woman at 10 and a man at 10.
        seller(2, 30);
        UserRef cheap = seller(2, 10);
        seller(1, 10);
        // Signed in last, so the hall is searched as this viewer and not as the final seller.
        TestBackend.signIn(1, "看客", 0);
        BaseResponse<String> moved = call(s -> account.updateCity(new CityBean("苏州"), s));
        assertEquals(200, moved.getCode());

        HallBean filter = new HallBean(1, 10, 2);
        filter.setSex(2);
        filter.setChatPriceBegin(0);
        filter.setChatPriceEnd(20);
        BaseResponse<HallBaseResponse> page = call(s -> HallDataManager.getInstance().hall(filter, s));
        List<Long> ids = page.getData().getRecords().stream().map(VidoeRecords::getId).collect(Collectors.toList());
        // Sex 2 and price 0–20 leave just the woman at 10; the man fails on sex and the other
        // woman fails on price.
        assertEquals(List.of(cheap.id), ids);
        // Raising the upper price to 50 also admits the woman at 30, so the total is 2, while the
        // man is still left out by sex.
        filter.setChatPriceEnd(50);
        page = call(s -> HallDataManager.getInstance().hall(filter, s));
        assertEquals(2, page.getData().getTotal());
    }

    /** A user in 苏州 of the sex with a video price, signed in as the current user. */
    private UserRef seller(int sex, int price) {
        // Signing the seller in first makes setVideoCharge and updateCity apply to them; the
        // seller stays the current user after this returns.
        UserRef user = TestBackend.signIn(sex, "主播" + price, 0);
        BaseResponse<String> saved = call(s -> account.setVideoCharge(new BigDecimal(price), s));
        assertEquals(200, saved.getCode());
        saved = call(s -> account.updateCity(new CityBean("苏州"), s));
        assertEquals(200, saved.getCode());
        return user;
    }

    @Test
    public void followShowsInTheFollowingList() {
        UserRef star = server.createUser(2, "明星", 0);
        // The fan is signed in after the star exists, so follow acts for the fan.
        TestBackend.signIn(1, "粉丝", 0);
        BaseResponse<Boolean> following = call(s -> account.checkFollow(star.id, s));
        // Nothing is followed yet, so the check must start false.
        assertFalse(following.getData());
        BaseResponse followed = call(s -> account.follow(star.id, s));
        assertEquals(200, followed.getCode());

        following = call(s -> account.checkFollow(star.id, s));
        assertTrue(following.getData());
        BaseResponse<BasePageResponse<FollowAndFansListBean>> list = call(s -> account.getFollowList(new FollowListRequest(1, 10, 1), s));
        // The fan follows only the star, so the first row must be the star.
        FollowAndFansListBean row = list.getData().getRecords().get(0);
        assertEquals(star.id, row.getUserId());
        assertEquals("明星", row.getNickName());
    }

    @Test
    public void dynamicGetsALikeAndAComment() {
        // This manager returns observables, so blockingFirst waits for the answer in place of the
        // call helper.
        DynamicDataManager dynamics = DynamicDataManager.getInstance();
        UserRef poster = TestBackend.signIn(2, "发帖人", 0);
        assertEquals(200, dynamics.postDynamic("今天天气不错", "", 30.27, 120.15).blockingFirst().getCode());
        String userId = String.valueOf(poster.id);
        // The poster has a single post, so get(0) is that post.
        DynamicRecord post = dynamics.requestPersonalDynamicList(userId, 1, 10).blockingFirst().getData().getRecords().get(0);

        // Switching to a second user, because the like and the comment must come from someone
        // other than the poster.
        TestBackend.signIn(1, "读者", 0);
        assertEquals(200, dynamics.like(post.getId()).blockingFirst().getCode());
        // like takes the record's id as given, but comment needs it as a long, hence the parse.
        assertEquals(200, dynamics.comment(Long.parseLong(post.getId()), "拍得真好", null).blockingFirst().getCode());

        // Read again while the reader is still signed in.
        DynamicRecord seen = dynamics.requestPersonalDynamicList(userId, 1, 10).blockingFirst().getData().getRecords().get(0);
        assertEquals("今天天气不错", seen.getText());
        assertEquals(Integer.valueOf(1), seen.getGiveLike());
        assertEquals(Integer.valueOf(1), seen.getGiveLikeSign());
        assertEquals("读者", seen.getCommentList().get(0).getNickName());
        assertEquals("拍得真好", seen.getCommentList().get(0).getText());
    }

    @Test
    public void giftIsRefusedForWantOfBalance() {
        UserRef receiver = server.createUser(2, "收礼人", 0);
        TestBackend.signIn(1, "送礼人", 0);
        BaseResponse<BasePageResponse<GiftInfo>> gifts = call(s -> ChatDataManager.getInstance().getGiftList(new GiftRequest(1, 100, 100), s));
        // The first gift in the list is used; any gift with a positive price would do.
        GiftInfo rose = gifts.getData().getRecords().get(0);
        GiveGiftBean gift = new GiveGiftBean();
        gift.setGiftId(rose.getId());
        gift.setGiftName(rose.getName());
        gift.setGiftPrice(rose.getUnitPrice());
        gift.setToUserId(receiver.id);

        // The sender was signed in with 0 as the last argument, so the gift is refused for want of
        // balance.
        BaseResponse refused = call(s -> ChatDataManager.getInstance().giveGift(gift, s));
        assertEquals(40003, refused.getCode());
        assertEquals("魔晶余额不足，请先充值", refused.getMsg());
        // A refused gift leaves the receiver's type-2 balance at zero.
        assertEquals(0, server.balance(receiver.id, 2).signum());

        // Same gift from a new sender who starts with 5.
        UserRef rich = TestBackend.signIn(1, "有钱人", 5);
        BaseResponse given = call(s -> ChatDataManager.getInstance().giveGift(gift, s));
        assertEquals(200, given.getCode());
        // compareTo rather than equals, because BigDecimal equals also compares scale. The
        // sender's type-1 balance drops by the unit price; for example, 5 − 2 leaves 3.
        assertEquals(0, server.balance(rich.id, 1).compareTo(new BigDecimal(5).subtract(rose.getUnitPrice())));
        // The receiver's type-2 balance gains exactly the unit price.
        assertEquals(0, server.balance(receiver.id, 2).compareTo(rose.getUnitPrice()));
    }

    @Test
    public void orderStaysUnpaidUntilBillingMarksIt() {
        UserRef buyer = TestBackend.signIn(1, "买家", 0);
        PayDataManager pay = PayDataManager.getInstance();
        BaseResponse<List<ChargeBean>> goodsList = call(ChargeDataManager.getInstance()::getGoods);
        ChargeBean goods = goodsList.getData().get(0);
        // A buyer with no paid order counts as a first order.
        BaseResponse<Boolean> first = call(ChargeDataManager.getInstance()::isFirstOrder);
        assertTrue(first.getData());
        BaseResponse<ZFBResponse> created = call(s -> pay.createOdrer(new ZFBRequest(goods.getId(), buyer.id), s));
        ZFBResponse order = created.getData();
        ToPayRequest request = new ToPayRequest(goods.getId(), order.getOrderId(), order.getAmount(), 1, buyer.id);
        BaseResponse<String> alipayOrder = call(s -> pay.toPay(request, s));
        // toPay answers with an order string; the test only checks that it carries out_trade_no.
        assertTrue(alipayOrder.getData().contains("out_trade_no"));
        BaseResponse<QueryResult> state = call(s -> pay.queryResult(request, s));
        // Status 0 means unpaid, before the server marks the order.
        assertEquals(Integer.valueOf(0), state.getData().getPayStatus());

        // Marks the order paid on the server side, which is what lets the next query see status 1.
        assertTrue(server.markOrderPaid(order.getOrderId()));
        state = call(s -> pay.queryResult(request, s));
        assertEquals(Integer.valueOf(1), state.getData().getPayStatus());
        BaseResponse<GetUserInfo> me = call(account::getUserInfo);
        // The payment credits both coin amounts of the goods; for example, 60 base plus 6 active
        // gives 66.
        assertEquals(goods.getBaseGoldCoin() + goods.getActiveGoldCoin(), (int) me.getData().getRechargeBalance());
        first = call(ChargeDataManager.getInstance()::isFirstOrder);
        // Once an order is paid, the next order is no longer a first order.
        assertFalse(first.getData());
    }
}
