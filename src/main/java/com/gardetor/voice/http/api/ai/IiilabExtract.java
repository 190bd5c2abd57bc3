/*
 * Holds a list of Media entries and a text value, both read-only. Each Media takes its type and
 * two URLs from its constructor and exposes them through getters, plus a check for a non-empty
 * preview URL.
 */
package com.gardetor.voice.http.api.ai;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

@Keep
public class IiilabExtract {

    /**
     * medias is never assigned in Java code, so it stays null unless filled reflectively; callers
     * of getMedias must allow for null.
     */
    private List<Media> medias;
    private String text;

    public List<Media> getMedias() {
        return medias;
    }

    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        // Only medias appears in the output; text is left out.
        return "IiilabExtract{" +
                "medias=" + medias +
                '}';
    }

    @Keep
    public static class Media {
        public Media(String media_type, String resource_url, String preview_url) {
            this.media_type = media_type;
            this.resource_url = resource_url;
            this.preview_url = preview_url;
        }

        private String media_type;

        private String resource_url;

        private String preview_url;

        /**
         * Returns the negation of StringUtils.isEmpty applied to preview_url. No setter exists, so the
         * constructor is the only assignment in this class.
         */
        public boolean hasPreviewUrl() {
            // isEmpty is true only for null or length 0, so null or "" gives false while a blank "
            // " gives true.
            return !StringUtils.isEmpty(preview_url);
        }

        public String getMediaType() {
            return media_type;
        }

        public String getPreviewUrl() {
            return preview_url;
        }

        public String getResourceUrl() {
            return resource_url;
        }

        @NonNull
        @Override
        public String toString() {
            return "Medias{" +
                    "media_type='" + media_type + '\'' +
                    ", resource_url='" + resource_url + '\'' +
                    ", preview_url='" + preview_url + '\'' +
                    '}';
        }
    }
}
