/*
 * Shows a titled book list. It reads the "type" and "title" extras, sets the toolbar title when a
 * title is given, and adds a CommonBookListFragment for that type to the fragment_content
 * container.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qigou.reader.R;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

@Route(path = "/tingshuo/activity/book_vip")
public class BookVipActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private int type;
    private String title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to 3 when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", 3);
        title = getIntent().getStringExtra("title");
        // On recreation the fragment manager restores the fragment, so adding it again here would
        // stack a second copy.
        if (savedInstanceState == null) {

            if (!TextUtils.isEmpty(title)) {
                toolbarTitle.setText(title);
            }
            CommonBookListFragment fragment = CommonBookListFragment.newInstanceForType(type);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName())
                    .commit();
        }
    }

    /**
     * No component is built, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private int getFragmentContainerId() {
        return R.id.fragment_content;
    }
}
