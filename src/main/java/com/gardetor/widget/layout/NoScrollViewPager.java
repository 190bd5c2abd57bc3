/*
 * A ViewPager that ignores touch entirely, so pages change only through code. The one-argument
 * setCurrentItem jumps straight to the page without the smooth scroll.
 */
package com.gardetor.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager：页面只由代码切换（底部导航、tab），切换时不做滑动动画。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Not intercepting leaves child views free to handle their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false leaves swipes unhandled, so they pass up to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // A jump over several pages would otherwise scroll through all of them.
        super.setCurrentItem(item, false);
    }
}
