/*
 * Holds a title resource id, a content resource id and a click listener, each set through chained
 * setters that return the same instance, and hands the ids back to the base fragment through its
 * getters. Clicks reach the listener through dispatchClick. The listener is written to the
 * saved-instance bundle and read back on recreation, and cleared when the view is destroyed.
 */
package app.dialog;

import android.os.Bundle;

import androidx.annotation.StyleRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class ActionSheet extends BaseSheetFragment {

    public ItemClickListener listener;

    public static ActionSheet newInstance() {
        return new ActionSheet();
    }

    public ActionSheet setTitleRes(@LayoutRes int titleRes) {
        titleId = titleRes;
        return this;
    }

    public ActionSheet setContentRes(@StyleRes int msgRes) {
        contentId = msgRes;
        return this;
    }

    public ActionSheet setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dispatchClick(ViewHolder holder, BaseSheetFragment fragment) {
        // With no listener set, including after onDestroyView has cleared it, the click is
        // ignored.
        if (listener != null) {
            listener.bindView(holder, fragment);
        }
    }

    @Override
    public int getContentRes() {
        return contentId;
    }


    @Override
    public int getTitleRes() {
        return titleId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the listener saved under the same "listener" key in onSaveInstanceState; with
            // no saved state the field keeps what the setter assigned.
            listener = savedInstanceState.getParcelable("listener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("listener", listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }


}
