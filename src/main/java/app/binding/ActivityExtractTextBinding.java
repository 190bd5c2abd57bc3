/*
 * Holds typed references to the views of the activity_extract_text layout, so callers do not have
 * to look views up again and again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by ID, builds nested bindings for the three included
 * sections, and passes all of them in order to the constructor. If any required view is absent,
 * bind throws a NullPointerException naming it, so a binding object exists only when every field
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ActivityExtractTextBinding implements ViewBinding {
  /**
   * The layout's root, the same object bind received, cast to ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID etLink. Field names here often differ from layout IDs, and the
   * pairing is fixed only by the argument order of the constructor call in bind.
   */
  @NonNull
  public final ShapeEditText linkInput;

  @NonNull
  public final ImageView imageView2;

  /**
   * Not a view but the binding built from the included section under R.id.includeParseAudio; the
   * section's own views are reached through it.
   */
  @NonNull
  public final IncludeParseAudioBinding audioLayout;

  /**
   * Built the same way from R.id.includeParseImage.
   */
  @NonNull
  public final IncludeParseImageBinding imageLayout;

  /**
   * Built the same way from R.id.includeParseVideo.
   */
  @NonNull
  public final IncludeParseVideoBinding videoLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Filled from the view with ID ivExtractLink.
   */
  @NonNull
  public final ImageView extractButton;

  /**
   * Filled from the view with ID parseContent.
   */
  @NonNull
  public final NestedScrollView resultPanel;

  /**
   * Filled from the view with ID rcv_media.
   */
  @NonNull
  public final ShapeRecyclerView mediaList;

  /**
   * Filled from the view with ID sclLink.
   */
  @NonNull
  public final ShapeConstraintLayout linkPanel;

  @NonNull
  public final ShapeConstraintLayout sclParse;

  @NonNull
  public final ShapeRadioButton srbExtractAudio;

  @NonNull
  public final ShapeRadioButton srbExtractLink;

  @NonNull
  public final ShapeRadioButton srbExtractVideo;

  /**
   * Filled from the view with ID srg_extract_type.
   */
  @NonNull
  public final ShapeRadioGroup tabGroup;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ShapeTextView textView2;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with ID tvExtractTeach.
   */
  @NonNull
  public final TextView teachButton;

  /**
   * Filled from the view with ID tvLinkDelete.
   */
  @NonNull
  public final ShapeTextView clearButton;

  /**
   * Filled from the view with ID tvLinkStickup.
   */
  @NonNull
  public final ShapeTextView pasteButton;

  /**
   * Filled from the view with ID tvSampleCopywriting, which bind looks up as an ImageView.
   */
  @NonNull
  public final ImageView exampleButton;

  /**
   * Filled from tvTitle; tipText below comes from tvTopTip.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipText;

  /**
   * Stores each argument as given and checks nothing; only bind guarantees that none is null, so a
   * direct caller must supply the same guarantee.
   */
  public ActivityExtractTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText linkInput, @NonNull ImageView imageView2,
      @NonNull IncludeParseAudioBinding audioLayout,
      @NonNull IncludeParseImageBinding imageLayout,
      @NonNull IncludeParseVideoBinding videoLayout, @NonNull ImageView backButton,
      @NonNull ImageView extractButton, @NonNull NestedScrollView resultPanel,
      @NonNull ShapeRecyclerView mediaList, @NonNull ShapeConstraintLayout linkPanel,
      @NonNull ShapeConstraintLayout sclParse, @NonNull ShapeRadioButton srbExtractAudio,
      @NonNull ShapeRadioButton srbExtractLink, @NonNull ShapeRadioButton srbExtractVideo,
      @NonNull ShapeRadioGroup tabGroup, @NonNull TextView textView12,
      @NonNull TextView textView15, @NonNull ShapeTextView textView2, @NonNull TextView textView28,
      @NonNull Toolbar toolbar, @NonNull TextView teachButton,
      @NonNull ShapeTextView clearButton, @NonNull ShapeTextView pasteButton,
      @NonNull ImageView exampleButton, @NonNull TextView titleText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.linkInput = linkInput;
    this.imageView2 = imageView2;
    this.audioLayout = audioLayout;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
    this.backButton = backButton;
    this.extractButton = extractButton;
    this.resultPanel = resultPanel;
    this.mediaList = mediaList;
    this.linkPanel = linkPanel;
    this.sclParse = sclParse;
    this.srbExtractAudio = srbExtractAudio;
    this.srbExtractLink = srbExtractLink;
    this.srbExtractVideo = srbExtractVideo;
    this.tabGroup = tabGroup;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView2 = textView2;
    this.textView28 = textView28;
    this.toolbar = toolbar;
    this.teachButton = teachButton;
    this.clearButton = clearButton;
    this.pasteButton = pasteButton;
    this.exampleButton = exampleButton;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and LayoutInflater builds no parent
    // LayoutParams for it, so its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root itself rather than the parent. The
    // parent only supplies LayoutParams for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_extract_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after the root has been added. A missing view therefore throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExtractTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id holds exactly the ID that failed.
    // Lookups run in a fixed order, so if both ivBack and toolbar are missing, ivBack is reported.
    missingId: {
      id = R.id.etLink;
      ShapeEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.includeParseAudio;
      View includeParseAudio = ViewBindings.findChildViewById(rootView, id);
      if (includeParseAudio == null) {
        break missingId;
      }
      // The included view is turned into its own binding before the next lookup runs. Whatever
      // that bind does about views missing inside the section happens at this point.
      IncludeParseAudioBinding binding_includeParseAudio = IncludeParseAudioBinding.bind(includeParseAudio);

      id = R.id.includeParseImage;
      View includeParseImage = ViewBindings.findChildViewById(rootView, id);
      if (includeParseImage == null) {
        break missingId;
      }
      IncludeParseImageBinding binding_includeParseImage = IncludeParseImageBinding.bind(includeParseImage);

      id = R.id.includeParseVideo;
      View includeParseVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeParseVideo == null) {
        break missingId;
      }
      IncludeParseVideoBinding binding_includeParseVideo = IncludeParseVideoBinding.bind(includeParseVideo);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExtractLink;
      ImageView ivExtractLink = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractLink == null) {
        break missingId;
      }

      id = R.id.parseContent;
      NestedScrollView parseContent = ViewBindings.findChildViewById(rootView, id);
      if (parseContent == null) {
        break missingId;
      }

      // Snake_case IDs map to camelCase fields, for example srb_extract_audio to
      // srbExtractAudio. The R.id name is the one to keep in step with the
      // layout.
      id = R.id.rcv_media;
      ShapeRecyclerView rcvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rcvMedia == null) {
        break missingId;
      }

      id = R.id.sclLink;
      ShapeConstraintLayout sclLink = ViewBindings.findChildViewById(rootView, id);
      if (sclLink == null) {
        break missingId;
      }

      id = R.id.sclParse;
      ShapeConstraintLayout sclParse = ViewBindings.findChildViewById(rootView, id);
      if (sclParse == null) {
        break missingId;
      }

      id = R.id.srb_extract_audio;
      ShapeRadioButton srbExtractAudio = ViewBindings.findChildViewById(rootView, id);
      if (srbExtractAudio == null) {
        break missingId;
      }

      id = R.id.srb_extract_link;
      ShapeRadioButton srbExtractLink = ViewBindings.findChildViewById(rootView, id);
      if (srbExtractLink == null) {
        break missingId;
      }

      id = R.id.srb_extract_video;
      ShapeRadioButton srbExtractVideo = ViewBindings.findChildViewById(rootView, id);
      if (srbExtractVideo == null) {
        break missingId;
      }

      id = R.id.srg_extract_type;
      ShapeRadioGroup srgExtractType = ViewBindings.findChildViewById(rootView, id);
      if (srgExtractType == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExtractTeach;
      TextView tvExtractTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractTeach == null) {
        break missingId;
      }

      id = R.id.tvLinkDelete;
      ShapeTextView tvLinkDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDelete == null) {
        break missingId;
      }

      id = R.id.tvLinkStickup;
      ShapeTextView tvLinkStickup = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStickup == null) {
        break missingId;
      }

      id = R.id.tvSampleCopywriting;
      ImageView tvSampleCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleCopywriting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view error. The argument order here decides
      // which found view lands in which field.
      return new ActivityExtractTextBinding((ConstraintLayout) rootView, etLink, imageView2,
          binding_includeParseAudio, binding_includeParseImage, binding_includeParseVideo, ivBack,
          ivExtractLink, parseContent, rcvMedia, sclLink, sclParse, srbExtractAudio, srbExtractLink,
          srbExtractVideo, srgExtractType, textView12, textView15, textView2, textView28, toolbar,
          tvExtractTeach, tvLinkDelete, tvLinkStickup, tvSampleCopywriting, tvTitle, tvTopTip);
    }
    // Reached only through a break. getResourceName turns the integer ID into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate or bind need not catch it; it means the layout lacks a view
    // this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
