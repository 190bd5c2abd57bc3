// Stand-in for hjq TitleBar (com.hjq.bar): TitleBar, a bar with a left view, a centred title and a right view.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardetor.voice.R;
import com.hjq.bar.style.LightBarStyle;

/**
 * The three TextViews come from the style set with setDefaultStyle (LightBarStyle when none is
 * set); the left one starts with the style's back icon. Clicks on them reach the listener. XML:
 * bar_title, bar_leftTitle, bar_rightTitle, bar_leftIcon, bar_rightIcon.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static LightBarStyle defaultStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    /** The style of every TitleBar created afterwards. */
    public static void setDefaultStyle(LightBarStyle style) {
        defaultStyle = style;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LightBarStyle style = defaultStyle != null ? defaultStyle : new LightBarStyle();
        int horizontal = style.getChildHorizontalPadding(context);
        int vertical = style.getChildVerticalPadding(context);
        leftView = style.createLeftView(context);
        titleView = style.createTitleView(context);
        rightView = style.createRightView(context);
        addChild(leftView, Gravity.START | Gravity.CENTER_VERTICAL, style.getLeftTitleSize(context),
                style.getLeftTitleBackground(context), style.getLeftIconPadding(context), horizontal, vertical);
        addChild(titleView, Gravity.CENTER, style.getTitleSize(context),
                null, style.getTitleIconPadding(context), horizontal, vertical);
        addChild(rightView, Gravity.END | Gravity.CENTER_VERTICAL, style.getRightTitleSize(context),
                style.getRightTitleBackground(context), style.getRightIconPadding(context), horizontal, vertical);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        TypedValue actionBarSize = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)) {
            setMinimumHeight(TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics()));
        }
        // An android:background in the XML wins over the style's.
        if (getBackground() == null) {
            setBackground(style.getTitleBarBackground(context));
        }
        setLeftIcon(style.getBackButtonDrawable(context));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (a.hasValue(R.styleable.TitleBar_bar_title)) {
            setTitle(a.getText(R.styleable.TitleBar_bar_title));
        }
        if (a.hasValue(R.styleable.TitleBar_bar_leftTitle)) {
            leftView.setText(a.getText(R.styleable.TitleBar_bar_leftTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_bar_rightTitle)) {
            setRightTitle(a.getText(R.styleable.TitleBar_bar_rightTitle));
        }
        if (a.hasValue(R.styleable.TitleBar_bar_leftIcon)) {
            setLeftIcon(a.getDrawable(R.styleable.TitleBar_bar_leftIcon));
        }
        if (a.hasValue(R.styleable.TitleBar_bar_rightIcon)) {
            setRightIcon(a.getDrawable(R.styleable.TitleBar_bar_rightIcon));
        }
        a.recycle();
    }

    private void addChild(TextView view, int gravity, float textSize, Drawable background, int iconPadding,
                          int horizontalPadding, int verticalPadding) {
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setCompoundDrawablePadding(iconPadding);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        if (background != null) {
            view.setBackground(background);
        }
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        if (view == leftView) {
            listener.onLeftClick(view);
        } else if (view == titleView) {
            listener.onTitleClick(view);
        } else if (view == rightView) {
            listener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(int drawableId) {
        return setLeftIcon(drawableId == 0 ? null : ContextCompat.getDrawable(getContext(), drawableId));
    }

    /** A null icon removes it (and the back arrow). */
    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int drawableId) {
        return setRightIcon(drawableId == 0 ? null : ContextCompat.getDrawable(getContext(), drawableId));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
