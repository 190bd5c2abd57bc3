package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.v1_2;
import com.blankj.utilcode.util.z_2;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

import app.adapter.UpgradeEquityAdapter;

import decoration.SpacingDecoration;

import aop.SingleClick;

public class UpgradeVipDialog extends BasePopupWindow {

    private Runnable confirmAction;

    public UpgradeVipDialog(Context context) {
        super(context, 0, 0, 0);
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
        rvEquity.addItemDecoration(new SpacingDecoration(z_2.w(0) , v1_2.b(20)));
        equityAdapter.z1(loadUpgradeEquities());
    }

    private List<CommonConfigApi.VipEquity> loadUpgradeEquities(){
        List<CommonConfigApi.VipEquity> allEquities = ConfigUtil.getInstance().getVipEquityList();
        List<CommonConfigApi.VipEquity> upgradeEquities = new ArrayList<>();
        if (allEquities == null || allEquities.isEmpty()){
            return upgradeEquities;
        }
        for (CommonConfigApi.VipEquity allEquity : allEquities) {
            if (allEquity.getPos() == CommonConfigApi.EquityPos.UPGRADE.getType()){
                upgradeEquities.add(allEquity);
            }
        }
        return upgradeEquities;
    }

    public void setConfirmAction(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override
    public Animation o0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.D);
        return builder.h();
    }

    @Override
    public Animation s0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.z);
        return builder.h();
    }
}
