package medialist;

import androidx.annotation.NonNull;

import baseadapter.BaseAdapterItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.utils.CoreService;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.TimeUtils;

/**
 * The local audio and video files that ExtractAudioActivity offers for import. A video shows its
 * first frame, the video mark and its length; an audio shows its length.
 */
public class MediaInfoAdapter extends BaseAdapterItem<MediaInfo, BaseViewHolder> {
    private final CoreService coreService = new CoreServiceImpl();

    public MediaInfoAdapter() {
        super(R.layout.item_media);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaInfo item) {
        boolean video = coreService.isVideoFile(item.getPath());
        String duration = TimeUtils.formatDurationWithSeparator((int) (item.getDuration() / 1000), ":");
        holder.setText(R.id.tv_audio_duration, duration);
        holder.setText(R.id.tv_video_duration, duration);
        holder.setGone(R.id.tv_audio_duration, video);
        holder.setGone(R.id.tv_video_duration, !video);
        holder.setGone(R.id.ivVideo, !video);
        GlideUtils.loadLocalOrUrlImage(getContext(), item.getPath(), holder.getView(R.id.iv_cover), 8);
    }
}
