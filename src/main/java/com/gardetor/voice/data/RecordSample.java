/*
 * Holds one content string, exposed through a getter only.
 */
package com.gardetor.voice.data;

public class RecordSample {
    private String content;

    public String getContent() {
        return content;
    }
}
