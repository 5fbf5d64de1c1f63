/*
 * Loads images into ImageViews through Glide, each setDefaultImage overload passing defaults down
 * to the one that sets placeholder, error image and optional corner rounding.
 */
package com.zallalio.commonui.helper;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Description:图片加载
 */
public class GlideHelper {

    public static void init(Application application) {
        // Glide.get builds Glide's singleton now rather than on the first image load.
        Glide.get(application);
    }

    public static void setDefaultImage(int resId, ImageView imageView) {
        setDefaultImage(resId, imageView, 0);
    }

    /**
     * model 为图片地址或图片资源 id，radius 为圆角（dp），0 不裁圆角
     */
    public static void setDefaultImage(Object model, ImageView imageView, int radius) {
        setDefaultImage(model, imageView, radius, 0);
    }

    /**
     * errorId 为加载中与加载失败时显示的图片
     */
    public static void setDefaultImage(Object model, ImageView imageView, int radius, int errorId) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(model).placeholder(errorId).error(errorId);
        // CenterCrop runs before RoundedCorners so the picture first fills the view and then has
        // its corners cut; radius 8 on a density-3 screen gives 24 px.
        if (radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)));
        }
        request.into(imageView);
    }
}
