// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media): a web page to share (kept, never sent).
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
