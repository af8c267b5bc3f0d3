/*
 * Marker model contract that adds no methods to the framework's IModel.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

public interface BaseEmptyModel extends IModel {

}
