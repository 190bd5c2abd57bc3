/*
 * Gives typed access to the views of the activity_audio_make layout. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up seven required child views by id and
 * hands them, with the root, to the constructor. An instance stays tied to the one tree it was
 * built from, because every field is final. A missing view makes bind throw rather than return a
 * partly filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;

public final class ActivityAudioMakeBinding implements ViewBinding {
    /**
     * The root of the inflated tree. bind casts the view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout importContainer;
    @NonNull public final ImageView imageView;
    @NonNull public final RecyclerView voiceList;
    @NonNull public final TextView titleHintText;
    @NonNull public final TitleBar titleBar;
    @NonNull public final ImageView importVoiceText;
    @NonNull public final ImageView startRecordText;

    /**
     * Only stores the references and performs no lookup. Callers that skip bind must pass views
     * from one tree themselves.
     */
    public ActivityAudioMakeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout importContainer,
                                    @NonNull ImageView imageView,
                                    @NonNull RecyclerView voiceList,
                                    @NonNull TextView titleHintText,
                                    @NonNull TitleBar titleBar,
                                    @NonNull ImageView importVoiceText,
                                    @NonNull ImageView startRecordText) {
        this.rootView = rootView;
        this.importContainer = importContainer;
        this.imageView = imageView;
        this.voiceList = voiceList;
        this.titleHintText = titleHintText;
        this.titleBar = titleBar;
        this.importVoiceText = importVoiceText;
        this.startRecordText = startRecordText;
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
    public static ActivityAudioMakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attaching nothing lets the inflater build layout params that suit
     * parent. Attachment is then decided by the next step.
     */
    @NonNull
    public static ActivityAudioMakeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_make, parent, false);
        // addView is called on parent, so attachToParent set to true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioMakeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after a break it still holds the id whose lookup
        // failed.
        int id;
        // The lookups run in order, and the first null breaks straight to the throw. For example,
        // if clImport is present but imageView2 is not, id is R.id.imageView2 when the message is
        // built.
        missingId: {
            id = R.id.clImport;
            ConstraintLayout importContainer = ViewBindings.findChildViewById(rootView, id);
            if (importContainer == null) break missingId;

            id = R.id.imageView2;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;

            id = R.id.rcvVoiceList;
            RecyclerView voiceList = ViewBindings.findChildViewById(rootView, id);
            if (voiceList == null) break missingId;

            id = R.id.textView54;
            TextView titleHintText = ViewBindings.findChildViewById(rootView, id);
            if (titleHintText == null) break missingId;

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missingId;

            id = R.id.tvImportVoice;
            ImageView importVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (importVoiceText == null) break missingId;

            id = R.id.tvStartRecord;
            ImageView startRecordText = ViewBindings.findChildViewById(rootView, id);
            if (startRecordText == null) break missingId;

            // Reached only after all seven views were found. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityAudioMakeBinding((ConstraintLayout) rootView,
                    importContainer, imageView, voiceList, titleHintText, titleBar, importVoiceText, startRecordText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
