/*
 * Shows one book's comments as an endless list. initData loads page 1, each load-more asks for the
 * next page, and showComments appends what arrives. onLoadFinished reports a failed page and steps
 * pageNo back, so pageNo always names the last page that loaded. selectedComment is shared by the
 * row buttons, the reply dialog's listener and onRefreshFinished. Every reply and count update
 * acts on the comment tapped last.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.contract.BookCommentListView;
import com.prinelio.friendread.di.component.DaggerBookReviewsComponent;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.mvp.presenter.BookReviewsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * 全部评论: all comments of the book in "book_id", page by page; a row opens its details, and a
 * row's reply and like buttons reply to or like that comment.
 */
@Route(path = "/tingshuo/activity/book_ reviews")
public class BookReviewsActivity extends BaseActivity<BookReviewsPresenter>
        implements BookCommentListView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Nothing in this class assigns adapter, yet initData dereferences it at once, so it must
     * already be set by then.
     */
    CommentsAdapter adapter;

    private String bookId;
    /**
     * 1-based number of the page asked for last; load-more raises it before the request and a
     * failure lowers it again.
     */
    private int pageNo = 1;
    /**
     * Also the size that marks the last page in showComments.
     */
    private final int pageSize = 20;
    /**
     * The comment whose reply or like button was tapped last; the reply dialog answers it.
     */
    private BookCommentBean selectedComment;
    private CommentInputDialog commentInputDialog;
    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookReviewsComponent.builder().appComponent(appComponent).module(this).build()
                .injectBookReviewsActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_reviews;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("全部评论");
        bookId = getIntent().getStringExtra("book_id");
        // finish() does not stop this method, so the return is what keeps an empty id from
        // reaching the list setup and the request.
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        RecyclerView rvComments = findViewById(R.id.rv_comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvComments);
        adapter.setOnLoadMoreListener(this, rvComments);
        // The whole comment object is handed to the details page as a Parcelable under
        // "book_comment", so that page needs no index or lookup.
        adapter.setOnItemClickListener((a, view, position) -> ARouter.getInstance()
                .build("/tingshuo/activity/book_ review_details")
                .withParcelable("book_comment", adapter.getData().get(position))
                .navigation());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Stored before the switch because the reply path does not finish here: the dialog's
            // listener and onRefreshFinished read this field later.
            selectedComment = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_comment:
                    showCommentInput();
                    break;
                case R.id.tv_praise:
                    // Liking changes nothing in the list here; only the presenter is told.
                    mPresenter.likeComment(bookId, selectedComment.getId());
                    break;
            }
        });
        mPresenter.loadComments(bookId, pageNo, pageSize);
    }

    private void showCommentInput() {
        // The dialog is built once. Its listener reads selectedComment when the text is sent, not
        // when the dialog was made, so a reused dialog still answers the row tapped last.
        if (commentInputDialog == null) {
            commentInputDialog = new CommentInputDialog(this);
            commentInputDialog.setCommentInputListener(content -> mPresenter.replyToComment(content, selectedComment));
        }
        commentInputDialog.show(String.format("回复@%s", selectedComment.getUserNick()));
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; onLoadFinished takes it back if this page fails.
        pageNo += 1;
        mPresenter.loadComments(bookId, pageNo, pageSize);
    }

    @Override
    public void showComments(List<BookCommentBean> comments) {
        // Appends, so earlier pages stay in the list.
        adapter.addData(comments);
        // A page shorter than pageSize is the last one.
        if (comments.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A failed page is asked for again on the next load-more.
     */
    @Override
    public void onLoadFinished() {
        adapter.loadMoreFail();
        // The guard keeps pageNo at 1 or more. Example: page 3 fails, pageNo drops to 2, and the
        // next load-more asks for 3 again.
        if (pageNo > 1) {
            pageNo -= 1;
        }
    }

    /**
     * The reply was sent: the replied comment's count goes up by one in place.
     */
    @Override
    public void onRefreshFinished() {
        showMessage("发送成功！");
        selectedComment.setReplyCount(selectedComment.getReplyCount() + 1);
        // The row is found with indexOf, which uses the bean's equality, and rewritten in place.
        // The other rows and the scroll position stay as they are.
        adapter.setData(adapter.getData().indexOf(selectedComment), selectedComment);
    }

    @Override
    public void showLoading() {
        // Built lazily and kept: hideLoading only hides it, so later showLoading calls reuse the
        // same dialog.
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
