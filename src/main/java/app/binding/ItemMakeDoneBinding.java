/*
 * Binds the item_make_done layout, a LinearLayout root with a checkbox, image views, a
 * ShapeConstraintLayout and several text views, to typed fields. inflate and its parent-aware
 * overload create the tree and pass it to bind. bind resolves ten child IDs in order and returns a
 * binding only when all of them are found. The root is exposed twice, as rootView and as
 * layoutItem, both pointing at the same LinearLayout object. Nothing else is stored, so the
 * binding is a fixed set of references for one inflated item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

/**
 * <p>item_make_done相关View绑定类</p>
 *
 */
public final class ItemMakeDoneBinding implements ViewBinding {
    /**
     * In a binding made by bind, this is the same object as layoutItem, so a change made through
     * one is seen through the other.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imageView8;
    /**
     * Looked up under itemChecked and cast to CheckBox; it is the second ID bind checks.
     */
    @NonNull
    public final CheckBox itemChecked;
    @NonNull
    public final ImageView ivWorkerCover;
    @NonNull
    public final ImageView ivWorkerMore;
    /**
     * There is no lookup for this field. bind passes the root view itself, so it is never a
     * separate child and has no missing-view case.
     */
    @NonNull
    public final LinearLayout layoutItem;
    /**
     * Found under ID scl_item. If it is missing, the error names scl_item, not the field name
     * sclItem.
     */
    @NonNull
    public final ShapeConstraintLayout sclItem;
    @NonNull
    public final TextView tvLanguage;
    /**
     * bind casts tvWorkerDetail and tvWorkerTitle to ShapeTextView but the other text views only
     * to TextView, so these two need the more specific class in the layout.
     */
    @NonNull
    public final ShapeTextView tvWorkerDetail;
    @NonNull
    public final TextView tvWorkerName;
    @NonNull
    public final TextView tvWorkerTime;
    @NonNull
    public final ShapeTextView tvWorkerTitle;

    /**
     * @param rootView       布局的根节点
     * @param imageView8     对应布局中的imageView8节点
     * @param itemChecked    对应布局中的itemChecked节点
     * @param ivWorkerCover  对应布局中的ivWorkerCover节点
     * @param ivWorkerMore   对应布局中的ivWorkerMore节点
     * @param layoutItem     布局的根节点
     * @param sclItem        对应布局中的scl_item节点
     * @param tvLanguage     对应布局中的tvLanguage节点
     * @param tvWorkerDetail 对应布局中的tvWorkerDetail节点
     * @param tvWorkerName   对应布局中的tvWorkerName节点
     * @param tvWorkerTime   对应布局中的tvWorkerTime节点
     * @param tvWorkerTitle  对应布局中的tvWorkerTitle节点
     */
    public ItemMakeDoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8, @NonNull CheckBox itemChecked, @NonNull ImageView ivWorkerCover, @NonNull ImageView ivWorkerMore, @NonNull LinearLayout layoutItem, @NonNull ShapeConstraintLayout sclItem, @NonNull TextView tvLanguage, @NonNull ShapeTextView tvWorkerDetail, @NonNull TextView tvWorkerName, @NonNull TextView tvWorkerTime, @NonNull ShapeTextView tvWorkerTitle) {
        // Does not check that rootView and layoutItem are the same view; only bind guarantees
        // that, by passing root for both.
        this.rootView = rootView;
        this.imageView8 = imageView8;
        this.itemChecked = itemChecked;
        this.ivWorkerCover = ivWorkerCover;
        this.ivWorkerMore = ivWorkerMore;
        this.layoutItem = layoutItem;
        this.sclItem = sclItem;
        this.tvLanguage = tvLanguage;
        this.tvWorkerDetail = tvWorkerDetail;
        this.tvWorkerName = tvWorkerName;
        this.tvWorkerTime = tvWorkerTime;
        this.tvWorkerTitle = tvWorkerTitle;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemMakeDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the item root gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemMakeDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true the view is added
        // below, before bind runs, and parent must be non-null.
        View view = inflater.inflate(R.layout.item_make_done, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemMakeDoneBinding bind(@NonNull View view) {
        // id tracks the ID being looked up. For example, with imageView8 and itemChecked found and
        // ivWorkerCover missing, the nested checks stop with id equal to R.id.ivWorkerCover, and
        // that name goes into the exception.
        int id = R.id.imageView8;
        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView8);
        if (imageView8 != null) {
            id = R.id.itemChecked;
            CheckBox itemChecked = (CheckBox) ViewBindings.findChildViewById(view, R.id.itemChecked);
            if (itemChecked != null) {
                id = R.id.ivWorkerCover;
                ImageView ivWorkerCover = (ImageView) ViewBindings.findChildViewById(view, R.id.ivWorkerCover);
                if (ivWorkerCover != null) {
                    id = R.id.ivWorkerMore;
                    ImageView ivWorkerMore = (ImageView) ViewBindings.findChildViewById(view, R.id.ivWorkerMore);
                    if (ivWorkerMore != null) {
                        // The root is cast after the first four lookups and before scl_item. A
                        // root that is not a LinearLayout throws ClassCastException here, but only
                        // if those four views exist; otherwise the missing-view exception comes
                        // first.
                        LinearLayout root = (LinearLayout) view;
                        id = R.id.scl_item;
                        ShapeConstraintLayout sclItem = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.scl_item);
                        if (sclItem != null) {
                            id = R.id.tvLanguage;
                            TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                            if (tvLanguage != null) {
                                id = R.id.tvWorkerDetail;
                                ShapeTextView tvWorkerDetail = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvWorkerDetail);
                                if (tvWorkerDetail != null) {
                                    id = R.id.tvWorkerName;
                                    TextView tvWorkerName = (TextView) ViewBindings.findChildViewById(view, R.id.tvWorkerName);
                                    if (tvWorkerName != null) {
                                        id = R.id.tvWorkerTime;
                                        TextView tvWorkerTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvWorkerTime);
                                        if (tvWorkerTime != null) {
                                            id = R.id.tvWorkerTitle;
                                            ShapeTextView tvWorkerTitle = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvWorkerTitle);
                                            if (tvWorkerTitle != null) {
                                                // root is passed twice, as rootView and as
                                                // layoutItem, which is why the two fields refer to
                                                // the same view in bindings made here.
                                                return new ItemMakeDoneBinding(root, imageView8, itemChecked, ivWorkerCover, ivWorkerMore, root, sclItem, tvLanguage, tvWorkerDetail, tvWorkerName, tvWorkerTime, tvWorkerTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All ten checks share this single exit. The message carries only the one missing ID, so
        // any further missing views stay unreported until that one is present.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
