/*
 * Builds AlertDialog builders that callers still have to show; after show, setDialogButtonStyle
 * recolours whichever buttons the dialog actually has.
 */
package com.zallalio.commonui.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zallalio.commonui.R;

/**
 * Description:系统样式的对话框
 */
public class DialogHelper {

    /**
     * Shared base for both dialogs: the message is always set, the title only when non-empty, so
     * no blank title bar appears.
     */
    private static AlertDialog.Builder getDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder;
    }

    /**
     * 确认对话框：listener 只接确认按钮，取消按钮只关闭对话框
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText,
                                                       DialogInterface.OnClickListener listener) {
        // A null listener on the negative button still closes the dialog, because AlertDialog
        // dismisses itself on any button click.
        return getDialog(context, title, message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, null);
    }

    /**
     * 提示对话框：只有一个关闭它的确定按钮
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message, boolean cancelable) {
        // With cancelable false, back presses and outside taps no longer close it, leaving the
        // sure button as the only way out.
        return getDialog(context, title, message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.sure, null);
    }

    /**
     * 在 show() 之后调用，按钮此时才存在
     */
    public static void setDialogButtonStyle(AlertDialog dialog) {
        // getButton returns null for a button that was never added, such as the negative one of a
        // message dialog, hence the null checks.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (positive != null) {
            positive.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.text_color_blue));
        }
        if (negative != null) {
            negative.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.text_color_main));
        }
    }
}
