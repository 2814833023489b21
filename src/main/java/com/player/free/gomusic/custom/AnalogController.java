/*
 * Draws a dark disc with a pointer line whose angle comes from progress, and a caption underneath.
 * Touch down and move turn the finger's angle around the centre into a progress value. A changed
 * value is stored through setProgress and then sent to the listener, while setProgress called from
 * outside stays silent.
 */
package com.player.free.gomusic.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rotary knob. Its progress runs from 1 to 19 over a 270 degree turn that starts at the bottom
 * left; dragging around the centre turns it and tells the listener.
 */
public class AnalogController extends View {
    private static final int MIN = 1, MAX = 19;
    /**
     * Canvas angles run clockwise from the right with y pointing down, so 135 is bottom left and
     * the sweep ends at 45, bottom right.
     */
    private static final float START_ANGLE = 135f, SWEEP = 270f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";
    private int progress = MIN;
    private onProgressChangedListener listener;

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Shows the progress without telling the listener.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Using 60% of the smaller half-side leaves room for the caption below the disc.
        float radius = Math.min(cx, cy) * 0.6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#37474F"));
        canvas.drawCircle(cx, cy, radius, paint);
        // For example, progress 10 gives 135 + 270 * 9 / 18 = 270 degrees, which points straight
        // up.
        double angle = Math.toRadians(START_ANGLE + SWEEP * (progress - MIN) / (MAX - MIN));
        paint.setColor(Color.parseColor("#FFC107"));
        paint.setStrokeWidth(radius / 6);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, cx, cy + radius + radius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // atan2 of y then x yields -180 to 180 degrees in the same clockwise frame onDraw
            // uses.
            double degrees = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // Degrees past the start of the sweep, 0..360; the gap at the bottom keeps the ends.
            double turned = (degrees - START_ANGLE + 720) % 360;
            if (turned > SWEEP) {
                // The 90 degree gap is split at 315. A finger straight down gives 90, then (90 -
                // 135 + 720) % 360 = 315, which is not above 315, so it snaps to the maximum; past
                // 315 it snaps to the minimum.
                turned = turned > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
            }
            // For example, turned 135 gives round(135 / 270 * 18) = 9, so progress is 10.
            int newProgress = MIN + (int) Math.round(turned / SWEEP * (MAX - MIN));
            if (newProgress != progress) {
                setProgress(newProgress);
                if (listener != null) {
                    listener.onProgressChanged(progress);
                }
            }
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}
