package com.norroza.freelegaladvice.Interface;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit proxy for APIWorkInterface. The server address comes from the system
 * property "api.base.url" (default http://localhost:8080/) and must end in "/". Callbacks are
 * posted to the main thread.
 */
public class APIClient {

    private static APIWorkInterface apiWorkInterface;
    private static String baseUrl;

    public static APIWorkInterface getCliet() {
        String url = System.getProperty("api.base.url", "http://localhost:8080/");
        // Rebuilt only when the address setting has changed since the last build.
        if (apiWorkInterface == null || !url.equals(baseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            apiWorkInterface = retrofit.create(APIWorkInterface.class);
            baseUrl = url;
        }
        return apiWorkInterface;
    }
}
