/*
 * Describes a request for voice templates and the records it returns. Callers chain the setters to
 * fill the filter fields, and getApi names the endpoint. AiVoiceTmpData holds one template and
 * carries a list of EmoEntity entries. Both nested types can be written to and rebuilt from an
 * Android Parcel. A Parcel stores values by position, not by name, so each type's writes and reads
 * must follow the same field order.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import request.RequestApi;

public class AiVoiceTmpApi implements RequestApi {

    /**
     * page and page_size start at 1 and 9999 and have no setters, so every request asks for the
     * first page with room for up to 9999 entries.
     */
    private int page = 1;
    private int page_size = 9999;
    /**
     * The tab flags stay 0 until their setter runs. The setter names do not match the field names:
     * setVoiceTab writes is_audio, setCategoryTab writes is_text and setTagTab writes is_song.
     */
    private int is_audio;
    private int is_text;
    private int is_song;
    private int is_collect;
    private int type;
    /**
     * keyword stays null unless setKeyword is called. type stays 0 unless setTypeId is called.
     */
    private String keyword;
    @Override
    public String getApi() {
        return "ai/aiVoiceTmp";
    }

    /**
     * Each setter stores its argument and returns this, so calls chain, as in new
     * AiVoiceTmpApi().setVoiceTab(1).setKeyword(k).
     */
    public AiVoiceTmpApi setVoiceTab(int isAudio) {
        is_audio = isAudio;
        return this;
    }

    public AiVoiceTmpApi setIsCollect(int isCollect) {
        is_collect = isCollect;
        return this;
    }

    /** preset travels as is_collect. */
    public AiVoiceTmpApi setPreset(int preset) {
        // This shares is_collect with setIsCollect, so whichever of the two runs last decides the
        // value held. For example, setIsCollect(1) then setPreset(0) leaves 0.
        is_collect = preset;
        return this;
    }

    public AiVoiceTmpApi setTagTab(int isSong) {
        is_song = isSong;
        return this;
    }

    public AiVoiceTmpApi setCategoryTab(int isText) {
        is_text = isText;
        return this;
    }

    public AiVoiceTmpApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public AiVoiceTmpApi setTypeId(int type) {
        this.type = type;
        return this;
    }

    /**
     * Holds one template record. Only icon, id, title, is_collect, playing and selected have
     * setters here; every other field is read through its getter only.
     */
    public static class AiVoiceTmpData implements Parcelable {
        private int id;
        private int type;
        private String title;
        private String icon;
        private int is_vip;
        private boolean selected;
        private String sample;
        private boolean playing;
        private int is_collect;
        private List<EmoEntity> emo_list;
        private int is_speed;
        private int is_new;
        private int is_text;
        private int is_audio;
        private int is_song;
        private String share_task_id;
        private int share_user_id;
        private String share_nickname;
        private String share_avatar;
        private int use_num;
        private String emo_title;
        private int is_free;

        public int getIsFree(){
            return is_free;
        }

        public int getIsCollect() {
            return is_collect;
        }

        public List<EmoEntity> getEmoList() {
            return emo_list;
        }

        public String getEmoTitle() {
            return emo_title;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIsAudio() {
            return is_audio;
        }

        public int getIsNew() {
            return is_new;
        }

        public int getIsSong() {
            return is_song;
        }

        public int getIsSpeed() {
            return is_speed;
        }

        public int getIsText() {
            return is_text;
        }

        public int getIsVip() {
            return is_vip;
        }

        public String getSample() {
            return sample;
        }

        public String getShareAvatar() {
            return share_avatar;
        }

        public String getShareNickname() {
            return share_nickname;
        }

        public String getShareTaskId() {
            return share_task_id;
        }

        public int getShareUserId() {
            return share_user_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUseNum() {
            return use_num;
        }

        public boolean isPlaying() {
            return playing;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCollect(int isCollect) {
            is_collect = isCollect;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Prints every field except is_free.
         */
        @Override
        public String toString() {
            return new StringBuilder("AiVoiceTmpData{")
                    .append("id=").append(id)
                    .append(", type=").append(type)
                    .append(", title='").append(title).append('\'')
                    .append(", icon='").append(icon).append('\'')
                    .append(", is_vip=").append(is_vip)
                    .append(", selected=").append(selected)
                    .append(", sample='").append(sample).append('\'')
                    .append(", playing=").append(playing)
                    .append(", is_collect=").append(is_collect)
                    .append(", emo_list=").append(emo_list)
                    .append(", is_speed=").append(is_speed)
                    .append(", is_new=").append(is_new)
                    .append(", is_text=").append(is_text)
                    .append(", is_audio=").append(is_audio)
                    .append(", is_song=").append(is_song)
                    .append(", share_task_id='").append(share_task_id).append('\'')
                    .append(", share_user_id=").append(share_user_id)
                    .append(", share_nickname='").append(share_nickname).append('\'')
                    .append(", share_avatar='").append(share_avatar).append('\'')
                    .append(", use_num=").append(use_num)
                    .append(", emo_title='").append(emo_title).append('\'')
                    .append('}').toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes fields in a fixed order that the Parcel constructor reads back one to one.
            // playing is not written, so a rebuilt copy starts with playing false. selected
            // travels as one byte, 1 for true and 0 for false.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.title);
            dest.writeString(this.icon);
            dest.writeInt(this.is_vip);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeString(this.sample);
            dest.writeInt(this.is_collect);
            // Must match createTypedArrayList in the Parcel constructor
            dest.writeTypedList(this.emo_list);
            dest.writeInt(this.is_speed);
            dest.writeInt(this.is_new);
            dest.writeInt(this.is_text);
            dest.writeInt(this.is_audio);
            dest.writeInt(this.is_song);
            dest.writeString(this.share_task_id);
            dest.writeInt(this.share_user_id);
            dest.writeString(this.share_nickname);
            dest.writeString(this.share_avatar);
            dest.writeInt(this.use_num);
            dest.writeString(this.emo_title);
            dest.writeInt(this.is_free);
        }

        public AiVoiceTmpData() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them. To add a field, insert its
         * write and its read at the same position in both methods; otherwise every later value
         * shifts into the wrong field.
         */
        public AiVoiceTmpData(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.title = in.readString();
            this.icon = in.readString();
            this.is_vip = in.readInt();
            // Any nonzero byte reads as true, which matches the 1 or 0 written for selected.
            this.selected = in.readByte() != 0;
            this.sample = in.readString();
            this.is_collect = in.readInt();
            // createTypedArrayList builds a new ArrayList through EmoEntity.CREATOR. It returns
            // null when writeTypedList was given a null list, because that case writes a length of
            // -1.
            this.emo_list = in.createTypedArrayList(EmoEntity.CREATOR);
            this.is_speed = in.readInt();
            this.is_new = in.readInt();
            this.is_text = in.readInt();
            this.is_audio = in.readInt();
            this.is_song = in.readInt();
            this.share_task_id = in.readString();
            this.share_user_id = in.readInt();
            this.share_nickname = in.readString();
            this.share_avatar = in.readString();
            this.use_num = in.readInt();
            this.emo_title = in.readString();
            this.is_free = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild an AiVoiceTmpData from a Parcel.
         * newArray only allocates an array of the given size, filled with nulls.
         */
        public static final Parcelable.Creator<AiVoiceTmpData> CREATOR = new Parcelable.Creator<AiVoiceTmpData>() {
            @Override
            public AiVoiceTmpData createFromParcel(Parcel source) {
                return new AiVoiceTmpData(source);
            }

            @Override
            public AiVoiceTmpData[] newArray(int size) {
                return new AiVoiceTmpData[size];
            }
        };
    }

    /**
     * Holds one emotion option: a name, an emo value, a sample and a selected flag.
     */
    public static class EmoEntity implements Parcelable {
        private String emo;
        private String name;
        private String sample;
        private boolean selected;

        public String getEmo() {
            return emo;
        }

        public String getName() {
            return name;
        }

        public String getSample() {
            return sample;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * This constructor leaves emo null; only the Parcel constructor sets it.
         */
        public EmoEntity(String name, String sample, boolean selected) {
            this.name = name;
            this.sample = sample;
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, emo and sample in the order the Parcel constructor reads them. selected
            // is not written, so a rebuilt entry starts unselected.
            dest.writeString(this.name);
            dest.writeString(this.emo);
            dest.writeString(this.sample);
        }

        public EmoEntity(Parcel in) {
            this.name = in.readString();
            this.emo = in.readString();
            this.sample = in.readString();
        }

        public static final Creator<EmoEntity> CREATOR = new Creator<EmoEntity>() {
            @Override
            public EmoEntity createFromParcel(Parcel source) {
                return new EmoEntity(source);
            }

            @Override
            public EmoEntity[] newArray(int size) {
                return new EmoEntity[size];
            }
        };
    }
}
