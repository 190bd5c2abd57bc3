/*
 * Binds the views of the activity_custom_record layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through inflate or
 * inflateWithParent, or passes an already inflated tree to bind; both inflate routes end in bind.
 * bind looks up all fifteen child ids in a fixed order and builds the object only when every
 * lookup succeeds. Otherwise it throws, naming the first absent id. The instance holds view
 * references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.WaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomRecordBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot hands it out, and bind casts the passed view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRecord;

  /**
   * A ConstraintLayout Group: changing its visibility applies to each view it references, so
   * several views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupWaveView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ShapeRecyclerView srvRecordSampleContent;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordSampleTitle;

  @NonNull
  public final TextView tvRecordSave;

  @NonNull
  public final TextView tvUseGoldNum;

  @NonNull
  public final WaveView waveViewLeft;

  @NonNull
  public final WaveView waveViewRight;

  /**
   * Stores each reference as given; bind is the path that checks every view is present before
   * calling this.
   */
  public CustomRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRecord,
      @NonNull Group groupWaveView, @NonNull ImageView imageView2, @NonNull ImageView imageView26,
      @NonNull ShapeRecyclerView srvRecordSampleContent, @NonNull TextView textView49,
      @NonNull TextView textView55, @NonNull TitleBar titleBar, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordSampleTitle,
      @NonNull TextView tvRecordSave, @NonNull TextView tvUseGoldNum,
      @NonNull WaveView waveViewLeft, @NonNull WaveView waveViewRight) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.groupWaveView = groupWaveView;
    this.imageView2 = imageView2;
    this.imageView26 = imageView26;
    this.srvRecordSampleContent = srvRecordSampleContent;
    this.textView49 = textView49;
    this.textView55 = textView55;
    this.titleBar = titleBar;
    this.tvRecord = tvRecord;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordSampleTitle = tvRecordSampleTitle;
    this.tvRecordSave = tvRecordSave;
    this.tvUseGoldNum = tvUseGoldNum;
    this.waveViewLeft = waveViewLeft;
    this.waveViewRight = waveViewRight;
  }

  /**
   * Returns the stored root, the same object on every call.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static CustomRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true;
   * parent still lets the inflater build layout params for the root. A true flag needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static CustomRecordBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup, so when a lookup fails the break leaves id holding
   * exactly that missing id. For example, if tv_record is absent, the eight ids before it resolve
   * and the ninth lookup breaks with id set to R.id.tv_record, so the message names that resource.
   * Each lookup is typed by its local's declared type, so a view of another class under a matching
   * id fails with ClassCastException instead.
   */
  @NonNull
  public static CustomRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; only full
    // success returns from inside it.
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // all children were found.
      return new CustomRecordBinding((ConstraintLayout) rootView, cbRecord, groupWaveView, imageView2,
          imageView26, srvRecordSampleContent, textView49, textView55, titleBar, tvRecord,
          tvRecordCancel, tvRecordSampleTitle, tvRecordSave, tvUseGoldNum, waveViewLeft,
          waveViewRight);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
