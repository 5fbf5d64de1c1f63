// Stand-in for com.spurs.retrofit's download service (no artifact served); see APIClient.
package com.spurs.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface APIService {

    @GET
    Call<ResponseBody> GetAPI(@Url String url);
}
