/*
 * Binds the dialog_record layout to a checkbox, an animated GIF text view, a constraint Group,
 * four text views and two wave views. Inflation goes through inflate, which creates the tree and
 * defers to bind. bind resolves the nine required children one by one in the declared order and
 * constructs the holder only when every lookup succeeds. Callers read the returned instance's
 * final fields, and getRoot gives the ShapeConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.WaveView;

import pl.droidsonroids.gif.GifTextView;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final GifTextView gifView;

  /**
   * A Group is a helper view found like any other child; in ConstraintLayout it changes the
   * visibility of the views it references together, here under group_waveView.
   */
  @NonNull
  public final Group waveGroup;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordSave;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final WaveView waveViewLeft;

  @NonNull
  public final WaveView waveViewRight;

  /**
   * Argument order mirrors the field order, and bind passes them positionally, so reordering
   * parameters here requires the same change in bind.
   */
  public DialogRecordBinding(@NonNull ShapeConstraintLayout root, @NonNull CheckBox cbRecord,
      @NonNull GifTextView gifView, @NonNull Group waveGroup, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordSave,
      @NonNull TextView tvRecordTime, @NonNull WaveView waveViewLeft,
      @NonNull WaveView waveViewRight) {
    this.root = root;
    this.cbRecord = cbRecord;
    this.gifView = gifView;
    this.waveGroup = waveGroup;
    this.tvRecord = tvRecord;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordSave = tvRecordSave;
    this.tvRecordTime = tvRecordTime;
    this.waveViewLeft = waveViewLeft;
    this.waveViewRight = waveViewRight;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflation itself never attaches; attaching is done
    // separately below only when requested.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so a layout missing several ids
      // reports only the earliest, for example cb_record before waveViewRight.
      id = R.id.cb_record;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifTextView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.group_waveView;
      Group waveGroup = ViewBindings.findChildViewById(rootView, id);
      if (waveGroup == null) {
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

      id = R.id.tv_record_save;
      TextView tvRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.waveViewLeft;
      // The two wave views are separate lookups with distinct ids; a layout containing only one of
      // them still fails the bind.
      WaveView waveViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (waveViewLeft == null) {
        break missingId;
      }

      id = R.id.waveViewRight;
      WaveView waveViewRight = ViewBindings.findChildViewById(rootView, id);
      if (waveViewRight == null) {
        break missingId;
      }

      return new DialogRecordBinding((ShapeConstraintLayout) rootView, cbRecord, gifView, waveGroup,
          tvRecord, tvRecordCancel, tvRecordSave, tvRecordTime, waveViewLeft, waveViewRight);
    }
    // id is always assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
