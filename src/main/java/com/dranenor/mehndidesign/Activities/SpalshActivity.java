/*
 * Chooses where a launch goes, based on the stored "firsttime" flag and on network state, and
 * fetches the ad settings. Offline, a launch with the flag false shows a toast and stays here. A
 * launch with the flag true turns ads off and opens MainActivity at once. Online, getadids
 * requests the config, and callback stores it in SessionManager as persisted values and as static
 * flags that other screens read; when the flag is false, it opens FirstActivity. When the flag is
 * true, a 2.5 second delayed task opens MainActivity.
 */
package com.dranenor.mehndidesign.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dranenor.mehndidesign.MyApplication;
import com.dranenor.mehndidesign.R;
import com.dranenor.mehndidesign.Retrofit.APIClient;
import com.dranenor.mehndidesign.Retrofit.GetResult;
import com.dranenor.mehndidesign.model.AdsModel;
import com.dranenor.mehndidesign.utils.SessionManager;
import com.dranenor.mehndidesign.utils.Utiles;

import retrofit2.Call;

public class SpalshActivity extends AppCompatActivity implements GetResult.MyListener {

    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

        sessionManager = new SessionManager(this);

        // Read once; the delayed task uses this copy, while callback reads the flag from storage
        // again.
        boolean firsttime = sessionManager.getBooleanData("firsttime");

        if (!Utiles.internetChack()) {
            if (!firsttime)
                Toast.makeText(MyApplication.mContext, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            else {
                // Stored as false so screens that check the persisted flag show no banner during
                // this offline session.
                sessionManager.setBooleanData("adsenabled", false);
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
             }
        } else {
            getadids();
        }

        // On later launches, navigation is left to this 2.5 second delay, so the config request
        // has time to store its result first. Offline, the main screen is already open.
        if (firsttime && !isFinishing()) {
            // Created in onCreate, so the Handler binds to the main thread's looper and run
            // executes on the UI thread after 2500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!firsttime) {
                        Intent intent = new Intent(SpalshActivity.this, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SpalshActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 2500);
        }
    }

    private void getadids() {
        Call<JsonObject> loginCall = APIClient.getInterface().getAdids();
        GetResult getResult = new GetResult();
        // The listener is set before the request starts so that the result reaches callback, which
        // also receives the tag "1".
        getResult.setMyListener(this);
        getResult.callForLogin(loginCall,"1");
    }

    @Override
    public void callback(JsonObject response, String tag) {
        AdsModel obj = null;
        try {
            // A failure in parsing or reading config, including a null response or missing config,
            // falls through to the catch below.
            obj = new Gson().fromJson(response.toString(), AdsModel.class);
            sessionManager.setBooleanData("adsenabled", obj.getConfig().isAdenabled());

            // Saves the whole config object; DesignActivity and FavouriteActivity read the banner
            // id, the ad interval and the native ids from it through getConfigDetails.
            sessionManager.setConfigDetails("", obj.getConfig());

            // Static fields shared across screens; DesignActivity reads ads_enabled and
            // native_enabled when it builds its grid.
            SessionManager.ads_enabled = obj.getConfig().isAdenabled();
            SessionManager.native_enabled = obj.getConfig().isNativeEnabled();
            SessionManager.ads_enabled = obj.getConfig().isAdenabled();
            SessionManager.interstitial_enabled = obj.getConfig().isInterstitialEnabled();


            // Reads the flag again from storage; when it is true, navigation is left to the
            // delayed task started in onCreate.
            if(!sessionManager.getBooleanData("firsttime")){
                startActivity(new Intent(this, FirstActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }

        }catch (Exception e){
            // Logs the exception and does not rethrow it, so nothing is stored when the response
            // cannot be read.
            Log.e("error", " --> " + e.toString());
            // Without settings, a first launch stays here as it does offline.
            if(!sessionManager.getBooleanData("firsttime"))
                Toast.makeText(MyApplication.mContext, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
