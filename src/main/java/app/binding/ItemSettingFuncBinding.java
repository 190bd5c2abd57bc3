/*
 * Binds a settings list item: a ShapeConstraintLayout root holding a SettingBar and a description
 * TextView. The inflate overloads build R.layout.item_setting_func and pass its root to bind. bind
 * looks up both children and throws, naming the id, if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.widget.layout.SettingBar;

public final class ItemSettingFuncBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Field is named settingBar but bind finds it under the layout id sb_item.
   */
  @NonNull
  public final SettingBar settingBar;

  @NonNull
  public final TextView tvSettingDesc;

  /**
   * Stores the three views unchecked; bind ensures they are non-null.
   */
  public ItemSettingFuncBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SettingBar settingBar, @NonNull TextView tvSettingDesc) {
    this.rootView = rootView;
    this.settingBar = settingBar;
    this.tvSettingDesc = tvSettingDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemSettingFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item's root itself; attachment happens below only when asked.
    View root = inflater.inflate(R.layout.item_setting_func, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: if both views are missing, sb_item is reported because it
      // is checked first.
      id = R.id.sb_item;
      SettingBar settingBar = ViewBindings.findChildViewById(rootView, id);
      if (settingBar == null) {
        break missingId;
      }

      id = R.id.tvSettingDesc;
      TextView tvSettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout.
      return new ItemSettingFuncBinding((ShapeConstraintLayout) rootView, settingBar,
          tvSettingDesc);
    }
    // Reached only by a break; a missing tvSettingDesc gives a message ending in id/tvSettingDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
