/*
 * Binds the worker_fragment layout to typed fields: a ConstraintLayout root plus nineteen child
 * views. Among them are a select-all checkbox, four TabItemView tabs inside a horizontal scroller,
 * a list in a SmartRefreshLayout, a title bar and delete controls. inflate creates the tree and
 * may attach it to a parent, then passes the root to bind. bind resolves each child by id in a
 * fixed order and builds the instance through the constructor. Every child is required: the first
 * one not found stops bind with a NullPointerException naming that id, so no partly bound object
 * is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.TabItemView;

/**
 * Once built, an instance never changes which views it points to, because every field is final.
 */
public final class WorkerFragmentBinding implements ViewBinding {
    /**
     * Root of the tree. It is the cast form of the view passed to bind, so it must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull public final CheckBox selectAllBox;
    @NonNull public final ShapeConstraintLayout workerTipContainer;
    /**
     * Kept as a plain View, so callers can use only View methods on it unless they cast.
     */
    @NonNull public final View guideline;
    @NonNull public final HorizontalScrollView tabScrollView;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView closeIcon;
    @NonNull public final LinearLayout tabContainer;
    @NonNull public final ShapeRecyclerView workerList;
    @NonNull public final ShapeConstraintLayout bottomContainer;
    @NonNull public final ShapeLinearLayout shapeLinearLayout;
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * The four tab fields share one type, so only the ids used in bind tell them apart.
     */
    @NonNull public final TabItemView audioTab;
    @NonNull public final TabItemView customTab;
    @NonNull public final TabItemView songTab;
    @NonNull public final TabItemView txtTab;
    @NonNull public final TitleBar titleBar;
    @NonNull public final ShapeTextView deleteButton;
    @NonNull public final TextView fastDeleteText;
    @NonNull public final ShapeTextView workerTipText;

    /**
     * Parameters follow the field order and the order of arguments in bind. Several parameters
     * share a type, such as the four TabItemViews and the two ShapeTextViews. Reordering them
     * would compile, but the fields would then point at the wrong views.
     */
    public WorkerFragmentBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull CheckBox selectAllBox,
                                 @NonNull ShapeConstraintLayout workerTipContainer,
                                 @NonNull View guideline,
                                 @NonNull HorizontalScrollView tabScrollView,
                                 @NonNull ImageView imageView,
                                 @NonNull ImageView closeIcon,
                                 @NonNull LinearLayout tabContainer,
                                 @NonNull ShapeRecyclerView workerList,
                                 @NonNull ShapeConstraintLayout bottomContainer,
                                 @NonNull ShapeLinearLayout shapeLinearLayout,
                                 @NonNull SmartRefreshLayout refreshLayout,
                                 @NonNull TabItemView audioTab,
                                 @NonNull TabItemView customTab,
                                 @NonNull TabItemView songTab,
                                 @NonNull TabItemView txtTab,
                                 @NonNull TitleBar titleBar,
                                 @NonNull ShapeTextView deleteButton,
                                 @NonNull TextView fastDeleteText,
                                 @NonNull ShapeTextView workerTipText) {
        this.rootView = rootView;
        this.selectAllBox = selectAllBox;
        this.workerTipContainer = workerTipContainer;
        this.guideline = guideline;
        this.tabScrollView = tabScrollView;
        this.imageView = imageView;
        this.closeIcon = closeIcon;
        this.tabContainer = tabContainer;
        this.workerList = workerList;
        this.bottomContainer = bottomContainer;
        this.shapeLinearLayout = shapeLinearLayout;
        this.refreshLayout = refreshLayout;
        this.audioTab = audioTab;
        this.customTab = customTab;
        this.songTab = songTab;
        this.txtTab = txtTab;
        this.titleBar = titleBar;
        this.deleteButton = deleteButton;
        this.fastDeleteText = fastDeleteText;
        this.workerTipText = workerTipText;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent given, the root is built without container layout params and is left
     * unattached.
     */
    @NonNull
    public static WorkerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to shape layout params; actual attachment is a
     * separate, optional step.
     */
    @NonNull
    public static WorkerFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.worker_fragment, parent, false);
        // Calls addView on parent directly, so attachToParent true with a null parent fails at
        // this point.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkerFragmentBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that, after any break, it still names the view whose
        // lookup returned null.
        int id;
        // Nineteen lookups run one after another, and each breaks out on null. For example, if
        // cbAll and cl_worker_tip resolve but guideline3 does not, id is R.id.guideline3 at the
        // throw. The sixteen later lookups are then skipped.
        missingId: {
            id = R.id.cbAll;
            // findChildViewById searches beneath rootView, so the root's own id is not matched by
            // these lookups.
            CheckBox selectAllBox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllBox == null) break missingId;

            id = R.id.cl_worker_tip;
            ShapeConstraintLayout workerTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (workerTipContainer == null) break missingId;

            id = R.id.guideline3;
            // The target type here is View, so any view type with the guideline3 id is accepted.
            View guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) break missingId;

            id = R.id.horizontalScrollView;
            HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tabScrollView == null) break missingId;

            id = R.id.imageView32;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = R.id.iv_worker_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) break missingId;

            id = R.id.ll_tab;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) break missingId;

            id = R.id.rcv_user_worker;
            ShapeRecyclerView workerList = ViewBindings.findChildViewById(rootView, id);
            if (workerList == null) break missingId;

            id = R.id.scl_bottom_view;
            ShapeConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) break missingId;

            id = R.id.shapeLinearLayout;
            ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout == null) break missingId;

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) break missingId;

            id = R.id.tb_audio;
            TabItemView audioTab = ViewBindings.findChildViewById(rootView, id);
            if (audioTab == null) break missingId;

            id = R.id.tb_custom;
            TabItemView customTab = ViewBindings.findChildViewById(rootView, id);
            if (customTab == null) break missingId;

            id = R.id.tb_song;
            TabItemView songTab = ViewBindings.findChildViewById(rootView, id);
            if (songTab == null) break missingId;

            id = R.id.tb_txt;
            TabItemView txtTab = ViewBindings.findChildViewById(rootView, id);
            if (txtTab == null) break missingId;

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;

            id = R.id.tvDelete;
            ShapeTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) break missingId;

            id = R.id.tvFastDelete;
            TextView fastDeleteText = ViewBindings.findChildViewById(rootView, id);
            if (fastDeleteText == null) break missingId;

            id = R.id.tv_worker_tip;
            ShapeTextView workerTipText = ViewBindings.findChildViewById(rootView, id);
            if (workerTipText == null) break missingId;

            // Reached only when all nineteen views were found. The cast of the root is unchecked
            // and throws ClassCastException for any other root type.
            return new WorkerFragmentBinding((ConstraintLayout) rootView,
                    selectAllBox, workerTipContainer, guideline, tabScrollView, imageView, closeIcon, tabContainer, workerList,
                    bottomContainer, shapeLinearLayout, refreshLayout, audioTab, customTab, songTab, txtTab,
                    titleBar, deleteButton, fastDeleteText, workerTipText);
        }
        // Looks up the resource name of the failing id so the exception message shows a readable
        // name rather than a number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
