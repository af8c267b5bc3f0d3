/*
 * Renews the login when OkHttp asks this Authenticator to answer a challenge, then returns the
 * failed request re-signed so OkHttp can retry it. Login calls go through a separate Retrofit
 * built from the given client builder. refreshToken picks one path. Cached password logins are
 * replayed. Other account logins give up with LoginAgainException. Everyone else gets a fresh
 * tourist login keyed by the device UUID. Each successful login is written back through
 * LoginCacheUtil.login with its login type.
 */
package com.prinelio.friendread.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.utils.AppUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.RequestSigner;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenAuthenticator implements Authenticator {

    Retrofit retrofit;

    public TokenAuthenticator(final OkHttpClient.Builder builder) {

        // Calls made through this Retrofit use a client built from the supplied builder, with Gson
        // decoding BaseResponse bodies.
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.apiBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private String refreshToken() throws IOException {

        // Password logins replay the cached mobile and password hash; if either is missing, the
        // code falls through to the account and guest checks.
        if (TextUtils.equals(LoginCacheUtil.getLoginType(), LoginCacheUtil.LoginType.PASSWORD.toString())) {

            String mobile = LoginCacheUtil.getMobile();

            String password = LoginCacheUtil.getPassword();

            if (mobile != null && password != null) {
                UserApi api = retrofit.create(UserApi.class);
                Call<BaseResponse<UserInfoBean>> call =
                        api.loginCall(mobile, password,
                                AppUtils.getDeviceUuid(), DeviceUtils.getPhoneType());

                // Runs synchronously on the thread that called authenticate, so the retry waits
                // for the new login.
                final retrofit2.Response<BaseResponse<UserInfoBean>> response = call.execute();
                BaseResponse<UserInfoBean> body = response.body();
                // A null body makes this line throw. authenticate catches that and turns it into
                // LoginAgainException.
                LoginCacheUtil.login(body.data,body.token, LoginCacheUtil.LoginType.PASSWORD);

                return body.token;
            }
        }

        // An account login that cannot be replayed is not silently swapped for a tourist session.
        if (LoginCacheUtil.isAccountLogin()) {

            throw new LoginAgainException("账号登录过期，请重新登录", 0);
        }

        UserApi api = retrofit.create(UserApi.class);
        // Tourist login sends the device UUID, phone type, the fixed platform "Android" and the
        // app's channel. The result is cached as a DEVICEID login.
        Call<BaseResponse<UserInfoBean>> call = api.touristLoginCall(AppUtils.getDeviceUuid(),
                DeviceUtils.getPhoneType(), "Android",
                AppUtils.getChannel(TsApplication.getsInstance()));
        final retrofit2.Response<BaseResponse<UserInfoBean>> response = call.execute();
        BaseResponse<UserInfoBean> body = response.body();
        LoginCacheUtil.login(body.data,body.token, LoginCacheUtil.LoginType.DEVICEID);

        return body.token;
    }

    @Nullable
    @Override
    public Request authenticate(final Route route, @NonNull final Response response) throws IOException {

        try {

            // The returned token is not used here. The new login state has already been stored by
            // LoginCacheUtil.login.
            refreshToken();

        } catch (final Exception e) {

            // Every failure, including IOException and the LoginAgainException thrown by
            // refreshToken, leaves as this one LoginAgainException.
            throw new LoginAgainException("登录失效，请重新登录！", 0);
        }

        // The original request is signed again after the refresh and returned for OkHttp to retry.
        return RequestSigner.sign(response.request());
    }
}
