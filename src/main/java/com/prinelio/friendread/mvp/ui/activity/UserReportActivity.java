/*
 * Lets the user report a book by ticking any of five reasons and submitting them. initData reads
 * the book id and report type from the Intent and closes the screen when the id is empty.
 * Otherwise it registers this activity as the listener for all five checkboxes. onCheckedChanged
 * keeps selectedReasons in step with the boxes, using reason numbers 1 to 5. The commit button
 * hands the id, the type and that set to the injected presenter, which answers through the
 * RefreshView callbacks.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.di.component.DaggerFeedBackAndReportComponent;
import com.prinelio.friendread.di.component.FeedBackAndReportComponent;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;

@Route(path = "/tingshuo/activity/book_report")
public class UserReportActivity extends BaseActivity<FeedBackPresenter> implements RefreshView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_1)
    AppCompatCheckBox tv1;
    @BindView(R.id.tv_2)
    AppCompatCheckBox tv2;
    @BindView(R.id.tv_3)
    AppCompatCheckBox tv3;
    @BindView(R.id.tv_4)
    AppCompatCheckBox tv4;
    @BindView(R.id.tv_5)
    AppCompatCheckBox tv5;
    @BindView(R.id.btn_commit)
    QMUIRoundButton btnCommit;

    private QMUITipDialog loadingDialog;
    /**
     * Id of the book being reported, from the "book_id" extra; the screen closes if it is empty.
     */
    String bookId;
    /**
     * From the "type" extra; not checked here and passed to the presenter as it is, even if null.
     */
    String reportType;
    /**
     * Reason numbers of the ticked boxes, 1 to 5. Because it is a set, checking a box twice still
     * leaves one entry; the capacity of 5 matches the five boxes.
     */
    private ArraySet<Integer> selectedReasons = new ArraySet<>(5);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("举报");
        bookId = getIntent().getStringExtra("book_id");
        reportType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        // Listeners are attached only after the id check, so a screen that closes early never
        // collects reasons.
        bindCheckListeners();
    }

    private void bindCheckListeners() {
        tv1.setOnCheckedChangeListener(this);
        tv2.setOnCheckedChangeListener(this);
        tv3.setOnCheckedChangeListener(this);
        tv4.setOnCheckedChangeListener(this);
        tv5.setOnCheckedChangeListener(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FeedBackAndReportComponent.Builder builder = DaggerFeedBackAndReportComponent.builder();
        builder.appComponent(appComponent);
        // The component's module is given this activity, and then the activity's dependencies are
        // injected.
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Only hides the dialog, so the same instance can be shown again.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void refreshData() {
        // A completion toast, then the screen closes.
        ArmsUtils.makeText(this, "举报完成！");
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box maps to a fixed number: tv_1 to 1, up to tv_5 to 5. The literal in remove is
        // boxed to Integer and matches ArraySet.remove(Object), so it removes the value, not the
        // entry at that index.
        switch (buttonView.getId()) {
            case R.id.tv_1:
                if (isChecked) {
                    selectedReasons.add(1);
                } else {
                    selectedReasons.remove(1);
                }
                break;
            case R.id.tv_2:
                if (isChecked) {
                    selectedReasons.add(2);
                } else {
                    selectedReasons.remove(2);
                }
                break;
            case R.id.tv_3:
                if (isChecked) {
                    selectedReasons.add(3);
                } else {
                    selectedReasons.remove(3);
                }
                break;
            case R.id.tv_4:
                if (isChecked) {
                    selectedReasons.add(4);
                } else {
                    selectedReasons.remove(4);
                }
                break;
            case R.id.tv_5:
                if (isChecked) {
                    selectedReasons.add(5);
                } else {
                    selectedReasons.remove(5);
                }
                break;
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Sends the current selection, which may be empty if no box is ticked.
        mPresenter.submitFeedbackWithReasons(bookId, reportType, selectedReasons);
    }
}
