package com.obrenia.jztuser.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrenia.jztuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start (README "Start"): the server stand-in runs, the app is built from its
 * manifest and its launcher screen started. -Daccount and -Dpassword log in on that screen;
 * -Dscreen (a route such as /active/tab, or an activity's class name) then opens one more screen.
 * The texts on the last screen are printed and its picture is written to target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity activity = show(AppTestRunner.next());
        String account = System.getProperty("account");
        if (account != null) {
            ((EditText) activity.findViewById(R.id.ed_userId)).setText(account);
            ((EditText) activity.findViewById(R.id.ed_psd)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.tv_login).performClick();
            activity = show(AppTestRunner.next());
        }
        String screen = System.getProperty("screen");
        if (screen != null) {
            if (screen.startsWith("/")) {
                ARouter.getInstance().build(screen).navigation(activity);
            } else {
                activity.startActivity(new Intent(activity, Class.forName(screen)));
            }
            activity = show(AppTestRunner.next());
        }
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /**
     * Lets the screen's replies from the server arrive for about a second.
     */
    private static Activity show(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return activity;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println(text.length() > 0 ? text : "(" + hint + ")");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
