/*
 * Shows voice templates as fixed-width cards with waiver and favourite badges. The selected card,
 * outside edit mode, gets an animated GIF; tapping it plays or pauses the template's sample on one
 * AiPlayer that the adapter shares across all cards. The listener set in playAnimation pauses or
 * stops the GIF when the audio ends or goes idle. Each item's playing flag survives rebinding, so
 * a playing card restarts its animation without restarting audio that is still going. Edit mode
 * hides the GIF, drops the selected background and shows the edit button, which is a child click
 * target.
 */
package app.voice.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import log.Logger;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppApplication;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.login.UserUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;

public class TimbreTempAdapter extends BaseQuickAdapter<AiVoiceTmpApi.AiVoiceTmpData, BaseViewHolder> {

    public static final String TAG = "f";
    /**
     * Created on the first GIF bind and reused for every card's sample.
     */
    public AiPlayer player;
    /**
     * Read on each bind. setEditMode only stores it, so the list needs a refresh to show the
     * change.
     */
    public boolean editMode;

    public TimbreTempAdapter() {
        super(R.layout.item_timbre_temp);
        addChildClickViewIds(R.id.ivTopEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpApi.AiVoiceTmpData item) {
        TextView tvVoiceTempName = (TextView) holder.getView(R.id.tvVoiceTempName);
        ImageView ivVoiceTemplCover = (ImageView) holder.getView(R.id.ivVoiceTempCover);
        ConstraintLayout clVoiceTemp = (ConstraintLayout) holder.getView(R.id.clVoiceTemp);

        ViewGroup.LayoutParams bgLayoutParams = clVoiceTemp.getLayoutParams();
        // Width is a quarter of the screen after a 30 dp margin and five 15 dp gaps. At 1080 px
        // wide and density 3, (1080 - 90 - 225) / 4 gives 191 px; integer division drops the .25.
        bgLayoutParams.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)
            - 5 * SizeUtils.dp2px(15)) / 4;
        // A null item still gets the width set above, then only a loading image.
        if (item == null) {
            ivVoiceTemplCover.setImageResource(R.drawable.image_loading_ic);
            return;
        }

        // The waiver badge shows only to non-VIP users, on templates whose isVip is 0.
        holder.setVisible(R.id.ivWaiver, !UserUtils.isVip() && item.getIsVip() == 0);
        holder.setVisible(R.id.ivFavorite, item.getIsCollect() == 1);

        tvVoiceTempName.setText(item.getTitle());
        tvVoiceTempName.setSelected(item.isSelected());
        GlideUtils.loadRoundImage(getContext(), item.getIcon(), ivVoiceTemplCover ,10);
        ShapeView tempFl = (ShapeView) holder.getView(R.id.svTempBg);
        // The highlighted background shows only for a selected card outside edit mode.
        tempFl.setSelected(item.isSelected()&&!editMode);

        GifImageView gifImageView = (GifImageView) holder.getView(R.id.gifImageView);
        ShapeTextView ivTopEdit = (ShapeTextView) holder.getView(R.id.ivTopEdit);
        ivTopEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Top padding is half the card width less 8 dp: 191 / 2 = 95, minus 24 px at density 3,
        // gives 71 px.
        ivTopEdit.setPadding(0, (int) ((bgLayoutParams.width / 2) - SizeUtils.dp2px(8)), 0, 0);
        if (editMode) {
            gifImageView.setVisibility(View.GONE);
        } else {
            // Only the selected card gets the GIF and the audio binding.
            if (item.isSelected()) {
                gifImageView.setVisibility(View.VISIBLE);
                bindGifView(item, gifImageView, holder.getLayoutPosition());
            } else {
                gifImageView.setVisibility(View.GONE);
            }
        }
    }

    public void pausePlayback() {
        if (player != null)
            player.pause();
    }

    public void stopPlayback() {
        if (player == null)
            return;
        player
            .release();
    }

    public void resumePlayback() {
        if (player != null)
            player.resume();
    }

    /**
     * Stops the shared player when one exists. bindGifView calls it for a selected card that is
     * not playing.
     */
    public void startLoop() {
        if (player != null) {
            player.stop();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(final boolean editMode) {
        this.editMode = editMode;
    }

    public final void bindGifView(AiVoiceTmpApi.AiVoiceTmpData data, GifImageView gifImageView, int position) {
        try {
            if (player == null) {
                player = new AiPlayer();
            }

            // A new drawable is decoded from the asset on every bind. If reading it fails, the
            // error is logged and no click handler is set.
            final GifDrawable gifDrawable =
                new GifDrawable(getContext().getAssets(),
                    "tmp_playing_animation.gif"
                );

            gifImageView.setImageDrawable(gifDrawable);
            // A card still marked playing registers a listener for the new drawable. It starts its
            // sample only if the player is not already playing, so a rebind does not restart audio
            // in progress.
            if (data.isPlaying()) {

                Logger.d(TAG, "gifDrawable start hashcode:" + gifDrawable.hashCode());
                playAnimation(data, gifDrawable);
                if (!player.isPlaying()) {
                    player.playAudio(data.getSample());
                }

            } else {
                // Not playing: freeze the GIF and stop any audio on the shared player.
                gifDrawable.stop();
                startLoop();
            }

            gifImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @aop.SingleClick
                public void onClick(View v) {
                    // Each tap flips the drawable's state and the item's playing flag together, so
                    // a later rebind shows the same state.
                    if (gifDrawable.isPlaying()) {
                        gifDrawable.pause();
                        data.setPlaying(false);
                        pausePlayback();
                    } else {
                        gifDrawable.start();
                        data.setPlaying(true);
                        // Starts the sample, then playAnimation registers a listener tied to this
                        // drawable.
                        player
                        .playAudio(data.getSample());

                        Logger.d(TAG, "gifDrawable onclick hashcode:" + gifDrawable.hashCode());
                        playAnimation(data, gifDrawable);
                    }
                }
            });
        } catch (IOException e) {
            Logger.print("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public final void playAnimation(AiVoiceTmpApi.AiVoiceTmpData data, GifDrawable gifDrawable) {
        player.initialize(AppApplication.getInstance(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // ExoPlayer states. Ended clears the flag and pauses the GIF, so a rebind shows it
                // still; idle stops the GIF; ready resumes playback.
                switch (playbackState) {
                    case 2: // STATE_BUFFERING
                        Logger.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 4: // STATE_ENDED
                        Logger.d(TAG, "playUtil STATE_ENDED");
                        data.setPlaying(false);
                        gifDrawable.pause();
                        Logger.d(TAG, "gifDrawable end hashcode:" + gifDrawable.hashCode());
                        break;
                    case 1: // STATE_IDLE
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        gifDrawable.stop();
                        break;
                    case 3: // STATE_READY
                        Logger.d(TAG, "playUtil STATE_READY");
                        resumePlayback();
                        break;
                }
            }
        });
    }
}
