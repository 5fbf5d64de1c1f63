/*
 * Draws a horizontal ruler of ticks that slides under a fixed center line and turns the slide into
 * a value between mMinValue and mMaxValue, in multiples of mStep times mPerSpanValue. A single
 * pixel offset, mOffset, drives everything: onDraw places the ticks from it, drags and the
 * Scroller's fling shift it, and the value is recomputed from it. When a drag or fling ends,
 * countMoveEnd snaps the offset to the nearest tick. setValue and the animated ByChange work the
 * other way, deriving the offset from a value through initViewParam. Every value change is
 * reported to an OnValueChangeListener.
 */
package com.zallalio.commonui.widgets.ruler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zallalio.common.utils.ConvertUtils;
import com.zallalio.commonui.R;

import java.text.DecimalFormat;

/**
 * desc: RulerView
 */

public class JZTRulerView extends View {

    private static final String TAG = "RulerView";
    private int mLineWidth;//线宽度
    private float mMinValue;//区间最小值
    private float mMaxValue;//区间最大值
    private float mPValue;//动画起始值
    private float mValue;//当前值
    private float mStep;//步长，最小可调整的长度（如0.1、1、10等）
    private int mSelWith;//显示当前刻度的线条宽度
    private int mTriWith;//中间刻度缩小三角形宽度
    private int mIndicatePadding;//线间距
    private int mTextPadding;//刻度线与数字之间的间距长度
    private int mMove;//移动距离
    private DecimalFormat mDecimalFormat;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mReTrianglePaint;
    private Paint mSelectPaint;
    private int mWidth;//控件宽度
    private int mHeight;//控件高度
    private float mTextHeight;//数字高度
    private int mTotalLine;//总行数
    private boolean mIsDragged;//是否在拖动
    private Scroller mScroller;
    private int mLastMotionX;//上一次x坐标的位置
    private VelocityTracker mVelocityTracker;//处理快速滑动的时候需要
    private int mMaximumVelocity;      //速度
    private int mMinimumVelocity;
    /**
     * Move handling clamps it between mMaxOffset and 0. Tick i sits at mWidth / 2 + mOffset + i *
     * mIndicatePadding, so the tick under the center line has index |mOffset| / mIndicatePadding.
     */
    private int mOffset;  //偏移量
    private int mMaxOffset; //最大偏移量
    private int mTouchSlop;
    /**
     * Set on the first press; unless isAllwaysRefreshed is true, only that press switches the
     * selection to the highlight color.
     */
    private boolean isRefreshed;
    /**
     * Set by initViewParam only when the step has a fraction; recal also reads it to round values.
     */
    private int scale;//几位小数
    private int selectedColor;

    private OnValueChangeListener mListener;

    public JZTRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public JZTRulerView(Context context) {
        this(context, null);
    }

    public JZTRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalFormat getDecimalFormat(){
        return mDecimalFormat;
    }
    /** 每个刻度代表的步长倍数 */
    private int mPerSpanValue = 1;

    /** 为true时每次按下都切换为选中色 */
    private boolean isAllwaysRefreshed = false;

    public void setAllwaysRefreshed(boolean allwaysRefreshed) {
        isAllwaysRefreshed = allwaysRefreshed;
    }

    protected void init(Context context, AttributeSet attrs) {
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        this.mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();

        // The attribute defaults apply when attrs is null, as it is with the one-argument
        // constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        //中间指示器颜色
        int indicateColor = typedArray.getColor(R.styleable.RulerView_indicateColor, Color.BLACK);//默认黑色
        int textColor = typedArray.getColor(R.styleable.RulerView_ruler_textColor, Color.GRAY);//默认灰色
        selectedColor = typedArray.getColor(R.styleable.RulerView_selectedColor, Color.GRAY);//默认灰色
        float textSize = typedArray.getDimension(R.styleable.RulerView_ruler_textSize, 18);//默认18
        mMinValue = typedArray.getFloat(R.styleable.RulerView_begin, 0);
        mMaxValue = typedArray.getFloat(R.styleable.RulerView_end, 100);
        mLineWidth = (int) typedArray.getDimension(R.styleable.RulerView_indicateWidth, 5);
        mIndicatePadding = (int) typedArray.getDimension(R.styleable.RulerView_indicatePadding, 15);
        mTextPadding = (int) typedArray.getDimension(R.styleable.RulerView_ruler_text_padding, 3);
        mSelWith = (int) typedArray.getDimension(R.styleable.RulerView_ruler_sel_with, 3);
        mTriWith = (int) typedArray.getDimension(R.styleable.RulerView_ruler_tri_with, 3);
        mValue = typedArray.getFloat(R.styleable.RulerView_ruler_value, 0);
        mStep = typedArray.getFloat(R.styleable.RulerView_ruler_step, 1);
        mPerSpanValue = typedArray.getInt(R.styleable.RulerView_ruler_span, 1);

        typedArray.recycle();

        // The fling speed cap grows with the number of steps. A range of 0–100 at step 1 gives 100
        // / 200 = 0, which is raised to 1, so the platform cap stays. A range of 0–1000 gives 5,
        // five times the cap, so a long ruler can be crossed in one fling.
        int tempVelocity = (int) ((mMaxValue - mMinValue) / mStep / 200f);
        if (tempVelocity <= 0) {
            tempVelocity = 1;
        }
        this.mMaximumVelocity = configuration.getScaledMaximumFlingVelocity() * tempVelocity;

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextHeight = getFontHeight(mTextPaint);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setColor(indicateColor);

        mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectPaint.setStrokeWidth(mSelWith);
        mSelectPaint.setColor(selectedColor);

        mReTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mReTrianglePaint.setColor(selectedColor);
        mReTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        
        // Ticks and offset are derived here from the attribute values just read, before the first
        // draw.
        initViewParam();

        // Posted so that the initial value reaches a listener registered after the constructor
        // returns, which is the earliest point at which setValueChangeListener can be called.
        post(new Runnable() {
            @Override
            public void run() {
                notifyValueChange();
            }
        });
    }

    /** 获取字体高度 */
    private float getFontHeight(Paint paint) {
        // Ascent is negative, so descent minus ascent gives the full line height used to place the
        // labels.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Formatted with the DecimalFormat built in initViewParam, which is created only once a
     * fractional step has been seen.
     */
    public String getValue(){
        return ConvertUtils.getShowFloat(mValue,mDecimalFormat);
    }

    /**
     * 计算参数
     */
    public void initViewParam() {
        // 刻度线总数(注意：这里加 1 ，刻度没有隐藏在边缘)
        mTotalLine = (int) ((mMaxValue - mMinValue) / mStep / mPerSpanValue + 1);
        // 最大偏移量（注意：这里减 1 ，总刻度间空格数量比总刻度数少一个）
        mMaxOffset = -(mTotalLine - 1) * mIndicatePadding;
        // 每次初始化都需要重新计算偏移量
        mOffset = (int) ((mMinValue - mValue) / mPerSpanValue * mIndicatePadding / mStep);

        // The number of decimal places comes from the step's fraction printed as a string. For
        // example, 0.1f prints as "0.1", whose length 3 minus the "0." gives scale 1 and the
        // pattern "#######.#". A whole step leaves scale and mDecimalFormat as they were.
        if (mStep > 0 && mStep - (int) mStep > 0) {
            scale = String.valueOf(mStep - (int) mStep).length() - 2;
            String formatStr = "#######.";
            for (int i = 0; i < scale; i++) {
                formatStr += "#";
            }
            mDecimalFormat = new DecimalFormat(formatStr);
        }
    }

    /**
     * These setters only store the bound; ticks and offset change at the next initViewParam, for
     * instance through setValue.
     */
    public JZTRulerView setmMaxValue(float mMaxValue) {
        this.mMaxValue = mMaxValue;
        return this;
    }

    public JZTRulerView setmMinValue(float mMinValue) {
        this.mMinValue = mMinValue;
        return this;
    }

    public JZTRulerView setmStep(float mStep) {
        this.mStep = mStep;
        return this;
    }


    public JZTRulerView setValue(float value) {
        setValue(value, false, false);
        return this;
    }

    public JZTRulerView setValue(float value, boolean invalidate) {
        setValue(value, invalidate, false);
        return this;
    }

    /** 以动画方式改变到指定值 */
    public JZTRulerView ByChange(float change,boolean docolor) {
        // Records the starting value and clears mAnimFinish, the flag setCreditValueWithAnim
        // checks, so each call animates from the current value.
        mPValue = mValue;
        mAnimFinish = false;
        if (docolor) {
            changeColor();
        }
        setCreditValueWithAnim(change);
        return this;
    }

    /**
     * @param value         刻度中的值
     * @param invalidate    是否重绘
     * @param doChangeColor 是否改变颜色
     */
    public void setValue(float value, boolean invalidate, boolean doChangeColor) {
        this.mValue = value;
        // Recomputes tick count, offset limit and offset from the new value. For example, range
        // 0–100, step 1, span 1 and padding 15 give 101 ticks and mMaxOffset -1500, and value 30
        // gives mOffset (0 - 30) * 15 = -450.
        this.initViewParam();
        if (doChangeColor) {
            this.changeColor(false);
        }
        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * Undoes changeColor by restoring the attribute color to both selection paints.
     */
    public void setDefaultColor() {
        mSelectPaint.setColor(selectedColor);
        mReTrianglePaint.setColor(selectedColor);
        postInvalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the previous width and height stay in use.
        if (w > 0 && h > 0) {
            mWidth = w;
            mHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arithmetic is integer, so the square is divided by 4 before the root and the result
        // is half the triangle width. For example, 20 gives sqrt(100) = 10. Ticks start this far
        // down, below the triangle's tip.
        int slideTriWith = (int) Math.sqrt(mTriWith*mTriWith/4);
        float textStartPointY = mHeight - mTextHeight - mTextPadding;
        int lineStartPointY = (int) (textStartPointY - slideTriWith);

        int middleScreen = mWidth / 2;
        for (int i = 0; i < mTotalLine; i++) {
            // Positions follow mOffset, so a more negative offset shifts the ruler left and brings
            // higher values under the center line.
            int startX = middleScreen + mOffset + mIndicatePadding * i;
            // 优化绘制，加快滑动速度
            if (startX >= 0 && startX <= mWidth) {
                // 每 10 个刻度的线为完整长度
                // 每 5 个刻度的线长是完整长度的 7/8，其余为 5/8
                int realLineLength = lineStartPointY;
                // realLineLength is the tick's end y, so scaling it shortens the tick at the
                // bottom while its top stays at slideTriWith.
                if (i % 10 == 0) {
                    realLineLength = realLineLength;
                } else if (i % 5 == 0) {
                    realLineLength = realLineLength * 7 / 8;
                } else {
                    realLineLength = realLineLength * 5 / 8;
                }
                canvas.drawLine(startX, slideTriWith, startX, realLineLength, mLinePaint);

                // Labels appear only on every tenth tick. Each shows mMinValue + mPerSpanValue * i
                // * mStep and is centered on the tick by half its measured width.
                if (i % 10== 0){
                    String text = ConvertUtils.getShowFloat(mMinValue + mPerSpanValue * i * mStep,mDecimalFormat);
                    float textStartPointX = startX - mTextPaint.measureText(text) / 2;
                    canvas.drawText(text, textStartPointX, realLineLength + mTextHeight + mTextPadding / 2, mTextPaint);


                }
            }
        }
        drawMiddleLine(canvas);
    }

    private void drawMiddleLine(Canvas canvas) {
        int middleScreen = mWidth / 2;
        int startX = middleScreen;
        // The selection line spans the full height and stays at the horizontal center whatever the
        // offset.
        canvas.drawLine(startX, 0, startX, mHeight, mSelectPaint);
        // 顶部倒三角
        Point point1 = new Point(middleScreen - mTriWith / 2, 0);
        Point point2 = new Point(middleScreen + mTriWith / 2, 0);
        // The triangle is mTriWith wide along the top edge, with its tip half that width down,
        // filling the gap onDraw leaves above the ticks.
        int triangleSize = (int) Math.sqrt(mTriWith * mTriWith / 4);
        Point point3 = new Point(middleScreen, triangleSize);
        Path path = new Path();
        path.moveTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point3.x, point3.y);
        path.lineTo(point1.x, point1.y);
        path.close();
        canvas.drawPath(path, mReTrianglePaint);
    }

    /**
     * When canMove is false, returning false declines the whole gesture, so no drag or fling can
     * start.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canMove) {
            return false;
        }
        int action = ev.getAction();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A press during a fling counts as an ongoing drag and stops the fling, so the
                // next move continues at once without waiting for the touch slop.
                mIsDragged = !mScroller.isFinished();
                if (mIsDragged && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = (int) ev.getX();
                mMove = 0;
                if (isAllwaysRefreshed || !isRefreshed) {
                    changeColor();
                }
                isRefreshed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                // deltaX is positive when the finger moves left. It is subtracted from mOffset, so
                // moving left raises the value.
                int deltaX = (mLastMotionX - x);
                Log.i(TAG, "deltaX = " + deltaX + ", lastX = " + mLastMotionX + ", curX = " + x);
                if (!mIsDragged && Math.abs(deltaX) > mTouchSlop) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mIsDragged = true;
                    // The slop is taken off the first drag step so the ruler does not jump: with
                    // slop 8, a first delta of 12 moves it only 4 pixels.
                    if (deltaX > 0) {
                        deltaX -= mTouchSlop;
                    } else {
                        deltaX += mTouchSlop;
                    }
                }
                if (mIsDragged) {
                    mLastMotionX = x;
                    mMove = deltaX;
                    changeMoveAndValue();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap happens before the fling starts. countMoveEnd also resets mLastMotionX
                // to 0, and computeScroll measures the fling's positions from that base.
                countMoveEnd();
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float xVelocity = mVelocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > mMinimumVelocity) {
                    // The fling runs in Scroller coordinates with no bounds; clamping to the ruler
                    // happens in changeMoveAndValue and countMoveEnd.
                    mScroller.fling(getScrollX(), 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                }
                mIsDragged = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * 计算偏移量
     */
    private void countMoveEnd() {
        // The end position snaps to the nearest tick. For example, padding 15 and offset -457 give
        // 457 / 15 = 30.47, which rounds to 30; the value becomes mMinValue + 30 * span * step and
        // the offset is rewritten to -450.
        mOffset -= mMove;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
        } else if (mOffset >= 0) {
            mOffset = 0;
        }

        mLastMotionX = 0;
        mMove = 0;
        // 根据偏移量计算当前值
        mValue = mMinValue + (recal(Math.round(Math.abs(mOffset) * 1.0f / mIndicatePadding) * mPerSpanValue * mStep));

        // 修正偏移量
        mOffset = (int) ((mMinValue -mValue ) / mStep / mPerSpanValue * mIndicatePadding);
        Log.i(TAG, "value = " + mValue + ", mOffset = " + mOffset);
        notifyValueChange();
        postInvalidate();
    }

    public void changeColor() {
        changeColor(true);
    }

    public void changeColor(boolean doChange) {
        // The highlight color is a fixed resource applied to both the line and the triangle.
        // Passing false leaves the redraw to the caller, as setValue does.
        mReTrianglePaint.setColor(getResources().getColor(R.color.text_color_blue));
        mSelectPaint.setColor(getResources().getColor(R.color.text_color_blue));
        if (doChange) {
            postInvalidate();
        }
    }

    /**
     * 改变移动的距离和数值
     */
    private void changeMoveAndValue() {
        // Unlike countMoveEnd, this does not snap the value to a tick; recal only rounds it to
        // scale decimals, so the value moves smoothly during a drag or fling. mMove is always
        // cleared afterward.
        mOffset -= mMove;
        if (mOffset <= mMaxOffset) {
            mOffset = mMaxOffset;
            mMove = 0;
        } else if (mOffset >= 0) {
            mOffset = 0;
            mMove = 0;
        }
        mMove = 0;
        // 根据偏移量计算当前值
        mValue = mMinValue + (recal(Math.abs(mOffset) * 1.0f / mIndicatePadding * mPerSpanValue * mStep));
        Log.i(TAG, "value = " + mValue + ", mOffset = " + mOffset);
        notifyValueChange();
        postInvalidate();
    }

    /** 根据要显示几位小数，重新矫正数值 */
    private float recal(float mValue1){
        float tempValue = 0;
        // Rounds to scale decimals by shifting the decimal point. With scale 1, 3.14159 becomes
        // 31.4159, rounds to 31 and is divided back to 3.1. Scale 0 rounds to a whole number.
        if (scale > 0){
            for (int i = 0; i < scale;i++){
                mValue1 *= 10;
            }
            tempValue = Math.round(mValue1);
            for (int i = 0; i < scale;i++){
                tempValue /= 10;
            }
        }else {
            tempValue = Math.round(mValue1);
        }
        return tempValue;
    }

    private void notifyValueChange() {
        if (mListener != null) {
            mListener.onValueChange(mValue);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // When the fling reaches its final position, the ruler snaps to a tick as it does
            // after a drag. Otherwise each frame feeds the distance since the last position into
            // the same path a finger move takes.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {// over
                countMoveEnd();
            } else {
                int xPosition = mScroller.getCurrX();
                // A rightward fling raises the Scroller x, which gives a negative mMove and a
                // smaller value, matching the direction of a drag.
                mMove = (mLastMotionX - xPosition);
                changeMoveAndValue();
                mLastMotionX = xPosition;
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * 是否可以滑动
     */
    private boolean canMove = true;

    public boolean isCanMove() {
        return canMove;
    }

    public JZTRulerView setCanMove(boolean canMove) {
        this.canMove = canMove;
        return this;
    }

    /** 动画是否已结束，结束后不再重复执行 */
    private boolean mAnimFinish = false;
    /*
     * 信用值动画
     */
    public void setCreditValueWithAnim(float mValue2) {
        // Once an animation has ended or been cancelled, this returns at once until ByChange
        // clears the flag again.
        if (mAnimFinish){
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mPValue, mValue2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (float) animation.getAnimatedValue();
                // Each frame goes through setValue, which recomputes the offset and redraws, and
                // is then reported, so the listener hears every intermediate value.
                setValue(value, true);
                notifyValueChange();
            }
        });
        AnimatorSet creditAnim_rl_set = new AnimatorSet();
        creditAnim_rl_set.setDuration(1000).playTogether(animator);
        creditAnim_rl_set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimFinish = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimFinish = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mAnimFinish = true;
            }
        });
        creditAnim_rl_set.start();

    }
}
