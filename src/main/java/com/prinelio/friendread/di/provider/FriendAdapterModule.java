/*
 * Declares, for an activity-scoped graph, an empty friend list and a FriendAdapter built over the
 * list passed as its argument.
 */
package com.prinelio.friendread.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

import java.util.ArrayList;

public abstract class FriendAdapterModule {

    @ActivityScope
    static ArrayList<FriendBean> provideFriendList() {
        return new ArrayList<>();
    }

    @ActivityScope
    static FriendAdapter provideFriendAdapter(ArrayList<FriendBean> list) {
        return new FriendAdapter(list);
    }
}
