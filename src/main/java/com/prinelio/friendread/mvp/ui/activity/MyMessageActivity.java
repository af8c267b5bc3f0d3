/*
 * Builds a ViewPager of three MessagesFragment pages, one per message type, and attaches the
 * TabLayout to it. The titles list keeps the plain tab names, so setMessageData can rebuild each
 * tab's text with its unread count. setMessageData reads titles and tabLayout, so it only works
 * after initData has run. There is no injected component; setupActivityComponent is empty.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qigou.reader.R;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Message centre: one MessagesFragment tab per message type (1 system, 2 comments, 3 likes). The
 * unread counts [system, comment, like] that a tab receives come back here and are shown on the
 * tab titles. The toolbar carries the current tab's menu (clear all).
 */
@Route(path = "/tingshuo/activity/user_book_message")
public class MyMessageActivity extends BaseActivity {

    private TabLayout tabLayout;
    /**
     * These are the plain titles, indexed like the tabs: index 0 is type 1, and so on. They are
     * kept so a count can be added to a title or removed from it.
     */
    private List<String> titles;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar is the action bar, so the current tab's "清空" menu item shows on it.
        setSupportActionBar(findViewById(R.id.toolbar));
        // The built-in title is hidden, because the text goes into the layout's own toolbar_title
        // view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_message_center);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        titles = Arrays.asList(getString(R.string.message_tab_system),
                getString(R.string.message_tab_comment), getString(R.string.message_tab_like));
        List<Fragment> fragments = new ArrayList<>();
        // Each type equals its page position plus one, which is the order that setMessageData
        // expects.
        for (int type = 1; type <= 3; type++) {
            fragments.add(MessagesFragment.newInstance(type));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        ViewPager viewPager = findViewById(R.id.vp_content);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive, so no fragment is destroyed while
        // the user swipes.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager takes the tab texts from the adapter's titles; setMessageData later
        // overwrites them.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows the unread counts, in the order system, comment, like, on the tab titles.
     */
    public void setMessageData(ArrayList data) {
        // The loop stops at the shorter of the two lists, so extra counts are ignored and missing
        // ones leave their tabs unchanged. Each element is cast to Number, so a non-numeric entry
        // throws ClassCastException. Example: data [3, 0, 12] gives "title(3)", "title" and
        // "title(12)".
        for (int i = 0; i < titles.size() && i < data.size(); i++) {
            int count = ((Number) data.get(i)).intValue();
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(count > 0 ? titles.get(i) + "(" + count + ")" : titles.get(i));
            }
        }
    }
}
