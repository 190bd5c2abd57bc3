/*
 * Centered promotion popup that sells a VIP upgrade, showing a styled price line, the UPGRADE
 * equities from ConfigUtil, and WeChat Pay (2) and Alipay (1) radio buttons. Package items are
 * found per pay type through a cache shared by updateSelectedItem and updatePayTypeSelection.
 * Changing the pay type selects that type's item and rewrites the price line. Confirm hands the
 * selected item's id, the pay type and the item type to the order callback without closing, while
 * the close icon sends an empty OrderInfo and then closes.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.SaleEquityAdapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.data.OrderInfo;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.utils.ConfigUtil;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

import style.TextStyler;

public class PromotionSaleDialog extends BasePopupWindow {
    public final Map<Integer, VipPackageApi.VipItemData> vipItemCache = new HashMap<>();
    public final VipPackageApi.VipPackageEntity packageEntity;
    public final RadioGroup payTypeGroup;
    /**
     * Null when no item matches the current payType, and confirm then does nothing.
     */
    public VipPackageApi.VipItemData selectedItem;
    public Utils.Consumer<OrderInfo> orderCallback;
    // 2: WeChat Pay, 1: Alipay
    public int payType = 2;

    public PromotionSaleDialog(Context context, VipPackageApi.VipPackageEntity entity) {
        super(context);
        packageEntity = entity;
        setContentView(R.layout.dialog_promotion_sale);
        setPopupGravity(Gravity.CENTER);
        TextView confirmView = (TextView) findViewById(R.id.tvConfirm);
        // Runs with payType still 2, so it picks the WeChat item and writes its price; it runs
        // before payTypeGroup is assigned, and this path does not use it.
        updateSelectedItem();
        payTypeGroup = (RadioGroup) findViewById(R.id.rg_pay);
        // The radio listener is attached further down, so the checks made here do not run it.
        updatePayTypeSelection();
        findViewById(R.id.ivPromotionClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                // With no callback set, the click is ignored and the popup stays open; otherwise
                // an empty OrderInfo is sent before closing.
                if (orderCallback == null) return;
                orderCallback.accept(new OrderInfo());
                dismiss();
            }
        });

        List<VipPackageApi.VipItemData> items = entity.getVipItemDataList();
        if (items != null && !items.isEmpty()) {
            // Runs after updateSelectedItem, so the price line shows the first list item until the
            // pay type is changed.
            bindPriceText(context, items.get(0));
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                // Unlike the close icon, confirming does not dismiss the popup.
                if (selectedItem == null) return;
                if (orderCallback != null) {
                    orderCallback.accept(new OrderInfo(selectedItem.getId(), payType, selectedItem.getType()));
                }
            }
        });
        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SingleClick()
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than tv_wepay maps to 1; if the new type has no item, selectedItem
                // becomes null and the price line keeps its previous text.
                payType = checkedId == R.id.tv_wepay ? 2 : 1;
                updateSelectedItem();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.srv_equity);
        SaleEquityAdapter adapter = new SaleEquityAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(12f), SizeUtils.dp2px(0f)));
        adapter.setNewData(getEquityList());
    }

    private void bindPriceText(Context context, VipPackageApi.VipItemData vipItemData) {
        // Each span overrides updateDrawState only to colour or size its text, and its onClick
        // does nothing.
        ClickableSpan style = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        ClickableSpan priceStyle = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF7BCB97");
                ds.setTextSize(context.getResources().getDimension(R.dimen.sp_30));
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        ClickableSpan priceUnitStyle = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#666666");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        TextView valueView = (TextView) findViewById(R.id.tv_content);
        // SpanUtils applies each setter to the segment appended just before it, so 仅需 stays
        // unstyled and ￥ and the price take the green styles. The slash also stays unstyled, while
        // the subtitle turns grey.
        SpanUtils spanBuilder = SpanUtils.with(valueView)
                .append("仅需")
                .append(" ￥");
        spanBuilder.setClickSpan(style);
        // Two decimals plus a trailing space, so a price of 19.9 shows as "19.90 "; the decimal
        // separator follows the default locale.
        spanBuilder = spanBuilder.append(String.format(Locale.getDefault(), "%.2f ", vipItemData.getPrice()));
        spanBuilder.setClickSpan(priceStyle);
        spanBuilder = spanBuilder.append("/")
                .append(vipItemData.getSubTitle());
        spanBuilder.setClickSpan(priceUnitStyle);
        // create() writes the built text into valueView, replacing any earlier price line.
        spanBuilder.create();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    /**
     * Never returns null: a missing or empty config list gives an empty list, and otherwise only
     * equities whose type equals EquityPos.UPGRADE's type are kept, in config order.
     */
    public final List<CommonConfigApi.VipEquity> getEquityList() {
        List<CommonConfigApi.VipEquity> vipEquityList = ConfigUtil.getInstance().getVipEquityList();
        if (vipEquityList != null && !vipEquityList.isEmpty()) {
            ArrayList<CommonConfigApi.VipEquity> entityList = new ArrayList<>();
            for (CommonConfigApi.VipEquity item : vipEquityList) {
                if (item.getType() == CommonConfigApi.EquityPos.UPGRADE.getType()) {
                    entityList.add(item);
                }
            }
            return entityList;
        }

        return new ArrayList<>();
    }

    /**
     * The first item with a matching pay type wins and is cached per type. Misses are not cached,
     * and getVipItemDataList() must be non-null.
     */
    public final VipPackageApi.VipItemData findItemByPayType(int payType) {
        VipPackageApi.VipItemData vipItemData = vipItemCache.get(payType);
        if (vipItemData != null) return vipItemData;

        for (VipPackageApi.VipItemData item : packageEntity.getVipItemDataList()) {
            if (item.getPayType() == payType) {
                vipItemCache.put(payType, item);
                return item;
            }
        }

        return null;
    }

    public final void updateSelectedItem() {
        selectedItem = findItemByPayType(payType);
        if (selectedItem == null) return;

        bindPriceText(getContext(), selectedItem);
    }

    /**
     * With both items present, WeChat is checked; if only one exists, its button is checked and
     * the other is hidden. With no items at all WeChat counts as missing, so Alipay is checked and
     * the WeChat button is hidden.
     */
    public final void updatePayTypeSelection() {
        VipPackageApi.VipItemData wechatItem = findItemByPayType(2);
        VipPackageApi.VipItemData aliPayItem = findItemByPayType(1);

        if (wechatItem == null || aliPayItem == null) {
            View focusView;
            if (wechatItem == null) {
                payTypeGroup.check(R.id.tv_alipay);
                focusView = findViewById(R.id.tv_wepay);
            } else {
                payTypeGroup.check(R.id.tv_wepay);
                focusView = findViewById(R.id.tv_alipay);
            }

            focusView.setVisibility(View.GONE);
        } else {
            payTypeGroup.check(R.id.tv_wepay);
        }
    }

    public void setOrderCallback(Utils.Consumer<OrderInfo> orderCallback) {
        this.orderCallback = orderCallback;
    }
}
