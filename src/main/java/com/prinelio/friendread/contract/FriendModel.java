/*
 * Declares the model contract that loads one page of friends for a given int level.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.FriendBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述:好友
 */

public interface FriendModel extends IModel {

    Observable<List<FriendBean>> loadFriends(int level,int page);

}
