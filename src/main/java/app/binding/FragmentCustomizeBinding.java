/*
 * Binds the fragment_customize layout, a ConstraintLayout root holding twenty-nine required views.
 * Among them are an AppBarLayout, a CoordinatorLayout, a collapsing toolbar, a text input, a speed
 * SeekBar with a Group, several lists, a refresh layout and many labels. inflate creates the tree
 * and bind walks the ids in a fixed sequence, stopping at the first one findChildViewById cannot
 * resolve and reporting it by resource name in a NullPointerException. On success a single
 * constructor call stores every view in a final field, so a holder either has all twenty-nine or
 * is never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CircleImageView;
import com.gardetor.voice.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentCustomizeBinding implements ViewBinding {
    /**
     * This is the cast target in bind, so it must match the layout's outermost element.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SeekBar csbChangeSpeed;

    @NonNull
    public final XCollapsingToolbarLayout ctlHomeBar;

    @NonNull
    public final ShapeEditText etInputText;

    @NonNull
    public final GifImageView gifImageView;

    /**
     * A ConstraintLayout Group is itself a View and is found by id like the others. Visibility set
     * on it is applied by the ConstraintLayout to the views the Group references.
     */
    @NonNull
    public final Group groupSpeed;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final CircleImageView ivVoiceIcon;

    /**
     * The binding only locates this list; no adapter or layout manager is set here.
     */
    @NonNull
    public final ShapeRecyclerView rcvCustomizeList;

    @NonNull
    public final RecyclerView rcvEmo;

    @NonNull
    public final ShapeConstraintLayout sclBottomView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ShapeView svTempBg;

    @NonNull
    public final ShapeTextView textView2;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Filled from the local tvBottomTips in bind, which is looked up with R.id.tvCustomizeNotice.
     */
    @NonNull
    public final ShapeTextView tvCustomizeNotice;

    @NonNull
    public final TextView tvClear;

    /**
     * Declared as ImageView, as is tvCustomizeTitle, so code using these fields gets image views.
     * The layout elements under both ids must be ImageView or a subclass for bind to succeed.
     */
    @NonNull
    public final ImageView tvComposition;

    @NonNull
    public final TextView tvCustomizeMakeTip;

    @NonNull
    public final ImageView tvCustomizeTitle;

    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvInputContentCount;

    @NonNull
    public final ShapeTextView tvSpeedProgress;

    @NonNull
    public final TextView tvTmpManage;

    @NonNull
    public final ShapeTextView tvToGetGold;

    @NonNull
    public final TextView tvVoiceName;

    /**
     * Thirty positional parameters with runs of the same type, such as textView32 and textView33
     * or tvGoldNum and tvInputContentCount. Swapping two same-typed arguments still compiles but
     * binds fields to the wrong views, so the call in bind must keep exactly this order.
     */
    public FragmentCustomizeBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull SeekBar csbChangeSpeed, @NonNull XCollapsingToolbarLayout ctlHomeBar,
            @NonNull ShapeEditText etInputText, @NonNull GifImageView gifImageView,
            @NonNull Group groupSpeed, @NonNull ImageView imageView31,
            @NonNull CircleImageView ivVoiceIcon, @NonNull ShapeRecyclerView rcvCustomizeList,
            @NonNull RecyclerView rcvEmo, @NonNull ShapeConstraintLayout sclBottomView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeView svTempBg,
            @NonNull ShapeTextView textView2, @NonNull TextView textView32,
            @NonNull TextView textView33, @NonNull TitleBar titleBar,
            @NonNull ShapeTextView tvCustomizeNotice, @NonNull TextView tvClear,
            @NonNull ImageView tvComposition, @NonNull TextView tvCustomizeMakeTip,
            @NonNull ImageView tvCustomizeTitle, @NonNull TextView tvGoldNum,
            @NonNull TextView tvInputContentCount, @NonNull ShapeTextView tvSpeedProgress,
            @NonNull TextView tvTmpManage, @NonNull ShapeTextView tvToGetGold,
            @NonNull TextView tvVoiceName) {
        // Plain assignments with no null checks, so the non-null guarantee holds when the caller
        // is bind or passes real views.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.csbChangeSpeed = csbChangeSpeed;
        this.ctlHomeBar = ctlHomeBar;
        this.etInputText = etInputText;
        this.gifImageView = gifImageView;
        this.groupSpeed = groupSpeed;
        this.imageView31 = imageView31;
        this.ivVoiceIcon = ivVoiceIcon;
        this.rcvCustomizeList = rcvCustomizeList;
        this.rcvEmo = rcvEmo;
        this.sclBottomView = sclBottomView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.svTempBg = svTempBg;
        this.textView2 = textView2;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.titleBar = titleBar;
        this.tvCustomizeNotice = tvCustomizeNotice;
        this.tvClear = tvClear;
        this.tvComposition = tvComposition;
        this.tvCustomizeMakeTip = tvCustomizeMakeTip;
        this.tvCustomizeTitle = tvCustomizeTitle;
        this.tvGoldNum = tvGoldNum;
        this.tvInputContentCount = tvInputContentCount;
        this.tvSpeedProgress = tvSpeedProgress;
        this.tvTmpManage = tvTmpManage;
        this.tvToGetGold = tvToGetGold;
        this.tvVoiceName = tvVoiceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCustomizeBinding bind(@NonNull View rootView) {
        // A failed lookup records its id and leaves the block to throw below.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order and the first null ends the block.
            // For example, with both app_bar_layout and tvVoiceName absent, only app_bar_layout is
            // named in the exception.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout == null) {
                id = R.id.app_bar_layout;
                break missingId;
            }

            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView,
                    R.id.coordinator_layout);
            if (coordinatorLayout == null) {
                id = R.id.coordinator_layout;
                break missingId;
            }

            SeekBar csbChangeSpeed = ViewBindings.findChildViewById(rootView, R.id.csb_change_speed);
            if (csbChangeSpeed == null) {
                id = R.id.csb_change_speed;
                break missingId;
            }

            // The lookup casts to XCollapsingToolbarLayout, so the element under ctl_home_bar must
            // be that class or a subclass, or a ClassCastException is thrown here.
            XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, R.id.ctl_home_bar);
            if (ctlHomeBar == null) {
                id = R.id.ctl_home_bar;
                break missingId;
            }

            ShapeEditText etInputText = ViewBindings.findChildViewById(rootView, R.id.etInputText);
            if (etInputText == null) {
                id = R.id.etInputText;
                break missingId;
            }

            // The element under gifImageView must be a GifImageView or a subclass for the cast to
            // succeed.
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, R.id.gifImageView);
            if (gifImageView == null) {
                id = R.id.gifImageView;
                break missingId;
            }

            Group groupSpeed = ViewBindings.findChildViewById(rootView, R.id.groupSpeed);
            if (groupSpeed == null) {
                id = R.id.groupSpeed;
                break missingId;
            }

            ImageView imageView31 = ViewBindings.findChildViewById(rootView, R.id.imageView31);
            if (imageView31 == null) {
                id = R.id.imageView31;
                break missingId;
            }

            CircleImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, R.id.ivVoiceIcon);
            if (ivVoiceIcon == null) {
                id = R.id.ivVoiceIcon;
                break missingId;
            }

            ShapeRecyclerView rcvCustomizeList = ViewBindings.findChildViewById(rootView,
                    R.id.rcv_customize_list);
            if (rcvCustomizeList == null) {
                id = R.id.rcv_customize_list;
                break missingId;
            }

            RecyclerView rcvEmo = ViewBindings.findChildViewById(rootView, R.id.rcvEmo);
            if (rcvEmo == null) {
                id = R.id.rcvEmo;
                break missingId;
            }

            ShapeConstraintLayout sclBottomView = ViewBindings.findChildViewById(rootView, R.id.sclBottomView);
            if (sclBottomView == null) {
                id = R.id.sclBottomView;
                break missingId;
            }

            // The refresh layout is only located here; no refresh or load listeners are attached
            // by the binding.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView,
                    R.id.smartRefreshLayout);
            if (smartRefreshLayout == null) {
                id = R.id.smartRefreshLayout;
                break missingId;
            }

            ShapeView svTempBg = ViewBindings.findChildViewById(rootView, R.id.svTempBg);
            if (svTempBg == null) {
                id = R.id.svTempBg;
                break missingId;
            }

            ShapeTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
            if (textView2 == null) {
                id = R.id.textView2;
                break missingId;
            }

            TextView textView32 = ViewBindings.findChildViewById(rootView, R.id.textView32);
            if (textView32 == null) {
                id = R.id.textView32;
                break missingId;
            }

            TextView textView33 = ViewBindings.findChildViewById(rootView, R.id.textView33);
            if (textView33 == null) {
                id = R.id.textView33;
                break missingId;
            }

            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                id = R.id.titleBar;
                break missingId;
            }

            // The local tvBottomTips holds the view for R.id.tvCustomizeNotice and is passed into
            // the tvCustomizeNotice slot of the constructor.
            ShapeTextView tvBottomTips = ViewBindings.findChildViewById(rootView, R.id.tvCustomizeNotice);
            if (tvBottomTips == null) {
                id = R.id.tvCustomizeNotice;
                break missingId;
            }

            TextView tvClear = ViewBindings.findChildViewById(rootView, R.id.tvClear);
            if (tvClear == null) {
                id = R.id.tvClear;
                break missingId;
            }

            // This lookup and the one for tvCustomizeTitle cast to ImageView. A TextView under
            // either id would throw ClassCastException here rather than the missing-view
            // NullPointerException.
            ImageView tvComposition = ViewBindings.findChildViewById(rootView, R.id.tvComposition);
            if (tvComposition == null) {
                id = R.id.tvComposition;
                break missingId;
            }

            TextView tvCustomizeMakeTip = ViewBindings.findChildViewById(rootView, R.id.tvCustomizeMakeTip);
            if (tvCustomizeMakeTip == null) {
                id = R.id.tvCustomizeMakeTip;
                break missingId;
            }

            ImageView tvCustomizeTitle = ViewBindings.findChildViewById(rootView, R.id.tvCustomizeTitle);
            if (tvCustomizeTitle == null) {
                id = R.id.tvCustomizeTitle;
                break missingId;
            }

            TextView tvGoldNum = ViewBindings.findChildViewById(rootView, R.id.tvGoldNum);
            if (tvGoldNum == null) {
                id = R.id.tvGoldNum;
                break missingId;
            }

            TextView tvInputContentCount = ViewBindings.findChildViewById(rootView, R.id.tvInputContentCount);
            if (tvInputContentCount == null) {
                id = R.id.tvInputContentCount;
                break missingId;
            }

            ShapeTextView tvSpeedProgress = ViewBindings.findChildViewById(rootView, R.id.tvSpeedProgress);
            if (tvSpeedProgress == null) {
                id = R.id.tvSpeedProgress;
                break missingId;
            }

            TextView tvTmpManage = ViewBindings.findChildViewById(rootView, R.id.tvTmpManage);
            if (tvTmpManage == null) {
                id = R.id.tvTmpManage;
                break missingId;
            }

            ShapeTextView tvToGetGold = ViewBindings.findChildViewById(rootView, R.id.tvToGetGold);
            if (tvToGetGold == null) {
                id = R.id.tvToGetGold;
                break missingId;
            }

            // tvVoiceName is the last check, so reaching the return means all twenty-nine lookups
            // returned non-null.
            TextView tvVoiceName = ViewBindings.findChildViewById(rootView, R.id.tvVoiceName);
            if (tvVoiceName == null) {
                id = R.id.tvVoiceName;
                break missingId;
            }

            // The cast succeeds only if the inflated root is a ConstraintLayout or a subclass;
            // every child is already verified non-null at this point.
            return new FragmentCustomizeBinding((ConstraintLayout) rootView, appBarLayout,
                    coordinatorLayout, csbChangeSpeed, ctlHomeBar, etInputText, gifImageView,
                    groupSpeed, imageView31, ivVoiceIcon, rcvCustomizeList, rcvEmo, sclBottomView,
                    smartRefreshLayout, svTempBg, textView2, textView32, textView33, titleBar,
                    tvBottomTips, tvClear, tvComposition, tvCustomizeMakeTip, tvCustomizeTitle,
                    tvGoldNum, tvInputContentCount, tvSpeedProgress, tvTmpManage, tvToGetGold,
                    tvVoiceName);
        }
        // Reached only through break, with id holding the lookup that failed. For example, a
        // missing tvGoldNum yields a message ending in a name of the form package:id/tvGoldNum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no parent-generated LayoutParams;
        // attaching the view is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false turns the root's layout_ attributes into
        // the parent's LayoutParams, and keeps the returned view the layout root for bind to cast.
        View root = inflater.inflate(R.layout.fragment_customize, parent, false);
        // When this is true the parent must be non-null; addView then uses the params created
        // during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
