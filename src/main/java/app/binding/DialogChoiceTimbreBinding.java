/*
 * Binds the dialog_choice_timbre layout to twenty-three typed fields plus its root. The inflate
 * overloads create the layout, optionally add it to a parent, and delegate to bind. bind resolves
 * every id under the root, one after another, and calls the constructor only when all of them are
 * found. The first id that cannot be found ends the search, and its resource name is reported in a
 * NullPointerException. Callers get either a complete binding or an exception, never one with null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;

/** View Binding object for {@code dialog_choice_timbre.xml} layout. */
public final class DialogChoiceTimbreBinding implements ViewBinding {
  /**
   * The root view itself, a ShapeConstraintLayout; bind casts its argument to this type.
   */
  @NonNull public final ShapeConstraintLayout rootLayout;

  @NonNull public final CheckBox cbFavorite;

  @NonNull public final EditText etSearch;

  @NonNull public final GifImageView gifImageView;

  @NonNull public final ImageView imageView22;

  @NonNull public final ImageView imageView4;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivSearchClose;

  @NonNull public final ImageView ivVoiceIcon;

  @NonNull public final RecyclerView rcvEmo;

  /**
   * Unlike the other list views, this one is declared as a ShapeRecyclerView, and bind looks it up
   * with that type.
   */
  @NonNull public final ShapeRecyclerView rcvTimbreList;

  @NonNull public final RecyclerView rcvTimbreType;

  @NonNull public final ShapeConstraintLayout sclBottomView;

  @NonNull public final ShapeConstraintLayout shapeConstraintLayout7;

  /**
   * A pull-to-refresh container from the SmartRefreshLayout library. Like every other field, it is
   * found by id and is never created here.
   */
  @NonNull public final SmartRefreshLayout smartRefreshLayout;

  @NonNull public final ShapeView svTempBg;

  @NonNull public final ImageView textView10;

  @NonNull public final ShapeTextView tvChoiceCancel;

  @NonNull public final ImageView tvChoiceConfirm;

  @NonNull public final ImageView tvComposition;

  @NonNull public final ShapeTextView tvSearch;

  @NonNull public final TextView tvShareFrom;

  @NonNull public final TextView tvShareFromId;

  @NonNull public final TextView tvVoiceName;

  /**
   * Takes views already resolved by bind; the parameter order must match the argument order in
   * bind's constructor call.
   */
  public DialogChoiceTimbreBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull CheckBox cbFavorite, @NonNull EditText etSearch,
      @NonNull GifImageView gifImageView, @NonNull ImageView imageView22,
      @NonNull ImageView imageView4, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearchClose, @NonNull ImageView ivVoiceIcon,
      @NonNull RecyclerView rcvEmo, @NonNull ShapeRecyclerView rcvTimbreList,
      @NonNull RecyclerView rcvTimbreType, @NonNull ShapeConstraintLayout sclBottomView,
      @NonNull ShapeConstraintLayout shapeConstraintLayout7,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeView svTempBg,
      @NonNull ImageView textView10, @NonNull ShapeTextView tvChoiceCancel,
      @NonNull ImageView tvChoiceConfirm, @NonNull ImageView tvComposition,
      @NonNull ShapeTextView tvSearch, @NonNull TextView tvShareFrom,
      @NonNull TextView tvShareFromId, @NonNull TextView tvVoiceName) {
    this.rootLayout = rootLayout;
    this.cbFavorite = cbFavorite;
    this.etSearch = etSearch;
    this.gifImageView = gifImageView;
    this.imageView22 = imageView22;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.ivSearchClose = ivSearchClose;
    this.ivVoiceIcon = ivVoiceIcon;
    this.rcvEmo = rcvEmo;
    this.rcvTimbreList = rcvTimbreList;
    this.rcvTimbreType = rcvTimbreType;
    this.sclBottomView = sclBottomView;
    this.shapeConstraintLayout7 = shapeConstraintLayout7;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svTempBg = svTempBg;
    this.textView10 = textView10;
    this.tvChoiceCancel = tvChoiceCancel;
    this.tvChoiceConfirm = tvChoiceConfirm;
    this.tvComposition = tvComposition;
    this.tvSearch = tvSearch;
    this.tvShareFrom = tvShareFrom;
    this.tvShareFromId = tvShareFromId;
    this.tvVoiceName = tvVoiceName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the same object that was cast from bind's argument.
    return rootLayout;
  }

  @NonNull
  public static DialogChoiceTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent out of the hierarchy change, while still letting it
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.dialog_choice_timbre, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Lookups happen after any attach, so a failure leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogChoiceTimbreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labelled block. Any failed lookup breaks out to the error path below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.cbFavorite;
      // findChildViewById searches the views under rootView. The assignment is generic, so the
      // declared local type decides the view class expected.
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.rcvEmo;
      RecyclerView rcvEmo = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmo == null) {
        break missingId;
      }

      // The field rcvTimbreList is bound to the layout id rcv_timbre_list; the next lookup uses
      // rcv_timbre_type the same way.
      id = R.id.rcv_timbre_list;
      ShapeRecyclerView rcvTimbreList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreList == null) {
        break missingId;
      }

      id = R.id.rcv_timbre_type;
      RecyclerView rcvTimbreType = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreType == null) {
        break missingId;
      }

      id = R.id.sclBottomView;
      ShapeConstraintLayout sclBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout7;
      ShapeConstraintLayout shapeConstraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout7 == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      ImageView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvChoiceCancel;
      ShapeTextView tvChoiceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceConfirm;
      ImageView tvChoiceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceConfirm == null) {
        break missingId;
      }

      id = R.id.tvComposition;
      ImageView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvShareFromId;
      TextView tvShareFromId = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFromId == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a ShapeConstraintLayout; any other root class
      // fails here with ClassCastException.
      return new DialogChoiceTimbreBinding((ShapeConstraintLayout) rootView, cbFavorite, etSearch,
          gifImageView, imageView22, imageView4, ivClose, ivSearchClose, ivVoiceIcon, rcvEmo,
          rcvTimbreList, rcvTimbreType, sclBottomView, shapeConstraintLayout7, smartRefreshLayout,
          svTempBg, textView10, tvChoiceCancel, tvChoiceConfirm, tvComposition, tvSearch,
          tvShareFrom, tvShareFromId, tvVoiceName);
    }
    // id is the last value assigned before the break. For example, if etSearch were absent,
    // cbFavorite would have been found first, and id would name etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, such as
    // package:id/etSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
