/*
 * Binds VIP equity entries to item_vip_right tiles sized to fit four across the screen, each with
 * a main title, a subtitle and a Glide-loaded icon.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.GlideUtils;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

/**
 * desc   :  VIP专属权益 列表
 */
public class VipRightAdapter extends BaseAdapterItem<CommonConfigApi.VipEquity, BaseViewHolder> {
    public VipRightAdapter() {
        super(R.layout.item_vip_right);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonConfigApi.VipEquity item) {
        ConstraintLayout parentLayout = helper.getView(R.id.parentView);
        // Integer division drops the remainder. On a 1080px screen at density 3, 25dp is 75px, so
        // the width is (1080 - 375) / 4 = 176px rather than 176.25.
        parentLayout.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(25f) * 5) / 4;

        TextView tvMainTitle = helper.getView(R.id.tvMainTitle);
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        tvMainTitle.setText(item.getMainTitle());
        tvSubTitle.setText(item.getSubTitle());

        ImageView ivVipRight = helper.getView(R.id.ivVipRight);
        // The icon loads asynchronously, so it can appear after the two texts.
        GlideUtils.loadImage(getContext(), item.getIcon(), ivVipRight);
    }
}
