/*
 * Parcelable result of a recognition request: a request id, status code, message, audio duration,
 * a list of FlashResult entries and an outline that can be set later. Each FlashResult holds one
 * text with its channel id and a list of Sentence objects. Each Sentence holds a text, start and
 * end times, a speaker id and a UI selection flag. Every class writes and reads its fields in one
 * fixed order, and nested lists go through writeTypedList and createTypedArrayList with the child
 * class's CREATOR.
 */
package com.gardetor.voice.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import androidx.annotation.NonNull;

public class RecognizeResult implements Parcelable {
    private String request_id;
    private int code;
    private String message;
    private int audio_duration;
    private List<FlashResult> flash_result;

    public RecognizeResult() {
    }

    public String getRequestId() {
        return request_id;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    /**
     * The only top-level field with a setter. It is written last in the parcel and read back last.
     */
    private String outline;

    public int getAudioDuration() {
        return audio_duration;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this result.
     */
    public List<FlashResult> getResultList() {
        return flash_result;
    }

    public String getMessage() {
        return message;
    }

    public String getOutline() {
        return outline;
    }

    @Override
    public String toString() {
        return "RecognizeResult{" +
                "request_id='" + request_id + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", audio_duration=" + audio_duration +
                ", flash_result=" + flash_result +
                ", outline='" + outline + '\'' +
                '}';
    }

    public RecognizeResult(Parcel in) {
        request_id = in.readString();
        code = in.readInt();
        message = in.readString();
        audio_duration = in.readInt();
        // createTypedArrayList gives null when writeTypedList was passed null. A result without
        // flash_result therefore survives the round trip as null, not as an empty list.
        flash_result = in.createTypedArrayList(FlashResult.CREATOR);
        outline = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(request_id);
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeInt(audio_duration);
        dest.writeTypedList(flash_result);
        dest.writeString(outline);
    }

    public static final Creator<RecognizeResult> CREATOR = new Creator<RecognizeResult>() {
        @Override
        public RecognizeResult createFromParcel(Parcel in) {
            return new RecognizeResult(in);
        }

        @Override
        public RecognizeResult[] newArray(int size) {
            return new RecognizeResult[size];
        }
    };

    /**
     * One recognised text with its channel id and its sentences; the sentence list can be replaced
     * through setSentenceList.
     */
    public static class FlashResult implements Parcelable {
        private List<Sentence> sentence_list;
        private String text;
        private int channel_id;

        public int getChannelId() {
            return channel_id;
        }

        public List<Sentence> getSentenceList() {
            return sentence_list;
        }

        public String getVoiceText() {
            return text;
        }

        public void setSentenceList(List<Sentence> sentence_list) {
            this.sentence_list = sentence_list;
        }

        /**
         * Reads text, then channel_id, then sentence_list, which is not declaration order but
         * matches writeToParcel below.
         */
        public FlashResult(Parcel in) {
            text = in.readString();
            channel_id = in.readInt();
            sentence_list = in.createTypedArrayList(Sentence.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "FlashResult{" +
                    "text='" + text + '\'' +
                    ", channel_id=" + channel_id +
                    ", sentence_list=" + sentence_list +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(channel_id);
            dest.writeTypedList(sentence_list);
        }

        public static final Creator<FlashResult> CREATOR = new Creator<FlashResult>() {
            @Override
            public FlashResult createFromParcel(Parcel in) {
                return new FlashResult(in);
            }

            @Override
            public FlashResult[] newArray(int size) {
                return new FlashResult[size];
            }
        };
    }
    
    /**
     * One recognised sentence with start and end times and a speaker id. text and selected can be
     * changed, so callers can edit and mark sentences.
     */
    public static class Sentence implements Parcelable {
        private String text;
        private boolean selected;
        private int start_time;
        private int end_time;
        private int speaker_id;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        public void setText(String text) {
            this.text = text;
        }
        public int getEndTime() {
            return end_time;
        }

        public int getSpeakerId() {
            return speaker_id;
        }

        public int getStartTime() {
            return start_time;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public String toString() {
            // Leaves out selected, so two sentences that differ only in selection print the same.
            return "Sentence{" +
                    "text='" + text + '\'' +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", speaker_id=" + speaker_id +
                    '}';
        }

        /**
         * selected is neither written nor read, so every unparcelled Sentence starts unselected
         * even if the original was selected.
         */
        public Sentence(Parcel in) {
            text = in.readString();
            start_time = in.readInt();
            end_time = in.readInt();
            speaker_id = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(start_time);
            dest.writeInt(end_time);
            dest.writeInt(speaker_id);
        }

        public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
            @Override
            public Sentence createFromParcel(Parcel in) {
                return new Sentence(in);
            }

            @Override
            public Sentence[] newArray(int size) {
                return new Sentence[size];
            }
        };
    }
}
