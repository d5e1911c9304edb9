package com.pelsalio.util;

import com.pelsalio.data.account.bean.ChargeConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the per-minute prices the price wheels show, in the order of the charge configs.
 */
public class InfoUtils {

    /**
     * Video price of each config (its videoUpper).
     */
    public static List<Integer> getVideoPriceList(List<ChargeConfig> configs) {
        List<Integer> prices = new ArrayList<>();
        if (configs != null) {
            // One price per config in the same order, so wheel index i maps back to
            // configs.get(i).
            for (ChargeConfig config : configs) {
                prices.add(config.getVideoUpper());
            }
        }
        return prices;
    }

    /**
     * Audio price of each config (its audioUpper).
     */
    public static List<Integer> getAudioPriceList(List<ChargeConfig> configs) {
        List<Integer> prices = new ArrayList<>();
        if (configs != null) {
            for (ChargeConfig config : configs) {
                prices.add(config.getAudioUpper());
            }
        }
        return prices;
    }

    /**
     * The given prices as whole numbers; null gives an empty list.
     */
    public static List<Integer> getPriceList(List<BigDecimal> values) {
        List<Integer> prices = new ArrayList<>();
        if (values != null) {
            for (BigDecimal value : values) {
                // intValue drops the fraction, so 9.99 gives 9. A null entry becomes 0, which
                // keeps positions aligned with the input.
                prices.add(value == null ? 0 : value.intValue());
            }
        }
        return prices;
    }
}
