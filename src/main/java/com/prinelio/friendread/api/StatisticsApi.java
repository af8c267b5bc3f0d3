/*
 * Declares Retrofit endpoints that report client events: user switch changes, ad display and click
 * logs, and book records. Each path annotation is an absolute URL, so Retrofit sends these
 * requests to that host and ignores the client's base URL, unlike the relative paths in the other
 * API interfaces. Replies are read only as a raw BaseResponse.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * desc   :统计上报api
 */

public interface StatisticsApi {

    /**
     * 同步用户开关等行为
     * @param device 设备
     * @param version 版本号
     * @param down_source  下载源
     * @param operation_type  操作类型（open是开   close是关）
     * @param is_open 是否开启
     * @param user_time 用户使用时间
     */
    @FormUrlEncoded
    @POST("http://report.example/statistics/client-report/user-switch")
    Observable<BaseResponse> reportUserSwitch(@Field("device") String device,
                                              @Field("version") String version,
                                              @Field("down_source") String down_source,
                                              @Field("operation_type") String operation_type,
                                              @Field("is_open") String is_open,
                                              @Field("user_time") long user_time);

    /**
     * 同步客户端展示点击 日志
     */
    @FormUrlEncoded
    @POST("http://report.example/statistics/client-report/data-by-client")
    Observable<BaseResponse> reportClientData(@Field("directory_id") String directory_id,
                                              @Field("ads_id") String ads_id,
                                              @Field("user_id") String user_id,
                                              @Field("action") String action,
                                              @Field("device") String device,
                                              @Field("position") String position,
                                              @Field("sdk_code") String sdk_code);

    /**
     * data_type is an int here but a String in the BookApi calls. Both go out as decimal text in
     * the form, so 1 and "1" produce the same data_type=1 field.
     */
    @FormUrlEncoded
    @POST("http://report.example/statistics/client-report/book-record")
    Observable<BaseResponse> reportBookRecord(@Field("book_id") String book_id,
                                              @Field("type") String type,
                                              @Field("data_type") int data_type);
}
