/*
 * Binds task items to grid cells sized like those of CustomizeSongAdapter, with an editMode flag
 * that switches which controls appear. In normal mode a successful task shows a share label and
 * the cell can show its selection background. In edit mode the selection is hidden, a successful
 * task shows edit and share icons, and delete appears for any task not in DOING. The item with an
 * empty task id is the add cell, with a fixed title and drawable and no delete. Delete, edit and
 * share are registered for child clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CustomizeTmpAdapter extends BaseAdapterItem<TaskListData,BaseViewHolder> {
    public static final String TAG = "d";
    /**
     * Divisor of the width formula in convert, so it must be at least 1.
     */
    public int columnCount = 4;
    /**
     * Read only during convert, so after setManageMode the caller must bind the items again for
     * the change to show.
     */
    public boolean editMode = false;
    public CustomizeTmpAdapter() {
        super(R.layout.item_customize_tmp);
        addChildClickViewIds(R.id.imgDelete,R.id.ivTopEdit,R.id.ivTopShare);
    }
    
    public void setManageMode(boolean editMode) {
        this.editMode = editMode;
    }
    
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListData item) {
        ShapeConstraintLayout container = holder.getView(R.id.container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Screen width less a 30dp margin and columnCount + 1 gaps of 15dp, split evenly over the
        // columns, the same formula CustomizeSongAdapter uses.
        int width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f) - SizeUtils.dp2px(15f) * (columnCount + 1)) / columnCount;
        params.width = width;
        container.setLayoutParams(params);
        ImageView ivCover = holder.getView(R.id.imgPhoto);
        ImageView ivEdit = holder.getView(R.id.ivTopEdit);
        ImageView ivShare = holder.getView(R.id.ivTopShare);
        ShapeTextView tvLabel = holder.getView(R.id.ivMakeLabel);
        ShapeView svTemp = holder.getView(R.id.svTempBg);
        // Selection is never shown while editing, even if the item is selected.
        svTemp.setSelected(item.isSelected() && !editMode);
        ImageView imageDelete = holder.getView(R.id.imgDelete);
        // Edit and share icons need a task id, SUCCESS status and edit mode, all three.
        boolean rightVisible = !StringUtils.isEmpty(item.getTaskId()) && item.getStatus() == UserWorkerListApi.TaskStatus.SUCCESS.getType() && editMode;
        // INVISIBLE keeps the edit icon's space in the layout when hidden, while the share icon
        // below uses GONE and gives its space up.
        ivEdit.setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE);
        // The share icon also needs a share status other than 1; a successful task with share
        // status 1 in edit mode shows only the edit icon.
        ivShare.setVisibility(rightVisible && item.getShareStatus() != 1 ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.ivMakeLabel,!StringUtils.isEmpty(item.getTaskId()) && item.isInProgress());
        TextView tvShareLabel = holder.getView(R.id.tvShareLabel);
        // The share label is the normal-mode counterpart of the icons: it needs a task id, SUCCESS
        // and edit mode off, and it is drawn selected when the share status is 1.
        tvShareLabel.setVisibility(!StringUtils.isEmpty(item.getTaskId()) && !editMode && item.getStatus() == UserWorkerListApi.TaskStatus.SUCCESS.getType() ? View.VISIBLE : View.GONE);
        tvShareLabel.setSelected(item.getShareStatus() == 1);
        if (StringUtils.isEmpty(item.getTaskId())) {
            holder.setText(R.id.tvCustomizeName, R.string.sound_custom);
            GlideUtils.loadResourceRounded(getContext(), R.drawable.ic_customize_add, ivCover, 10);
            // The add cell never offers delete.
            imageDelete.setVisibility(View.GONE);
        } else {
            if (item.getStatus() == UserWorkerListApi.TaskStatus.DOING.getType()) {
                tvLabel.setText("生成中");
                ShapeDrawableBuilder shapeHelper = tvLabel.getShapeDrawableBuilder();
                shapeHelper.solidColor = Color.parseColor("#313131");
                // solidGradientColors is cleared so that only solidColor is set on the helper before
                // intoBackground().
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
            // Delete follows edit mode for every status except DOING; a FAILED task in edit mode
            // shows delete but no edit icon, because the edit icon needs SUCCESS.
            holder.setVisible(R.id.imgDelete, item.getStatus() != UserWorkerListApi.TaskStatus.DOING.getType() && editMode);
            holder.setText(R.id.tvCustomizeName, item.getTitle());
            GlideUtils.loadOssRoundedImage(getContext(), item.getIcon(), ivCover, 10);
        }
    }
}
