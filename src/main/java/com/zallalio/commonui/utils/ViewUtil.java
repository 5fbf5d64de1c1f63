/*
 * View helpers: estimating how many characters fit on one line from the average glyph width, and a
 * two-line collapse/expand toggle for a TextView driven by that estimate. A third helper greys an
 * ImageView with a zero-saturation color filter. The toggle waits for the first global layout so
 * the width and line count are known. When the text overflows, it treats exp and imp as an
 * alternating pair with one visible at a time.
 */
package com.zallalio.commonui.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ConvertUtils;

public class ViewUtil {
    public static float getLineMaxNumber(String value, float fontSize, float viewWidth) {

        if (value == null || "".equals(value))
            return 0;
        Paint mTextPaint = new Paint();
        mTextPaint.setTextSize(fontSize);
        float length = mTextPaint.measureText(value); //TextView中显示的文字的长度
        // Average width per character over the whole string; null or empty returns 0 first, which
        // also avoids dividing by zero. Example: 300px for 10 characters is 30px each, so a 600px
        // view holds 20.
        float everySize = length / value.length();//每个字的平均长度
        float size = viewWidth / everySize;//int size = 输入框宽度/每个字的平均长度
        return size;
    }

    public static void setViewExpImp(String content, int textsize, final TextView view, final TextView exp, final TextView imp) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onGlobalLayout() {
                // Removed at once so the setup runs only on the first layout pass, when getWidth()
                // is real.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // textsize is in dp and converted to px before measuring; maxExpNum is the
                // estimated character count for two lines, e.g. 20 per line gives 40.
                int size = (int) Math.round(ViewUtil.getLineMaxNumber(content, + ConvertUtils.dp2px(textsize),view.getWidth()));
                int maxLines = 2;
                int maxExpNum = size*maxLines;
                // getLineCount reflects whatever text the view holds at layout time, so the full
                // content should already be set; two lines or fewer hides both toggles.
                if (view.getLineCount() <= 2) {
                    exp.setVisibility(View.GONE);
                    imp.setVisibility(View.GONE);
                    view.setText(content);
                } else {
                    exp.setVisibility(View.VISIBLE);
                    imp.setVisibility(View.GONE);
                    // Content no longer than maxExpNum is left as already shown, with only the
                    // expand toggle visible.
                    if (content.length() > maxExpNum) {
                        view.setText(content.substring(0, maxExpNum) + "...");
                    }
                }
                exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setText(content);
                        exp.setVisibility(View.GONE);
                        imp.setVisibility(View.VISIBLE);
                    }
                });
                // Collapsing repeats the same cut as the initial layout so both collapsed states
                // match.
                imp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (content.length() > maxExpNum) {
                            view.setText(content.substring(0, maxExpNum) + "...");
                        } else {
                            view.setText(content);
                        }
                        exp.setVisibility(View.VISIBLE);
                        imp.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 设置imageView是否为灰色
     *
     * @param iv
     * @param isGray
     */
    public static void setImageToGray(ImageView iv, boolean isGray) {
        if (isGray) {// 变灰
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 maps every color to gray; passing false removes any color filter on the
            // view, including one set elsewhere.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            iv.setColorFilter(filter);
        } else {// 正常
            iv.setColorFilter(null);
        }
    }
}
