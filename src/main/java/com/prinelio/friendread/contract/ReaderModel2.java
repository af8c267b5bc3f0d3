/*
 * Declares an empty model contract that only inherits from IModel.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;

public interface ReaderModel2 extends IModel {
}
