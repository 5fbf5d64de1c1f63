/*
 * Fetches pages of the user's messages. refresh and loadMore first let the base presenter update
 * its paging state. Then myMessage sends a request through ListRequest, which reports back to the
 * view.
 */
package com.obrenia.jztuser.my.message;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.api.AppApi;
import com.zallalio.commonui.base.BaseListPresenter;
import com.zallalio.rxhttp.http.ViseHttp;

public class MsgListPresenter extends BaseListPresenter<MsgListContract.View> implements MsgListContract.Presenter {

    public MsgListPresenter(MsgListContract.View _View) {
        mView = _View;
    }

    @Override
    public void refresh() {
        super.refresh();
        myMessage();
    }

    @Override
    public boolean loadMore() {
        // A request goes out only when the base presenter allows another page; otherwise nothing
        // is fetched and the false result is returned.
        boolean isLoadMore = super.loadMore();
        if(isLoadMore) {
            myMessage();
        }
        return isLoadMore;
    }

    public void myMessage() {
        // The page sent is currPage + 1, the page after the current one, together with the page
        // size and the token stored under "token" in the "JztUser" preferences.
        new ListRequest<>(mView)
                .setmIsRefresh(mIsRefresh)
                .setFlowable(ViseHttp
                        .RETROFIT()
                        .create(AppApi.class)
                        .myMessage(currPage+1, size, SPUtils.getInstance("JztUser").getString("token")))
                .setShowHTTPError(true)
                .httpList();
    }
}
