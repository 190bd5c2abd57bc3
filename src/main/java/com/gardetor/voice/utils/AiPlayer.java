package com.gardetor.voice.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * One ExoPlayer for one screen or list. The player is made on first use and again after
 * release(); initialize() may be called again to swap the state listener. Times in and out are
 * milliseconds unless the name says seconds.
 */
public class AiPlayer {
    private ExoPlayer player;
    private Player.Listener listener;
    private Utils.Consumer<Integer> sampleRateConsumer;

    public void initialize(Context context, Player.Listener listener) {
        ensurePlayer(context);
        if (this.listener != null) {
            player.removeListener(this.listener);
        }
        this.listener = listener;
        if (listener != null) {
            player.addListener(listener);
        }
    }

    private void ensurePlayer(Context context) {
        if (player != null) {
            return;
        }
        player = new ExoPlayer.Builder(context.getApplicationContext()).build();
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioInputFormatChanged(@NonNull EventTime eventTime, @NonNull Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
                if (sampleRateConsumer != null && format.sampleRate != Format.NO_VALUE) {
                    sampleRateConsumer.accept(format.sampleRate);
                }
            }
        });
        if (listener != null) {
            player.addListener(listener);
        }
    }

    /**
     * Loads the url and plays it as soon as it is ready.
     */
    public void playAudio(String url) {
        playAudioFromPosition(url, 0L);
    }

    public void playAudioFromPosition(String url, long positionMs) {
        ensurePlayer(Utils.getApp());
        player.setMediaItem(MediaItem.fromUri(url), positionMs);
        player.prepare();
        player.play();
    }

    /**
     * Video screens without a state listener: makes the player if needed, then plays the url in
     * the view.
     */
    public void initPlayer(Context context, String url, StyledPlayerView playerView) {
        ensurePlayer(context);
        playVideo(playerView, url);
    }

    public void playVideo(StyledPlayerView playerView, String url) {
        ensurePlayer(playerView.getContext());
        playerView.setPlayer(player);
        playAudio(url);
    }

    /**
     * Plays on from the current position; after stop() the loaded media is prepared again first.
     */
    public void resume() {
        if (player == null || player.getMediaItemCount() == 0) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * True once media has been loaded and not stopped since.
     */
    public boolean isPrepared() {
        return player != null && player.getMediaItemCount() > 0 && player.getPlaybackState() != Player.STATE_IDLE;
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /**
     * 0 while the duration is not known yet.
     */
    public int getDurationSeconds() {
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return 0;
        }
        return (int) (player.getDuration() / 1000);
    }

    public int getCurrentPositionSeconds() {
        return player == null ? 0 : (int) (player.getCurrentPosition() / 1000);
    }

    /**
     * One of Player.REPEAT_MODE_OFF (0), REPEAT_MODE_ONE (1), REPEAT_MODE_ALL (2).
     */
    public void setRepeatMode(int repeatMode) {
        if (player != null) {
            player.setRepeatMode(repeatMode);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed, player.getPlaybackParameters().pitch));
        }
    }

    public void setPitch(float pitch) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(player.getPlaybackParameters().speed, pitch));
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Receives the sample rate in Hz of each audio format the player starts decoding.
     */
    public void setSampleRateConsumer(Utils.Consumer<Integer> sampleRateConsumer) {
        this.sampleRateConsumer = sampleRateConsumer;
    }
}
