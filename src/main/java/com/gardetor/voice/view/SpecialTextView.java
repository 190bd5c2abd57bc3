/*
 * A check box whose label can hold clickable links. Each touch is first hit-tested against the
 * text layout by findLink; a touch over a ClickableSpan is consumed and fires the link on release,
 * while any other touch goes to the normal check box handling that toggles it.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 协议勾选框：文字里可以有可点的链接（ClickableSpan）。点链接只打开链接，不改变勾选状态；点其他地方才勾选。
 */
public class SpecialTextView extends AppCompatCheckBox {

    public SpecialTextView(Context context) {
        this(context, null);
    }

    public SpecialTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan link = findLink(event);
        if (link == null) {
            return super.onTouchEvent(event);
        }
        // Each event over a link returns true so the check box never sees that press; only
        // ACTION_UP runs the link.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            link.onClick(this);
        }
        return true;
    }

    @Nullable
    private ClickableSpan findLink(MotionEvent event) {
        Layout layout = getLayout();
        if (!(getText() instanceof Spanned) || layout == null) {
            return null;
        }
        // Converts the touch point into layout coordinates by removing the total padding, which in
        // a check box includes the button drawable, and adding the scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Touches left of the first glyph or right of the last on a line count as no link, since
        // getOffsetForHorizontal would otherwise snap them to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        // When spans overlap at the offset, the first one returned wins.
        return links.length > 0 ? links[0] : null;
    }
}
