package com.zallalio.rxhttp.http.api;

import com.zallalio.common.base.ServerInfoBean;
import com.zallalio.common.base.YLModel;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints with relative paths. The Java parameter names differ from the wire keys: cid
 * is sent as "channel" and type as "clientType".
 */
public interface BaseApi {


    /**
     * 获取最新版本信息
     * @param version
     * @param cid
     * @param type
     * @return
     */
    @GET("appUpdate/getNewest")
    Flowable<ServerInfoBean> getServerInfo(@Query("version") int version,
                                           @Query("channel") String cid,//cid标识符用以区分应用渠道
                                           @Query("clientType") String type);
    /**
     * 问诊操作接口
     * @param inquiryId 问诊单id
     * @param action    操作行为
     * @return
     */
    @GET("hospital/inquiryAction")
    Flowable<YLModel> inquiryAction(@Query("inquiryId") String inquiryId,
                                    @Query("action") String action);
}
