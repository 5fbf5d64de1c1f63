/*
 * Sends real requests through BasePresenter.Request and checks where each outcome goes: a success
 * to SuccessBack, and a server refusal or an HTTP error to FailBack with its message. The View
 * records every callback into results, and await blocks until an entry is there and takes the
 * oldest, so outcomes are read in the order they came. The list test feeds ListRequest ready-made
 * Flowables and then checks how BaseListPresenter moves between pages.
 */
package com.zallalio.commonui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.zallalio.common.base.YLModel;
import com.zallalio.rxhttp.bean.user.OrderListBean;
import com.zallalio.rxhttp.bean.user.UserBean;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.http.urls.MDSUrls;
import com.zallalio.rxhttp.utils.GsonUtil;
import com.zallalio.user.common.ApiUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The reply rules of BasePresenter.Request (over HTTP to the server stand-in, through the HTTP
 * set-up the app makes) and the paging of BaseListPresenter.ListRequest.
 */
@RunWith(AppTestRunner.class)
public class BasePresenterTest {

    /** A path the server does not serve. */
    interface Unserved {
        @GET("no/such/path")
        Flowable<YLModel> get();
    }

    /**
     * Shared by every View of the test; each entry is a success object, a "fail:" message or a
     * setData show style.
     */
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
            // Bound to a stream that never emits, so the lifecycle never cuts a request short.
            return RxLifecycle.bind(Observable.never());
        }

        public void loadMoreEnd() {
            loadMoreEnd = true;
        }

        public void setData(int showStyle, Object o, boolean isRefresh) {
            // Records the show style only; the data itself is not checked.
            results.add(showStyle);
        }
    }

    /** The HTTP set-up BaseApplication makes, for as long as the manifest names no application. */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        ViseHttp.init(RuntimeEnvironment.getApplication(), true);
        // Every Retrofit service created below resolves its paths against this base URL.
        ViseHttp.CONFIG().baseUrl(MDSUrls.BASE_URL).setCookie(true);
    }

    private Object await() throws InterruptedException {
        // Polls until a callback has added a result; removing it leaves the next request's outcome
        // at the front.
        AppTestRunner.await(() -> !results.isEmpty());
        return results.remove(0);
    }

    private Object login(String password) throws Exception {
        // The password decides the outcome: one the server accepts returns a UserBean, another
        // returns the server's refusal message.
        new BasePresenter.Request<>(new View()).setFlowable(ViseHttp.RETROFIT().create(ApiUser.class).getRefreshToken("13900000002", password)).http();
        return await();
    }

    @Test
    public void successGoesToSuccessBackElseServerMessageOrHttpErrorToFailBack() throws Exception {
        assertFalse(((UserBean) login("654321")).getData().getClient().getToken().isEmpty());
        // A refused login reaches FailBack with the server's own message, prefixed here with
        // "fail:".
        assertEquals("fail:密码错误", login("123456"));
        new BasePresenter.Request<>(new View()).setFlowable(ViseHttp.RETROFIT().create(Unserved.class).get()).http();
        // The unserved path comes back as a 404, whose HTTP error text reaches FailBack.
        assertTrue(String.valueOf(await()).startsWith("fail:HTTP 404"));
    }

    @Test
    public void listPagesFromDataTotalAndFailedLoadMoreStaysOnPage() throws Exception {
        View view = new View();
        // An empty anonymous subclass gives a usable BaseListPresenter with its default paging.
        BaseListPresenter<View> presenter = new BaseListPresenter<View>() {
        };
        presenter.attachView(view);
        // A first page claiming 45 rows in total while holding one, so more pages remain.
        OrderListBean page = GsonUtil.gson().fromJson("{\"code\":0,\"success\":true,\"data\":{\"total\":45,\"rows\":[{\"orderId\":\"o1\"}]}}", OrderListBean.class);
        presenter.new ListRequest<OrderListBean, View>(view).setFlowable(Flowable.just(page)).httpList();
        // setData received show style 1 for this first page.
        assertEquals(1, await());
        // loadMore moves to the next page and returns true while the total allows more.
        assertTrue(presenter.loadMore());
        // A failing load-more request must not leave the presenter on the page it asked for.
        presenter.new ListRequest<OrderListBean, View>(view).setFlowable(Flowable.<OrderListBean>error(new IOException("down"))).httpList();
        await();
        // After the failure the current page is back at 0 rather than on the page that failed.
        assertEquals(0, presenter.currPage);
        assertTrue(presenter.loadMore());
        assertTrue(presenter.loadMore());
        // From page 0 two more pages are allowed against the total of 45; the third call returns
        // false and sets loadMoreEnd on the view.
        assertFalse(presenter.loadMore());
        assertTrue(view.loadMoreEnd);
    }
}
