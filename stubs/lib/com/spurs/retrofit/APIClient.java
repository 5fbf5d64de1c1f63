// Stand-in for com.spurs.retrofit (a Retrofit download client with progress; no artifact is served):
// GETs an absolute URL over OkHttp, reports the body's bytes to the listener as they are read, and
// answers on the main thread as Retrofit does on Android.
package com.spurs.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class APIClient {
    private final APIService apiService;

    public APIClient(final ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                // Every call names its whole URL; the base is never used.
                .baseUrl("http://localhost/")
                .client(client)
                .callbackExecutor(main::post)
                .build()
                .create(APIService.class);
    }

    public APIService getAPIService() {
        return apiService;
    }

    public interface APIService {
        @Streaming
        @GET
        Call<ResponseBody> GetAPI(@Url String url);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        read += n == -1 ? 0 : n;
                        listener.onProgress(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
