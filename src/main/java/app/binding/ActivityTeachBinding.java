/*
 * Binds the activity_teach layout. inflate creates the tree and passes it to bind, which fetches
 * an ImageView, a StyledPlayerView and a TitleBar by id and throws, naming the first id it cannot
 * find. The root must be a ConstraintLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityTeachBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound from the player_view id; the field name is the camel-case form of that underscored id.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityTeachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull StyledPlayerView playerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.playerView = playerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so on a break it names the missing view. For
    // example, it holds R.id.player_view when only the player view is absent.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTeachBinding((ConstraintLayout) rootView, imageView2, playerView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
