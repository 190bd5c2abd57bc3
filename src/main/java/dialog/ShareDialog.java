package dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

import baseadapter.BaseAdapterItem;
import razerdp.basepopup.BasePopupWindow;
import sdk.share.SdkHelper;
import sdk.share.ShareHelper;
import sdk.share.ShareMedia;

/**
 * The app's share sheet: a bottom popup listing WeChat, Moments, QQ and QZone. Tapping a platform
 * closes the sheet and shares the builder's media through Umeng (SdkHelper.shareTo), which reports
 * to the builder's shareCallback, including a platform app that is not installed.
 */
public final class ShareDialog extends BasePopupWindow {

    private static final ShareMedia[] PLATFORMS = {ShareMedia.WECHAT, ShareMedia.CIRCLE, ShareMedia.QQ, ShareMedia.QZONE};
    // Indexed by ShareMedia.ordinal(): QQ, QZONE, WECHAT, CIRCLE.
    private static final int[] ICONS = {R.drawable.ic_invite_qq, R.drawable.ic_invite_qzone, R.drawable.ic_invite_wx, R.drawable.ic_invite_wx_circle};
    private static final String[] NAMES = {"QQ", "QQ空间", "微信", "朋友圈"};

    public ShareDialog(Activity activity, ShareBuilder builder) {
        super(activity);
        setContentView(R.layout.share_dialog);
        setPopupGravity(Gravity.BOTTOM);
        BaseAdapterItem<ShareMedia, BaseViewHolder> adapter = new BaseAdapterItem<ShareMedia, BaseViewHolder>(R.layout.share_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ShareMedia item) {
                holder.setImageResource(R.id.iv_share_image, ICONS[item.ordinal()]);
                holder.setText(R.id.tv_share_text, NAMES[item.ordinal()]);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            SdkHelper.shareTo(activity, PLATFORMS[position], builder.action, builder.shareCallback);
        });
        RecyclerView list = findViewById(R.id.rv_share_list);
        list.setLayoutManager(new GridLayoutManager(activity, PLATFORMS.length));
        list.setAdapter(adapter);
        adapter.setList(Arrays.asList(PLATFORMS));
    }

    public static final class ShareBuilder {
        private final Activity activity;
        private final ShareAction action;
        public ShareHelper.ShareCallback shareCallback;

        public ShareBuilder(Activity activity) {
            this.activity = activity;
            action = new ShareAction(activity);
        }

        public ShareBuilder withMedia(UMWeb web) {
            action.withMedia(web);
            return this;
        }

        /**
         * Opens the sheet; the share itself starts when a platform is tapped.
         */
        public void share() {
            new ShareDialog(activity, this).showPopupWindow();
        }
    }
}
