package app.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps one root view and caches child views by id, so each id is searched for once.
 */
public class ViewHolder {

    public View itemView;
    public SparseArray<View> views;

    public static ViewHolder get(View itemView) {
        return new ViewHolder(itemView);
    }

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    /**
     * get the root item view
     *
     * @return root item view.
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * For View id retrieve the minimum number of casts, write the following methods.<br>
     *
     * @param viewId The ID of the subview to be obtained
     * @param <T>    type of the subview.
     * @return A subview of type T instance
     */
    public <T extends View> T findView(int viewId) {
        // A missing id is cached as null, so every later call searches the tree again.
        View mView = views.get(viewId);
        if (mView == null) {
            mView = itemView.findViewById(viewId);
            views.put(viewId, mView);
        }
        // Unchecked cast. A wrong T fails with ClassCastException where the caller assigns the
        // result.
        return (T) mView;
    }


    /**
     * Assign the color of the incoming View
     *
     * @param viewId Incoming View ID
     * @param color  The color value
     */
    public void setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        // An id not found under itemView gives a NullPointerException here. The same applies to
        // the other setters.
        view.setBackgroundColor(color);
    }

    /**
     * Set the background resource of the incoming View
     *
     * @param viewId Incoming View ID
     * @param resId  The background resource id
     */
    public void setBackgroundResource(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
    }

    /**
     * Set click event function
     *
     * @param viewId   Incoming View ID
     * @param listener Click callback events
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
    }

    /**
     * The text set to TextView
     *
     * @param viewId Incoming View ID
     * @param msg    String resources
     */
    public void setTextRes(int viewId, int msg) {
        // The view must be a TextView or a subclass. msg is a string resource id, not text.
        View view = findView(viewId);
        ((TextView) view).setText(msg);
    }

    /**
     * The text set to TextView
     *
     * @param viewId Incoming View ID
     */
    public void setText(int viewId, String msg) {
        View view = findView(viewId);
        ((TextView) view).setText(msg);
    }

    /**
     * The text color set to Textview
     *
     * @param viewId Incoming View ID
     */
    public void setTextColor(int viewId, int color) {
        View view = findView(viewId);
        ((TextView) view).setTextColor(color);
    }


}
