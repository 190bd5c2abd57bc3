/*
 * Shows a centered popup that lists the upgrade-tier VIP equities from the shared config, with
 * close and confirm buttons. The constructor inflates the layout, wires both buttons and fills the
 * list once from loadUpgradeEquities. The list is not refreshed afterwards, so a dialog that is
 * already built does not pick up later config changes. Confirm dismisses the popup first and then
 * runs confirmAction, which a caller sets through setConfirmAction or the public field before the
 * tap. The popup slides in from the bottom and slides back out to the bottom.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import app.adapter.UpgradeEquityAdapter;

import decoration.SpacingDecoration;

import aop.SingleClick;

public class UpgradeVipDialog extends BasePopupWindow {

    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    public Runnable confirmAction;

    public UpgradeVipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_upgrade_vip);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.ivUpgradeClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmAction != null){
                    confirmAction.run();
                }
            }
        });
        RecyclerView rvEquity = findViewById(R.id.srv_equity);
        UpgradeEquityAdapter equityAdapter = new UpgradeEquityAdapter();
        rvEquity.setAdapter(equityAdapter);
        rvEquity.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(0) , SizeUtils.dp2px(20)));
        equityAdapter.setList(loadUpgradeEquities());
    }

    /**
     * Always returns a new list, never null. It is empty when the config has none, and otherwise
     * holds only the entries whose type equals the UPGRADE position's type, kept in config order.
     * For example, types [UPGRADE, other, UPGRADE] keep the first and third entries.
     */
    private List<CommonConfigApi.VipEquity> loadUpgradeEquities(){
        List<CommonConfigApi.VipEquity> allEquities = ConfigUtil.getInstance().getVipEquityList();
        List<CommonConfigApi.VipEquity> upgradeEquities = new ArrayList<>();
        if (allEquities == null || allEquities.isEmpty()){
            return upgradeEquities;
        }
        for (CommonConfigApi.VipEquity allEquity : allEquities) {
            if (allEquity.getType() == CommonConfigApi.EquityPos.UPGRADE.getType()){
                upgradeEquities.add(allEquity);
            }
        }
        return upgradeEquities;
    }

    public void setConfirmAction(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
