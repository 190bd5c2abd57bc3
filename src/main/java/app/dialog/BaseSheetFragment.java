package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose whole view is the layout getTitleRes() names. After inflating it, the sheet
 * hands the view to dispatchClick inside a ViewHolder, where the subclass binds it. getContentRes()
 * is the sheet's theme; 0 keeps the default bottom-sheet theme.
 */
public abstract class BaseSheetFragment extends BottomSheetDialogFragment {

    public int titleId;
    public int contentId;
    /** In dp; 0 keeps the behaviour's own peek height. */
    public int peekHeight;

    public abstract void dispatchClick(ViewHolder holder, BaseSheetFragment fragment);

    public abstract int getContentRes();

    public abstract int getTitleRes();

    public BaseSheetFragment setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public int getTheme() {
        return getContentRes() != 0 ? getContentRes() : super.getTheme();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings live in fields, so they are carried over a recreation like the listener.
        if (savedInstanceState != null) {
            titleId = savedInstanceState.getInt("titleId");
            contentId = savedInstanceState.getInt("contentId");
            peekHeight = savedInstanceState.getInt("peekHeight");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getTitleRes(), container, false);
        dispatchClick(ViewHolder.get(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            if (peekHeight > 0) {
                behavior.setPeekHeight(SizeUtils.dp2px(peekHeight));
            }
            // Opens fully; the peek height is where a drag down first stops.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("titleId", titleId);
        outState.putInt("contentId", contentId);
        outState.putInt("peekHeight", peekHeight);
    }
}
