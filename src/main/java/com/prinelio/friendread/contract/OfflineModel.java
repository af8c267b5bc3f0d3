package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

/**
 * 离线缓存Model
 */
public interface OfflineModel extends IModel {
}
