/*
 * Cycles a list of lines through a TextSwitcher, sliding each new line in from the bottom and the
 * old one out the top. A main-thread Handler drives the loop. setTextArrays stores the list,
 * clears pending messages and posts a delayed message. Each handled message advances the index
 * modulo the list size, shows that line and posts the next one. Detaching from the window removes
 * all pending messages, which stops the loop.
 */
package com.bribetix.gaokao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.sjhw.gaokao.R;

import java.util.List;

public class LoopTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Index into texts of the line currently shown; it wraps back to 0 after the last line.
     */
    public int currentIndex;// 当前需要显示的内容index
    public int textSize = 14;
    public int textColor = 0xff000000;
    /**
     * Delay in milliseconds, read each time a message is posted, so a change takes effect from the
     * next post.
     */
    public int timeStep = 5000;//自动播放时间
    public List<? extends CharSequence> texts;

    public LoopTextSwitcher(Context context) {
        super(context);
        initAnimations(context);
    }

    public LoopTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context);
    }

    /**
     * Runs from both constructors after the field initializers, so the views built by the factory
     * get size 14 and opaque black.
     */
    public final void initAnimations(Context context) {
        // 设置TextSwitcher的视图工厂
        setFactory(this);
        // 动画效果
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up));
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 文字颜色
     */
    public void setTextColor(int textColor) {
        // Only stores the value; the existing text views keep their old color until applyTextStyle
        // runs.
        this.textColor = textColor;
    }

    /**
     * 设置文字大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 设置两次滚动事件的时间间隔
     *
     * @param step 间隔毫秒数
     */
    public void setTimeStep(int step) {
        this.timeStep = step;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        // The size is taken as sp.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        t.setTextColor(textColor);
        return t;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // With 3 lines and currentIndex 2, the index becomes 3, and 3 % 3 wraps it to 0, the
            // first line.
            ++currentIndex;
            currentIndex = currentIndex % texts.size();
            setText(texts.get(currentIndex));
            // The message's what value is never read here; each message schedules the next, so the
            // loop runs until the messages are removed.
            handler.sendEmptyMessageDelayed(currentIndex, timeStep);
        }

    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Re-attaching does not restart the loop, because onAttachedToWindow only calls super;
        // setTextArrays must be called again.
        handler.removeCallbacksAndMessages(null);
    }

    public void setTextArrays(List<? extends CharSequence> texts) {
        // A null or empty list leaves the previous list and loop untouched, and keeps texts.size()
        // from being zero in the modulo.
        if (texts == null || texts.isEmpty()) {
            return;
        }
        this.texts = texts;
        // 先删除已存在的handler message
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(currentIndex, timeStep);
        // 设置当前显示的文本
        setCurrentText(this.texts.get(0));
        // The pending message is handled later on the main thread, so it reads this reset value
        // and advances from 0 to 1.
        currentIndex = 0;
        applyTextStyle();
    }

    public final void applyTextStyle() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                tv.setTextColor(textColor);
                // setTextSize(float) also uses sp, matching makeView.
                tv.setTextSize(textSize);
            }
        }
    }

}
