package com.zallalio.commonui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.zallalio.common.base.YLModel;
import com.zallalio.rxhttp.bean.user.OrderListBean;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.user.common.ApiUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The reply rules of BasePresenter.Request and BaseListPresenter.ListRequest, over HTTP through
 * ViseHttp's Retrofit services.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private final MockWebServer server = new MockWebServer();
    private final List<Object> results = new ArrayList<>();

    private class View implements BaseListContract.BaseListView {
        boolean loadMoreEnd;

        public void showLoading() {
        }

        public void hideLoading() {
        }

        public void SuccessBack(int tag, Object object) {
            results.add(object);
        }

        public void FailBack(int tag, String msg) {
            results.add("fail:" + msg);
        }

        public <T> LifecycleTransformer<T> bindToLife() {
            return RxLifecycle.bind(Observable.never());
        }

        public void loadMoreEnd() {
            loadMoreEnd = true;
        }

        public void setData(int showStyle, Object o, boolean isRefresh) {
            results.add(showStyle);
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("jzt.server", server.url("/").toString());
        Utils.init(RuntimeEnvironment.getApplication());
        ViseHttp.init(RuntimeEnvironment.getApplication(), true);
        ViseHttp.CONFIG().baseUrl("http://203.0.113.10:8080/").setCookie(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("jzt.server");
        server.shutdown();
    }

    private Object await() throws InterruptedException {
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    private Object token(String reply, int status) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(reply));
        new BasePresenter.Request<>(new View()).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getEhaoyaoToken("t1")).http();
        return await();
    }

    @Test
    public void successWhenCodeZeroOrSuccessElseServerMessageOrHttpError() throws Exception {
        Object ok = token("{\"code\":0,\"success\":false,\"msg\":\"\",\"data\":\"p1\"}", 200);
        assertEquals("p1", ((YLModel) ok).getData());
        assertEquals("/login/getEhaoyaoToken?token=t1", server.takeRequest().getPath());
        assertEquals("p2", ((YLModel) token("{\"code\":200,\"success\":true,\"data\":\"p2\"}", 200)).getData());
        assertEquals("fail:8", token("{\"code\":8,\"success\":false,\"msg\":\"8\"}", 200));
        assertTrue(String.valueOf(token("", 500)).startsWith("fail:HTTP 500"));
    }

    @Test
    public void listPagesFromDataTotalAndFailedLoadMoreStaysOnPage() throws Exception {
        View view = new View();
        BaseListPresenter<View> presenter = new BaseListPresenter<View>() {
        };
        presenter.attachView(view);
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"success\":true,\"data\":{\"total\":45,\"rows\":[{\"orderId\":\"o1\"}]}}"));
        presenter.new ListRequest<OrderListBean, View>(view).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getHYSOrderList("u1")).httpList();
        assertEquals(1, await());
        assertTrue(presenter.loadMore());
        server.enqueue(new MockResponse().setResponseCode(500));
        presenter.new ListRequest<OrderListBean, View>(view).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getHYSOrderList("u1")).httpList();
        assertEquals(3, await());
        assertEquals(0, presenter.currPage);
        assertTrue(presenter.loadMore());
        assertTrue(presenter.loadMore());
        assertFalse(presenter.loadMore());
        assertTrue(view.loadMoreEnd);
    }
}
