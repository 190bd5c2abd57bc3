package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardetor.voice.R;

/**
 * Binds the select_item layout: a LinearLayout root holding a required checkbox and text view.
 */
public final class SelectItemBinding implements p4.b_2 {
  @x.p0_2
  public final LinearLayout rootView;

  @x.p0_2
  public final AppCompatCheckBox tvSelectCheckbox;

  @x.p0_2
  public final AppCompatTextView tvSelectText;

  public SelectItemBinding(@x.p0_2 LinearLayout rootView,
      @x.p0_2 AppCompatCheckBox tvSelectCheckbox, @x.p0_2 AppCompatTextView tvSelectText) {
    this.rootView = rootView;
    this.tvSelectCheckbox = tvSelectCheckbox;
    this.tvSelectText = tvSelectText;
  }

  @x.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @Override
  @x.p0_2
  public View e() {
    return rootView;
  }

  @x.p0_2
  public static SelectItemBinding inflate(@x.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @x.p0_2
  public static SelectItemBinding inflate(@x.p0_2 LayoutInflater inflater,
      @x.r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the checkbox before the text, so if both are missing only tv_select_checkbox is named.
   * A root that is not a LinearLayout throws ClassCastException at the constructor call.
   */
  @x.p0_2
  public static SelectItemBinding bind(@x.p0_2 View rootView) {
    int id;
    missingId: {
      id = R.Id.tv_select_checkbox;
      AppCompatCheckBox tvSelectCheckbox = (AppCompatCheckBox) p4.c_2.a(rootView, id);
      if (tvSelectCheckbox == null) {
        break missingId;
      }

      id = R.Id.tv_select_text;
      AppCompatTextView tvSelectText = (AppCompatTextView) p4.c_2.a(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      return new SelectItemBinding((LinearLayout) rootView, tvSelectCheckbox, tvSelectText);
    }
    // Throws Resources.NotFoundException instead if id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
