package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Holds the views of R.layout.dialog_confirm that bind() requires, each set once.
 */
public final class DialogConfirmBinding implements LayoutBinding {
  @NeverNull
  public final ConstraintLayout rootLayout;

  @NeverNull
  public final ImageView imageView2;

  @NeverNull
  public final TextView tvContent;

  @NeverNull
  public final ImageView tvLeft;

  @NeverNull
  public final ImageView tvRight;

  @NeverNull
  public final TextView tvTitle;

  public DialogConfirmBinding(@NeverNull ConstraintLayout rootLayout,
      @NeverNull ImageView imageView2,
      @NeverNull TextView tvContent, @NeverNull ImageView tvLeft, @NeverNull ImageView tvRight,
      @NeverNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.imageView2 = imageView2;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static DialogConfirmBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static DialogConfirmBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. Attaching happens below. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      // The root is added before bind(), so if bind() throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static DialogConfirmBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    // Lookups run in this order. Only the first missing id is reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ChildViewFinder.findChild(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ChildViewFinder.findChild(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      ImageView tvLeft = ChildViewFinder.findChild(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ChildViewFinder.findChild(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ChildViewFinder.findChild(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogConfirmBinding((ConstraintLayout) rootView, imageView2,
          tvContent, tvLeft, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
