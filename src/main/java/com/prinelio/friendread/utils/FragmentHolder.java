/*
 * Wraps a Fragment made by reflection, so callers get a typed holder from just a class.
 */
package com.prinelio.friendread.utils;

import android.support.v4.app.Fragment;

public class FragmentHolder<T extends Fragment> {

    private T fragment;

    private FragmentHolder() {
    }

    public T getFragment() {
        return fragment;
    }

    public FragmentHolder<T> setFragment(T fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * The class needs a public no-argument constructor; if newInstance fails, the error is printed
     * and the holder comes back with a null fragment.
     */
    public static <T extends Fragment> FragmentHolder<T> create(Class<?> fragmentClass) {
        FragmentHolder<T> holder = new FragmentHolder<>();
        try {
            //noinspection unchecked
            holder.setFragment((T) fragmentClass.newInstance()).withTag(fragmentClass.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    public FragmentHolder<T> withTag(String tag) {
        return this;
    }
}
