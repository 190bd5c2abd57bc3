// Stand-in for hjq TitleBar (com.hjq.bar): OnTitleBarListener, the clicks on a TitleBar's three views.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View view) {
    }

    default void onTitleClick(View view) {
    }

    default void onRightClick(View view) {
    }
}
