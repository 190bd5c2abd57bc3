/*
 * Binds the activity_extract_teach layout to typed fields. inflate and inflateWithParent build the
 * view tree from that layout and pass it to bind, which looks up the container, imageView2 and
 * titleBar children by ID and stores them with the root in a new instance. bind checks the three
 * IDs in a fixed order and stops at the first missing one, so a binding is only created when every
 * field is non-null. Instances hold no other state, and getRoot returns the inflated root so it
 * can be displayed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

/**
 * <p>activity_extract_teach相关View绑定类</p>
 *
 */
public final class ActivityExtractTeachBinding implements ViewBinding {
    /**
     * This is the inflated view itself, not a lookup result; bind casts it to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeConstraintLayout container;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TitleBar titleBar;

    /**
     * @param rootView   布局的根节点
     * @param container  对应布局中的container节点
     * @param imageView2 对应布局中的imageView2节点
     * @param titleBar   对应布局中的titleBar节点
     */
    public ActivityExtractTeachBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeConstraintLayout container, @NonNull ImageView imageView2, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.imageView2 = imageView2;
        this.titleBar = titleBar;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ActivityExtractTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no container LayoutParams are
        // generated for the root.
        return inflateWithParent(inflater, null, false);
    }


    @NonNull
    public static ActivityExtractTeachBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view. Attaching is done separately below, and parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_extract_teach, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityExtractTeachBinding bind(@NonNull View view) {
        // id always holds the ID being sought, so the message after the nested checks names the
        // first missing view. For example, with container found and imageView2 absent, id is
        // R.id.imageView2 when the chain stops.
        int id = R.id.container;
        ShapeConstraintLayout container = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
            if (imageView2 != null) {
                id = R.id.titleBar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
                if (titleBar != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails with ClassCastException rather than the missing-view
                    // message.
                    return new ActivityExtractTeachBinding((ConstraintLayout) view, container, imageView2, titleBar);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
