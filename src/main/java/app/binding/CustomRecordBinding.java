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

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds one final reference per child of activity_custom_record. All of them are looked up once in
 * bind, so a binding keeps pointing at the views it was built from.
 */
public final class CustomRecordBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final CheckBox cbRecord;

  @p0_2
  public final Group groupWaveView;

  @p0_2
  public final ImageView imageView2;

  @p0_2
  public final ImageView imageView26;

  @p0_2
  public final ShapeRecyclerView srvRecordSampleContent;

  @p0_2
  public final TextView textView49;

  @p0_2
  public final TextView textView55;

  @p0_2
  public final TitleBar titleBar;

  @p0_2
  public final TextView tvRecord;

  @p0_2
  public final TextView tvRecordCancel;

  @p0_2
  public final TextView tvRecordSampleTitle;

  @p0_2
  public final TextView tvRecordSave;

  @p0_2
  public final TextView tvUseGoldNum;

  @p0_2
  public final WaveView waveViewLeft;

  @p0_2
  public final WaveView waveViewRight;

  public CustomRecordBinding(@p0_2 ConstraintLayout rootView, @p0_2 CheckBox cbRecord,
      @p0_2 Group groupWaveView, @p0_2 ImageView imageView2, @p0_2 ImageView imageView26,
      @p0_2 ShapeRecyclerView srvRecordSampleContent, @p0_2 TextView textView49,
      @p0_2 TextView textView55, @p0_2 TitleBar titleBar, @p0_2 TextView tvRecord,
      @p0_2 TextView tvRecordCancel, @p0_2 TextView tvRecordSampleTitle,
      @p0_2 TextView tvRecordSave, @p0_2 TextView tvUseGoldNum,
      @p0_2 WaveView waveViewLeft, @p0_2 WaveView waveViewRight) {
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

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, typed as plain View to satisfy b_2.
   */
  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout_ attributes from the XML get no LayoutParams until
   * the view is added to a container.
   */
  @p0_2
  public static CustomRecordBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, so parent only supplies
   * LayoutParams. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @p0_2
  public static CustomRecordBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen children in a fixed order and throws NullPointerException instead of
   * returning a partial binding. Only the first missing id is reported, so reordering the checks
   * changes which view the message names.
   */
  @p0_2
  public static CustomRecordBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cb_record;
      CheckBox cbRecord = c_2.a(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.group_waveView;
      Group groupWaveView = c_2.a(rootView, id);
      if (groupWaveView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = c_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = c_2.a(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.srvRecordSampleContent;
      ShapeRecyclerView srvRecordSampleContent = c_2.a(rootView, id);
      if (srvRecordSampleContent == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = c_2.a(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = c_2.a(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = c_2.a(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = c_2.a(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tvRecordSampleTitle;
      TextView tvRecordSampleTitle = c_2.a(rootView, id);
      if (tvRecordSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_save;
      TextView tvRecordSave = c_2.a(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = c_2.a(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      id = R.id.waveViewLeft;
      WaveView waveViewLeft = c_2.a(rootView, id);
      if (waveViewLeft == null) {
        break missingId;
      }

      id = R.id.waveViewRight;
      WaveView waveViewRight = c_2.a(rootView, id);
      if (waveViewRight == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new CustomRecordBinding((ConstraintLayout) rootView, cbRecord, groupWaveView, imageView2,
          imageView26, srvRecordSampleContent, textView49, textView55, titleBar, tvRecord,
          tvRecordCancel, tvRecordSampleTitle, tvRecordSave, tvUseGoldNum, waveViewLeft,
          waveViewRight);
    }
    // Each break leaves right after its own assignment, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
