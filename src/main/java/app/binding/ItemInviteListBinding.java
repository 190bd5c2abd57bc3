/*
 * Binds one row of the item_invite_list layout to typed fields: two constraint Groups, two
 * ImageViews and twelve TextViews under a ShapeConstraintLayout root. inflate creates the row from
 * the layout, optionally attaches it to a parent, then calls bind. bind resolves each of the
 * sixteen children by id in a fixed order and builds the binding only if every one is found.
 * Otherwise it throws a NullPointerException naming the first id that came back null, so callers
 * can use any field of a returned binding without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

/**
 * Every field is final and non-null after construction, so one binding serves one inflated row for
 * as long as that row is kept.
 */
public final class ItemInviteListBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility is applied to the views
   * it references, so one call can show or hide a whole set of views in the row.
   */
  @NonNull
  public final Group groupInviteFailed;

  @NonNull
  public final Group groupInviteSuccess;

  @NonNull
  public final ImageView imageView83;

  @NonNull
  public final ImageView imageView86;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvFriendId;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvInviteCurrency;

  @NonNull
  public final TextView tvInviteGetVip;

  @NonNull
  public final TextView tvInviteTime;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Assigns the given views without checking them, so code that calls this directly instead of
   * bind must supply non-null views that belong to this layout.
   */
  public ItemInviteListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group groupInviteFailed, @NonNull Group groupInviteSuccess,
      @NonNull ImageView imageView83, @NonNull ImageView imageView86, @NonNull TextView textView35,
      @NonNull TextView textView38, @NonNull TextView textView40, @NonNull TextView textView42,
      @NonNull TextView textView45, @NonNull TextView tvFailedReason, @NonNull TextView tvFriendId,
      @NonNull TextView tvFriendName, @NonNull TextView tvInviteCurrency,
      @NonNull TextView tvInviteGetVip, @NonNull TextView tvInviteTime,
      @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.groupInviteFailed = groupInviteFailed;
    this.groupInviteSuccess = groupInviteSuccess;
    this.imageView83 = imageView83;
    this.imageView86 = imageView86;
    this.textView35 = textView35;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView45 = textView45;
    this.tvFailedReason = tvFailedReason;
    this.tvFriendId = tvFriendId;
    this.tvFriendName = tvFriendName;
    this.tvInviteCurrency = tvInviteCurrency;
    this.tvInviteGetVip = tvInviteGetVip;
    this.tvInviteTime = tvInviteTime;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params here; attaching is done
    // separately, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemInviteListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupInviteFailed;
      // findChildViewById is generic, so its result is cast to Group at this assignment; a view
      // with this id of another class throws ClassCastException instead of taking the missing-view
      // path.
      Group groupInviteFailed = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteFailed == null) {
        break missingId;
      }

      id = R.id.groupInviteSuccess;
      Group groupInviteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteSuccess == null) {
        break missingId;
      }

      id = R.id.imageView83;
      ImageView imageView83 = ViewBindings.findChildViewById(rootView, id);
      if (imageView83 == null) {
        break missingId;
      }

      id = R.id.imageView86;
      ImageView imageView86 = ViewBindings.findChildViewById(rootView, id);
      if (imageView86 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      // The lookups from here on follow the alphabetical order of the ids, so when several views
      // are missing, the one reported is the first in this sequence, not the first in the layout.
      id = R.id.tvFailedReason;
      TextView tvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tvFriendId;
      TextView tvFriendId = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendId == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tvInviteCurrency;
      TextView tvInviteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCurrency == null) {
        break missingId;
      }

      id = R.id.tvInviteGetVip;
      TextView tvInviteGetVip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteGetVip == null) {
        break missingId;
      }

      id = R.id.tvInviteTime;
      TextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTime == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. Arguments must follow the constructor's
      // parameter order, which the compiler cannot check for the many same-typed TextViews;
      // swapping two would bind the wrong views to fields.
      return new ItemInviteListBinding((ShapeConstraintLayout) rootView, groupInviteFailed,
          groupInviteSuccess, imageView83, imageView86, textView35, textView38, textView40,
          textView42, textView45, tvFailedReason, tvFriendId, tvFriendName, tvInviteCurrency,
          tvInviteGetVip, tvInviteTime, tvRankNum);
    }
    // The labeled block is left only through a break, so id here holds the view that was null; for
    // example, a missing tvRankNum gives a name ending in id/tvRankNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
