/*
 * Retrofit GET to a full URL supplied per call, with fixed headers and a caller-given User-Agent.
 */
package com.prinelio.friendread.ad;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface ApiADService {

    @GET
    @Headers({"IN-SSP-VER:1.1",
            "Content-Type:application/json"})
    Observable<ADResponseBean> getAdReport(@Url String url, @Header("User-Agent") String userAgent);

}
