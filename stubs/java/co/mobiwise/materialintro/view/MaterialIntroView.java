// Stand-in for the app's fork of MaterialIntroView (co.mobiwise.materialintro.view.MaterialIntroView): a one-time guide overlay.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Dims the activity except a rounded rectangle around the target, with a guide image (or an info
 * text) next to it. A guide is shown once per usage id: the ids shown are kept in
 * SharedPreferences. A tap closes it (with dismissOnTouch(false) only a tap on the target).
 */
public class MaterialIntroView extends FrameLayout {

    private static final String PREFERENCES = "material_intro_preferences";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF hole = new RectF();
    private final float padding;
    private View target;
    private View content;
    private CharSequence infoText;
    private boolean iconEnabled;
    private boolean dismissOnTouch;
    private long delayMillis;
    private String usageId;
    private MaterialIntroListener listener;
    private int guideImageRes;
    private boolean fadeAnimation;
    private boolean alreadyShown;

    public MaterialIntroView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(0xB3000000);
        padding = dp(8);
    }

    /** The image shown next to the target instead of the info text. */
    public void setGuideImage(int drawableRes) {
        guideImageRes = drawableRes;
    }

    /** Fade in when shown and out when closed. */
    public void setFadeAnimationEnabled(boolean enabled) {
        fadeAnimation = enabled;
    }

    /** After show(): true when the guide had been shown before and so was not shown now. */
    public boolean isAlreadyShown() {
        return alreadyShown;
    }

    private void show(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (usageId != null && preferences.getBoolean(usageId, false)) {
            alreadyShown = true;
            if (listener != null) {
                listener.onAlreadyShown();
            }
            return;
        }
        if (usageId != null) {
            preferences.edit().putBoolean(usageId, true).apply();
        }
        if (guideImageRes != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(guideImageRes);
            content = image;
        } else if (!TextUtils.isEmpty(infoText)) {
            TextView text = new TextView(activity);
            text.setText(infoText);
            text.setTextColor(Color.BLACK);
            int inner = (int) dp(12);
            text.setPadding(inner, inner, inner, inner);
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(dp(4));
            text.setBackground(card);
            if (iconEnabled) {
                text.setCompoundDrawablePadding(inner);
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_dialog_info, 0, 0, 0);
            }
            content = text;
        }
        if (content != null) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (fadeAnimation) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(300);
            }
        }, delayMillis);
    }

    private void dismiss() {
        if (fadeAnimation) {
            animate().alpha(0f).setDuration(300).withEndAction(this::removeSelf);
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(at);
        float x = at[0] - self[0];
        float y = at[1] - self[1];
        hole.set(x - padding, y - padding, x + target.getWidth() + padding, y + target.getHeight() + padding);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRoundRect(hole, padding, padding, Path.Direction.CW);
        if (content != null) {
            // Below the target when it is in the upper half, above it otherwise.
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            int cx = Math.max(0, Math.min(getWidth() - width, (int) hole.centerX() - width / 2));
            int cy = hole.centerY() < getHeight() / 2f ? (int) (hole.bottom + padding) : (int) (hole.top - padding) - height;
            content.layout(cx, cy, cx + width, cy + height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && (dismissOnTouch || hole.contains(event.getX(), event.getY()))) {
            dismiss();
            if (listener != null) {
                listener.onUserClicked(usageId);
            }
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static class Builder {

        public final MaterialIntroView materialIntroView;
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            materialIntroView = new MaterialIntroView(activity);
        }

        public Builder setInfoText(CharSequence text) {
            materialIntroView.infoText = text;
            return this;
        }

        /** An info icon before the info text. */
        public Builder enableIcon(boolean enabled) {
            materialIntroView.iconEnabled = enabled;
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            // Each option has one value, which is how the highlight is always drawn.
            return this;
        }

        public Builder setFocusType(Focus focus) {
            // Each option has one value, which is how the highlight is always drawn.
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            materialIntroView.delayMillis = delayMillis;
            return this;
        }

        public Builder setShape(ShapeType shapeType) {
            // Each option has one value, which is how the highlight is always drawn.
            return this;
        }

        public Builder setTarget(View target) {
            materialIntroView.target = target;
            return this;
        }

        /** False: only a tap on the target closes the guide. */
        public Builder dismissOnTouch(boolean dismissOnTouch) {
            materialIntroView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setUsageId(String usageId) {
            materialIntroView.usageId = usageId;
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            materialIntroView.listener = listener;
            return this;
        }

        public MaterialIntroView show() {
            materialIntroView.show(activity);
            return materialIntroView;
        }
    }
}
