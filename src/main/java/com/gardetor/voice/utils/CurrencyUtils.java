/*
 * Computes prices for voice channels and cover songs from the common configuration, applying VIP
 * or share discounts. Discount settings are percentages, and 0 means no discount applies.
 */
package com.gardetor.voice.utils;

import com.gardetor.voice.data.Channel;
import com.gardetor.voice.http.api.config.CommonConfigApi.Common;
import com.gardetor.voice.http.api.config.CommonConfigApi.ReprintSongInfo;
import com.gardetor.voice.utils.login.UserUtils;

public class CurrencyUtils {

    /**
     * Read once when this class is first used; a later setCommonConfigData or clearCache on
     * ConfigUtil does not reach it.
     */
    private static final Common common = ConfigUtil.getInstance().getCommon();

    public static int getChannelPrice(Channel channel) {
        if (channel == null) return 0;
        int price = channel.getPrice();
        // The setting is the percent paid, e.g. price 100 with a discount of 80 gives 80 for a
        // VIP; the int cast truncates.
        float discount = (float) common.getChannelVipDiscount() / 100f;
        return 0f == discount ? price : (UserUtils.isVip() ? (int) (price * discount) : price);
    }

    public static ReprintSongInfo getReprintSongInfo() {
        if (common == null) return null;
        return common.getReprintSongInfo();
    }

    public static int getDisplayPrice() {
        return UserUtils.isVip() ? getVipConsumes() : getRawConsumes();
    }

    public static int getDiscountedPrice(boolean useDiscount) {
        // Here the setting is the percent taken off, e.g. sharePercent 20 pays 80 % of getPrice().
        float discount = 1f - (float) common.getSharePercent() / 100f;
        return useDiscount ? (int) (getPrice() * discount) : getPrice();
    }

    public static int getVipConsumes() {
        float discount = (float) common.getReprintOriginalVipDiscount() / 100f;
        // For example an original price of 99 with discount 85 gives 84.15, truncated to 84.
        return 0f == discount ? getRawConsumes() : (int) (getRawConsumes() * discount);
    }

    public static int getMemberPrice() {
        float discount = (float) common.getReprintVipDiscount() / 100f;
        return 0f == discount ? getNormalPrice() : (int) (getNormalPrice() * discount);
    }

    public static int getRawConsumes() {
        ReprintSongInfo reprintSongInfo = getReprintSongInfo();
        if (reprintSongInfo == null) return 0;
        return reprintSongInfo.getOriginalPrice();
    }

    /**
     * The VIP discount on a cover song, in percent paid; 0 means none.
     */
    public static int getVipDiscount() {
        return common == null ? 0 : common.getReprintOriginalVipDiscount();
    }

    public static int getNormalPrice() {
        ReprintSongInfo reprintSongInfo = getReprintSongInfo();
        if (reprintSongInfo == null) return 0;
        return reprintSongInfo.getPrice();
    }

    public static int getPrice() {
        // VIP users pay the member price, which falls back to the normal price when no discount is
        // set.
        return UserUtils.isVip() ? getMemberPrice() : getNormalPrice();
    }
}
