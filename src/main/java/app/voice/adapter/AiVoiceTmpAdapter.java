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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.login.UserUtils;

import androidx.annotation.NonNull;
import baseadapter.BaseAdapterItem;

public class AiVoiceTmpAdapter extends BaseAdapterItem<AiVoiceTmpApi.AiVoiceTmpData, BaseViewHolder> {

    public static final String TAG = "m";
    public boolean editable;

    public int spanCount = 4;  // spanCount对应一行的条目数，默认 4

    public AiVoiceTmpAdapter(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.ivTopEdit, R.id.ivMore);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpApi.AiVoiceTmpData data) {
        TextView tvVoiceTempName = holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTempCover = holder.getView(R.id.ivVoiceTempCover);
        ConstraintLayout clVoiceTemp = holder.getView(R.id.clVoiceTemp);
        ViewGroup.LayoutParams layoutParams = clVoiceTemp.getLayoutParams();
        // The cell width is computed before the null check, so placeholder cells are sized the
        // same as loaded ones.
        int spaceWidth = SizeUtils.dp2px(15);
        // Subtracts ConvertUtils.dp2px(30) and spanCount + 1 gaps, then splits the rest evenly. With spanCount
        // 4 that is five gaps of spaceWidth. spanCount must be at least 1, or the integer division
        // throws.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)
                - (spaceWidth * (1 + spanCount)))   // 左右共15的 边距，每个中间15个边距
                / spanCount;

        if (data == null) {
            ivVoiceTempCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }

        // Shared templates (with a share task id) show the waiver icon when isFree is 1. All others
        // show it only to non-VIP users when isVip is 0.
        holder.setVisible(R.id.ivWaiver,
                !StringUtils.isEmpty(data.getShareTaskId()) ?
                        data.getIsFree() == 1
                        : (!UserUtils.isVip() && data.getIsVip() == 0));

        //收藏
        holder.setVisible(R.id.ivFavorite,
                data.getIsCollect() == 1);
        //new
        int isNew = data.getIsNew();
        holder.setVisible(R.id.ivNew, isNew == 1);

        tvVoiceTempName.setText(data.getTitle());
        tvVoiceTempName.setSelected(data.isSelected());

        // 背景图
        GlideUtils.loadOssRoundedImage(getContext(),
                data.getIcon(),
                ivVoiceTempCover, 10);

        //选中边框
        ShapeView svTempBg = holder.getView(R.id.svTempBg);
        // The selection border is suppressed while editing, even for a selected item.
        svTempBg.setSelected(data.isSelected() && !editable);

        ShapeTextView ivUse = holder.getView(R.id.ivTopEdit);
        // The edit button exists only in editable mode. The view is GONE otherwise, so it takes no
        // space.
        ivUse.setVisibility(editable ? View.VISIBLE : View.GONE);
        // 动态设置 ivUse 的 paddingTop
        int targetPaddingTop = (layoutParams.width / 2) - SizeUtils.dp2px(8);
        // The top padding is half the computed cell width minus SizeUtils.dp2px(8), so the button moves
        // with spanCount.
        ivUse.setPadding(
                0,  // left
                targetPaddingTop, // top
                0, // right
                0 // bottom
        );

        // Shared templates show tvShareFrom; the label is hidden when StringUtils.isEmpty returns true
        // for the share-from id, so a recycled row drops the previous item's nickname.
        if (!StringUtils.isEmpty(data.getShareTaskId())) {
            TextView tvShareFrom = holder.getView(R.id.tvShareFrom);
            tvShareFrom.setText(String.format("配音cv：%s", data.getShareNickname()));
            tvShareFrom.setVisibility(StringUtils.isEmpty(data.getShareTaskId())
                    ? View.GONE : View.VISIBLE);
        } else {
            holder.setGone(R.id.tvShareFrom, true);
        }

    }

    public boolean isEditMode() {
        return editable;
    }

    /**
     * This does not refresh the list. Bound rows change only when they are rebound.
     */
    public void setEditMode(boolean editable) {
        this.editable = editable;
    }


    /**
     * 调整 spanCount，以能动态变化宽度
     */
    public void setSpanCount(int spanCount) {
        // The width is recalculated in convert, so a new value applies only to rows bound
        // afterwards. It must be at least 1.
        this.spanCount = spanCount;
    }
}
