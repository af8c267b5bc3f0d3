/*
 * Declares Retrofit endpoints for accounts and user features: password, SMS, third-party and
 * tourist login, binding and logout, profile and wallet, invites and friends, tasks and sign-in,
 * ad plans, upload tokens, version checks and client config. Most methods return Observables that
 * send on subscription. loginCall and touristLoginCall instead return Retrofit Calls for the same
 * login paths, which callers can run with execute() on the current thread; each Call instance runs
 * only once. bindAccount, updateUserInfo and loginThirdParty send maps of form fields, and
 * loadAdPlan sends an object body through the client's converter.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.bean.SignStatusBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.response.DataResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.QiNiuSignBean;
import com.prinelio.friendread.bean.response.SignNumberResponse;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc   :用户接口
 */

public interface UserApi {

    /**
     * 账号绑定
     */
    @FormUrlEncoded
    @POST("v2/app/user/binding")
    Observable<BaseResponse> bindAccount(@FieldMap Map<String,String> params);

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("v2/app/user/untying")
    Observable<BaseResponse> unbindAccount(@Field("type") String type);

    /**
     * 设置邀请码
     */
    @FormUrlEncoded
    @POST("v2/app/user/set-invite-code")
    Observable<BaseResponse<String>> setInviteCode(@Field("invite_code") String invite_code);

    /**
     * 申请账户
     */
    @FormUrlEncoded
    @POST("v3/app/user/apply")
    Observable<BaseResponse> applyAccount(@Field("mobile") String mobile,
                                           @Field("apply") String apply);

    /**
     * The int type goes out as decimal text, e.g. 2 becomes type=2. Only the raw envelope of the
     * reply is typed.
     */
    @FormUrlEncoded
    @POST("v2/app/frame/frame-recommend")
    Observable<BaseResponse> loadFrameRecommend(@Field("type") int type);

    /**
     * 游客同步上报用户信息
     */
    @POST("v2/app/login/tourist-sync")
    Observable<BaseResponse> syncTouristLogin();

    /**
     * 友情书架列表
     */
    @FormUrlEncoded
    @POST("v2/app/user/friend-list")
    Observable<BaseResponse<ListResponse<List<FriendBean>>>> loadFriendList(@Field("pageSize") int pageSize,
                                                     @Field("pageIndex") int pageIndex);


    /**
     * app 修改用户信息
     */
    @FormUrlEncoded
    @POST("v2/app/user/user-update")
    Observable<BaseResponse<UpdataInfoResponse>> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * 第三方登录获取用户信息
     *
     */
    @FormUrlEncoded
    @POST("v2/app/login/third-login")
    Observable<BaseResponse<UserInfoBean>> loginThirdParty(@FieldMap Map<String, String> params,
                                                           @Field("login_device") String login_device);

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("v2/app/login/tourists-login")
    Observable<BaseResponse<UserInfoBean>> touristLogin(@Field("device") String device,
                                                        @Field("login_device") String login_device,
                                                        @Field("register_source") String register_source,
                                                        @Field("down_source") String down_source);

    /**
     *  获取微信账户头像和昵称
     */
    @POST("app/user/get-wx-info")
    Observable<BaseResponse<WeChatInfoBean>> getWeChatInfo();

    /**
     * 用户账号登录
     */
    @FormUrlEncoded
    @POST("v2/app/login/login")
    Observable<BaseResponse<UserInfoBean>> loginWithPassword(@Field("mobile") String mobile,
                                                             @Field("pass_word") String password,
                                                             @Field("device") String device,
                                                             @Field("login_device") String login_device);

    /**
     * 用户账号登录(同步)
     */
    @FormUrlEncoded
    @POST("v2/app/login/login")
    Call<BaseResponse<UserInfoBean>> loginCall(@Field("mobile") String mobile,
                                               @Field("pass_word") String password,
                                               @Field("device") String device,
                                               @Field("login_device") String login_device);


    /**
     * 游客登录(同步)
     */
    @FormUrlEncoded
    @POST("v2/app/login/tourists-login")
    Call<BaseResponse<UserInfoBean>> touristLoginCall(@Field("device") String device,
                                                      @Field("login_device") String login_device,
                                                      @Field("register_source") String register_source,
                                                      @Field("down_source") String down_source);

    /**
     * 用户登出
     */
    @POST("app/login/login-out")
    Observable<BaseResponse> logout();

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("v2/app/login/login-sms")
    Observable<BaseResponse<UserInfoBean>> loginBySms(@Field("mobile") String mobile,
                                                      @Field("password") String password,
                                                      @Field("sms_code") String sms_code,
                                                      @Field("device") String device,
                                                      @Field("operation") String operation,
                                                      @Field("login_device") String login_device,
                                                      @Field("register_source") String registerSource,
                                                      @Field("down_source") String down_source);

    /**
     * 获取金币详情
     */
    @GET("v3/app/user/get-user-fields")
    Observable<BaseResponse<WalletInfoBean>> loadUserFields(@Query("fields") String fields);

    /**
     * 金币流水记录
     */

    @FormUrlEncoded
    @POST("app/finance/get-finance")
    Observable<BaseResponse<ListResponse<List<WalletFinanceBean>>>> loadFinanceRecords(@Field("pageSize") int pageSize,
                                                               @Field("pageIndex") int pageIndex,
                                                               @Field("finance_type") String finance_type);

    @POST("v3/app/ads/plan")
    Observable<BaseResponse<AppAdResponse>> loadAdPlan(@Body ADRequestBean bean);

    /**
     * The book list comes inside a DataResponse wrapper rather than the ListResponse used by the
     * paged calls. The Java parameter adType is sent under the name ads_type.
     */
    @FormUrlEncoded
    @POST("v2/app/ads/plan-yd")
    Observable<BaseResponse<DataResponse<List<BookInfoBean>>>> loadAdPlanYd(@Field("ads_type") String adType);

    /**
     * Takes the mobile number and a type string. loginBySms and resetLoginPassword each take an
     * sms_code along with the same mobile field.
     */
    @FormUrlEncoded
    @POST("app/send/send")
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String mobile, @Field("type") String type);


    /**
     * 发送短信重置密码
     */
    @FormUrlEncoded
    @POST("app/login/login-reset")
    Observable<BaseResponse> resetLoginPassword(@Field("mobile") String mobile,
                                                @Field("sms_code") String smsCode,
                                                @Field("pass_word") String password,
                                                @Field("operation") String operation);


    /**
     * 生成邀请好友二维码
     */
    @POST("v2/app/invite/get-q-r-code")
    Observable<BaseResponse<String>> loadInviteQrCode();

    /**
     * 检查版本更新
     */
    @FormUrlEncoded
    @POST("app/version/version")
    Observable<BaseResponse<AppVersionBean>> checkAppVersion(@Field("version_type") int versionType,
                                                             @Field("channel") String channel);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("app/user/user-suggest")
    Observable<BaseResponse> submitSuggestion(@Field("suggest_content") String suggestContent,
                                              @Field("suggest_images") String suggestImages,
                                              @Field("suggest_mobile") String suggestMobile);


    /**
     * Bodiless POST typed as SignStatusBean.
     */
    @POST("v3/app/task/attendance-center")
    Observable<BaseResponse<SignStatusBean>> loadSignStatus();

    /***获取任务领取列表
     */
    @POST("v3/app/task/task-list")
    Observable<BaseResponse<ListResponse<List<ActiveTaskBean>>>> loadActiveTasks();

    /**
     * A GET with no query parameters, so the request has neither a body nor a query string.
     */
    @GET("v3/app/task/attendance")
    Observable<BaseResponse<SignNumberResponse>> loadSignNumber();

    /**
     * Sends a single task string and reads only the raw envelope.
     */
    @FormUrlEncoded
    @POST("v3/app/task/commit-task")
    Observable<BaseResponse> commitTask(@Field("task") String task);

    /***获取用户信息
     */
    @GET("app/user/get-user")
    Observable<BaseResponse<UserInfoBean>> loadUserInfo();

    /**
     * Bodiless POST typed as NewBiePackageBean.
     */
    @POST("v2/app/user/new-reward")
    Observable<BaseResponse<NewBiePackageBean>> loadNewBieReward();

    /**
     * Bodiless POST typed as ConfigBean.
     */
    @POST("v3/app/client-site/client-config")
    Observable<BaseResponse<ConfigBean>> loadClientConfig();

    /**
     * 获取七牛文件上传token
     */
    @POST("app/upload/upload")
    Observable<BaseResponse<QiNiuSignBean>> getUploadToken();

    /**
     * Sends one speed_name field. A null name is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v2/app/ads/get-speed")
    Observable<BaseResponse<AdConfigBean>> getSpeedConfig(@Field("speed_name") String speed_name);

    /**
     * 阅读奖励规则
     */
    @POST("v4/app/times/read-reward-rule")
    Observable<BaseResponse<String>> loadReadRewardRule();


}
