package com.dranenor.mehndidesign.Retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Paths here resolve against the ad_settings_url base.
 */
public interface APIInterface {

    // the ad settings: {"config": {...}}, read as AdsModel
    @GET("adids")
    Call<JsonObject> getAdids();
}
