/*
 * Maps the dialog_record_new layout onto fourteen typed view fields plus its root. inflate builds
 * the layout and optionally adds it to a parent; bind then resolves each id in turn and builds the
 * binding only when all of them exist. For three fields, the field name and the layout id differ,
 * so bind's lookup order and its constructor arguments are what tie each view to its field. A
 * missing view ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.WaveView;

/** View Binding object for {@code dialog_record_new.xml} layout. */
public final class DialogRecordNewBinding implements ViewBinding {
  /**
   * The layout root; bind casts its argument to ShapeConstraintLayout to fill this.
   */
  @NonNull public final ShapeConstraintLayout rootLayout;

  @NonNull public final CheckBox cbRecord;

  /**
   * A ConstraintLayout Group, found by id like any ordinary child view.
   */
  @NonNull public final Group groupWaveView;

  @NonNull public final ImageView ivClose;

  /**
   * Filled from the view with id srvRecordSampleContent.
   */
  @NonNull public final ShapeRecyclerView rlRecordSamples;

  @NonNull public final TextView textView49;

  /**
   * Filled from the view with id textView55.
   */
  @NonNull public final TextView tvRecordTips;

  @NonNull public final ImageView textView7;

  @NonNull public final TextView tvRecord;

  @NonNull public final TextView tvRecordCancel;

  @NonNull public final TextView tvRecordSampleTitle;

  @NonNull public final TextView tvRecordSave;

  /**
   * Filled from the view with id tvUseGoldNum.
   */
  @NonNull public final TextView tvPrice;

  @NonNull public final WaveView waveViewLeft;

  @NonNull public final WaveView waveViewRight;

  /**
   * Positional parameters. bind passes its locals in this order, so reordering them here would
   * silently swap views of the same type, such as the TextViews.
   */
  public DialogRecordNewBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull CheckBox cbRecord, @NonNull Group groupWaveView, @NonNull ImageView ivClose,
      @NonNull ShapeRecyclerView rlRecordSamples, @NonNull TextView textView49,
      @NonNull TextView tvRecordTips, @NonNull ImageView textView7, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordSampleTitle,
      @NonNull TextView tvRecordSave, @NonNull TextView tvPrice,
      @NonNull WaveView waveViewLeft, @NonNull WaveView waveViewRight) {
    this.rootLayout = rootLayout;
    this.cbRecord = cbRecord;
    this.groupWaveView = groupWaveView;
    this.ivClose = ivClose;
    this.rlRecordSamples = rlRecordSamples;
    this.textView49 = textView49;
    this.tvRecordTips = tvRecordTips;
    this.textView7 = textView7;
    this.tvRecord = tvRecord;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordSampleTitle = tvRecordSampleTitle;
    this.tvRecordSave = tvRecordSave;
    this.tvPrice = tvPrice;
    this.waveViewLeft = waveViewLeft;
    this.waveViewRight = waveViewRight;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching happens below, and only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.cb_record;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.group_waveView;
      Group groupWaveView = ViewBindings.findChildViewById(rootView, id);
      if (groupWaveView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The local takes the layout id's name; the constructor stores it into rlRecordSamples.
      id = R.id.srvRecordSampleContent;
      ShapeRecyclerView srvRecordSampleContent = ViewBindings.findChildViewById(rootView, id);
      if (srvRecordSampleContent == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView7;
      ImageView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tvRecordSampleTitle;
      TextView tvRecordSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_save;
      TextView tvRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      // tvUseGoldNum is stored into tvPrice, just as textView55 above goes to tvRecordTips.
      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      id = R.id.waveViewLeft;
      WaveView waveViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (waveViewLeft == null) {
        break missingId;
      }

      id = R.id.waveViewRight;
      WaveView waveViewRight = ViewBindings.findChildViewById(rootView, id);
      if (waveViewRight == null) {
        break missingId;
      }

      // Arguments map one to one onto the constructor parameters. The cast fails if the root is
      // not a ShapeConstraintLayout.
      return new DialogRecordNewBinding((ShapeConstraintLayout) rootView, cbRecord, groupWaveView,
          ivClose, srvRecordSampleContent, textView49, textView55, textView7, tvRecord,
          tvRecordCancel, tvRecordSampleTitle, tvRecordSave, tvUseGoldNum, waveViewLeft,
          waveViewRight);
    }
    // Turns the failed id into its resource name for the message, for example
    // package:id/waveViewRight if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
