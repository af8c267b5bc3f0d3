/*
 * Loads book-stack data for a fragment's view from BookStackModel: the list of recommended stacks,
 * a further page of books for one stack, and the books of a single stack. Every request subscribes
 * on an io thread and delivers on the main thread. Each request is bound to the view's lifecycle
 * so it ends with it, and failures go to the injected errorHandler through ErrorHandleSubscriber.
 * Stack lists pass through showStacks, which tags each stack before the view gets them.
 * requestNextPage fills the BookStackBean it is given in place and hands that same object back to
 * the view.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.contract.BookStackModel;
import com.prinelio.friendread.contract.BookStackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/****
 *
 * 通用图书列表 Stack的控制器
 *
 */
@FragmentScope
public class CommonBookListPresenter extends BasePresenter<BookStackModel, BookStackView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CommonBookListPresenter(BookStackModel model, BookStackView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * type is passed to the model and reused by showStacks to choose the banner style. On failure
     * the error goes to errorHandler first and the view is then told to end its refresh. On
     * success only showStacks is called, so this code calls finishRefresh only on failure.
     */
    public void loadBookStack(final int type) {
        mModel
                .loadBookStacks(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookStackBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRefresh();
                    }

                    @Override
                    public void onNext(List<BookStackBean> bookStackBeanList) {
                        showStacks(bookStackBeanList, type);
                    }
                });
    }

    /**
     * A null stack is ignored. The page asked for is one past the stored pageIndex, but never
     * below 2: a stored index of 0 or 1 asks for page 2, and a stored 3 asks for page 4. The page
     * size is the stack's recommend_number.
     */
    public void requestNextPage(BookStackBean bookStackBean) {
        if (bookStackBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("recommend_id", bookStackBean.getRecommend_id());
        map.put("pageIndex", bookStackBean.getPageIndex() >= 2 ? bookStackBean.getPageIndex() + 1 : 2);
        map.put("pageSize", bookStackBean.getRecommend_number());
        loadExchangeBooks(map, bookStackBean);
    }

    /**
     * On success the stack's books are replaced by the response's list, and its pageIndex by the
     * one the response returns, so the next requestNextPage counts on from that page. The same
     * updated object is then shown again. Errors go only to errorHandler, with no view callback.
     */
    private void loadExchangeBooks(Map<String, Object> map, final BookStackBean finalInfo) {
        mModel.exchangeBook(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookExChangeResponse>(errorHandler) {
                    @Override
                    public void onNext(BookExChangeResponse value) {
                        finalInfo.setBookInfoBeans(value.getBookInfo());
                        finalInfo.setPageIndex(value.getPageIndex());
                        mRootView.showStack(finalInfo);
                    }
                });

    }

    /**
     * Records each stack's index in the list as its position. For stacks whose
     * recommend_need_banner equals BookStackBean.IS_BANNER it overrides recommend_style: 8 when
     * type is 3, and 7 for any other type. Stacks without the flag keep their style. The list is
     * changed in place and then passed whole to the view.
     */
    private void showStacks(List<BookStackBean> bookStackBeans, int type) {

        // 是否需要在特定的位置显示Banner
        for (int i = 0; i < bookStackBeans.size(); i++) {
            BookStackBean bookStackBean = bookStackBeans.get(i);
            bookStackBean.setPositon(i);
            if (TextUtils.equals(bookStackBean.getRecommend_need_banner(), BookStackBean.IS_BANNER)) {
                if (type == 3) {
                    bookStackBean.setRecommend_style(8);
                } else {
                    bookStackBean.setRecommend_style(7);
                }
            }

        }
        mRootView.showStacks(bookStackBeans);
    }

    /***
     *
     * 加载Stack的Books
     *
     */
    public void loadBookInfos(int book_id, int page, final String title) {
        // book_id, page and title go straight to the model. An error shows the empty state after
        // errorHandler has run. A result, including an empty list, is handed to showStackBooks
        // unchanged.
        mModel.loadStackBooks(book_id, page, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showStackEmpty();
                    }

                    @Override
                    public void onNext(List<BookInfoBean> bookInfoBeanList) {
                        mRootView.showStackBooks(bookInfoBeanList);
                    }

                });
    }


}
