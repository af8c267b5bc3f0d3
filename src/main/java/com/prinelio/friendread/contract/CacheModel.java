package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

/**
 * 缓存任务Model
 */
public interface CacheModel extends IModel {
}
