/*
 * A Consumer that casts each value to Boolean and passes it to AudioExportTool.onExportResult.
 */
package com.gardetor.voice.utils;

import java.util.function.Consumer;

public final class AudioExportResultConsumer implements Consumer {
    @Override
    public final void accept(Object o) {
        AudioExportTool.onExportResult((Boolean) o);
    }
}
