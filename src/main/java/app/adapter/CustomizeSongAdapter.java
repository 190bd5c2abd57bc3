package app.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.r1_2;
import com.blankj.utilcode.util.v1_2;
import com.blankj.utilcode.util.y1_2;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.utils.GlideUtils;

import shapehelper.ShapeViewHelper;

import baseadapter.BaseAdapterItem;

import annotation.NonNull;

public class CustomizeSongAdapter extends BaseAdapterItem<TaskListData,BaseViewHolder> {
    public static final String TAG = "c";
    /**
     * Used by the width formula in convert. Must be above 0, or the division throws.
     */
    public int columnCount = 4;
    public CustomizeSongAdapter() {
        super(R.layout.item_customize_song);
        addChildClickViewIds(R.Id.ivMore);
    }

    public CustomizeSongAdapter(int columnCount) {
        super(R.layout.item_customize_song);
        this.columnCount = columnCount;
        addChildClickViewIds(R.Id.ivMore);
    }
    
    /**
     * The new value applies only when rows are next bound; rows already on screen keep their
     * width.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListData item) {
        ShapeConstraintLayout container = holder.getView(R.Id.container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Example: if r1_2.i() is 1080, z_2.w(30f) is 90, v1_2.b(15f) is 45 and columnCount is 4,
        // the width is (1080 - 90 - 225) / 4 = 191, with integer division dropping the remainder.
        int width = (r1_2.i() - z_2.w(30f) - v1_2.b(15f) * (columnCount + 1)) / columnCount;
        params.width = width;
        container.setLayoutParams(params);
        ImageView ivCover = holder.getView(R.Id.imgPhoto);
        ShapeTextView tvLabel = holder.getView(R.Id.ivMakeLabel);
        ShapeView svTemp = holder.getView(R.Id.svTempBg);
        svTemp.setSelected(item.isSelected());
        // The more button and the status label are always hidden for the item where y1_2.g holds
        // on the audio URL.
        holder.setVisible(R.Id.ivMore, !y1_2.g(item.getAudioUrl()) && item.isMoreVisible());
        holder.setVisible(R.Id.ivMakeLabel,!y1_2.g(item.getAudioUrl()) && item.isLabelVisible());
        // This is the add tile; it shows the cover_title text and the add drawable with corner
        // radius 10.
        if (y1_2.g(item.getAudioUrl())) {
            holder.setText(R.Id.tvCustomizeName, R.string.cover_title);
            GlideUtils.loadResourceRounded(getContext(), R.drawable.ic_customize_song_add, ivCover, 10);
        } else {
            // Only DOING, FAILED and ILLEGAL change the label. Any other status leaves the text
            // and colour from the view's previous bind.
            if (item.getStatus() == UserWorkerListApi.TaskStatus.DOING.getType()) {
                tvLabel.setText("生成中");
                ShapeViewHelper shapeHelper = tvLabel.M();
                shapeHelper.solidColor = Color.parseColor("#313131");
                // gradientColors is cleared before apply() so that only solidColor is set on the
                // helper.
                shapeHelper.gradientColors = null;
                shapeHelper.apply();
            } else if (item.getStatus() == UserWorkerListApi.TaskStatus.FAILED.getType()) {
                tvLabel.setText("生成失败");
                ShapeViewHelper shapeHelper = tvLabel.M();
                shapeHelper.solidColor = Color.parseColor("#d26967");
                shapeHelper.gradientColors = null;
                shapeHelper.apply();
            } else if (item.getStatus() == UserWorkerListApi.TaskStatus.ILLEGAL.getType()) {
                tvLabel.setText("违规");
                ShapeViewHelper shapeHelper = tvLabel.M();
                shapeHelper.solidColor = Color.parseColor("#FFFFA500");
                shapeHelper.gradientColors = null;
                shapeHelper.apply();
            }
            holder.setText(R.Id.tvCustomizeName, item.getName());
            GlideUtils.loadOssRoundedImage(getContext(), item.getCoverUrl(), ivCover, 10);
        }
    }
}
