/*
 * Reports named user actions to the Umeng analytics SDK through MobclickAgent. The string
 * constants are the event ids that callers pass to onEventObject. onEventObject sends each event
 * with the application context from MYApplication and a one-entry attribute map.
 */
package com.pelsalio.util;

import com.pelsalio.MYApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMEventUtil {



    /**
     * The values are sent verbatim as the Umeng event id, so changing a value changes what the
     * analytics side records. Keeping the constant names stable does not keep the reported ids
     * stable.
     */
    public static final String RECOMMEND = "recommend";
    public static final String SAME_CITY = "sameCity";
    public static final String MESSAGE_FOCUS = "messageFocus";
    public static final String MESSAGE_SEE_ME = "messageSeeMe";
    public static final String SEARCH = "search";
    public static final String FILTER = "filter";
    public static final String USER_SPACE = "userSpace";
    public static final String FOCUS_TA = "focusTa";
    public static final String MESSAGE_FANS = "messageFans";
    public static final String SEND_DIRECT_MESSAGE = "sendDirectMessage";
    public static final String APPLY_GOD = "applyGod";


    public static final String VIDEO_CHAT = "videoChat";
    public static final String GIVE_GIFT = "giveGift";


    public static final String MY_WHO_GIVE_GIFT = "myWhoGiveGift";
    public static final String MY_EDIT_INFO = "myEditInfo";
    public static final String SAVE_EDIT_INFO = "saveEditInfo";
    public static final String MY_VIDEO_AUTH = "myVideoAuth";
    public static final String SAVE_VIDEO_AUTH = "saveVideoAuth";
    public static final String MY_RECHARGE = "myRecharge";
    public static final String MY_WITHDRAWAL = "myWithdrawal";
    public static final String MY_INVITE_FRIEND = "myInviteFriend";
    public static final String MY_SETTING = "mySetting";

    public static final String MESSAGE_CALL = "messageCall";

    public static final String MESSAGE_DIRECT = "messageDirect";
    public static final String INVITE_FRIEND = "inviteFriend";
    public static final String CIRCLE_RECOMMEND = "circleRecommend";
    public static final String CIRCLE_NEWEST = "circleNewest";
    public static final String CIRCLE_NEARBY = "circleNearby";


    public static final String MESSAGE_SYSTEM = "messageSystem";
    public static final String MESSAGE_SERVICE = "messageService";


    /**
     * A new map is built on every call with the single pair "onClick" -> "1", so every event
     * carries the same attribute. No map state is shared between calls.
     */
    public static void onEventObject(String event) {
        Map<String, Object> map = new HashMap<>();
        map.put("onClick", "1");
        MobclickAgent.onEventObject(MYApplication.getAppContext(), event, map);
    }

}
