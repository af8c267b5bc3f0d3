/*
 * Declares the model contract for rankings: the list of rankings, and one page of books for a
 * ranking type and sort.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 描述:排行榜
 */

public interface RankingModel extends IModel {

    Observable<List<RankingBean>> loadRankings();

    Observable<List<BookInfoBean>> loadBooksByRank(int type, int sort, int page);

}
