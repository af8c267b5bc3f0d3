/*
 * Shows one directory of the file system in a list and lets the user tick individual files while
 * moving into folders and back out. Clicking a folder or the back label passes the current path
 * text and vertical scroll offset to the presenter, which answers through showPath and
 * scrollListBy. Clicking a file flips its membership in the checked set. That set arrives through
 * setData and is handed to the adapter so rows can reflect it. getIndex, getCount and isChecked
 * measure the selection over the files currently listed, leaving folders out. setCallback must be
 * called before initData, since initData, loadData and both click handlers call the listener
 * directly.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.prinelio.friendread.CheckableItem;
import com.prinelio.friendread.VisibilityListener;
import com.prinelio.friendread.contract.PromptView;
import com.prinelio.friendread.di.component.DaggerFileCategoryComponent;
import com.prinelio.friendread.di.component.FileCategoryComponent;
import com.prinelio.friendread.mvp.presenter.FileCategoryPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;

import javax.inject.Inject;

public class FileCategoryFragment extends BaseFragment<FileCategoryPresenter> implements PromptView, CheckableItem {
    @BindView(R.id.file_category_tv_path)
    TextView fileCategoryTvPath;
    @BindView(R.id.file_category_tv_back_last)
    TextView fileCategoryTvBackLast;
    @BindView(R.id.file_category_rv_content)
    RecyclerView fileCategoryRvContent;
    @Inject
    FileSystemAdapter adapter;
    Unbinder unbinder;
    /**
     * Host listener; it must be set through setCallback before initData runs, because initData
     * calls onHidden and loadData calls onShown on it.
     */
    VisibilityListener callback;
    /**
     * Set of ticked files. It stays null until setData receives an ArraySet, and until then
     * toggleCheck does nothing and getIndex returns 0.
     */
    ArraySet<File> checkedFiles;

    private void bindListeners() {
        adapter.setOnItemClickListener((view, position, item, id) -> {
            File file = (File) item;
            if (file.isDirectory()) {
                // Sends the folder to open together with the path text and scroll offset as they
                // are just before leaving the current folder.
                mPresenter.browseWithHistory(file, fileCategoryTvPath.getText().toString(), fileCategoryRvContent.computeVerticalScrollOffset());
            } else {
                // Only plain files are ticked; folders are opened instead.
                toggleCheck(file);
            }
            // Reached after both the folder branch and the file branch, so the listener hears true
            // on every item click.
            callback.onVisibilityChanged(true);
        });
        fileCategoryTvBackLast.setOnClickListener(v -> {
            // The offset is read before navigating, so the presenter receives the position of the
            // list being left.
            int distance = fileCategoryRvContent.computeVerticalScrollOffset();
            mPresenter.navigateBack(distance);
            callback.onVisibilityChanged(true);
        });
    }

    private void loadData() {
        mPresenter.browseRootDirectory();
        callback.onShown();
    }

    public static FileCategoryFragment newInstance() {
        return new FileCategoryFragment();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getIndex() {
        int count = 0;
        // With nothing ticked this returns 0 without scanning. Otherwise only ticked files among
        // those now listed are counted, so set entries that are not in the current list add
        // nothing.
        if (checkedFiles == null || checkedFiles.isEmpty()) return count;
        for (File file : adapter.getInfos()) {
            if (!file.isDirectory()) {
                if (checkedFiles.contains(file)) {
                    count++;
                }
            }
        }

        return count;
    }

    @Override
    public int getCount() {
        // Folders are skipped, so a listing with 2 folders and 3 files gives 3.
        int count = 0;
        for (File file : adapter.getInfos()) {
            if (!file.isDirectory()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isChecked() {
        // True when every listed file is ticked, e.g. 3 of 3. It is also true for a folder with no
        // files, where both counts are 0.
        return getIndex() == getCount();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fileCategoryRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        fileCategoryRvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        fileCategoryRvContent.setAdapter(adapter);
        // Reports hidden before the root folder is requested; loadData then reports onShown.
        callback.onHidden();
        loadData();
        bindListeners();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_category, container, false);
    }

    public void refreshAfterDelete() {
        adapter.deleteRefresh();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returned and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            // Adds every listed file but no folders. Files from elsewhere that are already in the
            // set stay in it.
            for (File file : adapter.getInfos()) {
                if (!file.isDirectory()) {
                    checkedFiles.add(file);
                }
            }
        } else {
            // Empties the whole set, not only the files of the current folder.
            checkedFiles.clear();
        }
        // Redraws every row so they reflect the set that setData handed to the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {
        // the selection set is shared with the adapter
        if (data instanceof ArraySet) {
            checkedFiles = (ArraySet<File>) data;
            adapter.setCheckFile(checkedFiles);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FileCategoryComponent.Builder builder = DaggerFileCategoryComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    private void toggleCheck(File file) {
        // Clicks on files are ignored until setData has supplied the set.
        if (checkedFiles == null) return;
        if (checkedFiles.contains(file)) {
            checkedFiles.remove(file);
        } else {
            checkedFiles.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPath(String path) {
        fileCategoryTvPath.setText(path);
    }

    @Override
    public void scrollListBy(int distance) {
        // scrollBy moves relative to the current position, so the distance is added to wherever
        // the list is now.
        fileCategoryRvContent.scrollBy(0, distance);
    }

    public void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }
}
