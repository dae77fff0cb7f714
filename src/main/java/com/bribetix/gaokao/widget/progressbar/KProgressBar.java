/*
 * Draws a horizontal bar of maxCount rounded segments and recolors the first progress of them.
 * Attributes and paints are set in the constructors; segment spacing and the vertical center are
 * computed lazily in onDraw from the measured size. setProgress and setProgressWithOutAnimator
 * clamp progress to maxCount and trigger redraws.
 */
package com.bribetix.gaokao.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bribetix.gaokao.R;

import app.util.DialogHelper;

public class KProgressBar extends View {

    public int viewWidth;                 //视图宽度

    public int strokeWidth;   		   //进度条线条宽度

    /**
     * Number of segments drawn; also the upper clamp for progress.
     */
    public int maxCount = 10;		//最大次数
    public int segmentWidth ;		//分段长度
    public int segmentGap ; 		//分割线间隔

    public int segmentColor;         //背景颜色
    public int progressColor;         //进度条颜色

    public Paint segmentPaint; 		//绘制背景的Paint
    public Paint progressSegmentPaint; 		//绘制进度条的Paint

    public int progress = 0;		//当前进度

    public int animDuration;		//进度动画时间

    public ValueAnimator animator;

    public int centerY;


    public KProgressBar(Context context) {
        super(context);
        loadAttributes(context, null, 0);
        initPaints(context);
    }

    public KProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
        initPaints(context);

    }

    public KProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * The desired height is one stroke width, resolved like View.resolveSize: exact, capped by
     * AT_MOST, or the stroke width itself.
     */
    public int resolveHeight( int heightMeasureSpec ) {
        int spec = strokeWidth;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = spec;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(spec, specSize);
        }
        return result;
    }

    /**
     * One round-capped line per slot, starting strokeWidth / 2 in so the first cap stays inside
     * the view.
     */
    public final void drawSegments( Canvas canvas ) {
        for (int x = 0; x < maxCount; x++) {
            int startX = strokeWidth / 2 + x * (segmentWidth + segmentGap);
            int endX = startX + segmentWidth;
            canvas.drawLine(startX, centerY, endX, centerY, segmentPaint);
        }
    }

    /**
     * A progress of zero or below draws nothing; each colored segment is drawn over its background
     * segment.
     */
    public final void drawProgressSegments( Canvas canvas ) {
        for (int x = 0; x < progress; x++) {
            int startX = strokeWidth / 2 + x * (segmentWidth + segmentGap);
            int endX = startX + segmentWidth;
            canvas.drawLine(startX, centerY, endX, centerY, progressSegmentPaint);
        }
    }

    public final void initPaints( Context context ) {
        DialogHelper.dp2px(context,320);
        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint.setColor(segmentColor);
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStrokeWidth(strokeWidth);
        segmentPaint.setStrokeCap(Paint.Cap.ROUND);

        progressSegmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressSegmentPaint.setColor(progressColor);
        progressSegmentPaint.setStyle(Paint.Style.STROKE);
        progressSegmentPaint.setStrokeWidth(strokeWidth);
        progressSegmentPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    public final void loadAttributes( Context context, AttributeSet attrs, int defStyleAttr ) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.KProgressBar, defStyleAttr, 0);

        attributes.getDimensionPixelOffset(5, DialogHelper.dp2px(context,0));
        animDuration = attributes.getInt(0, 300);
        segmentColor = attributes.getColor(2, 0xffdddddd);
        progressColor = attributes.getColor(6, 0xffff6058);
        strokeWidth = attributes.getDimensionPixelSize(1, DialogHelper.dp2px(context,4));

        attributes.recycle();
    }


    /**
     * Each segment takes three units and each gap one, so maxCount segments and maxCount - 1 gaps
     * need 4 * maxCount - 1 units. With width 320, stroke 4 and 10 segments, gap = 316 / 39 = 8,
     * segment = 24, and the last segment ends at 314.
     */
    public final void computeLayout() {
        // Values are computed once both are positive; later width or maxCount changes keep the
        // cached spacing.
        if(segmentGap <= 0 || viewWidth <= 0 ) {
            this.viewWidth = getMeasuredWidth();
            segmentGap = (viewWidth - strokeWidth)/(maxCount * 4 -1);
            this.segmentWidth = segmentGap * 3;
            this.centerY = getMeasuredHeight() / 2;
        }
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The listener only invalidates during the duration; the drawn segments come straight from
     * progress.
     */
    public final void animateProgress( float from, float to, long duration ) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            ((Float) animation.getAnimatedValue()).floatValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void onDraw( Canvas canvas ) {
        super.onDraw(canvas);
        computeLayout();
        //绘制背景
        drawSegments(canvas);
        //绘制进度
        drawProgressSegments(canvas);
    }

    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = resolveHeight(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    public void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMaxCount( int maxCount ) {
        this.maxCount = maxCount;
    }

    /**
     * Values above maxCount become maxCount; the loop body runs at most once.
     */
    public void setProgress( int progress ) {
        this.progress = progress;
        while(this.progress > maxCount) {
            this.progress = maxCount;
        }
        //动画显示进度变化
        animateProgress(0f, 1f, (long)animDuration);
    }

    /**
     * Same clamping as setProgress, with a single redraw instead of an animation.
     */
    public void setProgressWithOutAnimator(int progress) {
        this.progress = progress;
        while (this.progress > maxCount) {
            this.progress = maxCount;
        }
        invalidate();
    }
}
