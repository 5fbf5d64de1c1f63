/*
 * Draws a filled band running diagonally across the view, with a line of text rotated 45 degrees
 * along it, using colours given as strings. onDraw reads the text, background colour and text
 * colour, so setData or the matching setters must be called before the view is drawn. The setters
 * return this for chaining and do not call invalidate. The size cached in onMeasure gives the
 * band's corners and the text position.
 */
package com.zallalio.commonui.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class StateView extends View {
    private int width;
    private int height;
    private String backColor;
    private String textColor;
    private int textSize;
    private String text;

    public StateView(Context context) {
        super(context);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A default of 12 dp, converted to pixels in drawText. Only the constructor taking
        // attributes calls init; the single-argument constructor leaves textSize at 0 until
        // setTextSize is called.
        textSize = 12;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw and drawText. Halves are taken with integer division later, so an odd
        // width of 101 gives 50.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(backColor));
        paint.setStyle(Paint.Style.FILL);
        // The path runs (0,0) → (width/2,0) → (width,height/2) → (width,height) and back to the
        // origin. For a 100×100 view it fills the band between the diagonal and the points (50,0)
        // and (100,50), leaving the top-right and lower-left triangles unfilled.
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.lineTo(width / 2, 0f);
        path.lineTo(width, height / 2);
        path.lineTo(width, height);
        path.lineTo(0f, 0f);
        path.close();
        canvas.drawPath(path, paint);

        // A positive angle rotates clockwise on an Android canvas, which lines the text up with
        // the band's 45-degree edges.
        drawText(canvas, text, 45);
    }


    /**
     * 斜着写字
     *
     * @param canvas 画布
     * @param text   写的内容
     * @param degree 倾斜角度
     */
    private void drawText(Canvas canvas, String text, float degree) {

        int peopleNameSize = ConvertUtils.dp2px(textSize);
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setTextSize(peopleNameSize);
        mTextPaint.setColor(Color.parseColor(textColor));
        Rect textbounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), textbounds);
        // Centres the text at three quarters of the width. For width 100 and a text 40 px wide, x
        // = 50 − 20 + 25 = 55. y is the text height, so the baseline sits that far below the top
        // before rotation.
        int x = width / 2 - textbounds.width() / 2 + width / 4;
        int y = textbounds.height();
        float textX = x;
        float textY = y;
        // The canvas pivots on the text's start point. Rotating back by the same angle afterwards
        // undoes the turn for anything drawn later, in place of save and restore.
        if (degree != 0) {
            //根据角度，旋转画布
            canvas.rotate(degree, textX, textY);
        }
        canvas.drawText(text, textX, textY, mTextPaint);
        if (degree != 0) {
            //恢复画布
            canvas.rotate(-degree, textX, textY);
        }
    }

    /**
     * Sets all three values that onDraw reads, in one call.
     */
    public StateView setData(String text, String backColor, String textColor) {
        this.text = text;
        this.backColor = backColor;
        this.textColor = textColor;
        return this;
    }

    public StateView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public StateView setTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public StateView setBackColor(String backColor) {
        this.backColor = backColor;
        return this;
    }

    public StateView setText(String text) {
        this.text = text;
        return this;
    }
}
