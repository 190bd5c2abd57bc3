/*
 * Binds the view_maker layout's two pin images and its line view, using the caller's container as
 * the root instead of a view from the layout itself. inflate attaches the layout into parent and
 * then binds against parent. bind can also be called on any view that already holds the three ids
 * below it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

public final class MakerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBotPin;

  @NonNull
  public final ImageView ivTopPin;

  @NonNull
  public final View line;

  public MakerViewBinding(@NonNull View rootView, @NonNull ImageView ivBotPin,
      @NonNull ImageView ivTopPin, @NonNull View line) {
    this.rootView = rootView;
    this.ivBotPin = ivBotPin;
    this.ivTopPin = ivTopPin;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at run time despite the annotation, with "parent" as the exception
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the new views sit below parent and bind has
    // to search from parent.
    inflater.inflate(R.layout.view_maker, parent);
    return bind(parent);
  }

  @NonNull
  public static MakerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_bot_pin;
      ImageView ivBotPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBotPin == null) {
        break missingId;
      }

      id = R.id.iv_top_pin;
      ImageView ivTopPin = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No cast is applied, so rootView is whatever view was passed in; on the inflate path that
      // view is parent.
      return new MakerViewBinding(rootView, ivBotPin, ivTopPin, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
