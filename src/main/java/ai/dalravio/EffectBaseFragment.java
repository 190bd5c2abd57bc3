/*
 * Fragment with two seek bars that tune speech speed and pitch around each bar's midpoint.
 * Dragging updates the speed and pitch fields. Releasing a bar posts the derived value, 100 ms
 * later, to a LiveData on the host EffectSetActivity captured in onAttach, and refreshes that
 * bar's text label.
 */
package ai.dalravio;

import android.content.Context;
import android.widget.SeekBar;

import app.binding.FragmentEffectBaseBinding;

import base.AppBaseFragment;

import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;

import androidx.annotation.NonNull;

import log.Logger;

/**
 * 1、音调
 * 2、语速
 */

public class EffectBaseFragment extends AppBaseFragment<FragmentEffectBaseBinding> {
    public static final String TAG = "b";
    public EffectSetActivity effectActivity;
    /**
     * Signed offset of the pitch bar from its midpoint; zero means unchanged pitch.
     */
    public int pitch;
    /**
     * Speed multiplier; 1 matches the bar's midpoint.
     */
    public float speed = 1F;

    @Override
    public FragmentEffectBaseBinding createBinding() {
        return FragmentEffectBaseBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            effectActivity = (EffectSetActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_base;
    }

    @Override
    public void initView() {
        // Float division keeps the half step for odd maxima: max 21 gives midpoint 10.5, so
        // progress 10 maps to speed 0.95.
        final float mid_speed = binding.speedSeekBar.getMax() / 2f;
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Each step away from the midpoint changes speed by 0.1: with max 20, progress
                    // 15 gives 1.5 and progress 0 gives 0.
                    speed = (progress - mid_speed) * 0.1f + 1;
                    Logger.d(TAG, "csbChangeSpeed onProgressChanged progress：" + progress + ",speed:" + speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recomputed here so speed matches the bar even when its progress was last set in
                // code rather than by the user.
                speed = (seekBar.getProgress() - mid_speed) * 0.1f + 1;
                Logger.d(TAG, "csbChangeSpeed onStartTrackingTouch progress：" + seekBar.getProgress() + ",speed:" + speed);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.speedProgress.postDelayed(() -> {
                    effectActivity.levelLiveData.postValue(speed);
                    binding.speedProgress.setText(String.valueOf(speed));
                }, 100);

            }
        });
        // Integer division: max 21 gives midpoint 10, so pitch spans -10 to +11.
        final int mid_pitch = binding.pitchSeekBar.getMax() / 2;
        binding.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    pitch = progress - mid_pitch;
                    Logger.d(TAG, "csbChangePitch onProgressChanged progress：" + progress + ",pitch:" + pitch);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pitch = seekBar.getProgress() - mid_pitch;
                Logger.d(TAG, "csbChangePitch onStartTrackingTouch progress：" + seekBar.getProgress() + ",pitchProgress:" + pitch);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.pitchProgress.postDelayed(() -> {
                    binding.pitchProgress.setText(String.valueOf(pitch));
                    // Each pitch step scales the rate by 0.05: pitch 4 gives 1.2, pitch -10 gives
                    // 0.5.
                    float result = pitch * 0.05F + 1;
                    Logger.d(TAG, "csbChangePitch onStopTrackingTouch pitch：" + result);
                    // Rates below 0.6 are raised to 0.6 before posting, so pitch -10 posts 0.6
                    // while the label still shows -10.
                    effectActivity.rateLiveData.postValue((float) Math.max(result, 0.6));
                }, 100);
            }
        });
    }

    @Override
    public void initData() {
    }
}
