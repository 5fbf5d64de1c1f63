/*
 * Declares the app's HTTP endpoints as a Retrofit interface covering activities, service orders,
 * meal orders, account and message queries, login, and bed bookings. Each method's annotations
 * give the verb and relative path, and Retrofit turns each argument into a query parameter, form
 * field or path segment. Each method returns a Flowable that emits the response body converted
 * into the stated bean type. Nearly every call carries the session token as its last parameter;
 * the dictionary, login and phone-lookup calls send none.
 */
package com.obrenia.jztuser.api;

import com.obrenia.jztuser.bean.LoginBean;
import com.zallalio.common.base.YLModel;
import com.zallalio.rxhttp.bean.myapp.ActiveInfoBean;
import com.zallalio.rxhttp.bean.myapp.ActiveListBean;
import com.zallalio.rxhttp.bean.myapp.BedAmount;
import com.zallalio.rxhttp.bean.myapp.BedBookDateBean;
import com.zallalio.rxhttp.bean.myapp.BedListBean;
import com.zallalio.rxhttp.bean.myapp.BedOrderDetailBean;
import com.zallalio.rxhttp.bean.myapp.BedServerBean;
import com.zallalio.rxhttp.bean.myapp.ClientDetailBean;
import com.zallalio.rxhttp.bean.myapp.DeptInfoBean;
import com.zallalio.rxhttp.bean.myapp.DictBean;
import com.zallalio.rxhttp.bean.myapp.MealOrderListBean;
import com.zallalio.rxhttp.bean.myapp.MyAccountListBean;
import com.zallalio.rxhttp.bean.myapp.MyMsgListBean;
import com.zallalio.rxhttp.bean.myapp.ServiceListBean;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderDetail;
import com.zallalio.rxhttp.bean.myapp.ServiceOrderListBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No method here performs I/O itself; a call only builds a Flowable, and the request runs when
 * that Flowable is subscribed to.
 */
public interface AppApi {

    /**
     * Paged by a start offset and size, unlike the service and bed lists, which page by currPage
     * and pageSize; status is passed through as a query value.
     */
    @GET("activity/list")
    Flowable<ActiveListBean> activityList(@Query("status") String status,
                                          @Query("start") int start,
                                          @Query("size") int size,
                                          @Query("token") String token);

    @GET("activity/myList")
    Flowable<ActiveListBean> activityMyList(@Query("start") int start,
                                            @Query("size") int size,
                                            @Query("token") String token);

    @GET("activity/desc")
    Flowable<ActiveInfoBean> activityDetail(@Query("activityId") String activityId,
                                            @Query("token") String token);

    @GET("activity/cancel")
    Flowable<YLModel> activityCancel(@Query("activityId") String activityId,
                                     @Query("token") String token);

    @FormUrlEncoded
    @POST("activity/apply")
    Flowable<YLModel> serviceApply(@Field("activityId") String activityId,
                                   @Field("name") String name,
                                   @Field("phone") String phone,
                                   @Field("token") String token);

    @GET("client/deletOrder")
    Flowable<YLModel> serviceDeletOrder(@Query("orderId") String orderId,
                                        @Query("token") String token);

    @GET("service/getDeptInfo")
    Flowable<DeptInfoBean> getDeptInfo(@Query("token") String token);

    @GET("service/list")
    Flowable<ServiceListBean> getServiceList(@Query("type") int type, @Query("currPage") int currPage, @Query("pageSize") int pageSize, @Query("token") String token);

    @GET("client/orderList")
    Flowable<ServiceOrderListBean> serviceOrderList(@Query("type") int type, @Query("currPage") int currPage, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * The user id replaces the {id} path segment: serviceOrderDetail("12", "34", t) requests
     * client/12/orderDetails?orderId=34&token=t.
     */
    @GET("client/{id}/orderDetails")
    Flowable<ServiceOrderDetail> serviceOrderDetail(@Path("id") String userId, @Query("orderId") String orderId, @Query("token") String token);

    @FormUrlEncoded
    @POST("service/{id}/commitOrder")
    Flowable<YLModel> serviceCommit(@Path("id") String userId, @Field("serviceId") String serviceId, @Field("token") String token);

    /**
     * A PUT with a form-encoded body; the path carries the user id while the orderId field names
     * the order.
     */
    @FormUrlEncoded
    @PUT("client/{id}/cancelOrder")
    Flowable<YLModel> serviceCancelOrder(@Path("id") String userId, @Field("orderId") String orderId, @Field("token") String token);

    @FormUrlEncoded
    @POST("client/evalute")
    Flowable<YLModel> serviceEvalute(@Field("orderId") String orderId, @Field("score") String score, @Field("comment") String comment, @Field("token") String token);

    @GET("client/get/{id}")
    Flowable<ClientDetailBean> clientDetail(@Path("id") String id, @Query("token") String token);

    /**
     * The second argument, though named type, is sent as the size query parameter alongside the
     * start offset.
     */
    @GET("client/message")
    Flowable<MyMsgListBean> myMessage(@Query("start") int start, @Query("size") int type, @Query("token") String token);

    /**
     * Takes no arguments, so it is sent without a token.
     */
    @GET("dict/getTransactionType")
    Flowable<DictBean> getOrderType();

    /**
     * Only the annotation strings reach the server: requestClass goes out as ym and orderBy as
     * type.
     */
    @GET("client/myAccount")
    Flowable<MyAccountListBean> newMyAccount(@Query("queryType") String queryType, @Query("ym") String requestClass, @Query("type") String orderBy, @Query("token") String token);

    @GET("client/newMyMealOrder")
    Flowable<MealOrderListBean> newMyMealOrder(@Query("start") int start, @Query("size") int pageSize, @Query("token") String token);

    /**
     * Values are mapped by annotation, not by Java name: uid is sent as diningMode, classify as
     * mealsType, orderNo as toDayList, id as weekJson, token as monthJson and checkCode as token,
     * so callers must pass values in annotation order.
     */
    @FormUrlEncoded
    @POST("service/newCommitPackage")
    Flowable<LoginBean> newCommitPackage(@Field("diningMode") String uid, @Field("mealsType") String classify, @Field("toDayList") String orderNo, @Field("weekJson") String id, @Field("monthJson") String token, @Field("token") String checkCode);

    @FormUrlEncoded
    @POST("login/newLogin ")
    Flowable<LoginBean> newLogin(@Field("account") String account, @Field("password") String password, @Field("registrationId") String registrationId);

    @GET("login/getAccountsByPhone")
    Flowable<LoginBean> getAccountsByPhone(@Query("phone") String phone);

    @GET("client/getUnreadMsgNum")
    Flowable<YLModel> getUnreadMsgNum(@Query("token") String token);

    /**
     * Books a bed from the check-in person's phone, name and ID card plus a serveId and
     * bookingTime, the same pair getServeAllCostBed prices.
     */
    @FormUrlEncoded
    @POST("bed/genOrder")
    Flowable<YLModel> genOrderBed(@Field("checkInPhone") String checkInPhone,
                                  @Field("checkInName") String checkInName,
                                  @Field("checkInIdCard") String checkInIdCard,
                                  @Field("serveId") String serveId,
                                  @Field("bookingTime") String bookingTime,
                                  @Field("token") String token);

    /**
     * Bed orders page by currPage and pageSize; detailsBed and cancelBed then address a single
     * order by orderNo.
     */
    @GET("bed/list")
    Flowable<BedListBean> listBed(@Query("currPage") int currPage,
                                  @Query("pageSize") int pageSize,
                                  @Query("token") String token);

    @GET("bed/details")
    Flowable<BedOrderDetailBean> detailsBed(@Query("orderNo") String orderNo,
                                            @Query("token") String token);

    @FormUrlEncoded
    @POST("bed/cancel")
    Flowable<YLModel> cancelBed(@Field("orderNo") String orderNo,
                                       @Field("token") String token);

    @GET("bed/getServeList")
    Flowable<BedServerBean> getServeListBed(@Query("token") String token);

    @GET("bed/getOptionalDate")
    Flowable<BedBookDateBean> getOptionalDateBed(@Query("token") String token);

    /**
     * Posts the same serveId and bookingTime fields as genOrderBed and returns a BedAmount, so a
     * cost can be fetched for a selection without creating an order.
     */
    @FormUrlEncoded
    @POST("bed/getServeAllCost")
    Flowable<BedAmount> getServeAllCostBed(@Field("serveId") String serveId,
                                           @Field("bookingTime") String bookingTime,
                                           @Field("token") String token);
}
