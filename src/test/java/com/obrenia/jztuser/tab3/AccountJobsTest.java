package com.obrenia.jztuser.tab3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrenia.helper.activity.WebActivity;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.login.ForgetActivity;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.login.ResetActivity;
import com.obrenia.jztuser.tab1.QrCodeActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.obrenia.jztuser.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.StubServer;

/**
 * The account's jobs from their screens against the server stand-in: switching account, the
 * password reset and change, logging out, the profile and avatar, the QR code, feedback and the
 * about page.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    private static SharedPreferencesUtils sp() {
        return SharedPreferencesUtils.getInstance();
    }

    /** Logs in on the login screen as a user does. */
    private static void login(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_userId)).setText(account);
        ((EditText) login.findViewById(R.id.ed_psd)).setText(password);
        click(login, R.id.tv_login);
        AppTestRunner.await(() -> sp().getBoolean("isLogin") && account.equals(sp().getString("account")));
    }

    /** The main screen, whose 我的 tab holds the switch. */
    private static Activity my() {
        return Robolectric.buildActivity(MainPageActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the main looper then runs, as time passes after a tap (a button takes the next tap then). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void awaitToast(String text) throws InterruptedException {
        AppTestRunner.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(PopupWindow popup, int position) {
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** From 我的, the phone's other account logs in by its password, then by the stored one. */
    @Test
    public void switchesToAnotherAccountOfThePhone() throws InterruptedException {
        login("zhangsan", "123456");
        Activity main = my();
        View switchEntry = main.findViewById(R.id.tv_switch);
        assertEquals(View.VISIBLE, switchEntry.getVisibility());

        switchEntry.performClick();
        View lisi = row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), 0);
        assertEquals("lisi", ((TextView) lisi.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) lisi.findViewById(R.id.ed_psd)).setText("123456");
        lisi.findViewById(R.id.tv_login).performClick();
        AppTestRunner.await(() -> "lisi".equals(sp().getString("account")));
        assertEquals("李四", sp().getString("name"));

        // zhangsan's password is kept from the first login: a tap on the row is enough.
        main = my();
        main.findViewById(R.id.tv_switch).performClick();
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), 0).findViewById(R.id.ll_content).performClick();
        AppTestRunner.await(() -> "zhangsan".equals(sp().getString("account")));
    }

    /** The account switch's rule: a stored password the server refuses is forgotten, so the next switch asks for it. */
    @Test
    public void switchWithARefusedStoredPasswordForgetsIt() throws InterruptedException {
        login("lisi", "123456");
        login("zhangsan", "123456");
        StubServer.find("accounts", "account", "lisi").addProperty("password", "changed");
        Activity main = my();
        main.findViewById(R.id.tv_switch).performClick();
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), 0).findViewById(R.id.ll_content).performClick();
        AppTestRunner.await(() -> UserUtils.getPasswordByAccount("lisi").isEmpty());
        assertEquals("zhangsan", sp().getString("account"));
    }

    /** The code the server sent opens the reset; a wrong one does not; the new password logs in. */
    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws InterruptedException {
        ForgetActivity forget = open(ForgetActivity.class, new Intent());
        type(forget, R.id.ed_phone, "13900000002");
        click(forget, R.id.tv_code);
        AppTestRunner.await(() -> StubServer.find("sms", "phone", "13900000002") != null);
        String code = StubServer.find("sms", "phone", "13900000002").get("code").getAsString();

        type(forget, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.tv_sure);
        awaitToast("验证码错误");
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, R.id.ed_code, code);
        click(forget, R.id.tv_sure);
        AppTestRunner.await(forget::isFinishing);
        ResetActivity reset = next(forget, ResetActivity.class);
        type(reset, R.id.ed_pwd, "abc789");
        type(reset, R.id.ed_new_pwd, "abc789");
        click(reset, R.id.tv_confirm);
        awaitToast("修改成功");

        login("wangwu", "abc789");
    }

    /** A wrong old password is refused; the right one changes it and sends the user to log in again. */
    @Test
    public void changesThePasswordFromSettings() throws InterruptedException {
        login("wangwu", "654321");
        SetupActivity setup = open(SetupActivity.class, new Intent());
        click(setup, R.id.tv_modify_pwd);
        ModifyPwdActivity modify = next(setup, ModifyPwdActivity.class);

        type(modify, R.id.ed_pwd_old, "000000");
        type(modify, R.id.ed_pwd, "new123");
        type(modify, R.id.ed_pwd_new, "new123");
        click(modify, R.id.tv_sure);
        awaitToast("原密码错误");

        type(modify, R.id.ed_pwd_old, "654321");
        click(modify, R.id.tv_sure);
        awaitToast("修改密码成功,请重新登录");
        assertFalse(sp().getBoolean("isLogin"));
        next(modify, LoginActivity.class);
        login("wangwu", "new123");
    }

    /** Logging out ends the stored login and opens the login screen. */
    @Test
    public void logsOutFromSettings() throws InterruptedException {
        login("zhangsan", "123456");
        SetupActivity setup = open(SetupActivity.class, new Intent());
        click(setup, R.id.tv_login_out);
        assertFalse(sp().getBoolean("isLogin"));
        assertTrue(setup.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, started);
        assertFalse(login.isFinishing());
    }

    /**
     * From 我的, a picture picked in the gallery is cropped and uploaded; name and address are saved, the
     * profile shows them again and 我的 shows the new name as soon as it shows again.
     */
    @Test
    public void editsTheProfileAndAvatar() throws Exception {
        StubServer.find("accounts", "account", "zhangsan").addProperty("headImg", "upload/before.jpg");
        login("zhangsan", "123456");
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        click(main.get(), R.id.ll_user);
        UserInfoActivity info = next(main.get(), UserInfoActivity.class);
        click(info, R.id.sdv_head);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertEquals("image/*", pick.getType());

        Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff2a80fe);
        File picked = new File(info.getExternalCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropper writes its picture into the file behind the crop intent's output.
        try (FileOutputStream out = new FileOutputStream(new File(info.getExternalCacheDir(), "crop.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        // The screen keeps the uploaded picture's address once the server has it.
        AppTestRunner.await(() -> sp().getString("headimage").startsWith("file://"));

        type(info, R.id.et_name, "张三丰");
        type(info, R.id.et_address, "颐和园路1号5号楼101");
        click(info, R.id.tv_save);
        awaitToast("保存成功");

        String headImg = StubServer.find("accounts", "account", "zhangsan").get("headImg").getAsString();
        try (InputStream in = new URL(headImg).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        info = open(UserInfoActivity.class, new Intent());
        assertEquals("张三丰", ((TextView) info.findViewById(R.id.et_name)).getText().toString());
        assertEquals("颐和园路1号5号楼101", ((TextView) info.findViewById(R.id.et_address)).getText().toString());
        // Saving again without a new picture keeps the uploaded one, not the one from before.
        click(info, R.id.tv_save);
        AppTestRunner.await(info::isFinishing);
        assertEquals(headImg, StubServer.find("accounts", "account", "zhangsan").get("headImg").getAsString());
        main.pause().resume();
        assertEquals("张三丰", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
    }

    /** The profile's error path: a session the server no longer knows sends the user back to log in. */
    @Test
    public void profileSaveWithAnExpiredSessionGoesToLogin() throws InterruptedException {
        login("zhangsan", "123456");
        sp().putString("token", "expired");
        UserInfoActivity info = open(UserInfoActivity.class, new Intent());
        click(info, R.id.tv_save);
        AppTestRunner.await(info::isFinishing);
        assertFalse(sp().getBoolean("isLogin"));
        next(info, LoginActivity.class);
    }

    /** The QR screen shows the user's picture and saves the same picture (into the gallery too). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAndSavesTheQrCode() throws Exception {
        login("zhangsan", "123456");
        QrCodeActivity qr = open(QrCodeActivity.class, new Intent());
        String url = Urls.IMAGE_URL + "qrcode/1001.png";
        assertNotNull(qr.findViewById(R.id.sdv_qr));
        click(qr, R.id.tv_save);
        awaitToast("保存成功");
        File[] saved = qr.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        assertEquals("保存图片", ((TextView) qr.findViewById(R.id.tv_save)).getText().toString());
    }

    /** Empty feedback is refused by the screen; sent feedback is stored with the user's phone. */
    @Test
    public void sendsFeedback() throws InterruptedException {
        login("zhangsan", "123456");
        SetupActivity setup = open(SetupActivity.class, new Intent());
        click(setup, R.id.tv_feedback);
        OpinionActivity opinion = next(setup, OpinionActivity.class);

        click(opinion, R.id.tv_submission);
        assertEquals("请填写反馈内容！", ShadowToast.getTextOfLatestToast());

        type(opinion, R.id.ed_say, "希望增加周末的活动");
        click(opinion, R.id.tv_submission);
        awaitToast("提交成功");
        assertEquals("希望增加周末的活动", StubServer.table("feedback").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("13800000001", StubServer.table("feedback").get(0).getAsJsonObject().get("phone").getAsString());
    }

    /** About us opens the server's page. */
    @Test
    public void opensTheAboutPage() throws Exception {
        login("zhangsan", "123456");
        SetupActivity setup = open(SetupActivity.class, new Intent());
        click(setup, R.id.tv_about);
        WebActivity web = next(setup, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Urls.BASE_URL + "orderDes/about", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("关于我们"));
        }
    }
}
