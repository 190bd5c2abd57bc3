package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Same tile layout and width formula as CustomizeSongAdapter, with editMode added. columnCount
 * must be above 0.
 */
public class CustomizeTmpAdapter extends BaseAdapterItem<TaskListData,BaseViewHolder> {
    public static final String TAG = "d";
    public int columnCount = 4;
    public boolean editMode = false;
    public CustomizeTmpAdapter() {
        super(R.layout.item_customize_tmp);
        addChildClickViewIds(R.Id.imgDelete,R.Id.ivTopEdit,R.Id.ivTopShare);
    }
    
    /**
     * Affects only rows bound afterwards; visible rows change once they are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListData item) {
        ShapeConstraintLayout container = holder.getView(R.Id.container);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int width = (r1_2.i() - z_2.w(30f) - v1_2.b(15f) * (columnCount + 1)) / columnCount;
        params.width = width;
        container.setLayoutParams(params);
        ImageView ivCover = holder.getView(R.Id.imgPhoto);
        ImageView ivEdit = holder.getView(R.Id.ivTopEdit);
        ImageView ivShare = holder.getView(R.Id.ivTopShare);
        ShapeTextView tvLabel = holder.getView(R.Id.ivMakeLabel);
        ShapeView svTemp = holder.getView(R.Id.svTempBg);
        // The selection highlight is suppressed while in edit mode.
        svTemp.setSelected(item.isSelected() && !editMode);
        ImageView imageDelete = holder.getView(R.Id.imgDelete);
        // Edit and share icons need a real audio URL, SUCCESS status and edit mode, all three.
        boolean rightVisible = !y1_2.g(item.getAudioUrl()) && item.getStatus() == UserWorkerListApi.TaskStatus.SUCCESS.getType() && editMode;
        // Edit is INVISIBLE, not GONE, so it keeps its space. Share is GONE, and is also hidden
        // when shareState is 1.
        ivEdit.setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE);
        ivShare.setVisibility(rightVisible && item.getShareState() != 1 ? View.VISIBLE : View.GONE);
        holder.setVisible(R.Id.ivMakeLabel,!y1_2.g(item.getAudioUrl()) && item.isLabelVisible());
        TextView tvShareLabel = holder.getView(R.Id.tvShareLabel);
        // The share label appears only outside edit mode, for SUCCESS items with audio. It is
        // drawn selected when shareState is 1.
        tvShareLabel.setVisibility(!y1_2.g(item.getAudioUrl()) && !editMode && item.getStatus() == UserWorkerListApi.TaskStatus.SUCCESS.getType() ? View.VISIBLE : View.GONE);
        tvShareLabel.setSelected(item.getShareState() == 1);
        // The add tile never shows the delete button, whatever the mode.
        if (y1_2.g(item.getAudioUrl())) {
            holder.setText(R.Id.tvCustomizeName, R.string.sound_custom);
            GlideUtils.loadResourceRounded(getContext(), R.drawable.ic_customize_add, ivCover, 10);
            imageDelete.setVisibility(View.GONE);
        } else {
            // Only DOING, FAILED and ILLEGAL restyle the label. Other statuses keep the previous
            // bind's text and colour.
            if (item.getStatus() == UserWorkerListApi.TaskStatus.DOING.getType()) {
                tvLabel.setText("生成中");
                ShapeViewHelper shapeHelper = tvLabel.M();
                shapeHelper.solidColor = Color.parseColor("#313131");
                // gradientColors is cleared so that only solidColor is set on the helper before
                // apply().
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
            // Delete is offered in edit mode for every status except DOING.
            holder.setVisible(R.Id.imgDelete, item.getStatus() != UserWorkerListApi.TaskStatus.DOING.getType() && editMode);
            holder.setText(R.Id.tvCustomizeName, item.getName());
            GlideUtils.loadOssRoundedImage(getContext(), item.getCoverUrl(), ivCover, 10);
        }
    }
}
