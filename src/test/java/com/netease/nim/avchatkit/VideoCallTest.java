package com.netease.nim.avchatkit;

import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.netease.nim.avchatkit.activity.NimAVChatActivity;
import com.netease.nim.avchatkit.common.helper.VideoFloatViewHelper;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.zallalio.wys.video.VideoHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import server.StubServer;

/**
 * The doctor calls the logged-in elder about a waiting consultation; the call screen rings, is
 * answered and hung up, and the consultation moves to 已接诊 (3) and then 已完成 (5).
 */
@RunWith(AppTestRunner.class)
public class VideoCallTest {

    @After
    public void noMoreCalls() {
        System.clearProperty("nim.incomingCall");
        System.clearProperty("nim.incomingCall.extra");
    }

    @Test
    public void doctorsCallIsAnsweredAndEnded() throws Exception {
        JsonObject inquiry = StubServer.find("inquiries", "inquiryId", "501");
        Activity call = answered(inquiry);
        assertEquals(View.GONE, call.findViewById(R.id.avchat_wait_layout).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call_hang_up).getVisibility());

        call.findViewById(R.id.ll_call_hang_up).performClick();
        await(() -> inquiry.get("inquiryStatus").getAsInt() == 5);
        assertTrue(call.isFinishing());
    }

    /** A call put into the float window after an earlier one was: the window is this call's. */
    @Test
    public void aLaterCallFloatsItsOwnScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        JsonObject inquiry = StubServer.find("inquiries", "inquiryId", "501");
        Activity first = answered(inquiry);
        click(first.findViewById(R.id.iv_retract));
        // Floating the call brings the app's last screen forward; that screen isn't followed here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(floatWindow().findViewById(R.id.tv_close));
        first.findViewById(R.id.ll_call_hang_up).performClick();
        await(() -> inquiry.get("inquiryStatus").getAsInt() == 5);

        Activity second = answered(inquiry);
        click(second.findViewById(R.id.iv_retract));
        assertSame(second, floatWindow().getContext());
        // The float window keeps the screen on while the call goes on.
        assertTrue((second.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    private static View floatWindow() {
        return (View) VideoFloatViewHelper.getInstance().getFloatWindowManager().getFloatView();
    }

    /** The doctor's call about the inquiry, rung and answered. */
    private static Activity answered(JsonObject inquiry) throws Exception {
        inquiry.addProperty("inquiryStatus", 1);
        System.setProperty("nim.incomingCall", "d1");
        System.setProperty("nim.incomingCall.extra", "{\"name\":\"李建国医生\",\"inquiryId\":\"501\"}");
        // The Application's set-up of the video calls, which it makes once its entrance screen is in
        // the build; then what the login stores, and the IM login it starts.
        VideoHelper.getInstance().init(RuntimeEnvironment.getApplication(), Activity.class);
        SPUtils.getInstance("JztUser").put("hospitalUid", "jzt1001");
        SPUtils.getInstance("JztUser").put("hospitalImToken", "im1001");
        VideoHelper.getInstance().login();

        Activity call = AppTestRunner.next();
        assertTrue(call instanceof NimAVChatActivity);
        assertEquals("李建国医生", ((TextView) call.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请您视频问诊", ((TextView) call.findViewById(R.id.tv_state)).getText().toString());

        call.findViewById(R.id.ll_wait_answer).performClick();
        await(() -> inquiry.get("inquiryStatus").getAsInt() == 3);
        return call;
    }
}
