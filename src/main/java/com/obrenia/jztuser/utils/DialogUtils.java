package com.obrenia.jztuser.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.obrenia.helper.listener.OnDlg1ParamListener;
import com.zallalio.commonui.listener.OnClickListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's dialogs: the loading dialog (show/cancel), the call dialog, the confirm hint and the
 * sex and birthday pickers.
 */
public class DialogUtils {
    private static final DialogUtils instance = new DialogUtils();
    /**
     * Titles of the call dialog by its type: 0 the hotline, 1 an order to cancel by phone, 2 a
     * pharmacy, 3 any other contact.
     */
    private static final String[] CALL_TITLES = {"客服热线", "如需取消请致电客服", "联系药店", "联系电话"};
    private Dialog loading;

    public static DialogUtils getInstance() {
        return instance;
    }

    public void show(String msg, Context context) {
        cancel();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loading = dialog;
    }

    public void cancel() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    /**
     * Shows phone under the type's title; "呼叫" hands the button and the type to listener.
     */
    public void callDlg(Context context, final int type, String phone, final OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(CALL_TITLES[type])
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", null)
                .create();
        confirm(dialog, type, listener);
    }

    public void showHintDlg(Context context, String hint, OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(hint)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        confirm(dialog, 0, listener);
    }

    private void confirm(final AlertDialog dialog, final int position, final OnClickListener listener) {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            listener.click(v, position);
        });
    }

    public void showSexDialog(Context context, final OnDlg1ParamListener listener) {
        final String[] sexes = {"男", "女"};
        new AlertDialog.Builder(context)
                .setItems(sexes, (dialog, which) -> listener.click(sexes[which]))
                .show();
    }

    /**
     * A year, month and day picker; the date comes back as yyyy-MM-dd.
     */
    public void showThreeWheelDlg(Context context, final OnDlg1ParamListener listener) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (DatePicker view, int year, int month, int day) ->
                listener.click(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
