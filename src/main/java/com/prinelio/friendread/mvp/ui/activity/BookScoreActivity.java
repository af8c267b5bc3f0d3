/*
 * Rates a book: the commit button sends the book id, the trimmed review text and the star count to
 * the presenter. The presenter drives the page back through showLoading, hideLoading and
 * showMessage, and closes it with killMyself. No input is checked here, so an empty review or a
 * zero rating goes to the presenter as it is.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.contract.PlaceholderView;
import com.prinelio.friendread.di.component.DaggerBookScoreComponent;
import com.prinelio.friendread.mvp.presenter.BookScorePresenter;
import com.prinelio.friendread.widget.StarBar;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 评分: rates the book in "book_id" with stars and a written review; closes once the server has
 * it. The route needs a logged-in account.
 */
@Route(path = "/tingshuo/activity/book_score", extras = 1)
public class BookScoreActivity extends BaseActivity<BookScorePresenter> implements PlaceholderView {

    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookScoreComponent.builder().appComponent(appComponent).module(this).build()
                .injectBookScoreActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_score;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText("评分");
        // Kept as a local because only the click lambda below needs it; the lambda captures it.
        String bookId = getIntent().getStringExtra("book_id");
        // finish() does not end initData, so the return keeps the button from being wired to an
        // empty id.
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        StarBar starBar = findViewById(R.id.sb_book_star);
        EditText etContent = findViewById(R.id.et_input_content);
        // Text and stars are read on each click, not at setup, so whatever the user last changed
        // is sent. Leading and trailing spaces are cut, and all-blank text becomes "".
        findViewById(R.id.btn_commit).setOnClickListener(v ->
                mPresenter.submitScore(bookId, etContent.getText().toString().trim(), starBar.getStarMark()));
    }

    @Override
    public void showLoading() {
        // Created on first use and reused; hideLoading only hides it.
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
        // Throws on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        // The presenter's call to close the page; it is how the page leaves once the rating is
        // accepted.
        finish();
    }
}
