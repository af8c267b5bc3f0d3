/*
 * Local-book import screen with two pager tabs, the local book list and the file category browser,
 * which share one bottom bar: a select-all checkbox, a delete button and an add-to-shelf button.
 * currentFragment tracks the visible tab. The bar's state is derived from that tab and from
 * selectedFiles, the set of chosen files. The fragments report back through the VisibilityListener
 * callbacks, after which the bar is refreshed. Adding hands the set to the presenter and posts a
 * CollBookEvent on EventBus; deleting asks for confirmation first, then hands the set to the
 * presenter and refreshes both fragments.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prinelio.friendread.CheckableItem;
import com.prinelio.friendread.VisibilityListener;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.contract.ContentView;
import com.prinelio.friendread.di.component.DaggerImportBookComponent;
import com.prinelio.friendread.mvp.presenter.ImportBookPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地导入页面
 */

@Route(path = "/tingshuo/activity/book_import")
public class ImportBookActivity extends BaseActivity<ImportBookPresenter> implements ContentView, VisibilityListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    @BindView(R.id.file_system_cb_selected_all)
    CheckBox fileSystemCbSelectedAll;
    @BindView(R.id.file_system_btn_delete)
    Button fileSystemBtnDelete;
    @BindView(R.id.file_system_btn_add_book)
    Button fileSystemBtnAddBook;

    /**
     * Order equals tab order: index 0 is the local list, index 1 the category browser.
     */
    private List<Fragment> fragments;
    FileCategoryFragment fileCategoryFragment;
    LocalBookFragment localBookFragment;
    /**
     * Shared selection read by the bar and handed to both fragments in onHidden. It is not created
     * in this class, and every bar update calls size() on it, so it must be non-null before then.
     */
    ArraySet<File> selectedFiles;
    /**
     * Tab the bar acts on. Page 0 maps to localBookFragment and any other page to
     * fileCategoryFragment.
     */
    CheckableItem currentFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_import_book;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        localBookFragment = LocalBookFragment.newInstance();
        fileCategoryFragment = FileCategoryFragment.newInstance();
        // Both fragments report visibility and selection changes back to this activity.
        localBookFragment.setCallback(this);
        fileCategoryFragment.setCallback(this);
        fragments.add(localBookFragment);
        fragments.add(fileCategoryFragment);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragments(fragments);
        tabVp.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of one keeps the other tab's fragment alive, so either can
        // be refreshed from here at any time.
        tabVp.setOffscreenPageLimit(1);
        // These two listeners sync in both directions: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        tabVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(homeTabs));
        homeTabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(tabVp));
        setupPageChangeListener();
        // Set directly because the pager opens on page 0 without firing onPageSelected.
        currentFragment = localBookFragment;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @OnClick({R.id.file_system_btn_add_book, R.id.file_system_btn_delete, R.id.file_system_cb_selected_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.file_system_btn_add_book:
                addSelectedBooks();
                break;
            case R.id.file_system_btn_delete:
                confirmDeleteBooks();
                break;
            case R.id.file_system_cb_selected_all:
                // A CheckBox toggles before its click listener runs, so this is already the new
                // state. It is applied to the visible tab only.
                boolean isChecked = fileSystemCbSelectedAll.isChecked();
                currentFragment.setChecked(isChecked);
                updateActionButtons();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImportBookComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectImportBookActivity(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    /**
     * 刷新两个Button和全选按钮的状态
     */
    @Override
    public void onShown() {
        // Buttons are refreshed first, then the checkbox is enabled or disabled according to the
        // visible tab's entry count.
        updateActionButtons();
        updateSelectAllCheckBox();
    }


    /**
     * 处理fragment转换
     */
    private void setupPageChangeListener() {
        tabVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    currentFragment = localBookFragment;
                } else {
                    currentFragment = fileCategoryFragment;
                }
                // Switching tabs recomputes the bar for the new tab, since its checked state may
                // differ.
                updateActionButtons();
            }
        });
    }

    /***
     * 把选中的文件交给两个fragment
     */
    @Override
    public void onHidden() {
        // Both fragments receive a reference to the same set object.
        localBookFragment.setData(selectedFiles);
        fileCategoryFragment.setData(selectedFiles);
    }

    /**
     * 刷新两个Button的状态
     *
     * @param isVisible
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        updateActionButtons();
    }

    /**
     * 更新全选按钮状态
     */
    private void updateSelectAllCheckBox() {
        // Select-all is usable only when the visible tab has entries; a tab whose getCount() is 0
        // leaves it disabled.
        if (currentFragment.getCount() > 0) {
            fileSystemCbSelectedAll.setClickable(true);
            fileSystemCbSelectedAll.setEnabled(true);
        } else {
            fileSystemCbSelectedAll.setClickable(false);
            fileSystemCbSelectedAll.setEnabled(false);
        }
    }

    /**
     * 控制两个Button
     */
    private void updateActionButtons() {
        // With nothing selected, the add button shows its plain label and both action buttons are
        // disabled.
        if (selectedFiles.size() == 0) {
            fileSystemBtnAddBook.setText(getString(R.string.nb_file_add_shelf));
            setDeleteButtonsEnabled(false);
        } else {
            // Otherwise the label is formatted with the count, for example 3 into
            // nb_file_add_shelves.
            fileSystemBtnAddBook.setText(getString(R.string.nb_file_add_shelves, selectedFiles.size()));
            setDeleteButtonsEnabled(true);
            // When getIndex() equals getCount(), for example both 5, the tab is marked checked. In
            // either branch the checkbox mirrors the tab's checked state.
            if (currentFragment.getIndex() == currentFragment.getCount()) {
                currentFragment.setChecked(true);
                fileSystemCbSelectedAll.setChecked(currentFragment.isChecked());
            } else {
                fileSystemCbSelectedAll.setChecked(currentFragment.isChecked());
            }
        }
        // The label always follows the checkbox's current state, including when nothing is
        // selected and the checkbox keeps its last value.
        if (fileSystemCbSelectedAll.isChecked()) {
            fileSystemCbSelectedAll.setText("取消");
        } else {
            fileSystemCbSelectedAll.setText("全选");
        }
    }

    /**
     * Switches the delete and add buttons together, setting enabled and clickable as a pair.
     */
    private void setDeleteButtonsEnabled(boolean enabled) {
        fileSystemBtnDelete.setEnabled(enabled);
        fileSystemBtnDelete.setClickable(enabled);
        fileSystemBtnAddBook.setEnabled(enabled);
        fileSystemBtnAddBook.setClickable(enabled);
    }


    private void addSelectedBooks() {
        // Saves first, then unchecks the visible tab and refreshes the bar, then posts the event
        // so subscribers learn the shelf changed.
        mPresenter.saveImportedBooks(selectedFiles);
        currentFragment.setChecked(false);
        updateActionButtons();
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
        ArmsUtils.snackbarText("添加完成");
    }

    private void confirmDeleteBooks() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定要删除当前选中的书籍吗？")
                .addAction(R.string.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Runs only after the user confirms. The presenter deletes first, then
                        // both fragments refresh, then the bar is recomputed.
                        mPresenter.deleteFiles(selectedFiles);
                        fileCategoryFragment.refreshAfterDelete();
                        localBookFragment.refreshAfterDelete();
                        updateActionButtons();
                        ArmsUtils.snackbarText("删除完成");
                    }
                })
                .show();
    }
}
