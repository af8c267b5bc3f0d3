/*
 * View contract for the comic reader: it shows book info, the chapter list, a chapter's parts,
 * purchase messages and a jump to a part index.
 */
package com.prinelio.friendread.contract;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicPartContentBean;

import java.util.List;

public interface ComicView extends IView {

    void showComicInfo(BookInfoBean bean);

    void showBuyResult(String message);

    /**
     * Each batch of parts arrives with its chapter.
     */
    void showComicParts(List<ComicPartContentBean> beans, BookChapterBean chapter);

    void showComicChapters(List<BookChapterBean> beans);

    void showPartIndex(int partIndex);

}
