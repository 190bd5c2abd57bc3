/*
 * Binds the activity_effect_set layout, rooted at a ConstraintLayout, to nine required children,
 * among them a play CheckBox, a SeekBar, a tab RecyclerView, a TitleBar and a NoScrollViewPager.
 * inflate builds the tree and bind resolves the ids one after another. The holder exists only when
 * all nine were found; otherwise a NullPointerException names the first missing one. The
 * constructor stores its arguments without checks, and @NonNull is only an annotation, so direct
 * callers must supply real views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.widget.layout.NoScrollViewPager;

public final class EffectSetBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout because bind casts rootView to it, so the layout's root element and
     * this type must change together.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbPlay;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RecyclerView rcvEffectTab;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout4;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPlayTime;

    @NonNull
    public final ShapeTextView tvSaveEffect;

    @NonNull
    public final NoScrollViewPager vpEffectTabPager;

    /**
     * Each field is assigned once and is final, so a holder always points at the views it was
     * built with; the arguments map to fields by position.
     */
    public EffectSetBinding(@NonNull ConstraintLayout root, @NonNull CheckBox cbPlay,
            @NonNull ImageView imageView2, @NonNull RecyclerView rcvEffectTab,
            @NonNull SeekBar seekBar, @NonNull ShapeConstraintLayout shapeConstraintLayout4,
            @NonNull TitleBar titleBar, @NonNull TextView tvPlayTime,
            @NonNull ShapeTextView tvSaveEffect, @NonNull NoScrollViewPager vpEffectTabPager) {
        this.root = root;
        this.cbPlay = cbPlay;
        this.imageView2 = imageView2;
        this.rcvEffectTab = rcvEffectTab;
        this.seekBar = seekBar;
        this.shapeConstraintLayout4 = shapeConstraintLayout4;
        this.titleBar = titleBar;
        this.tvPlayTime = tvPlayTime;
        this.tvSaveEffect = tvSaveEffect;
        this.vpEffectTabPager = vpEffectTabPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EffectSetBinding bind(@NonNull View rootView) {
        // A failed lookup records its id and leaves the block to throw below.
        int id;
        missingId: {
            // The generic findChildViewById result is cast to the local's declared type. A view of
            // another class under this id therefore fails with ClassCastException instead of
            // yielding null.
            CheckBox cbPlay = ViewBindings.findChildViewById(rootView, R.id.cbPlay);
            if (cbPlay == null) {
                id = R.id.cbPlay;
                break missingId;
            }

            ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
            if (imageView2 == null) {
                id = R.id.imageView2;
                break missingId;
            }

            RecyclerView rcvEffectTab = ViewBindings.findChildViewById(rootView, R.id.rcv_effect_tab);
            if (rcvEffectTab == null) {
                id = R.id.rcv_effect_tab;
                break missingId;
            }

            SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
            if (seekBar == null) {
                id = R.id.seekBar;
                break missingId;
            }

            ShapeConstraintLayout shapeConstraintLayout4 = ViewBindings.findChildViewById(rootView,
                    R.id.shapeConstraintLayout4);
            if (shapeConstraintLayout4 == null) {
                id = R.id.shapeConstraintLayout4;
                break missingId;
            }

            TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar == null) {
                id = R.id.titleBar;
                break missingId;
            }

            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, R.id.tvPlayTime);
            if (tvPlayTime == null) {
                id = R.id.tvPlayTime;
                break missingId;
            }

            ShapeTextView tvSaveEffect = ViewBindings.findChildViewById(rootView, R.id.tvSaveEffect);
            if (tvSaveEffect == null) {
                id = R.id.tvSaveEffect;
                break missingId;
            }

            // The pager is checked last, so its id is reported only when the other eight lookups
            // all succeeded.
            NoScrollViewPager vpEffectTabPager = ViewBindings.findChildViewById(rootView,
                    R.id.vp_effect_tab_pager);
            if (vpEffectTabPager == null) {
                id = R.id.vp_effect_tab_pager;
                break missingId;
            }

            // rootView is the object inflate produced, cast to ConstraintLayout, and the nine
            // children follow the constructor's parameter order.
            return new EffectSetBinding((ConstraintLayout) rootView, cbPlay, imageView2, rcvEffectTab,
                    seekBar, shapeConstraintLayout4, titleBar, tvPlayTime, tvSaveEffect,
                    vpEffectTabPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EffectSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only this call ties the class to R.layout.activity_effect_set; bind itself accepts any
        // tree that has the nine ids below a ConstraintLayout root.
        View root = inflater.inflate(R.layout.activity_effect_set, parent, false);
        // With attachToParent true the parent must be non-null; addView then appends the root as
        // the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
