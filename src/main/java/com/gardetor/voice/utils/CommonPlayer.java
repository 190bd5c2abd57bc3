/*
 * Plays one media URL through an AiPlayer and reports progress to an OnCommonPlayerListener as a
 * 0–100 value, formatted current/total time strings and a playing flag. The constructors can also
 * wire an optional SeekBar and a play CheckBox to the player. ExoPlayer state callbacks drive most
 * of the state: READY records the duration and runs a pending auto-play, ENDED rewinds, and IDLE
 * marks the media as unloaded. While playing, a 300 ms main-thread timer pushes progress updates,
 * and each pause or end path stops it. The listener is called without null checks, so it must be
 * set before any playback call or state change.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import aop.SingleClick;

import com.google.android.exoplayer2.Player;

import errorhandler.ErrorLogger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

public class CommonPlayer {
    private static final String TAG = CommonPlayer.class.getSimpleName();
    private final String mediaUrl;
    /**
     * Owned by this object; stop() releases it.
     */
    private final AiPlayer musicPlayer = new AiPlayer();
    private final Context context;
    /**
     * Media length in whole seconds, set on READY; until then it is 0, which makes the seek bar
     * ignore drags.
     */
    private int videoDuration;
    /**
     * The running progress timer, kept so stopTimer can cancel it.
     */
    private Disposable disposable;
    private OnCommonPlayerListener onCommonPlayerListener;
    private SeekBar seekBar;
    private CheckBox cbPlay;
    /**
     * Set by loadMedia and consumed once on the next READY, so a load starts playing as soon as
     * the media is ready.
     */
    private boolean autoPlayPending;
    /**
     * True from loadMedia until the player reports IDLE; the checkbox uses it to decide whether
     * the URL must be loaded again.
     */
    private boolean mediaLoaded;

    public CommonPlayer(Context context, String mediaUrl) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        // Registers the state listener that sets videoDuration, so duration-based seeking and
        // progress only work after this has run and the media reached READY.
        initPlayer();
    }

    public void setOnCommonPlayerListener(OnCommonPlayerListener onCommonPlayerListener) {
        this.onCommonPlayerListener = onCommonPlayerListener;
    }

    public CommonPlayer(Context context, String mediaUrl, SeekBar seekBar) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        this.seekBar = seekBar;
        this.setupSeekBar();
        initPlayer();
    }

    public CommonPlayer(Context context, String mediaUrl, SeekBar seekBar, CheckBox cbPlay) {
        this.context = context;
        this.mediaUrl = mediaUrl;
        this.seekBar = seekBar;
        this.cbPlay = cbPlay;
        this.setupSeekBar();
        this.setupCheckBox();
        initPlayer();
    }

    /**
     * Error handler for the timer subscription; it only logs, and the failed subscription is not
     * restarted.
     */
    public static void logError(Throwable e) throws Exception {
        ErrorLogger.log("error:", e);
    }

    public void startTimer() {
        // Cancelling first keeps at most one timer alive; otherwise repeated starts would leave
        // older subscriptions ticking in parallel.
        stopTimer();
        // First tick after 300 ms, then every 300 ms, delivered on the main thread so
        // updateProgress can reach UI listeners directly.
        disposable = Observable.interval(300, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, CommonPlayer::logError);
    }

    public void startPlayback(){
        startTimer();
        onCommonPlayerListener.onPlayingChanged(true);
        play();
    }

    public void stopTimer() {
        // The guard lets stopTimer be called repeatedly or before any timer was started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void initPlayer() {
        musicPlayer.initialize(context, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    // The case values are ExoPlayer's Player.STATE_* constants: 1 idle, 2
                    // buffering, 3 ready, 4 ended; buffering is only logged.
                    case 2:
                        Logger.debug(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 4:
                        Logger.debug(TAG, "playUtil STATE_ENDED");
                        // On end the listener hears "stopped", the position and display go back to
                        // zero, and progress polling stops.
                        onCommonPlayerListener.onPlayingChanged(false);
                        resetProgress();
                        stopTimer();
                        break;
                    case 1:
                        // Clearing this makes the next checkbox check call loadMedia again instead
                        // of only resuming.
                        mediaLoaded = false;
                        onCommonPlayerListener.onPlayingChanged(false);
                        stopTimer();
                        Logger.debug(TAG, "playUtil STATE_IDLE");
                        break;
                    case 3:
                        Logger.debug(TAG, "playUtil STATE_READY");
                        // The duration is read here because it is only known once the media is
                        // ready.
                        videoDuration = musicPlayer.getDurationSeconds();
                        if (autoPlayPending) {
                            autoPlayPending = false;
                            play();
                        }
                        // Resets the time display to zero with the newly known total.
                        onCommonPlayerListener.onTimeChanged("00:00", TimeUtils.formatDurationWithSeparator(videoDuration, ":"));
                        break;
                }
            }
        });
    }

    public final void resetProgress() {
        onCommonPlayerListener.onTimeChanged("00:00", TimeUtils.formatDurationWithSeparator(videoDuration, ":"));
        onCommonPlayerListener.onProgress(0);
        // Rewinds the player as well as the display, so the next play starts from the beginning.
        seekTo(0L);
    }

    public final void setupSeekBar() {
        if (seekBar == null) return;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; changes made from code, and drags before the duration is
                // known, are ignored.
                if (!fromUser || videoDuration == 0) {
                    return;
                }
                // Maps percent to seconds, e.g. progress 25 with videoDuration 200 gives 50, then
                // seeks to 50000 ms.
                int duration = (int) ((progress * 1.0f / 100) * videoDuration);
                onCommonPlayerListener.onTimeChanged(TimeUtils.formatDurationWithSeparator(duration, ":"), TimeUtils.formatDurationWithSeparator(videoDuration, ":"));
                seekTo(duration * 1000L);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag stops the timer from moving the display while the user
                // positions the thumb.
                pauseTracking();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes only when the play checkbox is checked; with no checkbox it
                // stays paused after a drag.
                if (isPlayChecked()) {
                    startPlayback();
                }
            }
        });
    }

    public boolean isPlaying(){
        return musicPlayer.isPlaying();
    }

    public final void updateProgress(Long aLong) throws Exception {
        int curDuration = musicPlayer.getCurrentPositionSeconds();
        onCommonPlayerListener.onTimeChanged(TimeUtils.formatDurationWithSeparator(curDuration, ":"), TimeUtils.formatDurationWithSeparator(videoDuration, ":"));
        // For example curDuration 30 of videoDuration 120 gives 0.25 × 100 = 25.
        int progress = (int) ((curDuration * 1.0f / videoDuration) * 100);
        onCommonPlayerListener.onProgress(progress);
        Logger.log("startLooperDuration curDuration:" + curDuration + ",progress:" + progress + ",videoDuration:" + videoDuration);
    }

    public void pauseTracking(){
        // Unlike pause(), this does not tell the listener that playback stopped, so the play state
        // shown stays unchanged during a seek.
        musicPlayer.pause();
        stopTimer();
    }

    public void play() {
        musicPlayer.resume();
    }

    public void pause(){
        musicPlayer.pause();
        // A pause keeps the media ready, so no idle state reports it: the listener hears it here.
        stopTimer();
        onCommonPlayerListener.onPlayingChanged(false);
    }

    public void stop(){
        musicPlayer.release();
    }

    public void loadMedia(){
        // The flags are set before starting the load so that a READY reported during the load
        // still sees the pending auto-play.
        autoPlayPending = true;
        mediaLoaded = true;
        musicPlayer.playAudio(mediaUrl);
        onCommonPlayerListener.onPlayingChanged(true);

    }

    public final boolean isPlayChecked() {
        // Without a checkbox this is always false.
        return cbPlay == null ? false : cbPlay.isChecked();
    }

    public void seekTo(long time) {
        // Takes milliseconds; callers convert from seconds by multiplying by 1000.
        musicPlayer.seekTo(time);
    }

    public final void setupCheckBox() {
        if (cbPlay == null) return;
        cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The timer starts before loading or resuming so progress is reported from the
                    // first tick.
                    startTimer();
                    // Loads the URL only when no media is loaded, so re-checking during playback
                    // does not restart from the beginning.
                    if (!mediaLoaded) {
                        loadMedia();
                    }
                    // Resumes right away; on a fresh load the READY handler calls play() again
                    // through autoPlayPending.
                    play();
                } else {
                    stopTimer();
                    // pause() also notifies the listener, so unchecking shows as stopped.
                    pause();
                }
            }
        });
    }

    public interface OnCommonPlayerListener {

        void onProgress(int progress);

        void onTimeChanged(String current, String total);

        void onPlayingChanged(boolean isPlaying);
    }
}
