/*
 * Retrofit definitions of the user module's server calls, each returning a Flowable of its
 * response bean. They cover a form-encoded re-login, the store-token lookup keyed by login token,
 * and order list and detail queries keyed by unionId and orderId.
 */
package com.zallalio.user.common;

import com.zallalio.common.base.YLModel;
import com.zallalio.rxhttp.bean.user.OrderDetailBean;
import com.zallalio.rxhttp.bean.user.OrderListBean;
import com.zallalio.rxhttp.bean.user.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiUser {

    /**
     * 自动登陆
     */
    @FormUrlEncoded
    @POST("login/refreshToken")
    Flowable<UserBean> getRefreshToken(@Field("phone")String phone, @Field("password")String password);

    /**
     * 获取e购药token
     */
    @GET("login/getEhaoyaoToken")
    Flowable<YLModel> getEhaoyaoToken(@Query("token")String token);
    /**
     * 获取订单列表
     * @param unionId
     * @return
     */
    @GET("hysOrder/list")
    Flowable<OrderListBean>getHYSOrderList(@Query("unionId")String unionId);

    /**
     * 获取订单详情
     * @param orderId
     * @return
     */
    @GET("hysOrder/details")
    Flowable<OrderDetailBean>getHYSOrderDetail(@Query("orderId")String orderId);


}
