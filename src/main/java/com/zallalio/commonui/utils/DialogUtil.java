/*
 * Builds and shows two centered, full-width dialogs styled by MyDialogStyle, reached through a
 * lazily created shared instance. The first shows a local image resource, a title, content and up
 * to two buttons, and reports the confirm tap to an OnClickListener. The second shows a remote
 * image loaded through GlideHelper and has only a close icon. Each method sets its layout, shows
 * the dialog, then finds views in its window and wires buttons that read the dialog back from a
 * view tag under R.id.text1 to dismiss it. Tapping outside also closes either dialog.
 */
package com.zallalio.commonui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zallalio.commonui.R;
import com.zallalio.commonui.helper.GlideHelper;
import com.zallalio.commonui.listener.OnClickListener;

/**
 * Description:处理一些dialog
 */
public class DialogUtil {
    private static DialogUtil instance;
    /**
     * Double-checked locking creates the single instance on the first call; later calls return the
     * same object.
     */
    public static DialogUtil getInstance() {
        if (instance == null) {
            synchronized (DialogUtil.class) {
                if (instance == null) {
                    instance = new DialogUtil();
                }
            }
        }
        return instance;
    }


    public Dialog showTopImageDlg(final Context con,
                                  int imageId,
                                  String title,
                                  String content,
                                  String sureStr,
                                  String cancelStr,
                                  int btnDislpyMode,
                                  final com.zallalio.commonui.listener.OnClickListener listener) {
        final Dialog dlg = new Dialog(con, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_top_image_base);
        // 点击空白处时，隐藏掉pop窗口
        dlg.setCanceledOnTouchOutside(true);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
        // The dialog is shown before its views are filled in; lookups go through the window, which
        // already holds the content view set above.
        dlg.show();
        ImageView imageView = win.findViewById(R.id.iv_image);
        TextView titleView = win.findViewById(R.id.tv_title);
        TextView contentView = win.findViewById(R.id.tv_content);
        TextView closeText = win.findViewById(R.id.tv_close);
        TextView sureText = win.findViewById(R.id.tv_sure);
        View btnLayout = win.findViewById(R.id.ll_btn);
        View leftLayout = win.findViewById(R.id.ll_left_btn);

        imageView.setImageResource(imageId);
        titleView.setText(title);
        contentView.setText(content);
        // Null or empty labels fall back to the fixed cancel and confirm texts.
        closeText.setText(StringUtils.isEmpty(cancelStr) ? "取消" : cancelStr);
        sureText.setText(StringUtils.isEmpty(sureStr) ? "确定" : sureStr);
        // Mode 0 hides the whole button row, mode 1 hides only the left (cancel) side, and any
        // other value keeps both buttons.
        if (btnDislpyMode == 0) {
            btnLayout.setVisibility(View.GONE);
        } else if (btnDislpyMode == 1) {
            leftLayout.setVisibility(View.GONE);
        }

        // The dialog is stored on the button as a tag and read back in the handler to dismiss it;
        // the cancel button never calls the listener.
        closeText.setTag(R.id.text1, dlg);
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog)v.getTag(R.id.text1);
                dlg.dismiss();
            }
        });

        sureText.setTag(R.id.text1, dlg);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog)v.getTag(R.id.text1);
                // The listener, when given, runs before dismissal and always receives position 0.
                if (listener != null) {
                    listener.click(v, 0);
                }
                dlg.dismiss();
            }
        });

        // Returned so the caller can keep a handle and dismiss the dialog later.
        return dlg;
    }

    public void showImageDlg(final Context con,
                             String imageUrl,
                             String title,
                             String content) {
        final Dialog dlg = new Dialog(con, R.style.MyDialogStyle);
        Window win = dlg.getWindow();
        dlg.setContentView(R.layout.dlg_image_base);
        // 点击空白处时，隐藏掉pop窗口
        dlg.setCanceledOnTouchOutside(true);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
        dlg.show();
        ImageView imageView = win.findViewById(R.id.iv_image);
        ImageView iv_close = win.findViewById(R.id.iv_close);
        TextView titleView = win.findViewById(R.id.tv_title);
        TextView contentView = win.findViewById(R.id.tv_content);
        View btnLayout = win.findViewById(R.id.ll_btn);

        // An empty URL clears the image view rather than loading anything.
        if (!StringUtils.isEmpty(imageUrl)) {
            GlideHelper.setDefaultImage(imageUrl, imageView, 80);
        } else {
            imageView.setImageBitmap(null);
        }
        titleView.setText(title);
        contentView.setText(content);
        // Nothing is returned, so only this close icon or an outside tap dismisses the dialog.
        iv_close.setTag(R.id.text1, dlg);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dlg = (Dialog)v.getTag(R.id.text1);
                dlg.dismiss();
            }
        });
    }



}
