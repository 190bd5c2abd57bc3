/*
 * Shows a centered limited-time offer popup with a price line and a countdown to the end of the
 * current day. The constructor binds the price from the first item of the package when there is
 * one. It also starts a one-second ticker that recomputes the time left from the clock and writes
 * it into six single-digit views, and it wires three buttons. Close and next both close the popup
 * and report false; confirm reports true and leaves it open. dismiss is overridden so every close
 * disposes the ticker.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.utils.TimeUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import style.TextStyler;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.TranslationConfig;

import androidx.annotation.NonNull;

import log.Logger;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 限时折扣弹窗
 */
public class LimitTimeSaleDialog extends BasePopupWindow {

    /**
     * A per-second ticker. cancelCountdown disposes it, dismiss() calls cancelCountdown, and
     * startCountdown replaces it.
     */
    public Disposable countdown;
    /**
     * Receives true from confirm and false from close or next. Confirm does not call dismiss(), unlike
     * the other two.
     */
    public Utils.Consumer<Boolean> confirmCallback;

    public LimitTimeSaleDialog(Context context, VipPackageApi.VipPackageEntity data){
        super(context);
        setContentView(R.layout.dialog_limit_sale);

        setPopupGravity(Gravity.CENTER);
        List<VipPackageApi.VipItemData> weekCards = data.getVipItemDataList();
        // With a null or empty list bindPrice is skipped, so the price line gets none of its
        // spans.
        if(weekCards!=null&&!weekCards.isEmpty()) {
            VipPackageApi.VipItemData weekCard = weekCards.get(0);
            bindPrice(context, weekCard);
        }

        TextView tvHour1 = findViewById(R.id.tvHour1);
        TextView tvHour2 = findViewById(R.id.tvHour2);
        TextView tvMin1 = findViewById(R.id.tvMin1);
        TextView tvMin2 = findViewById(R.id.tvMin2);
        TextView tvSecond1 = findViewById(R.id.tvSecond1);
        TextView tvSecond2 = findViewById(R.id.tvSecond2);

        // Observable.interval emits its first tick only after one full period, so the digits are
        // first written about one second after construction.
        startCountdown(tvHour1, tvHour2,tvMin1,tvMin2,tvSecond1, tvSecond2);

        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.tvNext).setOnClickListener(this::onNextClicked);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if(confirmCallback!=null){
                    confirmCallback.accept(true);
                }
            }
        });
    }

    private void onCloseClicked(View v){
        dismiss();
        if(confirmCallback!=null){
            confirmCallback.accept(false);
        }
    }

    private void onNextClicked(View v){
        dismiss();
        if(confirmCallback!=null){
            confirmCallback.accept(false);
        }
    }

    private void cancelCountdown(){
        // The null check covers calls before the first subscription, and the isDisposed check
        // skips a second dispose.
        if(countdown!=null&&!countdown.isDisposed()){
            countdown.dispose();
        }
    }

    /**
     * Only the first two characters are shown, so each part must have at least two characters or
     * charAt(1) throws; "05" shows 0 and 5.
     */
    public final void setDigits(TextView digit1, TextView digit2, String digits){
        digit1.setText(String.valueOf(digits.charAt(0)));
        digit2.setText(String.valueOf(digits.charAt(1)));
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    public void dismiss() {
        dismiss(true);
        cancelCountdown();
    }

    public void setConfirmCallback(Utils.Consumer<Boolean> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public final void updateCountdown(TextView tvHour1, TextView tvHour2, TextView tvMin1, TextView tvMin2, TextView tvSecond1, TextView tvSecond2, Long tick) throws Exception {
        Calendar today = Calendar.getInstance();
        // Builds today's last second in the local calendar; Calendar.MONTH counts from 0, hence
        // the +1, so a day in March gives month 03.
        String todayFinishedStr = String.format(Locale.getDefault(),"%04d-%02d-%02d 23:59:59", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        int currentStamps = (int) (com.blankj.utilcode.util.TimeUtils.getNowMills()/1000);
        // Both values are whole seconds since the epoch, so at 22:30:00 the interval is 5399
        // seconds, or 1 hour, 29 minutes and 59 seconds.
        int finishedStamps = (int) (com.blankj.utilcode.util.TimeUtils.string2Millis(todayFinishedStr)/1000);
        // The tick argument is unused; the time left is recomputed from the clock on each tick, so
        // a late tick does not shift the display.
        int interval = finishedStamps - currentStamps;

        Logger.log("finishedStr:"+todayFinishedStr+"\nfinishedMils:"+finishedStamps+"\ncurrentMils:"+currentStamps+"\ninterval:"+interval);
        String time = TimeUtils.formatHmsWithSeparator(interval,":");

        // The formatted string must split on ":" into at least three parts, read as hours, minutes
        // and seconds.
        String[] times = time.split(":");
        setDigits(tvHour1, tvHour2, times[0]);
        setDigits(tvMin1, tvMin2, times[1]);
        setDigits(tvSecond1, tvSecond2, times[2]);
    }

    public final void startCountdown(TextView tvHour1, TextView tvHour2, TextView tvMin1, TextView tvMin2, TextView tvSecond1, TextView tvSecond2){
        // Cancelling first keeps a repeated call from leaving two tickers writing to the same
        // views.
        cancelCountdown();

        // The subscription is kept in countdown so that cancelCountdown, and through it dismiss(), can
        // dispose it.
        countdown = Observable.interval(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    updateCountdown(tvHour1, tvHour2, tvMin1, tvMin2, tvSecond1, tvSecond2, tick);
                });
    }

    /**
     * SpanUtils applies each setClickSpan to the text appended just before it. The first styles
     * the currency sign, the second the price, and the third only the subtitle, so the prefix and
     * the slash keep the view's own style. The spans style text through updateDrawState, and their
     * onClick does nothing.
     */
    public final void bindPrice(Context context, VipPackageApi.VipItemData data){
        SpanUtils priceTv = SpanUtils.with(findViewById(R.id.tv_limit_price))
                .append("仅需")
                .append("￥");
        priceTv.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds,false,"#FF7BCB97");
                    }
                });
        // "%.2f " needs a floating-point price and gives two decimals plus a space: 9.9 becomes
        // "9.90 " in a locale that uses a dot.
        SpanUtils priceValue = priceTv.append(String.format(Locale.getDefault(),"%.2f ", data.getPrice()));
        priceValue.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds,false,"#FF7BCB97");
                        ds.setTextSize(context.getResources().getDimension(R.dimen.sp_25));
                    }
                });

        SpanUtils priceUnit = priceValue.append("/").append(data.getSubTitle());
        priceUnit.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setTextSize(context.getResources().getDimension(R.dimen.sp_16));
                        ds.setColor(Color.parseColor("#666666"));
                    }
                });

        // append returns the same builder, so priceTv, priceValue and priceUnit name one object,
        // and this single create() writes the whole line into the view.
        priceUnit.create();
    }
}
