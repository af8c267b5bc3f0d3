/*
 * Pages through views held in a SparseArray. getCount reports its size, and instantiateItem adds
 * the view stored under the position key and returns it as the page key. destroyItem removes that
 * same view.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ViewViewPagerAdapter extends PagerAdapter {


    private SparseArray<View> mScrapItems;

    public ViewViewPagerAdapter(SparseArray<View> scrapItems) {
        this.mScrapItems = scrapItems;
    }

    @Override
    public int getCount() {
        return mScrapItems == null ? 0 : mScrapItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // SparseArray.get looks up by key, not by index, so the keys must run from 0 to size-1; a
        // missing key yields null here.
        container.addView(mScrapItems.get(position));
        return mScrapItems.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mScrapItems.get(position));
    }
}
