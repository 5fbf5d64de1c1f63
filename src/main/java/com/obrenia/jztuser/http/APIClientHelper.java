/*
 * Builds one Retrofit service for the legacy API and shares it. Callers get it through
 * getInstance().getAPIService(), make a Call<ResponseBody> with one of the four methods, and read
 * the raw body, as APICallback does. Every method takes its path through @Url, so a relative path
 * is resolved against Urls.BASE_URL.
 */
package com.obrenia.jztuser.http;

import android.os.Handler;
import android.os.Looper;

import com.obrenia.jztuser.constant.Urls;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The legacy API's HTTP client: paths relative to Urls.BASE_URL, replies read by APICallback.
 */
public class APIClientHelper {
    private static APIClientHelper instance;
    private final APIService apiService;

    private APIClientHelper() {
        // Replies reach the screens on the main thread, as Retrofit does by itself on a device.
        apiService = new Retrofit.Builder().baseUrl(Urls.BASE_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(APIService.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a client. The first call
     * creates it and later calls return that same instance.
     */
    public static synchronized APIClientHelper getInstance() {
        if (instance == null) {
            instance = new APIClientHelper();
        }
        return instance;
    }

    public APIService getAPIService() {
        return apiService;
    }

    public interface APIService {
        /**
         * Each map entry becomes one form field of the POST body.
         */
        @FormUrlEncoded
        @POST
        Call<ResponseBody> PostAPI(@Url String url, @FieldMap Map<String, String> params);

        /**
         * This method adds no parameters, so any query must already be part of url.
         */
        @GET
        Call<ResponseBody> GetAPIForResult(@Url String url);

        /**
         * Like PostAPI, each map entry becomes one form field, but the request uses PUT.
         */
        @FormUrlEncoded
        @PUT
        Call<ResponseBody> PutAPI(@Url String url, @FieldMap Map<String, String> params);

        /**
         * Each map key names one multipart part and its RequestBody is that part's content.
         */
        @Multipart
        @POST
        Call<ResponseBody> PostImageAPI(@Url String url, @PartMap Map<String, RequestBody> params);
    }
}
