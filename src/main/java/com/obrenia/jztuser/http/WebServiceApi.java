/*
 * Builds and sends the app's backend requests. Each public method packs its arguments into a
 * string map, usually adding the session token read from shared preferences. It then asks the
 * shared APIClientHelper service to send the map, either as a GET with an encoded query string, a
 * form POST, a PUT or a multipart upload. Every call is queued with enqueue and returns at once.
 * The reply goes to an APICallback built from the caller's listener, its what code and, for list
 * endpoints, a Gson TypeToken. The instance has no fields, so callers share the one singleton and
 * call order between methods does not matter.
 */
package com.obrenia.jztuser.http;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.obrenia.helper.util.JsonKit;
import com.obrenia.helper.util.LogUtil;
import com.obrenia.helper.util.Md5Util;
import com.obrenia.jztuser.bean.AccountBean;
import com.obrenia.jztuser.bean.ActivityBean;
import com.obrenia.jztuser.bean.CleanBean;
import com.obrenia.jztuser.bean.HelpCleanBean;
import com.obrenia.jztuser.bean.MealBean;
import com.obrenia.jztuser.bean.MedicineBean;
import com.obrenia.jztuser.bean.NewsBean;
import com.obrenia.jztuser.http.APICallback.OnResponseListener;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.common.helper.LocationHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WebServiceApi {
    /**
     * Private so that the holder class below is the only place an instance is created.
     */
    private WebServiceApi() {

    }

    //在需要调用时才创建对象的实例
    private static class Datacontroller {
        /**
         * Holder idiom: the JVM initialises this nested class on the first getInstance call and
         * runs class initialisation once under its own lock, so concurrent first callers still get
         * a single instance without explicit synchronisation.
         */
        private static WebServiceApi instance = new WebServiceApi();
    }
    //提供一个全局的静态方法
    public static WebServiceApi getInstance() {
        // Reading the holder's field is what triggers the lazy load.
        return Datacontroller.instance;
    }

    private String getUrl(String url, long time, String params){
        return Md5Util.encodeByMD5(url +time+ params + Md5Util.encodeByMD5(url+time));
    }

    /**
     * Turns the map into a query string without the leading '?', which callers add themselves
     * after the path. The map must hold at least one entry: with none, s stays empty and
     * substring(0, -1) throws StringIndexOutOfBoundsException. Every caller here adds token before
     * calling. HashMap iteration order is unspecified, so parameters may appear in any order. For
     * example, {token="a b", start="0"} can yield "token=a+b&start=0" or "start=0&token=a+b".
     */
    private String getUrl(HashMap<String, String> params){

        String s = "";
        // 循环取值
        for (String key : params.keySet()) {
            // Both key and value are percent-encoded, so '&', '=' and spaces inside a value cannot
            // split or corrupt the pair; each pair ends with '&'.
            s += encodeQueryValue(key) + "=" + encodeQueryValue(params.get(key)) + "&";
        }
        // Drops the single trailing '&' left by the loop.
        return s.substring(0, s.length() - 1);
    }

    /**
     * String.valueOf turns a null value into the literal text "null", so a null parameter is still
     * sent, as null. URLEncoder uses form encoding, so a space becomes '+' and '&' becomes %26.
     * UTF-8 support is required on every Java platform, so the catch only falls back to sending
     * the text unencoded.
     */
    private static String encodeQueryValue(String value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }


    /**
     * 登录
     * @param phone  手机号
     * @param listener 回到
     */
    public void loginRequest(String phone, String password, String registrationId, OnResponseListener listener, int what) {
        // The login fields go in a POST form body, not the URL; none of them is encoded here
        // because the form body is built by the API service.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("registrationId", registrationId);
        // enqueue sends the request on OkHttp's background threads and returns immediately, so the
        // result only ever arrives through the APICallback, tagged with what.
        APIClientHelper.getInstance().getAPIService().PostAPI("login/do", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 发送验证码
     * @param phone  手机号
     * @param listener 回到
     */
    public void sendCodeRequest(String phone, String type, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // type is passed through unchanged; its allowed values are set by the caller and the
        // server.
        APIClientHelper.getInstance().getAPIService().PostAPI("common/sendCode", params).enqueue(new APICallback(listener,what));

    }
    /**
     * 验证验证码
     * @param phone  手机号
     * @param listener 回到
     */
    public void verifyCodeRequest(String phone, String type, String code, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("code", code);
        // Posts the phone, type and code entered by the user so the server can check the code
        // against the one it sent for that phone and type.
        APIClientHelper.getInstance().getAPIService().PostAPI("common/verifyCode", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 忘记密码
     * @param phone  手机号
     * @param listener 回到
     */
    public void forgetPasswordRequest(String phone, String password, String token, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("token", token);
        // Unlike most requests below, the token comes from the caller rather than from stored
        // preferences.
        APIClientHelper.getInstance().getAPIService().PostAPI("client/forgetPassword", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 密码修改
     * @param phone  手机号（未发送）
     * @param listener 回到
     */
    public void updatePasswordRequest(String phone, String password, String token, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("token", token);
        APIClientHelper.getInstance().getAPIService().PostAPI("client/updatePassword", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 关于我们
     * @param token
     * @param listener 回到
     */
    public void aboutRequest(String token, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        LogUtil.e(JsonKit.toJson(params));
        // GET with the token carried in the query string built by getUrl; no element type is
        // given, so the callback gets no list type to parse into.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("about/list?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 问题反馈
     * @param token
     * @param listener 回到
     */
    public void faqRequest(String token,String phone,String content, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("phone", phone);
        params.put("content", content);
        LogUtil.e(JsonKit.toJson(params));
        // Sent as a POST form, so content can be long or hold any characters without URL encoding
        // here.
        APIClientHelper.getInstance().getAPIService().PostAPI("about/faq",params).enqueue(new APICallback(listener,what));
    }
    /**
     * 修改用户基本信息
     * @param listener 回到
     */
    public void editClentRequest(String name,String address,String sex,String birth,String headImg, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        // The token is read fresh from preferences on every call, so a token stored after login is
        // used by the next request without restarting anything.
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("name", name);
        params.put("address",address);
        params.put("sex", sex);
        params.put("birth", birth);
        // The headImg key is left out entirely when the value is null or empty; the other fields
        // are always sent, and a null one goes out as the text "null".
        if (!TextUtils.isEmpty(headImg))
        params.put("headImg", headImg);
        // The profile edit is sent as a GET, so every field, including the token, travels
        // URL-encoded in the query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/editClent?"+getUrl(params)).enqueue(new APICallback(listener,what));


    }
    /**
     * 图片上传
     * @param file
     * @param listener 回到
     */
    public void upLoadImageRequest(File file, OnResponseListener listener, int what) {
        HashMap<String, RequestBody> params = new HashMap<>();

        // MultipartBody.FORM is the multipart/form-data media type; the file's bytes are read when
        // OkHttp writes the body, not here.
        RequestBody imageBody = RequestBody.create(MultipartBody.FORM, file);
        params.put("imgFile\";filename=\"" + file.getName(), imageBody);

        APIClientHelper.getInstance().getAPIService().PostImageAPI("common/upload", params).enqueue(new APICallback(listener,what));

    }
    /**
     * 消息列表
     * @param listener 回到
     */
    public void messageRequest(int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("start", String.valueOf(start));
        // Pages are fixed at 10 items; start is sent as given, and the caller decides how it
        // advances between pages.
        params.put("size", String.valueOf(10));
        // The anonymous TypeToken subclass captures the full generic type List<NewsBean>, which a
        // class literal cannot express because of erasure, and hands it to APICallback.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/message?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<NewsBean>>() {
        }.getType(),what));
    }
    /**
     * 活动列表
     * @param listener 回到
     */
    public void activityListRequest(String status, int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("status", status);
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // Same paging scheme as messageRequest, with status added as a filter and ActivityBean as
        // the element type.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("activity/list?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<ActivityBean>>() {
        }.getType(),what));
    }
    /**
     * 我的保洁订单
     * @param listener 回到
     */
    public void orderListRequest(String type, int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("type", type);
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // The cleaning order list pages by 10 and is filtered by type; each page's entries are
        // typed as CleanBean.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/orderList?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<CleanBean>>() {
        }.getType(),what));
    }
    /**
     * 我的订餐订单
     * @param listener 回到
     */
    public void myMealOrderRequest(int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // Returns pages of MealBean; newMyMealOrderRequest below is identical except for the
        // endpoint path.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/myMealOrder?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<MealBean>>() {
        }.getType(),what));
    }
    /**
     * 我的订餐订单
     * @param listener 回到
     */
    public void newMyMealOrderRequest(int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/newMyMealOrder?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<MealBean>>() {
        }.getType(),what));
    }
    /**
     * 活动报名
     * @param listener 回到
     */
    public void applyRequest(String activityId, String phone, String name, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("phone", phone);
        params.put("activityId", activityId);
        params.put("name", name);
        // POST form with the contact phone and name the user enters for the sign-up, plus the
        // activity id.
        APIClientHelper.getInstance().getAPIService().PostAPI("activity/apply", params).enqueue(new APICallback(listener,what));
    }

    /**
     * 我报的活动
     * @param listener 回到
     */
    public void activityMyListRequest(int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // Lists the user's own activity sign-ups, paged by 10 into ActivityBean.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("activity/myList?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<ActivityBean>>() {
        }.getType(),what));
    }
    /**
     * 订单详情
     * @param orderId
     * @param listener 回到
     */
    public void findOrderByIdRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        // orderId appears twice: raw in the path, where it is not encoded, and URL-encoded in the
        // query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/"+orderId+"/orderDetails?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 订单评价
     * @param orderId
     * @param listener 回到
     */
    public void evaluteRequest(String orderId, String score,String comment, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        params.put("score", score);
        params.put("comment", comment);
        LogUtil.e(JsonKit.toJson(params));
        // Logs the parameter map as JSON, then posts it, so score and comment go in the form body.
        APIClientHelper.getInstance().getAPIService().PostAPI("client/evalute", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 服务分类
     * @param type 预约项目
               * @param listener 回到
     */
    public void serviceListRequest(String type, int start,OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("type", type);
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // Service items for a given type, paged by 10 and parsed as HelpCleanBean.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("service/list?"+getUrl(params)).enqueue(new APICallback(listener,new TypeToken<List<HelpCleanBean>>() {
        }.getType(),what));
    }
    /**
     * 购买保洁
     * @param serviceId 价格id
               * @param listener 回到
     * @param what
     */
    public void servicecommitRequest(String serviceId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("serviceId", serviceId);
        // The service id is put both into the path and into the form body.
        APIClientHelper.getInstance().getAPIService().PostAPI("service/"+serviceId+"/commitOrder", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 保洁列表
     * @param listener 回到
     * @param what
     */
    public void listPackageRequest( OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        // Only the token is sent; with no TypeToken the callback gets no list type to parse into.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("service/listPackage?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 保洁列表
     * @param listener 回到
     * @param what
     */
    public void newListPackageRequest( OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("service/newListPackage?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 预约保洁
     * @param listener 回到
     */
    public void bookOrderRequest(String toDayList, String weekJson, String monthJson,  OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("toDayList", toDayList);
        params.put("weekJson", weekJson);
        params.put("monthJson", monthJson);
        // toDayList, weekJson and monthJson are forwarded as the strings given; any JSON in them
        // must already be serialised by the caller.
        APIClientHelper.getInstance().getAPIService().PostAPI("service/bookOrder", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 预约保洁
     * @param listener 回到
     */
    public void newBookOrderRequest(String mealsType, String toDayList, String weekJson, String monthJson,  OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        // Same as bookOrderRequest with mealsType added to the form.
        params.put("mealsType", mealsType);
        params.put("toDayList", toDayList);
        params.put("weekJson", weekJson);
        params.put("monthJson", monthJson);
        APIClientHelper.getInstance().getAPIService().PostAPI("service/newBookOrder ", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 购买保洁
     * @param listener 回到
     */
    public void commitPackageRequest(String toDayList, String weekJson, String monthJson,  OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("toDayList", toDayList);
        params.put("weekJson", weekJson);
        params.put("monthJson", monthJson);
        // Logs the parameter map as JSON before posting the same three schedule strings as
        // bookOrderRequest.
        LogUtil.e(JsonKit.toJson(params));
        APIClientHelper.getInstance().getAPIService().PostAPI("service/commitPackage", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 买保洁的 取消订单
     * @param listener 回到
     */
    public void cancelOrderRequest(String orderId,  OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        // Cancellation is sent as a PUT, with orderId both in the path and in the body.
        APIClientHelper.getInstance().getAPIService().PutAPI("client/"+orderId+"/cancelOrder", params).enqueue(new APICallback(listener,what));
    }

    /**
     * 查询订单评价
     * @param listener 回到
     */
    public void evaluteByIdRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        // Reads the evaluation of one order, with orderId both in the path and the query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/"+orderId+"/evaluteById?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 取消订单
     * @param orderId
     * @param type
     * @param listener 回到
     */
    public void cancelMealOrderRequest(String orderId,String type, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        params.put("type", type);
        // Meal order cancellation also uses PUT; type is sent alongside orderId.
        APIClientHelper.getInstance().getAPIService().PutAPI("client/"+orderId+"/cancelMealOrder", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 订餐订单详情
     * @param listener 回到
     */
    public void mealInfoRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        // Fetches one meal order's details by orderId; newMealInfoRequest differs only in the path
        // segment after the id.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/"+orderId+"/mealOrderById?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 订餐订单详情
     * @param listener 回到
     */
    public void newMealInfoRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId", orderId);
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/"+orderId+"/newMealOrderById?"+getUrl(params)).enqueue(new APICallback(listener,what));
    }
    /**
     * 我的账户
     * @param listener 回到
     */
    public void myAccountRequest(int start, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        // Account entries, paged by 10 into AccountBean.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/myAccount?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<AccountBean>>() {
        }.getType(),what));
    }
    /**
     * 我的账户
     * @param listener 回到
     */
    public void newMyAccountRequest(int start, String type, String ym, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        // String.valueOf on a String leaves it unchanged except that null becomes "null", so type
        // and ym are always present in the query.
        params.put("type", String.valueOf(type));
        params.put("ym", String.valueOf(ym));
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(10));
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/newMyAccount?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<AccountBean>>() {
        }.getType(),what));
    }
    /**
     * 我的账户筛选列表
     * @param listener 回到
     */
    public void getOrderType(OnResponseListener listener, int what) {

        // No token and no query string are sent; the result is parsed with the same AccountBean
        // list type as the account list.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("dict/getTransactionType").enqueue(new APICallback(listener, new TypeToken<List<AccountBean>>() {
        }.getType(),what));
    }
    /**
     * 找药
     * @param listener 回到
     */
    public void medicineRequest(int start, OnResponseListener listener, int what) {
        // Coordinates default to empty strings, which are sent when no location has been recorded
        // yet.
        String latitude="";
        String longitude="";
        if (LocationHelper.getInstance().locationBean!=null){
            // formatDouble gives plain decimal text, e.g. 116.397128 becomes "116.397128" rather
            // than scientific notation.
            longitude = formatDouble(LocationHelper.getInstance().locationBean.longitude);
            latitude = formatDouble(LocationHelper.getInstance().locationBean.latitude);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        // A coordinate of exactly 0.0 formats as "0" and is sent as an empty value, so a zero
        // position is treated the same as no position.
        params.put("lat", "0".equals(latitude)?"":latitude);
        params.put("lnt", "0".equals(longitude)?"":longitude);
        params.put("start", String.valueOf(start));
        // Asks for up to 1000 entries in one page, unlike the size of 10 used elsewhere.
        params.put("size", String.valueOf(1000));
        LogUtil.e(JsonKit.toJson(params));
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("medicine/list?"+getUrl(params)).enqueue(new APICallback(listener, new TypeToken<List<MedicineBean>>() {
        }.getType(),what));
    }
    /**
     * 藥品詳情
     * @param listener 回到
     */
    public void medicineContentRequest( OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty map, which is acceptable here because getUrl, which needs at least one
        // entry, is not used on this path.
        APIClientHelper.getInstance().getAPIService().PostAPI("medicine/content", params).enqueue(new APICallback(listener,what));
    }
    /**
     * 修改密码
     * @param listener 回到
     */
    public void restPassWordRequest( String oldPassword,String newPassword,OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        // Posted as a form, as the other password requests are, so the passwords stay out of the URL.
        APIClientHelper.getInstance().getAPIService().PostAPI("client/restPassWord", params).enqueue(new APICallback(listener,what));

    }
    /**
     * 取消活动报名
     * @param listener 回到
     */
    public void cancelRequest( String activityId,OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("activityId", activityId);
        // Cancelling a sign-up is sent as a GET with the token and activityId in the query string.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("activity/cancel?"+getUrl(params)).enqueue(new APICallback(listener,what));

    }
    /**
     * 活动详情
     * @param listener 回到
     */
    public void descRequest( String activityId,OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("activityId", activityId);
        // Fetches one activity's description by activityId, again as a GET with the token in the
        // query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("activity/desc?"+getUrl(params)).enqueue(new APICallback(listener,what));

    }
    /**
     * 订餐评价
     * @param listener 回到
     */
    public void commentMealRequest( String orderId,String score1, String score, String comment,OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId",orderId);
        params.put("score1",score1);
        params.put("score", score);
        params.put("comment", comment);
        LogUtil.e(JsonKit.toJson(params));
        // Both scores and the comment go in the query string of a GET, URL-encoded by getUrl,
        // after being logged as JSON.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/commentMeal?"+getUrl(params)).enqueue(new APICallback(listener,what));

    }
    /**
     * 評論詳情
     * @param listener 回到
     */
    public void ecommentDescRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId",orderId);
        // Reads the comment left on an order, passing orderId only in the query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/commentDesc?"+getUrl(params)).enqueue(new APICallback(listener,what));

    }
    /**
     * 删除订单
     * @param listener 回到
     */
    public void deleteOrderRequest(String orderId, OnResponseListener listener, int what) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getInstance().getString("token"));
        params.put("orderId",orderId);
        // Deletion uses a GET to the deletOrder path, with orderId in the query.
        APIClientHelper.getInstance().getAPIService().GetAPIForResult("client/deletOrder?"+getUrl(params)).enqueue(new APICallback(listener,what));

    }


    /**
     * Returns the canonical text of any numeric value, or an empty string when the text cannot be
     * parsed as a decimal. For example, 12.50 gives "12.50" because BigDecimal keeps the scale,
     * and null gives "" because "null" does not parse.
     */
    public static String parseString(Object value){
        String str = "";
        try {
            // BigDecimal parses the String form, so a double becomes its shortest decimal form,
            // e.g. 0.1 becomes "0.1". A value with an exponent can still print with one, e.g.
            // "1E+3" stays "1E+3".
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
            str = bigDecimal.toString();
        }catch (Exception e){
        }



        return str;
    }

    /**
     * Formats a coordinate for a URL: Locale.US always uses '.' as the decimal separator, whatever
     * the device's locale.
     */
    private static String formatDouble(double d) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        // The default NumberFormat keeps only 3 fraction digits, which would round 39.904211 to
        // 39.904. Allowing 20 keeps the full precision a double prints with.
        nf.setMaximumFractionDigits(20);
        // 不显示分组
        nf.setGroupingUsed(false);
        // Without grouping, 12345.6 prints as "12345.6", not "12,345.6", so no comma reaches the
        // query.
        return nf.format(d);
    }

}
