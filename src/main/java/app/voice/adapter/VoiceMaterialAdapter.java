/*
 * Binds voice materials in a fixed four-column grid. Each bind first sizes the cell from the
 * screen width, then fills the name and the cover. The item's selection flag drives the name
 * state, the border, the playing GIF and the edit icon. The edit icon is registered as a child
 * click target.
 */
package app.voice.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.VoiceMaterialListApi;
import com.gardetor.voice.utils.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

import androidx.annotation.NonNull;
import baseadapter.BaseAdapterItem;

public class VoiceMaterialAdapter extends BaseAdapterItem<VoiceMaterialListApi.VoiceMaterial, BaseViewHolder> {

    public VoiceMaterialAdapter() {
        super(R.layout.item_voice_material);
        addChildClickViewIds(R.id.ivEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VoiceMaterialListApi.VoiceMaterial data) {
        TextView tvVoiceTempName = holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTempCover = holder.getView(R.id.ivVoiceTempCover);
        ConstraintLayout clVoiceMaterial = holder.getView(R.id.parentView);
        ViewGroup.LayoutParams layoutParams = clVoiceMaterial.getLayoutParams();
        // Worked example at 1080 px wide and 3 px per dp: 1080 - 90 - 5 × 45 = 765, and 765 / 4
        // gives a cell width of 191 px.
        int spaceWidth = SizeUtils.dp2px(15);
        layoutParams.width = (ScreenUtils.getScreenWidth()
                - ConvertUtils.dp2px(30)
                - (spaceWidth * 5))   // 左右共15的 边距，每个中间15个边距，5个间距
                / 4;

        // The width is set before this check, so a null item still gets a sized cell; only its
        // cover is reset to the loading image.
        if (data == null) {
            ivVoiceTempCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }

        tvVoiceTempName.setText(data.getName());
        tvVoiceTempName.setSelected(data.isSelected());

        ImageView ivEdit = holder.getView(R.id.ivEdit);
        // An empty cover shows the empty icon and always hides the edit icon, whatever the
        // selection.
        if (StringUtils.isEmpty(data.getCover())) {
            ivVoiceTempCover.setImageResource(R.drawable.ic_icon_empty);
            ivEdit.setVisibility(View.GONE);
        } else {
            GlideUtils.loadOssRoundedImage(getContext(),
                    data.getCover(),
                    ivVoiceTempCover, 10);
            // The edit icon appears only on the selected item, and only when it has a cover.
            ivEdit.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        }

        //选中边框
        ShapeView svTempBg = holder.getView(R.id.svTempBg);
        svTempBg.setSelected(data.isSelected());

        GifImageView gifImageView = holder.getView(R.id.gifImageView);
        // The GIF is shown only on the selected item.
        gifImageView.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);

    }

}
