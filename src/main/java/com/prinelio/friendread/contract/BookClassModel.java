/*
 * Declares the model contract that loads the list of book categories as an RxJava Observable.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BookClassBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述:分类
 */

public interface BookClassModel extends IModel {

    Observable<List<BookClassBean>> loadBookClasses();

}
