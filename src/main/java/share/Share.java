/*
 * Sends the builder's file URI through an ACTION_SEND chooser started from the builder's activity.
 * The builder supplies the MIME type and the chooser title.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system share sheet.
 */
public class Share {
    private final Builder builder;

    public Share(Builder builder) {
        this.builder = builder;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        intent.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
        // Lets the receiving app read the content URI without holding its own permission for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, builder.title);
        // When nothing can handle the chooser, the share is skipped silently instead of throwing
        // ActivityNotFoundException.
        if (chooser.resolveActivity(builder.activity.getPackageManager()) != null) {
            builder.activity.startActivity(chooser);
        }
    }

    public static class Builder {
        public final Activity activity;
        /**
         * MIME type of the shared content.
         */
        public String contentType;
        public Uri shareFileUri;
        /**
         * Title of the share sheet.
         */
        public String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }
    }
}
