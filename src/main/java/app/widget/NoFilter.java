package app.widget;

public final class NoFilter implements rg.b_2 {
    public NoFilter() {
    }

    /**
     * Returns false for every input, whatever it holds.
     */
    @Override
    public boolean a(CharSequence c) {
        return false;
    }

    public NoFilter(int i) {
    }
}
