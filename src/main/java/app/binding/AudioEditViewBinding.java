/*
 * Holds typed references to the audio wave bar and the waveform image of the audio edit layout, so
 * callers reach them without repeated lookups. inflate adds the layout straight into a
 * caller-supplied parent. bind then treats that parent as the root and searches it for both
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

public final class AudioEditViewBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view from the inflated layout, and getRoot
     * returns it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout audioWavBar;

    @NonNull
    public final ImageView waveFormView;

    public AudioEditViewBinding(@NonNull View rootView, @NonNull FrameLayout audioWavBar,
            @NonNull ImageView waveFormView) {
        this.rootView = rootView;
        this.audioWavBar = audioWavBar;
        this.waveFormView = waveFormView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioEditViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because the layout is added directly to it and it becomes the
        // search root for bind. A null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent when parent is non-null,
        // so no separate addView is needed.
        inflater.inflate(R.layout.view_audio_edit, parent);
        return bind(parent);
    }

    @NonNull
    public static AudioEditViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.audio_wav_bar;
            FrameLayout audioWavBar = ViewBindings.findChildViewById(rootView, id);
            if (audioWavBar == null) {
                break missingId;
            }

            id = R.id.wav_form_view;
            ImageView waveFormView = ViewBindings.findChildViewById(rootView, id);
            if (waveFormView == null) {
                break missingId;
            }

            return new AudioEditViewBinding(rootView, audioWavBar, waveFormView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
