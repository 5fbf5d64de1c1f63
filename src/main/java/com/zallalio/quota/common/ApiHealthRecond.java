/*
 * Retrofit service declaring the health-record and health-report HTTP endpoints. Each method
 * returns an RxJava Flowable, so with Retrofit's RxJava adapter the request is only sent once the
 * Flowable is subscribed. Every record endpoint sends a base_url:health header and identifies the
 * person by idCard. Each measurement has a trend query taking an order and a paged history query,
 * and every type except heart rate also has a manual-entry upload. The healthReport endpoints send
 * no such header and identify the caller by a token instead. Response bodies become the bean types
 * named in each return type.
 */
package com.zallalio.quota.common;

import com.zallalio.common.base.BaseModel;
import com.zallalio.common.base.YLModel;
import com.zallalio.quota.bean.LookListBean;
import com.zallalio.quota.bean.history.BloodOxygenHistoryBean;
import com.zallalio.quota.bean.history.BloodPressureHistoryBean;
import com.zallalio.quota.bean.history.BloodSugarHistoryBean;
import com.zallalio.quota.bean.history.HeartRateHistoryBean;
import com.zallalio.quota.bean.history.TemperatureHistoryBean;
import com.zallalio.quota.bean.history.WeightHistoryBean;
import com.zallalio.quota.bean.report.HeathReportList;
import com.zallalio.quota.bean.report.ReportList;
import com.zallalio.quota.bean.trend.BloodOxygenTrendBean;
import com.zallalio.quota.bean.trend.BloodPressureTrendBean;
import com.zallalio.quota.bean.trend.BloodSugarTrendBean;
import com.zallalio.quota.bean.trend.HeartRateTrendBean;
import com.zallalio.quota.bean.trend.TemperatureTrendBean;
import com.zallalio.quota.bean.trend.WeightTrendBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiHealthRecond {

    @Headers("base_url:health")
    @GET("user/getUserHealthyDetail")
    Flowable<LookListBean> getUserHealthyDetail(@Query("idCard") String idCard,
                                                @Query("measureTime") String measureTime);

    /**
     * 体重趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserWeightTrend")
    Flowable<WeightTrendBean> getUserWeightTrend(@Query("idCard") String idCard,
                                                 @Query("order") String order);

    /**
     * Paged history query, with the same shape as every other history method here. Mind the order:
     * endTime comes before startTime, so endTime maps to measureTime_E and startTime to
     * measureTime_S. A caller passing (id, "1", "20", start, end) out of habit swaps the range.
     * index and limit are sent as strings, formatted by the caller.
     */
    @Headers("base_url:health")
    @GET("user/getUserWeightHistory")
    Flowable<WeightHistoryBean> getUserWeightHistory(@Query("idCard") String idCard,
                                                     @Query("index") String index,
                                                     @Query("limit") String limit,
                                                     @Query("measureTime_E") String endTime,
                                                     @Query("measureTime_S") String startTime
    );

    /**
     * Form-encoded POST in which each map entry becomes one form field. Retrofit rejects a null
     * key or value in the map when it builds the request. The raw BaseModel return type leaves the
     * response data untyped.
     */
    @Headers("base_url:health")
    @FormUrlEncoded
    @POST("user/manualAddWeightData")
    Flowable<BaseModel> manualAddWeightData(@FieldMap Map<String, String> map);

    /**
     * 血压历史列表
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodPressureHistory")
    Flowable<BloodPressureHistoryBean> getUserBloodPressureHistory(@Query("idCard") String idCard,
                                                                   @Query("index") String index,
                                                                   @Query("limit") String limit,
                                                                   @Query("measureTime_E") String endTime,
                                                                   @Query("measureTime_S") String startTime
    );

    /**
     * 血氧历史列表
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodOxygenHistory")
    Flowable<BloodOxygenHistoryBean> getUserBloodOxygenHistory(@Query("idCard") String idCard,
                                                               @Query("index") String index,
                                                               @Query("limit") String limit,
                                                               @Query("measureTime_E") String endTime,
                                                               @Query("measureTime_S") String startTime
    );

    /**
     * 血压趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodPressureTrend")
    Flowable<BloodPressureTrendBean> getUserBloodPressureTrend(@Query("idCard") String idCard,
                                                               @Query("order") String order);

    /**
     * 血氧趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodOxygenTrend")
    Flowable<BloodOxygenTrendBean> getUserBloodOxygenTrend(@Query("idCard") String idCard,
                                                           @Query("order") String order);

    @Headers("base_url:health")
    @PUT("user/manualAddBloodPressureData")
    Flowable<BaseModel> manualAddBloodPressureData(@Body Object s);

    /**
     * Same form-field upload as manualAddWeightData; the field names in the map are set by the
     * caller and not checked here.
     */
    @Headers("base_url:health")
    @FormUrlEncoded
    @POST("user/manualAddBloodOxygenData")
    Flowable<BaseModel> manualAddBloodOxygenData(@FieldMap Map<String, String> map);

    /**
     * 血糖趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodSugarTrend")
    Flowable<BloodSugarTrendBean> getUserBloodSugarTrend(@Query("idCard") String idCard,
                                                         @Query("order") String order);

    /**
     * 血糖历史列表
     */
    @Headers("base_url:health")
    @GET("user/getUserBloodSugarHistory")
    Flowable<BloodSugarHistoryBean> getUserBloodSugarHistory(@Query("idCard") String idCard,
                                                             @Query("index") String index,
                                                             @Query("limit") String limit,
                                                             @Query("measureTime_E") String endTime,
                                                             @Query("measureTime_S") String startTime);

    /**
     * 手动录入血糖
     */
    @Headers("base_url:health")
    @PUT("user/manualAddBloodSugarData")
    Flowable<BaseModel> manualAddBloodSugarData(@Body Object s);

    /**
     * 体温趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserTemperatureTrend")
    Flowable<TemperatureTrendBean> getUserTemperatureTrend(@Query("idCard") String idCard,
                                                           @Query("order") String order);

    /**
     * 体温历史列表
     */
    @Headers("base_url:health")
    @GET("user/getUserTemperatureHistory")
    Flowable<TemperatureHistoryBean> getUserTemperatureHistory(@Query("idCard") String idCard,
                                                               @Query("index") String index,
                                                               @Query("limit") String limit,
                                                               @Query("measureTime_E") String endTime,
                                                               @Query("measureTime_S") String startTime);

    /**
     * 手动录入体温
     */
    @Headers("base_url:health")
    @FormUrlEncoded
    @POST("user/manualAddTemperatureData")
    Flowable<BaseModel> manualAddTemperatureData(@FieldMap Map<String, String> map);


    /**
     * 心率趋势图
     */
    @Headers("base_url:health")
    @GET("user/getUserHeartRateTrend")
    Flowable<HeartRateTrendBean> getUserHeartRateTrend(@Query("idCard") String idCard,
                                                       @Query("order") String order);


    /**
     * 心率历史列表
     */
    @Headers("base_url:health")
    @GET("user/getUserHeartRateHistory")
    Flowable<HeartRateHistoryBean> getUserHeartRateHistory(@Query("idCard") String idCard,
                                                           @Query("index") String index,
                                                           @Query("limit") String limit,
                                                           @Query("measureTime_E") String endTime,
                                                           @Query("measureTime_S") String startTime);



    @FormUrlEncoded
    @POST("healthReport/bookReport")
    Flowable<YLModel> bookReport(@Field("token") String token);//预约报告

    /**
     * Fetches the URL for completing a report; the token travels as a query parameter, so it
     * appears in the request URL.
     */
    @GET("healthReport/getPerfectReportUrl")
    Flowable<YLModel> getPerfectReportUrl(@Query("token") String token);//去完善报告

    /**
     * Returns the report service items as ReportList, whose DataBean holds the booking flag, the
     * paid items and the unpaid offer.
     */
    @GET("healthReport/getReportItem")
    Flowable<ReportList> getReport(@Query("token") String token);// 获取报告服务项

    /**
     * Paged report list for one item. page and pageSize are ints, unlike the string index and
     * limit of the history queries, so callers pass numbers directly, e.g. currPage 1 and pageSize
     * 10.
     */
    @GET("healthReport/getReportList")
    Flowable<HeathReportList> getReportList(@Query("itemId") String itemId,
                                                @Query("currPage") int page,
                                                @Query("pageSize") int pageSize,
                                                @Query("token") String token
                                                );

}
