/*
 * Plays one audio URL in a foreground service while checking every 300 ms whether any app is
 * recording audio. Playback is paused when no recording is active and restarted from the beginning
 * when one appears. startMicroService stops a running instance before starting a new one with the
 * URL in the MEDIA_URL extra. onStartCommand then passes that URL to the AiPlayer and starts the
 * polling timer. The timer is one Disposable field shared by the playback listener, unbind, memory
 * trim and destroy, all of which end it through disposeTimer.
 */
package com.gardetor.voice.service;

import notifier.ForegroundNotifier;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.IBinder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.exoplayer2.Player;
import com.gardetor.voice.utils.AiPlayer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.annotation.Nullable;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

public class MicroService extends Service {

    public static final String TAG = "MicroService";

    /**
     * One player per service instance; it is initialized on each start command and released only
     * in onDestroy.
     */
    public final AiPlayer player = new AiPlayer();
    /**
     * Holds the current polling subscription, which startTimer replaces. Once it is disposed, the
     * recording check stops until the next start command.
     */
    public Disposable timerDisposable;
    public ForegroundNotifier foregroundNotifier;

    public static void startMicroService(Context context, String url) {
        // A running instance is stopped before the new URL is sent, so playback of the old URL
        // does not continue alongside the new request.
        if (ServiceUtils.isServiceRunning(MicroService.class)) {
            stopMicroService(context);
        }
        // With a null context nothing is stopped or started.
        if (context != null) {
            Intent intent = new Intent(context, MicroService.class);
            intent.putExtra("MEDIA_URL", url);
            ServiceUtils.startService(intent);
        }
    }

    public static void stopMicroService(Context context) {
        try {
            if (context != null && ServiceUtils.isServiceRunning(MicroService.class)) {
                ServiceUtils.stopService(MicroService.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "onCreate");
        foregroundNotifier = new ForegroundNotifier(this);
        // Enters the foreground once per instance, in onCreate, before any start command begins
        // playback.
        foregroundNotifier.startForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand");
        // START_REDELIVER_INTENT below makes the system resend this intent if the process is
        // killed, so the URL is read again from the extra and playback starts over.
        String url = intent.getStringExtra("MEDIA_URL");
        startPlayback(url);
        startTimer();
        return START_REDELIVER_INTENT;
    }

    public final void startTimer() {
        disposeTimer(timerDisposable);
        // Emits on the main thread after 300 ms and then every 300 ms, so the first recording
        // check runs about 300 ms after start. An error goes to logListenerStartError and ends the
        // stream.
        timerDisposable = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, MicroService::logListenerStartError);
    }

    public final void startPlayback(String url) {
        // Only STATE_ENDED changes anything: it disposes the timer, so once the track finishes,
        // recordings no longer pause or restart it. The other states are just logged.
        player.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Logger.log("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        Logger.d(TAG, "playUtil STATE_READY");
                        break;
                    case Player.STATE_ENDED:
                        disposeTimer(timerDisposable);
                        break;
                }
            }
        });
        player.playAudio(url);
    }

    public final boolean isPlaying() {
        return player.isPlaying();
    }

    public final boolean isAudioRecording() {
        List<AudioRecordingConfiguration> activeRecordingConfigurations = ((AudioManager) getSystemService(Context.AUDIO_SERVICE))
                .getActiveRecordingConfigurations();
        // Any active recording configuration counts as recording, whichever app owns it; a null or
        // empty list counts as not recording.
        return activeRecordingConfigurations != null && !activeRecordingConfigurations.isEmpty();
    }

    /**
     * Runs when a recording is active but the player is not playing, so each recording starts the
     * audio from position 0 rather than where it was paused.
     */
    public final void resetPlayer() {
        player.seekTo(0L); // 重置播放
        player.resume(); // 继续播放
    }

    public final void onTimerTick(Long obj) throws Exception {
        boolean playing = isPlaying();
        Logger.d("listenerMicroStart", "service obj:" + obj + ",playing:" + playing + ",time:" + TimeUtils.millis2String(System.currentTimeMillis()));
        boolean audioRecording = isAudioRecording();
        // Four cases per tick. Not recording and playing: pause. Recording and not playing: reset
        // to the start and resume. The other two leave the player alone; for example, recording
        // while already playing does nothing.
        if (!audioRecording) {
            if (playing) {
                // Player calls go through runOnUiThread so they stay on the main thread.
                ThreadUtils.runOnUiThread(player::pause);
            }
        } else {
            if (!playing) {
                ThreadUtils.runOnUiThread(this::resetPlayer);
            }
        }
    }

    public static void logListenerStartError(Throwable throwable) throws Exception {
        Logger.log("listenerMicroStart service error:" + throwable.getMessage());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Polling also stops when a client unbinds.
        disposeTimer(timerDisposable);
        return super.onUnbind(intent);
    }

    public final void disposeTimer(Disposable timerDisposable) {
        Logger.d(TAG, "disposable");
        // A null or already disposed subscription is skipped, so the several callers may run this
        // more than once on the same field.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // Polling stops before the player is released so no tick reaches a released player. The
        // foreground notification is removed after the base teardown.
        disposeTimer(timerDisposable);
        player.release();
        super.onDestroy();
        if (foregroundNotifier != null) {
            foregroundNotifier.stopForeground();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Any trim level stops polling while playback carries on; checking resumes only with the
        // next start command.
        disposeTimer(timerDisposable);
    }
}
