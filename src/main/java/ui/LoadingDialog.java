/*
 * A title-less dialog whose content is built in code: a rounded, translucent dark panel with a
 * white spinner and an optional message below it. Builder.create makes the dialog, builds the
 * views in setupContent, and then applies the message and the cancelable flag. setupContent must
 * run before setMessage, because setMessage writes to the view that setupContent creates. show and
 * dismiss start and stop the spinner together with the window, and touches outside the panel never
 * dismiss it.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import ui.loading.SpinnerDrawable;

/**
 * The wait dialog: a spinner with an optional message. Build it with {@link Builder}.
 */
public class LoadingDialog extends AppCompatDialog {
    /**
     * Each dialog has its own drawable, and its animation runs only between show and dismiss.
     */
    private final SpinnerDrawable spinner = new SpinnerDrawable();
    /**
     * Null until setupContent runs, so setMessage needs a dialog made through Builder.create.
     */
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before any content is set, because window features cannot be requested after
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the line, so the panel shrinks to the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        spinner.start();
    }

    @Override
    public void dismiss() {
        // Stopped before super.dismiss, so the animation does not outlive the window.
        spinner.stop();
        super.dismiss();
    }

    private void setupContent() {
        Context context = getContext();
        int padding = dp(context, 20);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(context, 110));
        GradientDrawable background = new GradientDrawable();
        // 0xCC is the alpha byte, 204 of 255, so the panel is about 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 10));
        content.setBackground(background);

        ImageView spinnerView = new ImageView(context);
        spinner.setColor(Color.WHITE);
        spinnerView.setImageDrawable(spinner);
        content.addView(spinnerView, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 12);
        content.addView(messageView, params);
        // Stays hidden until setMessage receives non-empty text.
        messageView.setVisibility(View.GONE);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background and no dimming leave only the rounded panel visible
            // over the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    private static int dp(Context context, float value) {
        // Converts dp to pixels with the display density and truncates the result. For example, 20
        // dp at density 2.75 gives 55 px, and 40 dp at 1.5 gives 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        /**
         * A new builder is cancelable and has no message.
         */
        private boolean cancelable = true;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setupContent();
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            // Outside touches never dismiss the dialog, even when it is cancelable; cancelable
            // only decides whether the back key cancels it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
