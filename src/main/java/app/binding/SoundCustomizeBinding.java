/*
 * Maps the activity_sound_customize screen to a ConstraintLayout root plus 37 typed children. The
 * children are image views, check boxes, a seek bar, two recycler views, text views, an edit text,
 * a Group and a title bar. inflate creates the tree and hands its root to bind, which resolves
 * each child by id in a fixed order and passes them all to the constructor. If a child is absent,
 * bind throws a NullPointerException naming the first id it could not find. Every field is final,
 * so a built binding keeps the same view references for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CircleImageView;

public final class SoundCustomizeBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to ConstraintLayout, so the root element of
   * activity_sound_customize must be one or a subclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCustomConfirm;

  /**
   * cbPlayAudio and cbShare are plain CheckBox views while scbChannel is a ShapeCheckBox; each
   * field type must match the class its layout element declares.
   */
  @NonNull
  public final CheckBox cbPlayAudio;

  @NonNull
  public final CheckBox cbShare;

  /**
   * A ConstraintLayout Group is a helper view whose visibility is applied to every view it
   * references. Toggling this one field shows or hides that whole set.
   */
  @NonNull
  public final Group groupClipAudio;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as the app's CircleImageView, so the layout element with id ivAddHeader must be that
   * class or a subclass, or the cast at lookup fails.
   */
  @NonNull
  public final CircleImageView ivAddHeader;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmoEdit;

  @NonNull
  public final ImageView ivNoneAudio;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * rcvChannel is a ShapeRecyclerView while rcvEmo below is a plain RecyclerView; each must match
   * the class declared in the layout.
   */
  @NonNull
  public final ShapeRecyclerView rcvChannel;

  @NonNull
  public final RecyclerView rcvEmo;

  @NonNull
  public final ShapeCheckBox scbChannel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout13;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout15;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudioTimeTip;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips6;

  @NonNull
  public final TextView tvBottomTips8;

  /**
   * tvDeleteEmo and tvEmoName are ShapeTextView. tvEmoName uses the same id constant as
   * EmoItemBinding's tvEmoName, but it is found inside this layout and is a separate view.
   */
  @NonNull
  public final ShapeTextView tvDeleteEmo;

  @NonNull
  public final ShapeTextView tvEmoName;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Held as ImageView, as is tvStartRecord, so only ImageView and View methods are reachable
   * through these two fields.
   */
  @NonNull
  public final ImageView tvImportVoice;

  @NonNull
  public final ShapeEditText tvNickName;

  @NonNull
  public final ImageView tvStartRecord;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseGoldNum;

  /**
   * Found under the id tv_coin_balance, the one field here whose name differs from its id.
   * Renaming either side means editing the lookup in bind.
   */
  @NonNull
  public final TextView tvCoinBalance;

  /**
   * The constructor checks nothing and stores the references as given. bind is the route that
   * ensures every argument is non-null before calling it.
   */
  public SoundCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCustomConfirm, @NonNull CheckBox cbPlayAudio,
      @NonNull CheckBox cbShare, @NonNull Group groupClipAudio, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull CircleImageView ivAddHeader,
      @NonNull ImageView ivClear, @NonNull ImageView ivEmoEdit, @NonNull ImageView ivNoneAudio,
      @NonNull ImageView ivQuestion, @NonNull ShapeRecyclerView rcvChannel,
      @NonNull RecyclerView rcvEmo, @NonNull ShapeCheckBox scbChannel, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout shapeConstraintLayout13,
      @NonNull ShapeConstraintLayout shapeConstraintLayout15, @NonNull TextView textView71,
      @NonNull TextView textView75, @NonNull TextView textView79, @NonNull TextView textView80,
      @NonNull TextView textView81, @NonNull TextView textView82, @NonNull TitleBar titleBar,
      @NonNull TextView tvAudioTimeTip, @NonNull TextView tvBottomTips,
      @NonNull TextView tvBottomTips6, @NonNull TextView tvBottomTips8,
      @NonNull ShapeTextView tvDeleteEmo, @NonNull ShapeTextView tvEmoName,
      @NonNull TextView tvEndTime, @NonNull ImageView tvImportVoice,
      @NonNull ShapeEditText tvNickName, @NonNull ImageView tvStartRecord,
      @NonNull TextView tvStartTime, @NonNull TextView tvUseGoldNum, @NonNull TextView tvCoinBalance) {
    this.rootView = rootView;
    this.btnCustomConfirm = btnCustomConfirm;
    this.cbPlayAudio = cbPlayAudio;
    this.cbShare = cbShare;
    this.groupClipAudio = groupClipAudio;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivAddHeader = ivAddHeader;
    this.ivClear = ivClear;
    this.ivEmoEdit = ivEmoEdit;
    this.ivNoneAudio = ivNoneAudio;
    this.ivQuestion = ivQuestion;
    this.rcvChannel = rcvChannel;
    this.rcvEmo = rcvEmo;
    this.scbChannel = scbChannel;
    this.seekBar = seekBar;
    this.shapeConstraintLayout13 = shapeConstraintLayout13;
    this.shapeConstraintLayout15 = shapeConstraintLayout15;
    this.textView71 = textView71;
    this.textView75 = textView75;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.titleBar = titleBar;
    this.tvAudioTimeTip = tvAudioTimeTip;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips6 = tvBottomTips6;
    this.tvBottomTips8 = tvBottomTips8;
    this.tvDeleteEmo = tvDeleteEmo;
    this.tvEmoName = tvEmoName;
    this.tvEndTime = tvEndTime;
    this.tvImportVoice = tvImportVoice;
    this.tvNickName = tvNickName;
    this.tvStartRecord = tvStartRecord;
    this.tvStartTime = tvStartTime;
    this.tvUseGoldNum = tvUseGoldNum;
    this.tvCoinBalance = tvCoinBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored; every other field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static SoundCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root rather than parent, which is the
    // view bind casts and searches. Attachment is done below only when asked for.
    View root = inflater.inflate(R.layout.activity_sound_customize, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also wrap a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding every id looked up below.
   */
  @NonNull
  public static SoundCustomizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, which skips the
    // return. Reaching the return means all 37 views were found.
    missingId: {
      // Lookup order fixes which id is reported when several are absent: if both btnCustomConfirm
      // and tvEmoName are missing, only btnCustomConfirm appears in the message.
      id = R.id.btnCustomConfirm;
      // findChildViewById returns a generic type that is cast on assignment. A view with this id
      // but the wrong class therefore throws ClassCastException here rather than reaching the null
      // check.
      ImageView btnCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomConfirm == null) {
        break missingId;
      }

      id = R.id.cbPlayAudio;
      CheckBox cbPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAudio == null) {
        break missingId;
      }

      id = R.id.cbShare;
      CheckBox cbShare = ViewBindings.findChildViewById(rootView, id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.groupClipAudio;
      // The Group is found like any other child because it is itself a View placed in the layout.
      Group groupClipAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupClipAudio == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAddHeader;
      CircleImageView ivAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHeader == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivEmoEdit;
      ImageView ivEmoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoEdit == null) {
        break missingId;
      }

      id = R.id.ivNoneAudio;
      ImageView ivNoneAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneAudio == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rcvChannel;
      ShapeRecyclerView rcvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rcvChannel == null) {
        break missingId;
      }

      id = R.id.rcvEmo;
      RecyclerView rcvEmo = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmo == null) {
        break missingId;
      }

      id = R.id.scbChannel;
      ShapeCheckBox scbChannel = ViewBindings.findChildViewById(rootView, id);
      if (scbChannel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout13;
      // Numbered fields such as this one and textView71 through textView82 are resolved the same
      // way, each by the id of the same name.
      ShapeConstraintLayout shapeConstraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout13 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout15;
      ShapeConstraintLayout shapeConstraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout15 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The layout must use the com.hjq.bar TitleBar class, or this typed lookup fails its cast.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAudioTimeTip;
      TextView tvAudioTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeTip == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips6;
      TextView tvBottomTips6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips6 == null) {
        break missingId;
      }

      id = R.id.tvBottomTips8;
      TextView tvBottomTips8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips8 == null) {
        break missingId;
      }

      id = R.id.tvDeleteEmo;
      ShapeTextView tvDeleteEmo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEmo == null) {
        break missingId;
      }

      id = R.id.tvEmoName;
      ShapeTextView tvEmoName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvImportVoice;
      ImageView tvImportVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvImportVoice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      ShapeEditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStartRecord;
      ImageView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the TextView
      // type, so swapping two, such as tvStartTime and tvEndTime, would compile and silently bind
      // the wrong views.
      return new SoundCustomizeBinding((ConstraintLayout) rootView, btnCustomConfirm, cbPlayAudio,
          cbShare, groupClipAudio, imageView, imageView2, ivAddHeader, ivClear, ivEmoEdit,
          ivNoneAudio, ivQuestion, rcvChannel, rcvEmo, scbChannel, seekBar, shapeConstraintLayout13,
          shapeConstraintLayout15, textView71, textView75, textView79, textView80, textView81,
          textView82, titleBar, tvAudioTimeTip, tvBottomTips, tvBottomTips6, tvBottomTips8,
          tvDeleteEmo, tvEmoName, tvEndTime, tvImportVoice, tvNickName, tvStartRecord, tvStartTime,
          tvUseGoldNum, tvCoinBalance);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/cbShare. Callers that want to recover must catch it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
