package com.pelsalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasalia.moyuchat.R;
import com.pelsalio.TestBackend;
import com.pelsalio.adapter.FirstRechargeItemAdapter;
import com.pelsalio.adapter.GoodsListAdapter;
import com.pelsalio.widget.ToolbarView;
import com.pelsalio.widget.dialog.EarnMoJingDialog;
import com.pelsalio.widget.dialog.RechargeDialog;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/**
 * Recharge: choosing goods creates an order that stays unpaid, as no payment app is
 * installed; once the billing marks it paid the balance rises, the ledger and the history show it
 * and the first-recharge offer is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void ordersStayUnpaidUntilPaid() {
        BackendServer server = TestBackend.start();
        BackendServer.UserRef me = TestBackend.signIn(1, "阿强", 0);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.goods_recycler);
        assertTrue(TestBackend.await(() -> goods.getAdapter() instanceof FirstRechargeItemAdapter
                && goods.getAdapter().getItemCount() == 6 && goods.getChildCount() > 0));

        // Alipay (the default) and WeChat Pay: each creates an order, then says its app is missing.
        goods.getChildAt(0).findViewById(R.id.goods_item).performClick();
        Wallet.dialog(activity.getSupportFragmentManager(), RechargeDialog.class).getDialog().findViewById(R.id.go_buy).performClick();
        Screens.toast("您还未安装支付宝客户端！");
        goods.getChildAt(0).findViewById(R.id.goods_item).performClick();
        RechargeDialog dialog = Wallet.dialog(activity.getSupportFragmentManager(), RechargeDialog.class);
        dialog.getDialog().findViewById(R.id.wxpay_layout).performClick();
        dialog.getDialog().findViewById(R.id.go_buy).performClick();
        Screens.toast("您还未安装微信客户端！");

        List<Long> orders = server.orderIds(me.id);
        assertEquals(2, orders.size());
        assertEquals(0, server.balance(me.id, 1).signum());

        // The billing pays one: 60 魔晶 plus the first-recharge 60.
        assertTrue(server.markOrderPaid(orders.get(1)));
        assertEquals(0, new BigDecimal(120).compareTo(server.balance(me.id, 1)));
        assertEquals(120, (int) Screens.me().getRechargeBalance());

        RechargeActivity again = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView goodsAgain = again.findViewById(R.id.goods_recycler);
        assertTrue(TestBackend.await(() -> goodsAgain.getAdapter() instanceof GoodsListAdapter));

        // The recharge ledger as the mine tab opens it, and the "earn 魔晶" sheet.
        Intent ledger = new Intent(activity, AccountMoneyRecordActivity.class).putExtra("accountType", 1);
        AccountMoneyRecordActivity record = Robolectric.buildActivity(AccountMoneyRecordActivity.class, ledger).setup().get();
        RecyclerView rows = record.findViewById(R.id.recycler_task);
        assertTrue(TestBackend.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1));
        assertEquals("+120魔晶", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());

        again.findViewById(R.id.get_mojing).performClick();
        EarnMoJingDialog earn = Wallet.dialog(again.getSupportFragmentManager(), EarnMoJingDialog.class);
        TextView rule = earn.getDialog().findViewById(R.id.invite_ins_1);
        assertTrue(TestBackend.await(() -> rule.getText().toString().contains("50魔晶")));

        // The history lists the paid order only; paying the other one, made before, brings no second bonus.
        ((ToolbarView) again.findViewById(R.id.toolbar)).getRightText().performClick();
        RechargeDetailActivity history = Robolectric.buildActivity(RechargeDetailActivity.class, Screens.next(RechargeDetailActivity.class)).setup().get();
        RecyclerView paid = history.findViewById(R.id.recycler_task);
        assertTrue(TestBackend.await(() -> paid.getAdapter().getItemCount() == 1 && paid.getChildCount() == 1));
        assertEquals("+120魔晶", ((TextView) paid.getChildAt(0).findViewById(R.id.content)).getText().toString());
        assertTrue(server.markOrderPaid(orders.get(0)));
        assertEquals(0, new BigDecimal(180).compareTo(server.balance(me.id, 1)));
        // The history has no pages: a pull-up loads it anew, each order once.
        Screens.pull(history.findViewById(R.id.refresh_layout), false, () -> paid.getAdapter().getItemCount() == 2);
    }
}
