/*
 * Shows a toast at once; duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.obrenia.helper.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
