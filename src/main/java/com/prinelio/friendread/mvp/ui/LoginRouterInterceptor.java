/*
 * Guards ARouter navigation. Before a route opens, it checks whether the route is marked as
 * needing login and whether an account is logged in. If the route is marked and nobody is logged
 * in, it opens the login route with the same extras and stops the original navigation. In every
 * other case navigation continues unchanged.
 */
package com.prinelio.friendread.mvp.ui;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.friendread.utils.LoginCacheUtil;

@Interceptor(priority = 1)
public class LoginRouterInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
        Log.d("LoginRouterInterceptor", "init");
    }

    @Override
    public void process(final Postcard postcard, InterceptorCallback callback) {
        // extra == 1 marks routes that require a logged-in account
        if (postcard.getExtra() == 1 && !LoginCacheUtil.isAccountLogin()) {
            // Passing on the original postcard's extras bundle lets the login screen see the
            // arguments of the route that was blocked.
            ARouter.getInstance().build("/tingshuo/activity/login").with(postcard.getExtras())
                    .navigation();
            // Interrupting means the requested route never opens; navigation goes only to the
            // login screen.
            callback.onInterrupt(new Exception("需要登录"));
        } else {
            callback.onContinue(postcard);
        }
    }
}
