/*
 * Shows the books recommended for the book id in the intent as a four-column grid, together with a
 * switch for update push notifications. initData requires the id, builds the views and asks the
 * presenter for recommendations. The presenter reports back through showShelfBooks,
 * onShelfRefresh, onShelfStart and onShelfEnd. The switch's starting state and what a click does
 * depend on dataType: one path goes through the presenter, the other reads the local comic record
 * and posts an EventBus event. The screen slides in from the right and, through finish, slides out
 * to the right.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ComicRecordBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.BookShelfView;
import com.prinelio.friendread.di.component.DaggerBookRecommendComponent;
import com.prinelio.friendread.mvp.presenter.BookRecommendPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NetworkUtil;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/tingshuo/activity/book/recommend")
public class BookRecommendActivity extends BaseActivity<BookRecommendPresenter> implements BookShelfView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_books)
    RecyclerView rvBooks;
    @BindView(R.id.rl_smart_like_books)
    RefreshLayout rlSmartLikeBooks;
    @BindView(R.id.tb_btn)
    ToggleButton tbBtn;
    @BindView(R.id.layout_like_books)
    LinearLayout layoutLikeBooks;

    private String bookId;
    private QMUITipDialog loadingDialog;
    BaseBookInfoAdapter recommendAdapter;
    /**
     * Optional; it stays null when the extra is absent, which takes the presenter path for the
     * push switch.
     */
    private String dataType;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_recommend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.slide_in_right, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("book_id");
        if(intent.hasExtra("book_data_type")){
            dataType = intent.getStringExtra("book_data_type");
        }

        // Without an id there is nothing to recommend, so the screen closes; dataType alone is not
        // enough.
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        setupViews();
        mPresenter.fetchRecommendBooks(bookId);
    }

    private void setupViews() {
        rvBooks.setLayoutManager(new GridLayoutManager(this, 4));
        rvBooks.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        recommendAdapter = new BaseBookInfoAdapter(new ArrayList<>());
        rvBooks.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, viewType, item, position) -> {
            openBookDetails(item);
        });
        // Retrying from the error view repeats the same fetch.
        rlSmartLikeBooks.setOnReloadingListener(() -> {
            mPresenter.fetchRecommendBooks(bookId);
        });

        // Data type "2" is a comic, whose push switch is stored in the local comic record
        boolean checked = false;
        if (!"2".equals(dataType)) {
            checked = mPresenter.getPushState(bookId) > 0;
        } else {
            ComicRecordBean comicRecordBean = DBManger.ComicRecordDao.queryComicRecord(LoginCacheUtil.getUserId(), bookId);
            if (comicRecordBean != null && comicRecordBean.getOpenPush() == 1) {
                checked = true;
            }
        }
        tbBtn.setChecked(checked);
        // A ToggleButton flips its state before calling the click listener, so isChecked here is
        // the new value the user chose.
        tbBtn.setOnClickListener(view -> {
            if (!"2".equals(dataType)) {
                mPresenter.setBookPush(bookId, tbBtn.isChecked());
            } else {
                // For comics the switch only posts the new state as 1 or 0; this class does not
                // write the comic record.
                EventBus.getDefault().post(new EventBusTags.ComicEvent().setPush(tbBtn.isChecked() ? 1 : 0));
            }

        });

    }

    /**
     * 打开推荐书籍
     */
    private void openBookDetails(BookInfoBean info) {
        // Taps that FastClickGuard reports as too quick are ignored, so repeated taps do not open
        // several detail screens.
        if (FastClickGuard.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/tingshuo/activity/book_details").withParcelable("book", info).navigation();
    }

    @Override
    public void onShelfStart() {
        // The dialog offers to cancel or to open the notification settings through NetworkUtil.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("打开通知设置，随时随地接收更新推送")
                .addAction(new QMUIDialogAction(this, "取消",
                        (dialog, index) -> dialog.dismiss()))
                .addAction( new QMUIDialogAction(this, "前往设置",
                        (dialog, index) -> {
                            dialog.dismiss();
                            NetworkUtil.openNotificationSettings();
                }))
                .show();
    }

    @Override
    public void onShelfRefresh() {
        // The list area ends in the error state, whose reload action calls fetchRecommendBooks
        // again.
        rlSmartLikeBooks.showContent();
        rlSmartLikeBooks.showError();
    }

    @Override
    public void onShelfEnd() {
        // Inverts the switch, turning back the state that the last click set.
        tbBtn.setChecked(!tbBtn.isChecked());
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including killMyself, plays the slide-out animation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }


    @Override
    public void showLoading() {
        // The dialog is built once and reused; hideLoading hides it rather than dismissing it, so
        // a later showLoading can show it again.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookRecommendComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showShelfBooks(List<BookInfoBean> list) {
        rlSmartLikeBooks.showContent();
        // Replaces the adapter's contents in place and redraws the whole grid.
        recommendAdapter.getInfos().clear();
        recommendAdapter.getInfos().addAll(list);
        recommendAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            rlSmartLikeBooks.showEmpty();
        }
        // An empty result also hides the whole recommended-books section, not just the list.
        if(list.isEmpty()){
            layoutLikeBooks.setVisibility(View.GONE);
        }else{
            layoutLikeBooks.setVisibility(View.VISIBLE);
        }
    }
}
