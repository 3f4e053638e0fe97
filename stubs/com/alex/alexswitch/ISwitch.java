/*
 * Stand-in for the alexswitch on/off switch (com.alex.alexswitch), which no registry serves: a tap
 * flips it and calls open() or close(); setIsOpen only sets it. The attributes in
 * R.styleable.ISwitch colour it: a track in openColor or closeColor with a round button in
 * buttonColor that slides across in animationTime ms.
 */
package com.alex.alexswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ISwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int buttonColor;
    private final int closeColor;
    private final int openColor;
    private final int animationTime;
    private boolean isOpen;
    /**
     * The button's place, 0 at the closed end and 1 at the open end.
     */
    private float offset;
    private ISwitchOnClickListeners listener;

    public ISwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ISwitch);
        buttonColor = a.getColor(R.styleable.ISwitch_buttonColor, Color.WHITE);
        closeColor = a.getColor(R.styleable.ISwitch_closeColor, Color.GRAY);
        openColor = a.getColor(R.styleable.ISwitch_openColor, 0xFF2E7D32);
        animationTime = a.getInt(R.styleable.ISwitch_animationTime, 200);
        isOpen = a.getBoolean(R.styleable.ISwitch_isOpen, false);
        a.recycle();
        offset = isOpen ? 1 : 0;
        setClickable(true);
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
        ValueAnimator animator = ValueAnimator.ofFloat(offset, open ? 1 : 0).setDuration(animationTime);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setOnISwitchOnClickListener(ISwitchOnClickListeners listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setIsOpen(!isOpen);
        if (listener != null) {
            if (isOpen) {
                listener.open();
            } else {
                listener.close();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(isOpen ? openColor : closeColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(buttonColor);
        canvas.drawCircle(radius + offset * (getWidth() - 2 * radius), radius, radius * 0.8f, paint);
    }

    public interface ISwitchOnClickListeners {
        void open();

        void close();
    }
}
