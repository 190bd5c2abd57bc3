/*
 * Holds a model id, a sample url and the request settings of a speaker reprint. Within this class
 * the request_data field uses the nested SpkReprint.RequestData, not the package-level
 * RequestData, so it carries only a file url, an icon, a title and a language. Both types
 * implement Parcelable, and each reads its fields in the order it writes them.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SpkReprint implements Parcelable{
    private int model_id;
    private String sample_url;
    private RequestData request_data;

    public int getModelId() {
        return model_id;
    }

    public RequestData getRequestData() {
        return request_data;
    }

    public String getSampleUrl() {
        return sample_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SpkReprint{" +
                "model_id=" + model_id +
                ", request_data=" + request_data +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only model_id and sample_url are written, and the Parcel constructor reads them back in
        // the same order. request_data is not written, so it is null after a rebuild.
        dest.writeInt(this.model_id);
        dest.writeString(this.sample_url);
    }

    public SpkReprint(Parcel in) {
        this.model_id = in.readInt();
        this.sample_url = in.readString();

    }

    public static final Creator<SpkReprint> CREATOR = new Creator<SpkReprint>() {
        @Override
        public SpkReprint createFromParcel(Parcel source) {
            return new SpkReprint(source);
        }

        @Override
        public SpkReprint[] newArray(int size) {
            return new SpkReprint[size];
        }
    };

    /**
     * Holds four strings. Code outside SpkReprint must name it SpkReprint.RequestData to tell it
     * apart from the package-level RequestData, which has more fields.
     */
    public static class RequestData implements Parcelable {
        private String file_url;
        private String icon;
        private String title;
        private String spk_language;

        public String getFileUrl() {
            return file_url;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpkLanguage() {
            return spk_language;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Prints file_url, icon and title but leaves out spk_language.
         */
        @Override
        public String toString() {
            return new StringBuilder("RequestData{")
                    .append("file_url='").append(file_url).append('\'')
                    .append(", icon='").append(icon).append('\'')
                    .append(", title='").append(title).append('\'')
                    .append('}').toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Writes the four strings as file_url, icon, title and spk_language, the order the
            // Parcel constructor reads them.
            dest.writeString(this.file_url);
            dest.writeString(this.icon);
            dest.writeString(this.title);
            dest.writeString(this.spk_language);
        }

        public RequestData(Parcel in) {
            this.file_url = in.readString();
            this.icon = in.readString();
            this.title = in.readString();
            this.spk_language = in.readString();

        }

        public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
            @Override
            public RequestData createFromParcel(Parcel source) {
                return new RequestData(source);
            }

            @Override
            public RequestData[] newArray(int size) {
                return new RequestData[size];
            }
        };
    }
}
