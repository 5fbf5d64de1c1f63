/*
 * Sends real Retrofit calls through APICallback to the stub server and checks which of the three
 * listener methods each reply reaches: a successful upload, a reply carrying an error code, and an
 * HTTP failure.
 */
package com.obrenia.jztuser.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obrenia.jztuser.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

@RunWith(AppTestRunner.class)
public class APICallbackTest {

    /**
     * Records what each callback receives; what stays null until one of the three methods runs,
     * which is what send waits on.
     */
    private static class Listener implements APICallback.OnResponseListener {
        APIResponse response;
        String error, failure;
        Integer what;

        @Override
        public void OnSuccessData(APIResponse response, Integer what) {
            this.response = response;
            this.what = what;
        }

        @Override
        public void OnFailureData(String t, Integer what) {
            failure = t;
            this.what = what;
        }

        @Override
        public void OnErrorData(String msg, Integer what) {
            error = msg;
            this.what = what;
        }
    }

    private static Listener send(Call<ResponseBody> call, int what) throws InterruptedException {
        Listener listener = new Listener();
        call.enqueue(new APICallback(listener, what));
        AppTestRunner.await(() -> listener.what != null);
        // The tag given to APICallback must come back unchanged in whichever method runs.
        assertEquals(what, (int) listener.what);
        return listener;
    }

    @Test
    public void repliesGoToSuccessErrorOrFailureByCode() throws InterruptedException {
        APIClientHelper.APIService api = APIClientHelper.getInstance().getAPIService();
        Map<String, RequestBody> image = new HashMap<>();
        // The part name carries the file name the way WebServiceApi.upLoadImageRequest writes it.
        image.put("imgFile\";filename=\"head.jpg", RequestBody.create(MultipartBody.FORM, new byte[]{1, 2, 3}));
        Listener uploaded = send(api.PostImageAPI("common/upload", image), 1);
        // A success hands over the parsed reply, whose data path names the stored .jpg.
        assertTrue(uploaded.response.data.path.endsWith(".jpg"));

        // Without a session the server answers code 8, which the screens take for an expired login.
        Listener expired = send(api.PostAPI("about/faq", new HashMap<>()), 2);
        // The code arrives as a string in OnErrorData, and no reply object is recorded.
        assertEquals("8", expired.error);
        assertNull(expired.response);

        Listener missing = send(api.GetAPIForResult("no/such/endpoint"), 3);
        // An unknown path reaches OnFailureData with the HTTP status text, here HTTP 404.
        assertEquals("HTTP 404", missing.failure);
    }
}
