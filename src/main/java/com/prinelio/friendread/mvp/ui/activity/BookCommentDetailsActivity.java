/*
 * Reply thread screen: initData reads the comment from the intent, wires the list and the reply
 * input, and requests the first page. The presenter answers through showComment, showComments,
 * onLoadFinished and onRefreshFinished. pageNo is the shared paging cursor: load-more raises it, a
 * failed load lowers it again, and a sent reply resets it to 1 after clearing the list. The single
 * CommentInputDialog reads comment and replyToName only when the user sends, so it always uses
 * their latest values.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.contract.BookCommentView;
import com.prinelio.friendread.di.component.DaggerBookCommentDetailsComponent;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.mvp.presenter.BookCommentDetailsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * 评论详情: the comment in "book_comment" (at least its book id and id) with its replies page by
 * page; replies go to that comment, addressed to its author or to the reply whose button was
 * tapped, and a reply's like button likes that reply.
 */
@Route(path = "/tingshuo/activity/book_ review_details")
public class BookCommentDetailsActivity extends BaseActivity<BookCommentDetailsPresenter>
        implements BookCommentView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Used in initData without a null check, so the inject call in setupActivityComponent must
     * already have set it.
     */
    CommentsAdapter commentsAdapter;

    /**
     * Replaced by the full comment once the details arrive.
     */
    private BookCommentBean comment;
    /**
     * The 1-based page last requested; only the load-more, failure and refresh paths below change
     * it.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Nickname the next reply is addressed to.
     */
    private String replyToName;
    private CommentInputDialog commentInputDialog;
    private QMUITipDialog loadingDialog;
    private TextView tvUserName;
    private TextView tvCommentContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookCommentDetailsComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_comment_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("评论详情");
        comment = getIntent().getParcelableExtra("book_comment");
        // Without a comment there is nothing to load or reply to, so the screen closes before any
        // view is looked up.
        if (comment == null) {
            finish();
            return;
        }
        tvUserName = findViewById(R.id.tv_user_name);
        tvCommentContent = findViewById(R.id.tv_comment_content);
        RecyclerView rvComments = findViewById(R.id.rv_comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter.bindToRecyclerView(rvComments);
        commentsAdapter.setOnLoadMoreListener(this, rvComments);
        // Both buttons act on the reply at the tapped position: tv_comment addresses a new reply
        // to that reply's author, and tv_praise likes it using its own book id and id.
        commentsAdapter.setOnItemChildClickListener((a, view, position) -> {
            BookCommentBean reply = commentsAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_comment:
                    showCommentInput(reply.getUserNick());
                    break;
                case R.id.tv_praise:
                    mPresenter.voteComment(reply.getBook_id(), reply.getId());
                    break;
            }
        });
        // The bottom send button addresses the reply to the author of the main comment.
        findViewById(R.id.tv_send_comment).setOnClickListener(v -> showCommentInput(comment.getUserNick()));
        mPresenter.loadCommentDetails(comment, pageNo, pageSize);
    }

    private void showCommentInput(String name) {
        replyToName = name;
        if (commentInputDialog == null) {
            commentInputDialog = new CommentInputDialog(this);
            // Built once; the lambda reads replyToName and comment when the text is sent, not when
            // the dialog was built. For example, opening the input on reply author "A" and then on
            // main author "B" sends the reply to "B".
            commentInputDialog.setCommentInputListener(content -> mPresenter.replyToComment(content, comment, replyToName));
        }
        commentInputDialog.show(String.format("回复@%s", name));
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so showComments and onLoadFinished both see the page that
        // is in flight.
        pageNo += 1;
        mPresenter.loadCommentDetails(comment, pageNo, pageSize);
    }

    @Override
    public void showComment(BookCommentBean comment) {
        // The copy from the intent is replaced by the loaded one, so later page loads and replies
        // use the full comment.
        this.comment = comment;
        tvUserName.setText(comment.getUserNick());
        tvCommentContent.setText(comment.getComment_content());
    }

    @Override
    public void showComments(List<BookCommentBean> comments) {
        commentsAdapter.addData(comments);
        // A page shorter than pageSize is the last one.
        if (comments.size() < pageSize) {
            // With pageSize 20, a page of 7 ends paging, while a full page of 20 allows another
            // request; when the total is a multiple of 20, one more, shorter request is needed to
            // end paging.
            commentsAdapter.loadMoreEnd();
        } else {
            commentsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadFinished() {
        commentsAdapter.loadMoreFail();
        // Stepping back makes the next load-more ask for the failed page again; page 1 is never
        // lowered, so the cursor stays at 1 or above.
        if (pageNo > 1) {
            pageNo -= 1;
        }
    }

    /**
     * The reply was sent: the replies are loaded again from the first page so it shows.
     */
    @Override
    public void onRefreshFinished() {
        showMessage("发送成功！");
        pageNo = 1;
        // The replies are cleared in place and the list redrawn before the reload, so page 1 is
        // not appended after the old replies.
        commentsAdapter.getData().clear();
        commentsAdapter.notifyDataSetChanged();
        mPresenter.loadCommentDetails(comment, pageNo, pageSize);
    }

    @Override
    public void showLoading() {
        // Built on first use and reused afterwards, so repeated loading calls do not stack up
        // dialogs.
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
            // hide keeps the dialog object, so the next showLoading shows the same one again.
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
