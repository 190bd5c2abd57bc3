/*
 * Shows each invite record as a row with the friend's name and id, a status group, an optional
 * membership reward, the date, the rank and the currency reward.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.user.InviteNodeBean;

import java.util.Locale;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class InviteListAdapter extends BaseAdapterItem<InviteNodeBean,BaseViewHolder> {

    public InviteListAdapter() {
        super(R.layout.item_invite_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InviteNodeBean item) {
        holder.setText(R.id.tvFriendName, item.getToNickname());
        holder.setText(R.id.tvFriendId, String.valueOf(item.getToUserId()));
        // Status 1 shows the success group and status 2 the failed group; any other value hides
        // both.
        holder.setVisible(R.id.groupInviteSuccess, item.getStatus() == 1);
        holder.setVisible(R.id.groupInviteFailed, item.getStatus() == 2);
        // The reward text is always set but shown only for a positive day count; 7 gives 获取7天会员.
        holder.setVisible(R.id.tvInviteGetVip, item.getVipDay() > 0);
        holder.setText(R.id.tvInviteGetVip, String.format(Locale.getDefault(), "获取%d天会员", item.getVipDay()));
        // createTime is in seconds and is turned into milliseconds as a long before the date is
        // formatted.
        holder.setText(R.id.tvInviteTime, TimeUtils.millis2String(item.getCreateTime() * 1000L, "yyyy-MM-dd"));
        // Rank and reward use the default locale, so number 3 gives 第3位 and currencyPro 20 gives
        // +20.
        holder.setText(R.id.tvRankNum, String.format(Locale.getDefault(), "第%d位", item.getNumber()));
        holder.setText(R.id.tvInviteCurrency, String.format(Locale.getDefault(), "+%d", item.getCurrencyPro()));
    }
}
