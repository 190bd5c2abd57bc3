/*
 * Bottom popup where the user picks WeChat Pay or Alipay for a VIP package and confirms an order.
 * The radio group keeps payType current. On confirm the popup closes and the first package item
 * for that pay type is found through a per-type cache. That item's id, the pay type and the item's
 * type then go to the order callback as an OrderInfo.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;
import com.gardetor.voice.data.OrderInfo;
import com.gardetor.voice.http.api.vip.VipPackageApi;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class PaymentDialog extends BasePopupWindow {
    /**
     * Keyed by pay type (2 or 1) and holds only hits, so later changes to the package list are not
     * seen for a type already found.
     */
    public final Map<Integer, VipPackageApi.VipItemData> vipItemCache = new HashMap<>();
    public final VipPackageApi.VipPackageEntity packageEntity;
    public Utils.Consumer<OrderInfo> orderCallback;
    // 2: WeChat Pay, 1: Alipay
    public int payType = 2;

    public PaymentDialog(Context context, VipPackageApi.VipPackageEntity entity) {
        super(context);
        packageEntity = entity;
        setContentView(R.layout.dialog_payment);
        setPopupGravity(Gravity.BOTTOM);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // Checked before the listener is attached, so the listener does not fire here; payType
        // already defaults to 2 to match.
        radioGroup.check(R.id.rb_pay_wx);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SingleClick()
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_pay_wx maps to 1.
                payType = checkedId == R.id.rb_pay_wx ? 2 : 1;
            }
        });
        findViewById(R.id.tvConfirmPay).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                // The popup closes first, even when no callback is set or no item matches; in
                // those cases no order is sent.
                dismiss();
                if (orderCallback != null) {
                    VipPackageApi.VipItemData vipItem = findItemByPayType();
                    if (vipItem == null) return;

                    orderCallback.accept(new OrderInfo(vipItem.getId(), payType, vipItem.getType()));
                }
            }
        });
        findViewById(R.id.ivPayClose).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Returns the first item whose pay type equals payType and caches it per type. Misses are not
     * cached and rescan the list. Expects getVipItemDataList() to be non-null.
     */
    public final VipPackageApi.VipItemData findItemByPayType() {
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

    public void setOrderCallback(Utils.Consumer<OrderInfo> orderCallback) {
        this.orderCallback = orderCallback;
    }
}
