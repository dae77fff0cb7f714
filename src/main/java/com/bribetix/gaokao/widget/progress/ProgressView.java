/*
 * Draws a circular gauge: a background arc, a progress arc with a dot at its end, tick marks
 * inside the arc, and a centered number over a label. The constructors first read attributes into
 * fields, then initPaints builds the paints and the arc and tick geometry from those fields, so
 * loadAttributes must run first. All geometry comes from the viewSize attribute, not from the
 * laid-out size. setProgress raises maxCount if needed and starts an animation whose listener
 * grows progressSweep and invalidates, and onDraw renders from these fields on every frame.
 */
package com.bribetix.gaokao.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bribetix.gaokao.R;

import app.util.DialogHelper;

public class ProgressView extends View {


    /**
     * Diameter in pixels used for every coordinate and as the desired measured size.
     */
    public int viewSize;                 //视图尺寸
    public int padding;                 	//视图内边距

    public float startAngle;		    //起始角度大小
    public float sweepAngle;			//滑过的角度大小
    /**
     * Degrees of the progress arc drawn by onDraw; reset to 0 in initPaints and only changed by
     * the animator.
     */
    public float progressSweep;		//进度条滑过的角度


    public int backgroundColor;         //背景颜色
    public int backgroundStrokeWidth;   //背景线条宽度

    public int progressColor;         //进度条颜色
    public int strokeWidth;   		   //进度条线条宽度

    public int thumbColor;		   //圆点颜色
    public float thumbRadius; 			//圆点半径

    public float tickStartAngle; 		//刻度开始间隔
    public float tickSpacing;			//刻度间隔角度
    public int tickColor; 				//刻度颜色
    public int tickLength; 				//刻度显示长度
    public int tickWidth; 				//刻度线宽
    public float tickPadding; 			//刻度距进度条的距离


    public float outerTickRadius;   	//外Tick半径
    public float innerTickRadius; 	//内Tick半径
    public float dotRadius; 			//圆点到中心的距离

    public Paint thumbPaint; 			//绘制圆点外圈的Paint
    public Paint backgroundPaint; 		//绘制背景的Paint
    public Paint progressPaint; 		//绘制进度条的Paint
    public Paint tickPaint; 			//绘制刻度的Paint
    public Paint dotPaint; 			//绘制数字圆点的Paint
    public Paint countPaint; 			//绘制进度数字的Paint
    public Paint progressTextPaint; 	//绘制进度汉字的Paint

    public RectF arcBounds; 			//弧所在的矩形区域，和控件大小正相关
    /**
     * Shared scratch coordinates, written by both drawThumb and drawTicks during each onDraw.
     */
    public int dotX;					//数字圆点X坐标
    public int dotY;					//数字圆点Y坐标

    public int countTextColor;         //数字进度颜色
    public float countTextSize;         //数字进度字体大小
    public int countTextY;         	//数字进度y坐标

    public int progressTextColor;         //汉字进度颜色
    public float progressTextSize;         //汉字进度字体大小
    public int progressTextY;         	//汉字进度y坐标

    public int maxCount = 2956;		//最大次数

    public int animDuration;		//进度动画时间

    public Rect countTextBounds; 		//绘制数字进度区域
    public Rect progressTextBounds; 	//绘制汉字进度区域
    public String label; 	//进度标签

    /**
     * Count shown as text; the arc length is progress / maxCount of sweepAngle.
     */
    public int progress = 0;		//当前进度

    public ValueAnimator animator;


    public ProgressView(Context context) {
        super(context);
        loadAttributes(context, null, 0);
        initPaints(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
        initPaints(context);

    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of default and spec, UNSPECIFIED
     * takes the default; e.g. AT_MOST 120 with default 151 gives 120.
     */
    public static int resolveSize(int measureSpec, int defaultSize) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        if (specMode == View.MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * Each tick is a line from outerTickRadius to innerTickRadius at its angle, measured clockwise
     * like drawArc.
     */
    public final void drawTicks( Canvas canvas ) {
        //绘制Tick
        float angle = startAngle + tickStartAngle;
        int tickCount = 0;
        // The test uses the previous tick's angle. With defaults 150, 240, tickStartAngle 30 and
        // spacing 15, ticks land at 180, 195 … 360, which is 13 ticks; after 360, 360 + 30 is not
        // below 390, so the loop stops.
        while( angle + tickStartAngle < startAngle + sweepAngle) {
            angle = startAngle + tickCount * tickSpacing + tickStartAngle;
            // Taking 360 minus the angle and subtracting the sine maps a clockwise canvas angle
            // onto screen y, which grows downward. For example, 180 gives the point left of
            // center.
            double radius = (360f - angle) * 2 * Math.PI / 360;
            dotX = (int)((double)(viewSize / 2) + dotRadius * Math.cos(radius));
            dotY = (int)((double)(viewSize / 2) - dotRadius * Math.sin(radius));
            int outerX = (int)((double)(viewSize / 2) + (double)outerTickRadius * Math.cos(radius));
            int outerY = (int)((double)(viewSize / 2) - (double)outerTickRadius * Math.sin(radius));
            int innerX = (int)((double)(viewSize / 2) + (double)innerTickRadius * Math.cos(radius));
            int innerY = (int)((double)(viewSize / 2) - (double)innerTickRadius * Math.sin(radius));
            canvas.drawLine(outerX, outerY, innerX, innerY, tickPaint);
            tickCount++;
        }
    }

    /**
     * The dot sits on the arc's center line at the end of progressSweep. With startAngle 150 and
     * sweep 0, the angle is 210, giving a point below and left of center, the arc's start.
     */
    public final void drawThumb( Canvas canvas ) {
        //绘制进度条终点圆点
        float angle = 360f - (startAngle + progressSweep);
        double radians = angle * 2 * Math.PI / 360;
        dotX = (int)((double)(viewSize / 2) + dotRadius * Math.cos(radians));
        dotY = (int)((double)(viewSize / 2) - dotRadius * Math.sin(radians));
        // This caps the radius at padding + strokeWidth / 2 (integer division) so the dot stays
        // inside the view; the cap is stored in the field and persists.
        if(thumbRadius > padding + strokeWidth / 2) {
            thumbRadius = padding + strokeWidth / 2;
        }
        canvas.drawCircle(dotX, dotY, thumbRadius, thumbPaint);
        canvas.drawCircle(dotX, dotY, strokeWidth / 2, dotPaint);
    }

    /**
     * drawText takes a baseline, so adding the bounds height makes progressTextY the top of the
     * label; x centers it within viewSize.
     */
    public final void drawProgressText( Canvas canvas ) {
        //绘制进度文字
        progressTextPaint.getTextBounds(label, 0, label.length(), progressTextBounds);
        int x = (viewSize - progressTextBounds.width()) / 2;
        int y = progressTextY + progressTextBounds.height();
        canvas.drawText(label, x, y, progressTextPaint);
    }

    public final void drawCountText( Canvas canvas ) {
        //绘制进度数值
        String cur = progress + "";
        // The same baseline rule applies: countTextY is the top of the number, recomputed from the
        // current progress each frame.
        countPaint.getTextBounds(cur, 0, cur.length(), countTextBounds);
        int x = (viewSize - countTextBounds.width()) / 2;
        int y = countTextY + countTextBounds.height();
        canvas.drawText(cur, x, y, countPaint);
    }

    /**
     * Must run after loadAttributes, since every paint and radius copies fields read there; later
     * field changes do not update the paints.
     */
    public final void initPaints( Context context ) {

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(progressColor);
        dotPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(tickColor);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(tickWidth);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        countPaint.setStyle(Paint.Style.FILL);
        countPaint.setColor(countTextColor);
        countPaint.setTextSize(countTextSize);

        progressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setStyle(Paint.Style.FILL);
        progressTextPaint.setColor(progressTextColor);
        progressTextPaint.setTextSize(progressTextSize);

        // Insetting by padding + strokeWidth / 2 keeps the whole stroke inside the view. For 151
        // px, stroke 8 and padding 4, the bounds are 8 to 143.
        arcBounds = new RectF(padding + strokeWidth / 2, padding + strokeWidth / 2,
                viewSize - strokeWidth / 2 - padding, viewSize - strokeWidth / 2 - padding);

        // This is the radius of the arc's center line, computed in integers: (151 - 8) / 2 - 4 =
        // 67.
        dotRadius = (viewSize - strokeWidth) / 2 - padding;
        progressSweep = 0f;

        // Ticks sit inside the progress stroke. For 151, 8, tickPadding 10 and padding 4, this
        // gives 75 - 8 - 10 - 4 = 53, and the inner radius is 43 with length 10.
        outerTickRadius = viewSize / 2 - strokeWidth - tickPadding - padding;
        innerTickRadius = outerTickRadius - tickLength;//内Tick半径;

        countTextBounds = new Rect();
        progressTextBounds = new Rect();



    }

    /**
     * Every styleable read uses the default shown when the attribute is absent or attrs is null;
     * dp defaults are converted to pixels.
     */
    public final void loadAttributes( Context context, AttributeSet attrs, int defStyleAttr ) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);

        startAngle = attributes.getFloat(24, 150);
        sweepAngle = attributes.getFloat(25, 240);
        padding = attributes.getDimensionPixelOffset(22, DialogHelper.dp2px(context, 4));
        animDuration = attributes.getInt(0, 300);
        viewSize = attributes.getDimensionPixelSize(23, DialogHelper.dp2px(context,151));
        backgroundColor = attributes.getColor(3, 0xffdddddd);
        backgroundStrokeWidth = attributes.getDimensionPixelSize(4, DialogHelper.dp2px(context,2));
        progressColor = attributes.getColor(1, 0xffff6058);
        strokeWidth = attributes.getDimensionPixelSize(2, DialogHelper.dp2px(context,8));
        thumbColor = attributes.getColor(12, 0xffff00ff);
        thumbRadius = attributes.getDimensionPixelSize(13, DialogHelper.dp2px(context,5));

        tickStartAngle = attributes.getFloat(6, 30);
        tickStartAngle = attributes.getFloat(6, 30);
        tickSpacing = attributes.getFloat(8, 15);
        tickWidth = attributes.getDimensionPixelOffset(11, DialogHelper.dp2px(context,3));
        tickLength = attributes.getDimensionPixelOffset(9, DialogHelper.dp2px(context,10));
        tickPadding = attributes.getDimensionPixelOffset(10, DialogHelper.dp2px(context,10));
        tickColor = attributes.getColor(7, 0xffdddddd);

        countTextY = attributes.getDimensionPixelOffset(31, DialogHelper.dp2px(context,70));
        countTextColor = attributes.getColor(27, 0xff333333);
        countTextSize = attributes.getDimensionPixelSize(30, DialogHelper.dp2px(context,36));

        progressTextY = attributes.getDimensionPixelOffset(19, DialogHelper.dp2px(context,84));
        progressTextColor = attributes.getColor(15, 0xff999999);
        progressTextSize = attributes.getDimensionPixelSize(18, DialogHelper.dp2px(context,12));

        label = attributes.getString(14);
        // A missing label becomes "" so drawProgressText can call label.length() without a
        // NullPointerException.
        if (label == null) {
            label = "";
        }

        attributes.recycle();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The animator's value runs over 0 to 1, scaling the target sweep, so each call regrows the
     * arc from empty.
     */
    public final void animateProgress( float from, float to, long duration ) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            // This is float arithmetic, so no integer truncation happens; progress 1478 with
            // maxCount 2956 ends at 1 * 240 * 1478 / 2956 = 120 degrees.
            progressSweep = (float) animation.getAnimatedValue() * sweepAngle * progress / maxCount;
            invalidate();
        });
        animator.start();
    }

    /**
     * The order sets the stacking: background, progress arc, dot, ticks, then the two texts on
     * top.
     */
    @Override
    public void onDraw( Canvas canvas ) {
        super.onDraw(canvas);
        // 绘制背景弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
        // 绘制进度条
        canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint);
        //绘制数字圆点
        drawThumb(canvas);
        //绘制刻度
        drawTicks(canvas);
        //绘制数字进度
        drawCountText(canvas);
        //绘制文字进度
        drawProgressText(canvas);
    }

    /**
     * viewSize is the preferred size for both axes, resolved against the parent's specs.
     */
    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredSize = viewSize;
        int width = resolveSize(widthMeasureSpec, desiredSize);
        int height = resolveSize(heightMeasureSpec, desiredSize);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Changes the scale only; the arc updates on the next animation.
     */
    public void setMaxCount( int maxCount ) {
        this.maxCount = maxCount;
    }

    /**
     * The maximum grows in steps of 1000 until it covers progress; e.g. 4000 with 2956 makes 3956
     * and then 4956.
     */
    public void setProgress( int progress ) {
        this.progress = progress;
        while(this.progress > maxCount) {
            maxCount += 1000;
        }
        //动画显示进度变化
        animateProgress(0f, 1f, (long)animDuration);
    }


}
