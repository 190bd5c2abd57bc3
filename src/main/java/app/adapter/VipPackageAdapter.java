/*
 * Binds VIP package options to cards sized to fit three across the screen, each showing a title, a
 * subtitle, a price with two decimals and an optional bonus-coin line. The item's selected flag is
 * copied onto the card and onto its title and price views, so selector backgrounds and colors can
 * mark the chosen package. The adapter only reads this flag and never changes it.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.vip.VipPackageApi;

import java.util.Locale;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

/**
 * desc   : VIP套餐 项 适配器
 */
public class VipPackageAdapter extends BaseAdapterItem<VipPackageApi.VipItemData, BaseViewHolder> {
    public VipPackageAdapter() {
        super(R.layout.item_vip_package);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipPackageApi.VipItemData item) {
        ConstraintLayout layout = helper.getView(R.id.shapeConstraintLayout2);
        // On a 1080px screen at density 3, 15dp is 45px, so each card is (1080 - 180) / 3 = 300px
        // wide.
        layout.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(15f) * 4) / 3;

        TextView tvMainTitle = helper.getView(R.id.tv_vip_maintitle);
        TextView tvSubTitle = helper.getView(R.id.tv_vip_subtitle);
        tvSubTitle.setText(item.getSubTitle());

        TextView tvPrice = helper.getView(R.id.tv_vip_price);
        TextView tvTitlePrice = helper.getView(R.id.tv_vip_price_title);

        tvMainTitle.setText(item.getTitle());
        // A price of 19.9 is shown as 19.90, using the default locale's number format.
        tvPrice.setText(String.format(Locale.getDefault(), "%.2f", item.getPrice()));

        ShapeConstraintLayout shapeLayout = helper.getView(R.id.shapeConstraintLayout2);
        shapeLayout.setSelected(item.isSelected());
        tvMainTitle.setSelected(item.isSelected());
        tvPrice.setSelected(item.isSelected());
        tvTitlePrice.setSelected(item.isSelected());

        // 赠送金币显示
        TextView tvGivePeas = helper.getView(R.id.tvGiveGold);
        // The coin line is hidden when currency is zero or less, but its text is still formatted.
        tvGivePeas.setVisibility(item.getCurrency() > 0 ? View.VISIBLE : View.GONE);
        tvGivePeas.setText(
                String.format(Locale.getDefault(), "赠送%d金币", item.getCurrency())
        );
    }
}
