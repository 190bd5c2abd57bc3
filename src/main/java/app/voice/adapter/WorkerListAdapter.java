/*
 * Shows the user's workshop tasks, choosing a row layout from each task's status code. convert
 * first binds the title and the request data for the two task types that carry it. It then
 * branches: finished rows and failed or cancelled rows get a selection checkbox and styled buttons
 * chosen by expiry state. In-progress rows get a progress value computed from the clock. Lapsed
 * rows are left as inflated. In edit mode, ticking a checkbox writes the flag back to the item and
 * reports the position to the selection listener.
 */
package app.voice.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.OnSelectionChangeListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.RequestData;
import com.gardetor.voice.http.api.ai.SongCover;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.TextToVoice;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.utils.GlideUtils;

import java.util.Locale;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.gardetor.voice.http.api.ai.AiTaskApi;

/**
 * 音色工坊-我的工坊-制作列表适配
 */
public class WorkerListAdapter extends BaseMultiItemQuickAdapter<TaskListData, BaseViewHolder> {
    /**
     * Receives (position, checked) from both check handlers; when null, changes are only stored on
     * the items.
     */
    public OnSelectionChangeListener mListener;
    /**
     * When false, the checkbox is hidden on finished and failed rows; setEditable triggers no
     * rebind, so only rows bound afterwards change.
     */
    public boolean editable = false;

    /**
     * LOCKED shares the in-progress layout with DOING, and CANCEL shares the failed layout with
     * FAILED.
     */
    public WorkerListAdapter() {
        addItemType(UserWorkerListApi.TaskStatus.SUCCESS.getType(), R.layout.item_make_done);
        addItemType(UserWorkerListApi.TaskStatus.DOING.getType(), R.layout.item_make_making);
        addItemType(UserWorkerListApi.TaskStatus.LOCKED.getType(), R.layout.item_make_making);
        addItemType(UserWorkerListApi.TaskStatus.CANCEL.getType(), R.layout.item_make_failed);
        addItemType(UserWorkerListApi.TaskStatus.FAILED.getType(), R.layout.item_make_failed);
        addItemType(UserWorkerListApi.TaskStatus.LAPSE.getType(), R.layout.item_make_lapse);
        addChildClickViewIds(R.id.ivWorkerMore, R.id.tvWorkerDetail, R.id.tvWorkerMake, R.id.tvWorkerDelete, R.id.tvWorkerCancel, R.id.parentView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskListData data) {

        // Lapsed rows return before any binding, so they keep their layout's default content.
        if (data.getStatus() == UserWorkerListApi.TaskStatus.LAPSE.getType()) return;

        holder.setText(R.id.tvWorkerName, data.getTitle());

        // The request data is null for task types other than the two handled in getRequestData;
        // the language label, cover and request title are then left unbound.
        RequestData requestData = getRequestData(data);
        if (requestData != null) {
            TextView tvLanguage = holder.getView(R.id.tvLanguage);
            bindLanguageLabel(data.getTaskType(), requestData, tvLanguage);
            GlideUtils.loadOssRoundedImage(getContext(),
                    requestData.getCover(),
                    (ImageView) holder.getView(R.id.ivWorkerCover), 10);

            holder.setText(R.id.tvWorkerTitle, requestData.getTitle());
        }

        if (data.getStatus() == UserWorkerListApi.TaskStatus.SUCCESS.getType()//成功
        ) {
            // createTime is in seconds; the long literal keeps the product from overflowing int,
            // as 1,700,000,000 × 1000 would.
            holder.setText(R.id.tvWorkerTime, TimeUtils.millis2String(1000L * data.getCreateTime(), "yyyy-MM-dd HH:mm"));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ConstraintLayout) holder.getView(R.id.scl_item)).getLayoutParams();
            // 40 / 2 is integer division, giving 20 dp; the cast requires the parent of scl_item
            // to be a LinearLayout.
            layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40 / 2);

            CheckBox itemChecked = holder.getView(R.id.itemChecked);
            // Clearing the listener first stops setChecked on a recycled row from firing the old
            // handler and reporting a change nobody made.
            itemChecked.setOnCheckedChangeListener(null);
            itemChecked.setChecked(data.isSelected());
            itemChecked.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onSuccessItemChecked(holder, buttonView, isChecked));
            // The checkbox stays gone outside edit mode.
            holder.setGone(R.id.itemChecked, !editable);

            ImageView workMore = holder.getView(R.id.ivWorkerMore);
            ShapeTextView tvWorkerDetail = holder.getView(R.id.tvWorkerDetail);//我的作品-音色项-查看按钮
            ShapeDrawableBuilder helper;
            // An expire state of 0 keeps the view button active and green; any other value
            // disables it, labels it expired and swaps the more icon for a delete icon.
            if (data.getExpireState() == 0) {
                tvWorkerDetail.setEnabled(true);
                tvWorkerDetail.setText("点击查看");
                workMore.setImageResource(R.drawable.ic_worker_more);
                helper = tvWorkerDetail.getShapeDrawableBuilder();
                int color = Color.parseColor("#7BCB97");
                helper.solidColor = color;
            } else {
                tvWorkerDetail.setEnabled(false);
                tvWorkerDetail.setText("已失效");
                workMore.setImageResource(R.drawable.ic_invalidate_delete);
                helper = tvWorkerDetail.getShapeDrawableBuilder();
                int color = Color.parseColor("#DDDDDD");
                helper.solidColor = color;
            }
            // Cleared in both branches, so intoBackground uses the solid color chosen above.
            helper.solidGradientColors = null;
            // The builder's color fields take effect only when intoBackground rebuilds the
            // background.
            helper.intoBackground();
        } else if (data.getStatus() == UserWorkerListApi.TaskStatus.DOING.getType() //制作中
                || data.getStatus() == UserWorkerListApi.TaskStatus.LOCKED.getType()) {
            SeekBar seekBar = holder.getView(R.id.seekBar);
            // The listener consumes every touch, so the user cannot drag the bar; only the code
            // below sets its progress.
            seekBar.setOnTouchListener(new ConsumeTouchListener(0));

            // Both times are in seconds: createTime is the start of the span and expireTime the
            // end.
            int totalDuration = data.getExpireTime();
            int totalDurationTmp = data.getCreateTime();
            TextView tvProgress = holder.getView(R.id.tvProgress);
            int currentDuration = (int) (System.currentTimeMillis() / 1000);
            // Worked example: created 1000, expires 1100, now 1050 gives 50 / 100 × 100 = 50. At
            // or past the end the value is held at 99, so it never reads 100.
            int progress = (currentDuration >= totalDuration)
                    ? 99
                    : (int) ((1.0f * (currentDuration - totalDurationTmp)) / (totalDuration - totalDurationTmp) * 100);

            tvProgress.setText(String.format(Locale.getDefault(), "%d%%", progress));
            seekBar.setProgress(progress);
        } else if (data.getStatus() == UserWorkerListApi.TaskStatus.FAILED.getType() //制作失败
                || data.getStatus() == UserWorkerListApi.TaskStatus.CANCEL.getType()) {
            // Same width rule as for finished rows: the screen width minus 20 dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ConstraintLayout) holder.getView(R.id.scl_item)).getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40 / 2);

            // Same checkbox handling as for finished rows, reporting through onFailedItemChecked.
            CheckBox checkBox = holder.getView(R.id.itemChecked);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(data.isSelected());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onFailedItemChecked(holder, buttonView, isChecked));
            holder.setGone(R.id.itemChecked, !editable);


            ImageView workMore = holder.getView(R.id.ivWorkerMore);
            ShapeTextView tvWorkerDelete = holder.getView(R.id.tvWorkerDelete);
            // The remake button shows only while the task has not expired.
            holder.setVisible(R.id.tvWorkerMake, data.getExpireState() == 0);
            // Active rows get a white, stroked delete button and hide the more icon; expired rows
            // get a grey, disabled label and show the more icon.
            if (data.getExpireState() == 0) {
                tvWorkerDelete.setEnabled(true);
                tvWorkerDelete.setText("删除");
                tvWorkerDelete.setTextColor(Color.parseColor("#666666"));
                ShapeDrawableBuilder helper = tvWorkerDelete.getShapeDrawableBuilder();
                int color = Color.parseColor("#ffffff");
                helper.solidColor = color;
                helper.solidGradientColors = null;

                helper.strokeColor = Color.parseColor("#DDDDDD");
                helper.strokeGradientColors = null;
                helper.intoBackground();
                workMore.setVisibility(View.GONE);
            } else {
                tvWorkerDelete.setEnabled(false);
                tvWorkerDelete.setText("已失效");
                tvWorkerDelete.setTextColor(Color.parseColor("#ffffff"));

                ShapeDrawableBuilder helper = tvWorkerDelete.getShapeDrawableBuilder();
                int color = Color.parseColor("#DDDDDD");
                helper.solidColor = color;
                helper.solidGradientColors = null;
                helper.intoBackground();

                workMore.setVisibility(View.VISIBLE);
            }

        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 1. 工坊-失败项 的选择
     */
    public final void onFailedItemChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {

        // The position is read when the box is ticked, not when the row was bound, so it follows
        // any later moves of the row.
        int layoutPosition = holder.getLayoutPosition();

        TaskListData item = getItem(layoutPosition);

        // Storing the flag on the item lets the next bind restore the checkbox through setChecked.
        item.setSelected(isChecked);

        if (mListener != null) {
            // The listener is told after the item is updated, so it sees the new state.
            mListener.onSelectionChanged(layoutPosition, isChecked);
        }
    }

    /**
     * 2. 工坊-成功项 的选择
     */
    public final void onSuccessItemChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {

        // Same flow as onFailedItemChecked, but wired to finished rows.
        int layoutPosition = holder.getLayoutPosition();

        TaskListData item = getItem(layoutPosition);

        item.setSelected(isChecked);

        if (mListener != null) {
            mListener.onSelectionChanged(layoutPosition, isChecked);
        }
    }

    /**
     * 处理多选监听
     */
    public void setListener(OnSelectionChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Picks the request data from the text-to-voice or song-cover payload by task type; any other
     * type, or a missing payload, returns null.
     */
    private RequestData getRequestData(TaskListData data) {
        RequestData requestData = null;
        if (data.getTaskType() == AiTaskApi.AiTaskType.TextToVoiceTransTag) {
            TextToVoice textToAudioData = data.getTextToVoice();
            if (textToAudioData != null
                    && textToAudioData.getRequestData() != null)
                requestData = textToAudioData.getRequestData();

        }

        if (data.getTaskType() == AiTaskApi.AiTaskType.CoverSongSpk) {
            SongCover songCover = data.getSongCover();
            if (songCover != null
                    && songCover.getRequestData() != null)
                requestData = songCover.getRequestData();
        }

        return requestData;
    }

    /**
     * Returns true for any event, marking the touch handled so the view itself ignores it.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Also returns true for any event.
     */
    public static boolean blockTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * 根据语言代码设置语言标签，仅类型 8 时显示
     */
    public final void bindLanguageLabel(int workType, RequestData requestData, TextView language) {
        // The label is shown only for task type 8, but its text and background are still set when
        // it is hidden.
        boolean labelVisible = workType == 8;
        language.setVisibility(labelVisible ? View.VISIBLE : View.GONE);

        String tmp;
        String laCode = requestData.getLanguage();
        // Switching on a String throws NullPointerException when it is null, so
        // requestData.getLanguage() must not be null.
        switch (laCode) {
            case "ko":
                tmp = "韩文变声";
                language.setBackgroundResource(R.drawable.ic_ko_label);
                break;
            case "en":
                tmp = "英文变声";
                language.setBackgroundResource(R.drawable.ic_en_label);
                break;
            case "ja":
                tmp = "日文变声";
                language.setBackgroundResource(R.drawable.ic_ja_label);
                break;
            // Any code other than the three listed falls back to the Chinese label and background.
            default:
                tmp = "中文变声";
                language.setBackgroundResource(R.drawable.ic_zh_label);
                break;
        }

        language.setText(tmp);
    }
}
