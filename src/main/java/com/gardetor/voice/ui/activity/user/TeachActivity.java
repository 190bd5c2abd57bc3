/*
 * Plays a tutorial video chosen by the TEACH_TYPE extra. The two share types set their own title
 * and play the bundled send_teach.mp4. Every other type plays the teach video URL from the common
 * config, or the bundled teach.mp4 when there is none. The AiPlayer follows the activity
 * lifecycle: it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package com.gardetor.voice.ui.activity.user;

import app.binding.ActivityTeachBinding;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.bar.TitleBar;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.data.TeachType;

public class TeachActivity extends AppActivityVB<ActivityTeachBinding> {

    public final AiPlayer aiPlayer = new AiPlayer();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        loadTeachVideo();
    }

    /**
     * 按教程类型加载教学视频
     */
    public final void loadTeachVideo() {
        // With no extra, the type defaults to TeachType.TEACH, which takes the config-video path
        // below.
        int teachType = getIntent().getIntExtra(IntentParam.TEACH_TYPE, TeachType.TEACH);
        TitleBar titleBar = binding.titleBar;
        if (teachType == TeachType.SHARE_WX) {
            titleBar.setTitle("分享微信教程");
            aiPlayer.initPlayer(this, "file:///android_asset/send_teach.mp4", binding.playerView);
            // Returning here keeps the config-video branch from starting a second video on the
            // same player view.
            return;
        }
        if (teachType == TeachType.SHARE_QQ) {
            titleBar.setTitle("分享QQ教程");
            aiPlayer.initPlayer(this, "file:///android_asset/send_teach.mp4", binding.playerView);
            return;
        }
        //加载配置视频
        CommonConfigApi.Common comCfg = ConfigUtil.getInstance().getCommon();
        // Falls back to the bundled teach.mp4 when no common config exists or its URL fails the
        // StringUtils.isEmpty check.
        if (comCfg == null || StringUtils.isEmpty(comCfg.getTeachVideoUrl())) {
            aiPlayer.initPlayer(this, "file:///android_asset/teach.mp4", binding.playerView);
        } else {
            aiPlayer.initPlayer(this, comCfg.getTeachVideoUrl(), binding.playerView);
        }
    }



    @Override
    public void initData() {
    }

    @Override
    public ActivityTeachBinding getBinding() {
        return ActivityTeachBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy frees the player once the screen is gone; the pause and resume
        // overrides below keep playback in step with visibility.
        aiPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        aiPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        aiPlayer.resume();
    }
}
