/*
 * Declares view callbacks for a ranking screen: show the rankings, show the books of one ranking,
 * and signal that loading finished.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;

import java.util.List;

/**
 * 描述:榜单
 */

public interface RankingView extends IView {

    void showRankings(List<RankingBean> rankings);

    void showBooks(List<BookInfoBean> books);

    void onLoadFinished();

}
