/*
 * Shows a masked popup that outside taps do not close, explaining how trained voices are shared.
 * Its text depends on `channelCoins`. A positive value shows two numbered points with the coin
 * amount styled, and zero or less shows only the review notice. Both buttons only dismiss.
 * `getChannelCoins` yields a value suited to this constructor from the current channel.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.utils.ConfigUtil;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

import androidx.annotation.NonNull;

public class QuestionDialog extends BasePopupWindow {

    public QuestionDialog(Context context, int channelCoins) {

        super(context);

        setContentView(R.layout.dialog_question);

        setOverlayMask(true);
        setOutSideDismiss(false);

        final TextView tvContent = findViewById(R.id.tv_content);

        final ImageView tvLeft = findViewById(R.id.tv_left);
        final ImageView tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(v -> dismiss());

        tvRight.setOnClickListener(v -> {
            dismiss();
        });

        SpanUtils builder = SpanUtils.with(tvContent);
        // Example: 50 gives "1.只需分享给平台即可获得50金币返现！" then a line break and point 2. Zero gives only
        // the review sentence, with no numbering.
        if (channelCoins > 0) {
            SpanUtils coinBuilder = builder.append("1.只需分享给平台即可获得")
                    .append(String.format(Locale.getDefault(), "%d金币", channelCoins));
            ClickableSpan coinSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The coin amount has no underline and is drawn green and fake-bold; its
                    // `onClick` is empty, so the span only styles the text.
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FF7ECD9A"));
                    ds.setFakeBoldText(true);
                }
            };
            //为金币数量设置点击样式
            coinBuilder.setClickSpan(coinSpan);
            coinBuilder.append("返现！\n2.您训练的音色通过平台人员审核，可能会公开给其他用户使用！");
        } else {
            builder.append("您训练的音色通过平台人员审核，可能会公开给其他用户使用！");
        }
        // `coinBuilder` is the same SpanUtils instance as `builder`, so this one `create()` writes
        // either branch's text into tvContent.
        builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当前频道的分享金币数量
     */
    public final int getChannelCoins() {
        // Returns 0 when there is no current channel or when its share coins are zero or negative;
        // otherwise it returns the positive count.
        Channel c = ConfigUtil.getInstance().getCurrentChannel();
        if (c != null && c.getShareCoins() > 0)
            return c.getShareCoins();

        return 0;
    }


}
