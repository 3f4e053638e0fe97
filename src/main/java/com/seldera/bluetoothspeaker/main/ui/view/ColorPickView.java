/*
 * Draws a colour wheel sized by setBigCircle and turns touches into RGB values for a listener. A
 * touch is clamped to the wheel's edge and the thumb moves there. The colour is then built in HSV,
 * with the touch angle as hue, the distance from the centre as saturation and full value. Moves
 * report onColorChange; a release saves the thumb and reports onTouchStop.
 */
package com.seldera.bluetoothspeaker.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

/**
 * A colour wheel of radius bigCircle: the hue goes round from red at three o'clock, white at the
 * centre. Touching or dragging moves the thumb inside the wheel and reports the colour under it;
 * on release the thumb's position is saved under the SPUtils keys mCircleX and mCircleY.
 */
public class ColorPickView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero until setBigCircle is called, so until then the view measures 0 by 0.
     */
    private int bigCircle;
    private int mCircleX;
    private int mCircleY;
    private OnColorChangedListener onColorChangedListener;

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4);
    }

    /**
     * Resets the thumb to the centre, so a saved position has to be restored with setCircleXY
     * after this call, not before.
     */
    public void setBigCircle(int radius) {
        bigCircle = radius;
        mCircleX = radius;
        mCircleY = radius;
        Shader hues = new SweepGradient(radius, radius, HUES, null);
        // Fades from opaque white at the centre to clear white at the rim, which pales the hues
        // toward the middle.
        Shader white = new RadialGradient(radius, radius, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
        requestLayout();
    }

    public void setCircleXY(int x, int y) {
        mCircleX = x;
        mCircleY = y;
        invalidate();
    }

    public int getCircleX() {
        return mCircleX;
    }

    public int getCircleY() {
        return mCircleY;
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the view is always exactly one diameter square.
        setMeasuredDimension(2 * bigCircle, 2 * bigCircle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(bigCircle, bigCircle, bigCircle, wheelPaint);
        canvas.drawCircle(mCircleX, mCircleY, 12, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - bigCircle;
        float dy = event.getY() - bigCircle;
        float distance = (float) Math.hypot(dx, dy);
        // Clamps to the rim by scaling the offset: with radius 100, a touch 150 to the right gives
        // dx 100, so the thumb lands on the edge.
        if (distance > bigCircle) {
            dx = dx * bigCircle / distance;
            dy = dy * bigCircle / distance;
            distance = bigCircle;
        }
        setCircleXY(Math.round(bigCircle + dx), Math.round(bigCircle + dy));
        // atan2 gives -180 to 180, measured clockwise on screen from three o'clock; a touch
        // straight above the centre gives -90, which the next line uses as 270.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Saturation is distance over radius: the centre gives white and the rim a full hue, so
        // the clamped touch above gives hue 0, saturation 1, pure red.
        int color = Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, distance / bigCircle, 1f});
        // Only a release saves and reports onTouchStop; every other action reports onColorChange.
        // The listener has to be set before the first touch.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SPUtils.getInstance().put("mCircleX", mCircleX);
            SPUtils.getInstance().put("mCircleY", mCircleY);
            onColorChangedListener.onTouchStop(Color.red(color), Color.green(color), Color.blue(color));
        } else {
            onColorChangedListener.onColorChange(Color.red(color), Color.green(color), Color.blue(color));
        }
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChange(int red, int green, int blue);

        void onTouchStop(int red, int green, int blue);
    }
}
