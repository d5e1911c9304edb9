/*
 * Runs three requests one after another, each started only from the success of the one before: the
 * user's info, the price list for the type, then the charge config of each charm level. After that
 * it shows the price wheel, and once a price is picked it saves it with the call for that type and
 * tells the listener. A non-200 answer or a failure at any step shows a toast and stops the chain,
 * so no dialog opens.
 */
package com.pelsalio.util;

import androidx.fragment.app.FragmentActivity;

import com.pelsalio.data.BaseResponse;
import com.pelsalio.data.OnSuccessAndFaultListener;
import com.pelsalio.data.OnSuccessAndFaultSub;
import com.pelsalio.data.account.AccountDataManager;
import com.pelsalio.data.account.bean.ChargeConfig;
import com.pelsalio.data.account.bean.GetUserInfo;
import com.pelsalio.widget.dialog.SelectPriceDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.Consumer;

/**
 * Sets the user's own answer price per minute for video (type 1) or voice (type 2) calls: loads the
 * user, the prices on offer and the price cap of each charm level, shows SelectPriceDialog on the
 * current price, and saves the price chosen.
 */
public final class PriceSetting {

    public interface OnPriceSaved {
        void saved(int type, int price);
    }

    private PriceSetting() {
    }

    public static void show(FragmentActivity activity, int type, OnPriceSaved listener) {
        AccountDataManager data = AccountDataManager.getInstance();
        // The nesting keeps user, prices and levels in scope for showDialog; Integer.MAX_VALUE is
        // passed to getChargeConfig as it stands.
        data.getUserInfo(sub(activity, (GetUserInfo user) ->
                data.getChargeList(type, sub(activity, (List<BigDecimal> prices) ->
                        data.getChargeConfig(type, Integer.MAX_VALUE, sub(activity, (List<ChargeConfig> levels) ->
                                showDialog(activity, type, user, prices, levels, listener)))))));
    }

    private static void showDialog(FragmentActivity activity, int type, GetUserInfo user, List<BigDecimal> prices,
                                   List<ChargeConfig> levels, OnPriceSaved listener) {
        // A 200 answer can still carry null data, and then nothing is shown.
        if (user == null || prices == null || levels == null) {
            return;
        }
        // The cap is the highest one among the levels the user's charm has reached.
        int highest = 0;
        // For example, charm 350 with levels at charm 0, 200 and 500 capping video at 20, 40 and
        // 80 gives highest 40; if no level is reached, highest stays 0.
        for (ChargeConfig level : levels) {
            if (level.getCharmValue() <= user.getCharmValue()) {
                highest = Math.max(highest, type == 1 ? level.getVideoUpper() : level.getAudioUpper());
            }
        }
        // Type 1 reads the video charge and any other type the audio charge; a missing charge
        // shows as 0, and intValue drops any fraction.
        BigDecimal current = type == 1 ? user.getVideoAnswerCharge() : user.getAudioAnswerCharge();
        SelectPriceDialog dialog = new SelectPriceDialog();
        dialog.setType(type);
        dialog.setSex(user.getSex());
        dialog.setHighest(highest);
        dialog.setCurrentPrice(current == null ? 0 : current.intValue());
        dialog.setBigDecimalList(prices);
        dialog.setList(levels);
        dialog.setSelectPriceListener(price -> save(activity, type, price, listener));
        // The answers arrive later, when the activity may be finishing or may already have saved
        // its state, and showing a dialog after its state is saved throws.
        if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
            dialog.show(activity.getSupportFragmentManager(), SelectPriceDialog.TAG);
        }
    }

    private static void save(FragmentActivity activity, int type, int price, OnPriceSaved listener) {
        // The listener is told only after the server answers 200, and it gets the price that was
        // picked, not a value read back from the server.
        OnSuccessAndFaultSub<BaseResponse<String>> saved = sub(activity, (String ignored) -> {
            ToolUtils.showToast(activity, "设置成功");
            if (listener != null) {
                listener.saved(type, price);
            }
        });
        if (type == 1) {
            AccountDataManager.getInstance().setVideoCharge(new BigDecimal(price), saved);
        } else {
            AccountDataManager.getInstance().setAudioCharge(new BigDecimal(price), saved);
        }
    }

    /**
     * Passes the data of a 200 answer on; any other answer is told to the user.
     */
    private static <T> OnSuccessAndFaultSub<BaseResponse<T>> sub(FragmentActivity activity, Consumer<T> next) {
        return new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<T>>() {
            @Override
            public void onSuccess(BaseResponse<T> result) {
                if (result.getCode() == 200) {
                    next.accept(result.getData());
                } else {
                    ToolUtils.showToast(activity, result.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(activity, errorMsg);
            }
        });
    }
}
