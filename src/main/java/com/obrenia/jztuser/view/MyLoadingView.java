/*
 * Draws a looping two-dot spinner: each frame places two dots on opposite sides of a circle around
 * the view's center, advances the angle by 3 degrees and calls invalidate to request the next
 * frame. Alongside the turn, one dot at a time swells from initialRadius toward initialRadius *
 * multiple while the other shrinks back, and the swelling role then passes on.
 */
package com.obrenia.jztuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MyLoadingView extends View {
    /**
     * Fill colors for the first and second dot, in that order.
     */
    private int[] colors = {0xFF5DCDD1, 0xFF878787};
    Paint paint;
    private float multiple = 2.5f;//放大倍数（与初始半径相乘）
    private float[] radius;//大小
    private int size = 2;//几个点
    private int initialRadius = 10;//初始半径
    private int currentItem = 0;//当前放大的item
    private float rate = 0.4f;//速率
    private int x;//中心点x  =原点
    private int y;//中心点y
    double angle = 0;//旋转的角度

    public MyLoadingView(Context context) {
        super(context);
        init();
    }

    public MyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        paint = new Paint();
        paint.setColor(colors[0]);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(1);

        radius = new float[size];
        for (int i = 0; i < radius.length; i++) {
            radius[i] = initialRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The center is taken on a draw where either coordinate is still zero; once both are
        // nonzero, later layout changes do not move it.
        if (x == 0 || y == 0) {
            x = (getWidth() / 2);
            y = (getHeight() / 2);
        }
        paint.setColor(colors[0]);
        //第一个小球，距中心 multiple*initialRadius
        canvasDraw(canvas, 0, (float) ((multiple * initialRadius) * Math.cos(angle * Math.PI / 180.0)) + x,
                (float) ((multiple * initialRadius) * Math.sin(angle * Math.PI / 180.0)) + y);
        paint.setColor(colors[1]);
        //第二个小球，与第一个相差180度
        canvasDraw(canvas, 1, (float) ((multiple * initialRadius) * Math.cos((angle + 180) * Math.PI / 180.0)) + x,
                (float) ((multiple * initialRadius) * Math.sin((angle + 180) * Math.PI / 180.0)) + y);
        // The angle reaches 363 after 360 and resets to 0, so one full turn takes 121 frames.
        angle += 3;
        if(angle>360){
            angle = 0;
        }
        // Requesting a redraw from onDraw keeps the animation running for as long as the view is
        // drawn.
        invalidate();

    }

    private void canvasDraw(Canvas canvas, int i, float cx, float cy) {
        //设置当前item的放大缩小
        if (i == currentItem) {
            radius[i] += rate;
        } else {
            radius[i] = radius[i] - rate;
        }

        //设置当前item的大小不要小于initialRadius
        if (radius[i] <= initialRadius) {
            radius[i] = initialRadius;
        } else if (radius[i] > (initialRadius * multiple)) {
            //放大的时候变小
            radius[i] = radius[i] - rate;
            //设置正在放大的小球
            currentItem = currentItem >= (Math.min(size, radius.length) - 1) ? 0 : currentItem + 1;
        }
        //画点
        canvas.drawCircle(cx, cy, radius[i], paint);
    }

    public void setMultiple(float multiple) {
        this.multiple = multiple;
    }

    /**
     * Only changes where currentItem wraps; the radius array keeps the length it got in init.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setInitialRadius(int initialRadius) {
        this.initialRadius = initialRadius;
    }
}
