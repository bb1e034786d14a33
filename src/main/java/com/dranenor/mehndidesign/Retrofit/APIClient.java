package com.dranenor.mehndidesign.Retrofit;

import androidx.core.content.ContextCompat;

import com.dranenor.mehndidesign.MyApplication;
import com.dranenor.mehndidesign.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the ad-settings server, whose address is the ad_settings_url string.
 */
public class APIClient {

    public static APIInterface getInterface() {
        // A new client is built per call. Retrofit requires the base URL's path to end in "/", and
        // "adids" is resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.mContext.getString(R.string.ad_settings_url))
                .addConverterFactory(GsonConverterFactory.create())
                // answers are handed on on the main thread, as the listeners start activities
                .callbackExecutor(ContextCompat.getMainExecutor(MyApplication.mContext))
                .build();
        return retrofit.create(APIInterface.class);
    }
}
