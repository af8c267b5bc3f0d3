/*
 * Hands out one shared Retrofit client with an RxJava2 call adapter and a Gson converter. It is
 * built on first use and held only through a soft reference, so the garbage collector may drop it
 * under memory pressure, and the next call then builds a new one.
 */
package com.prinelio.friendread.ad;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ADRetrofitProvider {

    private static Reference<Retrofit> retrofitReference;


    public static Retrofit getRetrofit(){
        if (retrofitReference==null || retrofitReference.get()==null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.reader.example/")
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            retrofitReference=new SoftReference<>(retrofit);
        }

        return retrofitReference.get();
    }
}
