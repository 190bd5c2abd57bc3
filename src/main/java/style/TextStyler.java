package style;

import android.graphics.Color;
import android.text.TextPaint;

/**
 * Styles the text of a clickable span (called from ClickableSpan.updateDrawState).
 */
public final class TextStyler {
    private TextStyler() {
    }

    public static void applyStyle(TextPaint ds, boolean underline, String colorHex) {
        ds.setColor(Color.parseColor(colorHex));
        ds.setUnderlineText(underline);
    }
}
