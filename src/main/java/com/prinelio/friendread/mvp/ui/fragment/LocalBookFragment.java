/*
 * Lists local book files and lets the user tick or untick them. The ticked set is handed in
 * through setData and shared with the adapter. initData sets up the list, shows the loading state
 * and asks the presenter to load. When the presenter calls showEmptyState, the fragment picks the
 * empty or content state and tells the listener it is shown. getIndex, getCount and isChecked
 * count only non-folder entries of the current list. The listener from setCallback must be in
 * place before the first load completes and before any item click.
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
import com.prinelio.friendread.contract.EmptyStateView;
import com.prinelio.friendread.di.component.DaggerLocalBookComponent;
import com.prinelio.friendread.di.component.LocalBookComponent;
import com.prinelio.friendread.mvp.presenter.LocalBookPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.io.File;

import javax.inject.Inject;

public class LocalBookFragment extends BaseFragment<LocalBookPresenter> implements EmptyStateView, CheckableItem {
    @BindView(R.id.local_book_rv_content)
    RecyclerView localBookRvContent;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @Inject
    FileSystemAdapter adapter;
    Unbinder unbinder;
    VisibilityListener callback;
    /**
     * Ticked files; null until setData supplies an ArraySet.
     */
    ArraySet<File> checkedFiles;

    private void bindListeners() {
        adapter.setOnItemClickListener((view, position, item, id) -> {
            // Clicks do nothing until setData has supplied the set.
            if (checkedFiles == null) return;
            // Toggles the clicked item whatever its kind, then redraws all rows and notifies the
            // listener.
            if (checkedFiles.contains(item)) {
                checkedFiles.remove(item);
            } else {
                checkedFiles.add((File) item);
            }
            adapter.notifyDataSetChanged();
            callback.onVisibilityChanged(true);
        });
    }

    private void loadData() {
        // The loading state stays up until the presenter reports back through showEmptyState.
        refreshLayout.showLoading();
        mPresenter.loadLocalBooks();
    }

    public static LocalBookFragment newInstance() {
        return new LocalBookFragment();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {
        // Decided from whatever the adapter holds at the moment this runs.
        if (adapter.getInfos().isEmpty()) {
            refreshLayout.showEmpty();
        } else {
            refreshLayout.showContent();
        }
        // Reported on both outcomes, including an empty list.
        callback.onShown();
    }

    @Override
    public int getIndex() {
        int count = 0;
        // With nothing ticked this returns 0 at once. Otherwise it counts ticked listed files, so
        // a set of 4 files of which 2 are listed gives 2.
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
        // Folders are excluded, matching the entries getIndex can count.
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
        // Five of five listed files ticked gives true. An empty list gives 0 == 0 and is also
        // true.
        return getIndex() == getCount();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        localBookRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        localBookRvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        localBookRvContent.setAdapter(adapter);
        // The load is requested before the click listener is attached.
        loadData();
        bindListeners();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_book, container, false);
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
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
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
        // Ticks every listed file except folders. The set must already have been supplied through
        // setData.
        if (isChecked) {
            for (File file : adapter.getInfos()) {
                if (!file.isDirectory()) {
                    checkedFiles.add(file);
                }
            }
        } else {
            // Clears the entire shared set.
            checkedFiles.clear();
        }
        // Redraws all rows so ticks match the set.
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
        LocalBookComponent.Builder builder = DaggerLocalBookComponent.builder();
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

    public void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }
}
