package com.obrenia.helper.util;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the image at url (http, file:// or res://) in a Fresco view; null clears it.
 */
public class FrescoUtil {

    public static void setImg(Context context, SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
