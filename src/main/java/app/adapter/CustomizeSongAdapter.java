/*
 * Lays out task items as fixed-width grid cells, recomputing each cell's width from the screen
 * width and columnCount on every bind. An item with an empty task id is the add cell, with a fixed
 * title and add image and no more button or label. Any other item shows its title and cover, the
 * more button when completed, and a status label when in progress, whose text and colour follow
 * the status. Only the more button is registered for child clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.utils.GlideUtils;

import com.hjq.shape.builder.ShapeDrawableBuilder;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class CustomizeSongAdapter extends BaseAdapterItem<TaskListData,BaseViewHolder> {
    public static final String TAG = "c";
    /**
     * Used as the divisor in convert, so it must be at least 1; zero makes the integer division
     * throw ArithmeticException.
     */
    public int columnCount = 4;
    public CustomizeSongAdapter() {
        super(R.layout.item_customize_song);
        addChildClickViewIds(R.id.ivMore);
    }

    /**
     * Same as the default constructor, but with the column count set up front.
     */
    public CustomizeSongAdapter(int columnCount) {
        super(R.layout.item_customize_song);
        this.columnCount = columnCount;
        addChildClickViewIds(R.id.ivMore);
    }
    
    /**
     * Only stores the value; cells already on screen keep their old width until the adapter binds
     * them again.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListData item) {
        // Width is reset on every bind because rows are reused; the params object is changed in
        // place and then set again, so the view lays itself out anew.
        ShapeConstraintLayout container = holder.getView(R.id.container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Example: if ScreenUtils.getScreenWidth() is 1080, ConvertUtils.dp2px(30f) is 90, SizeUtils.dp2px(15f) is 45 and columnCount is 4,
        // the width is (1080 - 90 - 225) / 4 = 191, with integer division dropping the remainder.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f) - SizeUtils.dp2px(15f) * (columnCount + 1)) / columnCount;
        params.width = width;
        container.setLayoutParams(params);
        ImageView ivCover = holder.getView(R.id.imgPhoto);
        ShapeTextView tvLabel = holder.getView(R.id.ivMakeLabel);
        ShapeView svTemp = holder.getView(R.id.svTempBg);
        // The background selection follows the item flag for the add cell and for task cells
        // alike.
        svTemp.setSelected(item.isSelected());
        // The more button and the status label are always hidden for the item where StringUtils.isEmpty holds
        // on the task id.
        holder.setVisible(R.id.ivMore, !StringUtils.isEmpty(item.getTaskId()) && item.isCompleted());
        holder.setVisible(R.id.ivMakeLabel,!StringUtils.isEmpty(item.getTaskId()) && item.isInProgress());
        // An empty task id marks the add cell: its title comes from a string resource and its
        // cover from a local drawable rather than a remote image.
        if (StringUtils.isEmpty(item.getTaskId())) {
            holder.setText(R.id.tvCustomizeName, R.string.cover_title);
            GlideUtils.loadResourceRounded(getContext(), R.drawable.ic_customize_song_add, ivCover, 10);
        } else {
            // Only DOING, FAILED and ILLEGAL restyle the label; for any other status this code
            // leaves its text and background as they are.
            if (item.getStatus() == UserWorkerListApi.TaskStatus.DOING.getType()) {
                tvLabel.setText("生成中");
                ShapeDrawableBuilder shapeHelper = tvLabel.getShapeDrawableBuilder();
                shapeHelper.solidColor = Color.parseColor("#313131");
                // solidGradientColors is cleared before intoBackground() so that only solidColor is set on the
                // helper.
                shapeHelper.solidGradientColors = null;
                shapeHelper.intoBackground();
            } else if (item.getStatus() == UserWorkerListApi.TaskStatus.FAILED.getType()) {
                tvLabel.setText("生成失败");
                ShapeDrawableBuilder shapeHelper = tvLabel.getShapeDrawableBuilder();
                shapeHelper.solidColor = Color.parseColor("#d26967");
                shapeHelper.solidGradientColors = null;
                shapeHelper.intoBackground();
            } else if (item.getStatus() == UserWorkerListApi.TaskStatus.ILLEGAL.getType()) {
                tvLabel.setText("违规");
                ShapeDrawableBuilder shapeHelper = tvLabel.getShapeDrawableBuilder();
                shapeHelper.solidColor = Color.parseColor("#FFFFA500");
                shapeHelper.solidGradientColors = null;
                shapeHelper.intoBackground();
            }
            // Title and cover are set for every task, whatever its status.
            holder.setText(R.id.tvCustomizeName, item.getTitle());
            GlideUtils.loadOssRoundedImage(getContext(), item.getIcon(), ivCover, 10);
        }
    }
}
