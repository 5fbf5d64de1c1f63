package com.zallalio.wys.common;

import com.zallalio.common.base.YLModel;
import com.zallalio.rxhttp.bean.wys.CaseInfoBean;
import com.zallalio.rxhttp.bean.wys.CaseListBean;
import com.zallalio.rxhttp.bean.wys.DoctorDetaiBean;
import com.zallalio.rxhttp.bean.wys.DoctorListBean;
import com.zallalio.rxhttp.bean.wys.InquiryOrderInfoBean;
import com.zallalio.rxhttp.bean.wys.InquiryOrderListBean;
import com.zallalio.rxhttp.bean.wys.PrescriptionDetailBean;
import com.zallalio.rxhttp.bean.wys.PrescriptionListBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 互联网医院：医生、视频问诊、电子病历、用药建议
 */
public interface ApiWys {

    /**
     * 医生列表
     * @param inquiryType 问诊类型 3:视频问诊
     * @param userId      用户id
     */
    @GET("hospital/doctorList")
    Flowable<DoctorListBean> getDoctorList(@Query("inquiryType") String inquiryType,
                                           @Query("userId") String userId);

    /**
     * 医生详情
     */
    @GET("hospital/doctorInfo")
    Flowable<DoctorDetaiBean> getDoctorInfo(@Query("doctorId") String doctorId,
                                            @Query("userId") String userId);

    /**
     * 申请视频问诊 code 0:成功 201:已有未结束的问诊
     */
    @FormUrlEncoded
    @POST("hospital/applyHospitalOrder")
    Flowable<YLModel> applyHospitalOrder(@Field("token") String token,
                                         @Field("doctorId") String doctorId);

    /**
     * 我的问诊列表
     */
    @GET("hospital/internetInquiryList")
    Flowable<InquiryOrderListBean> getInternetInquiryList(@Query("page") int page,
                                                          @Query("token") String token);

    /**
     * 问诊详情
     */
    @GET("hospital/internetInquiryDetail")
    Flowable<InquiryOrderInfoBean> getInternetInquiryDetail(@Query("inquiryId") String inquiryId,
                                                            @Query("inquiryNo") String inquiryNo);

    /**
     * 用药建议列表
     */
    @GET("hospital/prescripList")
    Flowable<PrescriptionListBean> getPrescripList(@Query("userId") String userId);

    /**
     * 用药建议详情
     */
    @GET("hospital/prescripDetails")
    Flowable<PrescriptionDetailBean> getPrescripDetails(@Query("prescriptionNo") String prescriptionNo);

    /**
     * 电子病历列表
     */
    @GET("hospital/caseList")
    Flowable<CaseListBean> getCaseList(@Query("userId") String userId);

    /**
     * 电子病历详情
     */
    @GET("hospital/caseDetail")
    Flowable<CaseInfoBean> getCaseDetail(@Query("caseNo") String caseNo);

    /**
     * 获取云信token，data为token
     */
    @GET("hospital/getIMToken")
    Flowable<YLModel<String>> getIMToken(@Query("token") String token);
}
