/*
 * Sets the adapter field of FeedBackActivity to an ImageAdapter obtained from the provider
 * whenever injectMembers runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<ImageAdapter> imageAdapterProvider;

  public FeedBackActivityMembersInjector(Provider<ImageAdapter> imageAdapterProvider) {
    this.imageAdapterProvider = imageAdapterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectImageAdapter(instance, imageAdapterProvider.get());
  }

  public static void injectImageAdapter(FeedBackActivity instance, ImageAdapter imageAdapter) {
    // Because this method is static, code outside Dagger can set the same field without going
    // through a provider.
    instance.adapter = imageAdapter;
  }
}
