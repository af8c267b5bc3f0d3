/*
 * Backs the bookshelf. It fetches ad-plan books by category from UserApi, deletes shelf entries
 * through BookApi, and builds the shelf list by merging the server's copy with the local database.
 * The merge reads the local rows and clears them, then copies local top flags and reading progress
 * onto the matching server books and saves the result. Finally it reads the shelf back from
 * DBManger, so the list that is emitted comes from the database, not straight from the response.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class BookrackModel extends BaseModel implements com.prinelio.friendread.feature.contract.BookrackModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public BookrackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BookInfoBean>> loadBooksByCategory(String adType) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).loadAdPlanYd(adType)
                .map(listResponseBaseResponse -> listResponseBaseResponse.data.getData());
    }

    @Override
    public Observable<BaseResponse> deleteBook(String bookId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).deleteFrame(bookId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<List<CollBookBean>> loadCollBooks() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).loadFrameList()
                .map((Function<BaseResponse<List<CollBookBean>>, List<CollBookBean>>) listBaseResponse -> {
                    List<CollBookBean> netBooks = listBaseResponse.data;

                    // Local rows are read before the delete below, so their top flags and progress
                    // are still available for the merge.
                    List<CollBookBean> localBooks = DBManger.getInstance().getAllNetBook();
                    DBManger.getInstance().deleteAllNetBook();
                    // 异地同步
                    if (netBooks != null && !netBooks.isEmpty()) {
                        for (CollBookBean book :
                                localBooks) {
                            // indexOf matches by CollBookBean.equals, so a local book with no
                            // server counterpart gets -1 and is skipped.
                            int index = netBooks.indexOf(book);
                            if (index >= 0) {
                                CollBookBean netBook = netBooks.get(index);
                                netBook.setIs_top(book.getIs_top());
                                // 阅读记录
                                if (netBook.getPart_id() < book.getPart_id()) {
                                    netBook.setPart_id(book.getPart_id());
                                    netBook.setPart_page(book.getPart_page());
                                }
                                // For the same part the further page wins: server part 4 page 5
                                // against local part 4 page 8 becomes page 8.
                                if (netBook.getPart_id() == book.getPart_id() && netBook.getPart_page() < book.getPart_page()) {
                                    netBook.setPart_page(book.getPart_page());
                                }
                            }
                        }
                        DBManger.getInstance().saveCollBooks(netBooks);
                    }
                    List<CollBookBean> books = DBManger.getInstance().getCollBooks();
                    // If the database returns null, an empty list is emitted instead, so
                    // subscribers never receive null.
                    if (books == null) {
                        books = new ArrayList<>();
                    }
                    return books;
                });
    }
}
