package app.navigation;

/**
 * Reports a change in one item's selection state, identified by position.
 */
public interface OnSelectionChangeListener {

    /**
     * Selection status changed.
     *
     * @param position item position
     * @param selected selected {@code true} or not selected {@code false}
     */
    void onSelectionChanged(int position, boolean selected);

}
