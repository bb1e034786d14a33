package com.dranenor.mehndidesign.Retrofit;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call and hands the answer's body, with the caller's tag, to the listener: null when the
 * call fails or the answer has no body.
 */
public class GetResult {

    public interface MyListener {
        void callback(JsonObject response, String tag);
    }

    MyListener myListener;

    /**
     * Set this before callForLogin; both callbacks call the listener without a null check.
     */
    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    public void callForLogin(Call<JsonObject> call, final String tag) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit gives a null body for a non-2xx answer, so error statuses also reach
                // the listener as null.
                myListener.callback(response.body(), tag);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("GetResult", "call " + tag + " failed", t);
                myListener.callback(null, tag);
            }
        });
    }
}
