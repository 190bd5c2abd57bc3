/*
 * Lists workshop voice templates, with one shared AiPlayer and one looping GIF marking the item
 * that plays. startPlayback records the item and calls playAudio, which stops and releases any
 * earlier player before it creates and starts a new one; it then starts a freshly decoded GIF.
 * When the audio ends, the completion callback stops the GIF and clears that item's playing flag.
 * convert shows each row from its playing flag, restarting playback unless the same item is
 * already playing. Tapping the GIF toggles between pausing and restarting. The static helpers
 * expose the player, the GIF, the play position and the playback methods.
 */
package app.voice.adapter;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.login.UserUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import androidx.annotation.NonNull;
import aop.SingleClick;
import baseadapter.BaseAdapterItem;
import log.Logger;

/**
 * 音色工坊-模板
 */
public class WorkshopTmpAdapter extends BaseAdapterItem<WorkshopTmpApi.WorkshopTmpData, BaseViewHolder> {
    public static final String TAG = "v";
    /**
     * Holds the current player; stopPlayback sets it to null and each playAudio call replaces it.
     */
    public AiPlayer player;
    /**
     * Overwritten with the player's duration in seconds once playback reaches STATE_READY, or set
     * directly through setPlayPosition.
     */
    public int playPosition;
    /**
     * Replaced on each startGif call; stopGif and resumePlayer act on whichever drawable was
     * created last.
     */
    public GifDrawable gifDrawable;
    /**
     * The item last passed to startPlayback; convert compares it by identity.
     */
    private WorkshopTmpApi.WorkshopTmpData playingData;


    public WorkshopTmpAdapter() {
        super(R.layout.item_workshop_tmp);

        addChildClickViewIds(R.id.tvShareQQ, R.id.tvShareWx, R.id.tvShareOther,
                R.id.ivTopShare, R.id.ivFavorite, R.id.ivStartPlay,
                R.id.tvTitle);
    }

    /**
     * Static accessors that hand outside code the adapter's player, GIF and playback methods.
     */
    public static AiPlayer getPlayer(WorkshopTmpAdapter adapter) {
        return adapter.player;
    }

    public static GifDrawable getGifDrawable(WorkshopTmpAdapter adapter) {
        return adapter.gifDrawable;
    }

    public static void setPlayPosition(WorkshopTmpAdapter adapter, int position) {
        adapter.playPosition = position;
    }

    public static void startPlaybackOf(WorkshopTmpAdapter adapter, WorkshopTmpApi.WorkshopTmpData data, GifImageView gifImageView) {
        adapter.startPlayback(data, gifImageView);
    }

    public static void stopGifOf(WorkshopTmpAdapter adapter) {
        adapter.stopGif();
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WorkshopTmpApi.WorkshopTmpData data) {

        holder.setText(R.id.tvTitle, data.getText());
        holder.getView(R.id.ivFavorite).setSelected(data.getIsCollect() == 1);

        int vipType = data.getIsVip();
        // 1为VIP音色
        holder.getView(R.id.ivVipLabel).setVisibility(
                vipType != 1 || UserUtils.isVip() ? View.GONE : View.VISIBLE);

        GifImageView gifImageView = holder.getView(R.id.gifImageView);

        holder.getView(R.id.ivStartPlay).setVisibility(data.isPlaying() ? View.INVISIBLE : View.VISIBLE);
        gifImageView.setVisibility(data.isPlaying() ? View.VISIBLE : View.GONE);
        // Hidden first so a recycled row is reset; it is shown below only for a playing item that
        // is not VIP-locked for this user.
        holder.getView(R.id.sclBottomView).setVisibility(View.GONE);

        //vip隐藏标签和底部按钮
        if (vipType != 1 || UserUtils.isVip())
            holder.getView(R.id.sclBottomView).setVisibility(data.isPlaying()
                    ? View.VISIBLE : View.GONE);
        // A rebind of the item whose audio is still playing keeps the audio and reuses the
        // current GIF drawable; otherwise a playing item starts playback.
        if (data.isPlaying()) {
            // Identity comparison: only the same object already playing keeps its audio, and the
            // row reuses the running drawable without restarting.
            if (data == playingData && isPlayerPlaying() && gifDrawable != null) {
                gifImageView.setImageDrawable(gifDrawable);
            } else {
                startPlayback(data, gifImageView);
            }
        }

        gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // When the GIF is running, the player is paused and the GIF stopped; otherwise
                // playback starts again with a new player.
                if (getGifDrawable(WorkshopTmpAdapter.this).isPlaying()) {
                    stopPlayer();
                    stopGif();
                } else
                    startPlayback(data, gifImageView);
            }
        });

    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * 播放录音
     *
     * @param url 录音地址
     */
    public final void playAudio(String url, Runnable complete) {
        // The previous player is released before the field is replaced, so only one plays at a
        // time.
        stopPlayback();
        player = new AiPlayer();
        player.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Logger.debug(getTag(), "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Logger.info("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        //开始播放的时候
                        playPosition = getPlayer(WorkshopTmpAdapter.this).getDurationSeconds();
                        Logger.debug(TAG, "playUtil STATE_READY");
                        break;
                    case Player.STATE_ENDED:
                        //结束播放的时候
                        if (complete != null)
                            complete.run();

                        Logger.debug(getTag(), "playUtil STATE_IDLE");
                        break;
                }
            }
        });

        // With an empty URL the new player is created and initialised but never started.
        if (StringUtils.isEmpty(url)) return;
        player.playAudio(url);
        player.resume();
    }

    public boolean isPlayerPlaying() {
        // False when there is no player, including after stopPlayback.
        return player != null && player.isPlaying();
    }

    /**
     * 重置选中语音
     */
    public final void resetAudioSelection(WorkshopTmpApi.WorkshopTmpData data) {
        stopGif();

        // Only the flag changes; the row keeps its look until it is next bound.
        data.setPlaying(false); // 重置播放状态
    }


    public void pausePlayer() {
        if (player != null) {
            player.release();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            // Pausing keeps the player, so resumePlayer can continue from the same point.
            player.pause();
        }

        stopGif();
    }

    public void resumePlayer() {
        if (player != null) {
            player.resume();
        }
        // The GIF is restarted only if it was stopped.
        if (gifDrawable != null) {
            if (!gifDrawable.isPlaying())
                gifDrawable.start();
        }
    }

    public final void startPlayback(WorkshopTmpApi.WorkshopTmpData data, GifImageView gifImageView) {
        // playingData is set before playback starts, so a rebind during playback matches it in
        // convert.
        playingData = data;
        playAudio(data.getAudioUrl(), () -> resetAudioSelection(data));
        startGif(gifImageView);
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // 停止音频播放
        stopGif();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void release() {
        stopPlayback();
    }

    public final void startGif(GifImageView gifImageView) {
        try {
            Logger.info("GifDrawable startGif");
            // Each call decodes a new drawable from the assets; if decoding throws IOException,
            // the field keeps its previous drawable.
            gifDrawable = new GifDrawable(
                    getContext().getAssets(), "voice_animation.gif");
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            Logger.info("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public final void stopGif() {

        // The drawable is stopped but kept, so resumePlayer can start it again.
        if (gifDrawable != null) {
            if (gifDrawable.isPlaying()) {
                Logger.info("GifDrawable stopGif ");
                gifDrawable.stop();
            }
        }
    }
}
