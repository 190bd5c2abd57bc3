/*
 * Lists local audio files. Each row shows a name, a line with date, duration, size and extension,
 * and a play checkbox. Checking a row starts one shared AiPlayer on that file and reports the
 * position to playStartListener. When the user tapped the box, it also binds the seek bar and
 * starts a 300 ms main-thread timer that drives the progress text and bar. duration and
 * durationText describe the row started last. The timer ends playback at 100% or when the player
 * has stopped, and the public stop, pause, resume and setPaused methods let the host control the
 * player.
 */
package app.voice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.gardetor.voice.R;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.MediaUtil;
import com.gardetor.voice.utils.TimeUtils;

import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import log.Logger;

public class LocalFileAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    public static final String TAG = "d";
    /**
     * Formatted length of the row started last. The ready callback and each progress tick print it
     * after the slash.
     */
    public String durationText = "00:00";
    /**
     * When true, unchecking a row stops the player and the timer even if the user did not press
     * the box.
     */
    public boolean paused = false;

    public LocalFileAdapter() {
        super(R.layout.item_local_file);
        addChildClickViewIds(R.id.tv_start_changer, R.id.iv_local_more);
    }

    /** 总时长(秒) */
    public int duration;

    /**
     * One player shared by all rows; playUrl releases it and replaces it for each new file.
     */
    public AiPlayer player;
    /**
     * Handle of the running progress timer. startProgressTimer disposes the old one before it
     * subscribes, so at most one runs.
     */
    public Disposable timerDisposable;

    /**
     * Releases the player and cancels the progress timer. Does nothing before the first playback.
     */
    public void stopPlayback() {
        if (player == null) {
            return;
        }

        player.release();
        disposeTimer();
    }

    public void pausePlayback() {
        if (player == null) {
            return;
        }

        player.pause();
    }

    public void resumePlayback() {
        if (player == null) {
            return;
        }

        player.resume();
    }

    /**
     * Receives the layout position of a row whose checkbox turns on, before that row's file starts
     * playing.
     */
    public interface PlayStartListener {
        void onPlayStart(int position);
    }

    public PlayStartListener playStartListener;

    @Override
    public void convert(@NonNull BaseViewHolder holder, MediaInfo item) {
        holder.setText(R.id.tv_file_name, item.getName());

        /** 时间，时长,大小,格式 */
        String fileTime =
            String.format("%s  %s  %s  .%s",
                com.blankj.utilcode.util.TimeUtils.millis2String(item.getTime(), "yyyy/MM/dd HH:mm"),
                TimeUtils.formatDurationWithSeparator((int) (item.getDuration() / 1000),
                    ":"
                ),
                MediaUtil.getSharedInstance().formatSize(item.getSize()),
                item.getExtension()
            );
        CheckBox cbPlay = (CheckBox) holder.getView(R.id.cb_play);
        TextView tvFileDesc = (TextView) holder.getView(R.id.tv_file_desc);
        tvFileDesc.setText(fileTime);

        Group groupProgress = (Group) holder.getView(R.id.group_progress);
        TextView tvPlayProgress = (TextView) holder.getView(R.id.tv_play_progress);
        SeekBar sbPlay = (SeekBar) holder.getView(R.id.sb_play);
        // Detach the old listener first. A recycled holder still carries the previous item's
        // listener, and setChecked could otherwise fire it with this item's state and start or
        // stop playback.
        cbPlay.setOnCheckedChangeListener(null);
        cbPlay.setChecked(item.isPlaying());
        // Rows marked playing show the progress group in place of the description. INVISIBLE keeps
        // the hidden view's space reserved.
        groupProgress.setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        tvFileDesc.setVisibility(item.isPlaying() ? View.INVISIBLE : View.VISIBLE);
        cbPlay.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // Milliseconds become whole seconds, truncated: 125400 ms gives 125.4, then 125.
                duration = (int) (item.getDuration() / (1000f));
                durationText = TimeUtils.formatDurationWithSeparator(duration, ":");

                if (playStartListener != null) {
                     playStartListener.onPlayStart(holder.getLayoutPosition());
                }

                playUrl(item.getPath(), tvPlayProgress);
                tvFileDesc.setVisibility(View.INVISIBLE);
                groupProgress.setVisibility(View.VISIBLE);
                item.setPlay(true);


                // 重置进度值
                if (cbPlay.isPressed()) {
                    // This block runs only on a user tap (isPressed). A programmatic check plays
                    // the file without resetting the bar, binding it or starting the timer.
                    sbPlay.setProgress(0);
                    bindSeekBar(tvPlayProgress, sbPlay);
                    startProgressTimer(cbPlay, tvPlayProgress, sbPlay);
                }
            } else {
                // A programmatic uncheck leaves the player running unless paused is set. The
                // uncheck from onPlayInterval stops the player and the timer itself right after it
                // calls setChecked.
                if (cbPlay.isPressed() || paused) {
                    player.stop();
                    disposeTimer();
                }
                item.setPlay(false);
                groupProgress.setVisibility(View.INVISIBLE);
                tvFileDesc.setVisibility(View.VISIBLE);
            }
        });
        holder.setVisible(R.id.ivNewLabel, item.isNew());
    }

    public final void playUrl(String url, TextView tvPlayProgress) {
        if (player != null) {
            // Only one player exists at a time. Any previous one is released before it is replaced.
            player.release();
        }
        player = new AiPlayer();
        // initialize comes before playAudio, so the listener is in place when the file loads. On
        // the ready state it shows 00:00 over durationText.
        player.initialize(getContext(), new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // States 1 to 4 are ExoPlayer's idle, buffering, ready and ended; only ready
                // changes the view.
                switch (playbackState) {
                    case 2: // STATE_BUFFERING
                        Logger.print("playUtil STATE_BUFFERING");
                        break;
                    case 4: // STATE_ENDED
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case 1: // STATE_IDLE
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case 3: // STATE_READY
                        Logger.d(TAG, "playUtil STATE_READY");
                        tvPlayProgress.setText(String.format(
                            "%s/%s",
                            "00:00",
                            durationText
                        ));
                        break;
                }
            }
        });
        player.playAudio(url);
        player.resume();

    }

    /**
     * 定时器轮询,注意：不是精准时间
     */
    public final void startProgressTimer(CheckBox cbPlay,
        TextView tvPlayProgress,
        SeekBar sbPlay
    ) {
        // Cancel any earlier timer, so one row's ticks never run alongside another's.
        disposeTimer();
        // Ticks every 300 ms on the main thread, where the handler updates views. Errors go to
        // ErrorConsumer.
        timerDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers
                .mainThread())
            .subscribeOn(AndroidSchedulers
                .mainThread())
            .subscribe(tick -> onPlayInterval(tvPlayProgress, sbPlay, cbPlay, tick),
                new ErrorConsumer()
            );
    }

    /**
     * 播放间隔执行函数
     */
    public final void onPlayInterval(TextView tvPlayProgress, SeekBar sbPlay, CheckBox cbPlay, Long tick) throws Exception {
        // Skipped until a row has set a positive length, which also keeps the division below off
        // zero.
        if (duration <= 0) return;
        int currentPosition = player.getCurrentPositionSeconds();
        tvPlayProgress.setText(String.format(
            "%s/%s",
            TimeUtils.formatDurationWithSeparator(currentPosition,
                ":"
            ),
            durationText
        ));

        // Percent played: 30 s of a 120 s file gives 30 / 120 * 100 = 25.
        int progress = (int) (currentPosition * 1f / duration * 100);
        sbPlay.setProgress(progress);

        Logger.d("intervalPlayTime", "progress:" + progress);

        //判断播放结束,停止计时器
        if (progress ==0 && !player.isPlaying() || progress >= 100) {

            // && binds tighter than ||, so this runs when progress reached 100, or when it is
            // still 0 and the player is not playing. The uncheck goes through the listener, which
            // does not stop the player here, so the stop and the timer disposal follow it.
            cbPlay.setChecked(false);
            player.stop();


            disposeTimer();
        }
    }

    /**
     * 绑定播放进度条
     */
    public final void bindSeekBar(TextView tvPlayProgress, SeekBar sbPlay) {
        sbPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                   // Only drags by the user seek. setProgress calls from the timer also arrive
                   // here and are ignored.
                   if (!fromUser) return;
                   // Percent back to seconds: 50 on a 120 s file gives 60, and seekTo receives
                   // 60000 ms.
                   int currentPlayTime = (int) (progress *1f / 100 * duration);
                   tvPlayProgress.setText(String.format(
                       "%s/%s",
                       TimeUtils.formatDurationWithSeparator(currentPlayTime,
                           ":"
                       ),
                       durationText
                   ));
                   player.seekTo(1000L *currentPlayTime);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses for the whole drag; onStopTrackingTouch resumes it once the
                // finger lifts.
                player.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                player.resume();
            }
        });
    }

    public final void disposeTimer() {
        // Does nothing when no timer exists or it is already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 记录错误日志
     */
    public static void onError(Throwable throwable) {
        // Static: ErrorConsumer calls it with no adapter instance.
        logError(throwable);
    }

    public static void logError(Throwable throwable) {
        errorhandler.ErrorLogger.log("error:", throwable);
    }

    /**
     * Stores the flag and stops any player. The flag later lets an uncheck the user did not press
     * stop playback and the timer.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (player != null) {
            player.stop();
        }
    }

    public void setPlayStartListener(PlayStartListener playStartListener) {
        this.playStartListener = playStartListener;
    }

}
