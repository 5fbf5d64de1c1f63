/*
 * Gives one static entry point whose with call goes straight to Glide.with and returns its
 * RequestManager.
 */
package com.zallalio.commonui.helper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 的入口，在注解处理器为本包生成的 GlideApp 的位置
 */
public final class GlideApp {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
