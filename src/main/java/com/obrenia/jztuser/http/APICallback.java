package com.obrenia.jztuser.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a legacy API reply and hands it to the listener under the request's code "what":
 * code 0 is a success, any other code an error with the reply's msg ("8": the login has expired),
 * and a failed or unreadable exchange a failure. With a type, the rows of data (or of data.f) are
 * read as that list type.
 */
public class APICallback implements Callback<ResponseBody> {
    private static final Gson GSON = new Gson();
    private final OnResponseListener listener;
    private final Type type;
    private final Integer what;

    public APICallback(OnResponseListener listener, Integer what) {
        this(listener, null, what);
    }

    public APICallback(OnResponseListener listener, Type type, Integer what) {
        this.listener = listener;
        this.type = type;
        this.what = what;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            listener.OnFailureData("HTTP " + response.code(), what);
            return;
        }
        APIResponse result;
        try {
            result = parse(response.body().string());
        } catch (IOException | RuntimeException e) {
            listener.OnFailureData(String.valueOf(e.getMessage()), what);
            return;
        }
        if (result.code == 0) {
            listener.OnSuccessData(result, what);
        } else {
            listener.OnErrorData(result.msg, what);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.OnFailureData(t.getMessage(), what);
    }

    private APIResponse parse(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        JsonElement data = json.remove("data");
        APIResponse result = GSON.fromJson(json, APIResponse.class);
        if (data != null && data.isJsonObject()) {
            result.data = GSON.fromJson(data, APIResponse.Data.class);
            JsonObject object = data.getAsJsonObject();
            if (type != null && object.has("rows")) {
                result.data.rows = GSON.fromJson(object.get("rows"), type);
            }
            if (type != null && result.data.f != null && object.getAsJsonObject("f").has("rows")) {
                result.data.f.rows = GSON.fromJson(object.getAsJsonObject("f").get("rows"), type);
            }
        }
        return result;
    }

    public interface OnResponseListener {
        void OnSuccessData(APIResponse response, Integer what);

        void OnFailureData(String t, Integer what);

        void OnErrorData(String msg, Integer what);
    }
}
