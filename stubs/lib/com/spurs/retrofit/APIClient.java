/*
 * Stand-in for com.spurs.retrofit's APIClient (no artifact served): a Retrofit client that downloads a
 * full URL over OkHttp and reports the bytes read to a ProgressListener as the body arrives.
 */
package com.spurs.retrofit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;

public class APIClient {

    private final APIService apiService;

    public APIClient(final ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        // Every call names a full URL (@Url), so the base URL is never used.
        apiService = new Retrofit.Builder().baseUrl("http://localhost/").client(client).build().create(APIService.class);
    }

    public APIService getAPIService() {
        return apiService;
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressBody(final ResponseBody body, final ProgressListener listener) {
            this.body = body;
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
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
            return source;
        }
    }
}
