// Stand-in for FFmpegKit's FFmpegSession (com.arthenica.ffmpegkit): the result of one ffmpeg run.
package com.arthenica.ffmpegkit;

public class FFmpegSession {

    private final ReturnCode returnCode;
    private final String failStackTrace;

    FFmpegSession(ReturnCode returnCode, String failStackTrace) {
        this.returnCode = returnCode;
        this.failStackTrace = failStackTrace;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** ffmpeg's log (or the start error) when the run failed; null on success. */
    public String getFailStackTrace() {
        return failStackTrace;
    }
}
