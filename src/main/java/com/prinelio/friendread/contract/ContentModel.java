package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

/**
 * 描述:阅读
 */

public interface ContentModel extends IModel {

}
