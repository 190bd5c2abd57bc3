/*
 * Holds a group of speaker reprint entries with progress values: sum, finish_sum, status and
 * can_discount_currency. The list of SpkReprintGroupSub entries can be edited through setters and
 * marked selected. Entries compare equal by task id and title, and both types can pass through an
 * Android Parcel.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpkReprintGroup implements Parcelable {
    private List<SpkReprintGroupSub> list;
    private int sum;
    private int finish_sum;
    private int status;
    private int can_discount_currency;

    public int getCanDiscountCurrency() {
        return can_discount_currency;
    }

    public int getFinishSum() {
        return finish_sum;
    }

    public List<SpkReprintGroupSub> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public int getSum() {
        return sum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public SpkReprintGroup(Parcel in) {
        this.list = in.createTypedArrayList(SpkReprintGroupSub.CREATOR);
    }

    public static final Creator<SpkReprintGroup> CREATOR = new Creator<SpkReprintGroup>() {
        @Override
        public SpkReprintGroup createFromParcel(Parcel source) {
            return new SpkReprintGroup(source);
        }

        @Override
        public SpkReprintGroup[] newArray(int size) {
            return new SpkReprintGroup[size];
        }
    };

    /**
     * Holds one reprint entry. The no-argument constructor and the setters let code build an entry
     * locally, for example with setTaskId, setName, setIcon and setSampleUrl.
     */
    public static class SpkReprintGroupSub implements Parcelable {
        private String task_id;
        private String title;
        private String icon;
        private String sample_url;
        private int serve_type;

        private boolean selected;

        public SpkReprintGroupSub() {
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSampleUrl(String sampleUrl) {
            sample_url = sampleUrl;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTaskId(String taskId) {
            task_id = taskId;
        }

        /**
         * Writes the title field, which getTitle returns.
         */
        public void setName(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns the sample_url field that setSampleUrl writes.
         */
        public String getAudioUrl() {
            return sample_url;
        }

        public int getServeType() {
            return serve_type;
        }

        public String getTaskId() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return new StringBuilder("SpkReprintGroupSub{")
                    .append("task_id='").append(task_id).append('\'')
                    .append(", title='").append(title).append('\'')
                    .append(", icon='").append(icon).append('\'')
                    .append(", sample_url='").append(sample_url).append('\'')
                    .append('}').toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Two entries are equal when task id and title match
        @Override
        public boolean equals(@Nullable Object obj) {
            // A null argument returns false. StringUtils.equals treats two nulls as equal, so two
            // entries that both have a null task id and a null title match each other.
            SpkReprintGroupSub that = (SpkReprintGroupSub) obj;
            if (that == null) return false;
            return StringUtils.equals(task_id, that.task_id) && StringUtils.equals(title, that.title);
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Writes task_id, title, icon, sample_url and serve_type, the order the Parcel
            // constructor reads them. selected is not written, so a rebuilt entry starts
            // unselected.
            dest.writeString(this.task_id);
            dest.writeString(this.title);
            dest.writeString(this.icon);
            dest.writeString(this.sample_url);
            dest.writeInt(this.serve_type);
        }

        public SpkReprintGroupSub(Parcel in) {
            this.task_id = in.readString();
            this.title = in.readString();
            this.icon = in.readString();
            this.sample_url = in.readString();
            this.serve_type = in.readInt();
        }

        public static final Creator<SpkReprintGroupSub> CREATOR = new Creator<SpkReprintGroupSub>() {
            @Override
            public SpkReprintGroupSub createFromParcel(Parcel source) {
                return new SpkReprintGroupSub(source);
            }

            @Override
            public SpkReprintGroupSub[] newArray(int size) {
                return new SpkReprintGroupSub[size];
            }
        };
    }
}
