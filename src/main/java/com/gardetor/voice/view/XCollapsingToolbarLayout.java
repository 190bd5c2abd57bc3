/*
 * A CollapsingToolbarLayout subclass that adds no behaviour of its own; both constructors pass
 * straight to the parent, so it can be named in XML layouts and inflated like the parent.
 */
package com.gardetor.voice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 首页顶部可折叠的标题栏布局。
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public XCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
