/*
 * Creates Retrofit service proxies that parse JSON with Gson against API_BASE_URL. The field is
 * public and mutable, and AppTestSupport.pointAt rewrites it before a screen calls createService.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * The groups server: the stand-in server on this machine.
     */
    public static String API_BASE_URL = "http://localhost:8080/";

    /**
     * Retrofit rejects a base URL that does not end in '/', so any value given to API_BASE_URL
     * must keep the trailing slash.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
