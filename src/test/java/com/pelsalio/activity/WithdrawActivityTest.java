/*
 * A Robolectric test of the whole wallet flow against TestBackend, with server balances checked
 * directly on the BackendServer. A second user with 2000 魔晶 gives the receiver the gift named
 * "城堡", worth 1314 魔晶. Wallet.use then switches the requests to the receiver before the screens
 * open. Screens are opened from the intents the clicks produced, and Screens.toast checks each
 * outcome. Afterwards the withdrawal history, the chat-account ledger and the received-gift list
 * are checked.
 */
package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.data.BasePageResponse;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.chat.ChatDataManager;
import com.pelsalio.data.chat.bean.GiftInfo;
import com.pelsalio.data.chat.bean.GiftRequest;
import com.pelsalio.data.chat.bean.GiveGiftBean;
import com.pelsalio.widget.dialog.BindingAlipayDialog;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer;

/**
 * The wallet: a user who earned 1314 魔晶 from a gift binds Alipay, withdraws within the
 * balance (one above it is refused), moves earnings to the recharge account, and sees the history,
 * the chat-income ledger and the gift received.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void withdrawTransferAndHistory() {
        BackendServer server = TestBackend.start();
        BackendServer.UserRef me = TestBackend.signIn(2, "小雪", 0);
        TestBackend.signIn(1, "大方", 2000);
        // The gift list is fetched as the giver so the gift's id can be looked up by its name.
        BasePageResponse<GiftInfo> gifts = Wallet.fetch(c -> ChatDataManager.getInstance().getGiftList(new GiftRequest(1, 20, 0), c));
        GiveGiftBean gift = new GiveGiftBean();
        // get throws if the list has no gift with that name, which fails the test early.
        gift.setGiftId(gifts.getRecords().stream().filter(g -> g.getName().equals("城堡")).findFirst().get().getId());
        gift.setToUserId(me.id);
        // The raw cast lets the generic fetch callback stand in for the one giveGift expects.
        Wallet.fetch(c -> ChatDataManager.getInstance().giveGift(gift, (OnSuccessAndFaultSub) c));
        Wallet.use(me);

        WithdrawActivity wallet = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView chatBalance = wallet.findViewById(R.id.chat_balance);
        // The wallet shows the chat balance as a raw double, so 1314 appears as "1314.0".
        assertTrue(TestBackend.await(() -> chatBalance.getText().toString().equals("魔晶余额：1314.0")));
        wallet.findViewById(R.id.chat_withdraw).performClick();
        Intent open = Screens.next(ConfirmWithdrawActivity.class);
        // The chat account is withdrawType 2, the same number that server.balance takes below.
        assertEquals(2, open.getIntExtra("withdrawType", 0));
        ActivityController<ConfirmWithdrawActivity> screen = Robolectric.buildActivity(ConfirmWithdrawActivity.class, open).setup();
        ConfirmWithdrawActivity confirm = screen.get();
        TextView hint = confirm.findViewById(R.id.withdraw_hint);
        // 1314 魔晶 is offered as 131.4 yuan, so 10 魔晶 make one yuan.
        assertTrue(TestBackend.await(() -> hint.getText().toString().equals("可提现余额：131.4元（1314魔晶）")));

        // Alipay must be bound first.
        EditText amount = confirm.findViewById(R.id.take_out_cash_num);
        amount.setText("50");
        confirm.findViewById(R.id.appeal_withdraw).performClick();
        Screens.toast("请先绑定支付宝账号");
        // The refused submit has opened the binding dialog.
        BindingAlipayDialog bind = Wallet.dialog(confirm.getSupportFragmentManager(), BindingAlipayDialog.class);
        ((EditText) bind.getDialog().findViewById(R.id.edit_name)).setText("王小雪");
        ((EditText) bind.getDialog().findViewById(R.id.edit_account)).setText("xiaoxue@example.com");
        bind.getDialog().findViewById(R.id.binding_account).performClick();
        // The user leaves the app before the answer; back in it, the dialog has closed.
        screen.pause().saveInstanceState(new Bundle()).stop();
        TextView alipay = confirm.findViewById(R.id.zfb_account);
        // The binding answer arrives while the screen is stopped, and the account text still
        // updates.
        assertTrue(TestBackend.await(() -> alipay.getText().toString().contains("xiaoxue@example.com")));
        screen.start().resume();
        // On resume the dialog is no longer attached to the fragment manager.
        assertFalse(bind.isAdded());

        // 200 yuan would need 2000 魔晶, more than the 131.4 yuan available, so it is refused.
        amount.setText("200");
        confirm.findViewById(R.id.appeal_withdraw).performClick();
        Screens.toast("余额不足");
        amount.setText("50");
        confirm.findViewById(R.id.appeal_withdraw).performClick();
        Screens.toast("提现申请已提交");
        // 50 yuan is 500 魔晶, so the chat balance falls from 1314 to 814.
        assertEquals(0, new BigDecimal(814).compareTo(server.balance(me.id, 2)));

        // WeChat needs its app to authorise.
        confirm.findViewById(R.id.weixin_layout).performClick();
        confirm.findViewById(R.id.add_wx_hint).performClick();
        Screens.toast("您还未安装微信客户端！");

        // Move 100 魔晶 of chat earnings to the recharge account.
        wallet.findViewById(R.id.chat_to_recharge).performClick();
        Intent move = Screens.next(WithdrawToPrincipalActivity.class);
        WithdrawToPrincipalActivity principal = Robolectric.buildActivity(WithdrawToPrincipalActivity.class, move).setup().get();
        ((EditText) principal.findViewById(R.id.take_out_cash_num)).setText("100");
        principal.findViewById(R.id.appeal_withdraw).performClick();
        // The transfer screen reports success, finishes with RESULT_OK, and moves 100 from the
        // chat account (814 to 714) into the recharge account (type 1, from 0 to 100).
        Screens.toast("转账成功");
        assertTrue(principal.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(principal).getResultCode());
        assertEquals(0, new BigDecimal(714).compareTo(server.balance(me.id, 2)));
        assertEquals(0, new BigDecimal(100).compareTo(server.balance(me.id, 1)));

        // The history holds the one withdrawal, shown in both units.
        assertRows(Robolectric.buildActivity(WithdrawFlowActivity.class).setup().get(), 1, "-500魔晶（50元）");
        Intent ledger = new Intent(wallet, AccountMoneyRecordActivity.class).putExtra("accountType", 2);
        // The chat-account ledger has three movements (gift, withdrawal and transfer), with the
        // transfer, the newest, first.
        assertRows(Robolectric.buildActivity(AccountMoneyRecordActivity.class, ledger).setup().get(), 3, "-100魔晶");
        MyGiftListActivity received = Robolectric.buildActivity(MyGiftListActivity.class).setup().get();
        // null skips the amount check; the gift list has no such field to compare.
        assertRows(received, 1, null);
        assertEquals("共收到1个礼物，价值1314魔晶", ((TextView) received.findViewById(R.id.invite_income)).getText().toString());
    }

    /** The list shows that many rows, the first one with that amount. */
    private static void assertRows(Activity screen, int count, String firstMoney) {
        // Waits until the adapter has the count and at least one row is laid out, so the first
        // row's money view exists.
        RecyclerView rows = screen.findViewById(R.id.recycler_task);
        assertTrue(TestBackend.await(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0));
        if (firstMoney != null) {
            assertEquals(firstMoney, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        }
    }
}
