/*
 * Holds one task row for a list, filled from JSON keys that match its field names (two of them
 * renamed) and passed between components as a Parcelable, with its status used as the multi-type
 * item type. For task type 1009 the status is derived from the nested reprint group on each
 * getStatus call and written back into the status field, so getItemType, isInProgress, isCompleted
 * and writeToParcel all see the derived value. Only the flat fields go into a Parcel, so the
 * nested task objects are null on a copy read back, and that copy keeps its parcelled status when
 * the group is missing.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.http.api.ai.UserWorkerListApi.TaskStatus;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskListData implements MultiItemEntity, Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<TaskListData> CREATOR = new Creator<TaskListData>() {
        @Override
        public TaskListData createFromParcel(Parcel in) {
            return new TaskListData(in);
        }

        @Override
        public TaskListData[] newArray(int size) {
            return new TaskListData[size];
        }
    };

    private String task_id;
    private String title;
    /**
     * Raw status as listed. For task type 1009 each getStatus call overwrites it, and after
     * unparcelling it already holds the derived value.
     */
    private int status;
    private boolean selected;
    private int create_time;
    /**
     * Compared in whole seconds by getExpireState; a value of 0 or less means no time limit.
     */
    private int expire_time;
    private int can_discount_currency;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int lifecycle;

    private TextToVoice text_to_voice_transition;
    @SerializedName("kovely")
    private SongCover songCover;

    private SpkReprint spk_reprint;

    /**
     * 音频 ASR
     */
    private Audio2Text audio2_text;

    private String icon;

    //音频 ASR
    public Audio2Text getAudio2Text() {
        return audio2_text;
    }

    public int getCanDiscountCurrency() {
        return can_discount_currency;
    }

    /**
     * True for DOING, FAILED or ILLEGAL as returned by getStatus. For type 1009 this covers a
     * group status of 0 and any value other than 1.
     */
    public boolean isInProgress() {
        int status = getStatus();
        return status == TaskStatus.DOING.getType()
                || status == TaskStatus.FAILED.getType()
                || status == TaskStatus.ILLEGAL.getType();
    }

    /**
     * True for SUCCESS, FAILED or CANCEL, so a FAILED task satisfies both this and isInProgress.
     */
    public boolean isCompleted() {
        int status = getStatus();
        return status == TaskStatus.SUCCESS.getType()
                || status == TaskStatus.FAILED.getType()
                || status == TaskStatus.CANCEL.getType();
    }

    private boolean playing;

    /**
     * 任务类型
     */
    private int task_type;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTaskId() {
        return task_id;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    /**
     * Returns the stored status, except for task type 1009. There the group status maps 1 to
     * SUCCESS, 0 to DOING and any other value to FAILED, and the result is saved. Example: a group
     * status of 2 stores and returns the FAILED type.
     */
    public int getStatus() {
        // 任务类型 1009 的状态由 spk_reprint_group 决定
        if (task_type == 1009) {
            SpkReprintGroup spkReprintGroup = getReprintGroup();
            // A missing group reports FAILED, or the parcelled status for a copy read from a
            // Parcel, and leaves the stored status as it was.
            if (spkReprintGroup == null) {
                return fromParcel ? status : TaskStatus.FAILED.getType();
            }
            int billStatus = spkReprintGroup.getStatus();
            TaskStatus taskStatus;
            switch (billStatus) {
                case 1:
                    taskStatus = TaskStatus.SUCCESS;
                    break;
                case 0:
                    taskStatus = TaskStatus.DOING;
                    break;
                default:
                    taskStatus = TaskStatus.FAILED;
            }
            // Saved so that getExpireState and toString, which read the field directly, see the
            // last derived value.
            this.status = taskStatus.getType();
        }

        return status;
    }

    /**
     * The list item type follows the status, so a row's layout changes as its status changes. For
     * type 1009 this call also refreshes the stored status.
     */
    @Override
    public int getItemType() {
        return getStatus();
    }

    private int share;

    public int getShareStatus() {
        return share;
    }

    public void setShareStatus(int share) {
        this.share = share;
    }

    public int getTaskType() {
        return task_type;
    }

    public void setTaskType(int task_type) {
        this.task_type = task_type;
    }

    /**
     * 创建时间
     */
    public int getCreateTime() {
        return create_time;
    }

    /**
     * 有效期
     */
    public int getExpireTime() {
        return expire_time;
    }

    /**
     * 1 once the work has lapsed (listed with status LAPSE, or past expire_time), else 0.
     */
    public int getExpireState() {
        // Compares against the current time in whole seconds. Example: an expire_time of 1000
        // lapses from second 1001 on. It reads the status field rather than getStatus, so for type
        // 1009 it sees the last derived value.
        boolean lapsed = status == TaskStatus.LAPSE.getType()
                || (expire_time > 0 && System.currentTimeMillis() / 1000 > expire_time);
        return lapsed ? 1 : 0;
    }

    public int getLifecycle() {
        return lifecycle;
    }

    public TextToVoice getTextToVoice() {
        return text_to_voice_transition;
    }

    public SongCover getSongCover() {
        return songCover;
    }

    public SongReprint getSongReprint() {
        return songReprint;
    }

    @SerializedName("custom_kovely")
    private SongReprint songReprint;

    public SpkReprint getSpkReprint() {
        return spk_reprint;
    }

    private SpkReprintGroup spk_reprint_group;

    public SpkReprintGroup getReprintGroup() {
        return spk_reprint_group;
    }

    private IiilabExtract iiilab_extract;

    public IiilabExtract getExtract() {
        return iiilab_extract;
    }

    public TaskListData(int status) {
        this.status = status;
    }

    public TaskListData() {

    }

    public int getServeType() {
        return serve_type;
    }

    /**
     * Reads the flat fields in write order and leaves the nested objects null. It sets fromParcel
     * so that getStatus keeps the parcelled status when the group is missing.
     */
    public TaskListData(Parcel in) {
        task_id = in.readString();
        title = in.readString();
        status = in.readInt();
        selected = in.readByte() != 0;
        create_time = in.readInt();
        expire_time = in.readInt();
        icon = in.readString();
        lifecycle = in.readInt();
        playing = in.readByte() != 0;
        task_type = in.readInt();
        share = in.readInt();
        serve_type = in.readInt();
        fromParcel = true;
    }

    private int serve_type;

    /**
     * Transient, so Gson skips it; only the Parcel constructor sets it.
     */
    private transient boolean fromParcel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(task_id);
        dest.writeString(title);
        // Writes the derived status, so the copy keeps what getStatus reported even though the
        // reprint group itself is not written.
        dest.writeInt(getStatus());
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(create_time);
        dest.writeInt(expire_time);
        dest.writeString(icon);
        dest.writeInt(lifecycle);
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeInt(task_type);
        dest.writeInt(share);
        dest.writeInt(serve_type);
    }

    /**
     * Rows are equal when task id, title and icon all match; status, selection and play state are
     * ignored.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        TaskListData data = (TaskListData) obj;
        if (data == null) return false;
        return StringUtils.equals(task_id, data.task_id) &&
                StringUtils.equals(title, data.title) &&
                StringUtils.equals(icon, data.icon);
    }

    @Override
    public String toString() {
        return "WorkerListData{" +
                "task_id='" + task_id + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", selected=" + selected +
                ", create_time=" + create_time +
                ", expire_time=" + expire_time +
                ", text_to_voice_transition=" + text_to_voice_transition +
                ", spk_reprint=" + spk_reprint +
                ", lifecycle=" + lifecycle +
                '}';
    }
}
