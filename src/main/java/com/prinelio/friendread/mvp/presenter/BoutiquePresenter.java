/*
 * Fragment presenter with no model work. Its methods only report page-view events through the
 * StatsReporter singleton, each sending one event with a single "page" entry.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.contract.BaseEmptyModel;
import com.prinelio.friendread.contract.BasePlainView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class BoutiquePresenter extends BasePresenter<BaseEmptyModel, BasePlainView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;


    public BoutiquePresenter(BaseEmptyModel model, BasePlainView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the same event name as the bookshelf presenter's tracking, with a different page
     * value.
     */
    public void trackBookCityView() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page", "书城");
        StatsReporter.getInstance().reportEvent("search _entrance", eventMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The caller's title becomes the page value of a homepage_view event, so each title is counted
     * separately.
     */
    public void trackHomepageView(String title) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("page", title);
        StatsReporter.getInstance().reportEvent("homepage_view", eventMap);
    }
}
