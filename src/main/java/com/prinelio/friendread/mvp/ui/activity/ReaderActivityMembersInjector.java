/*
 * Prepares a ReaderActivity with a section adapter, a reader adapter and the reading ad
 * configuration. injectMembers pulls from its three providers in that order and assigns each value
 * through its static setter.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderActivityMembersInjector implements MembersInjector<ReaderActivity> {
  /**
   * Supplies a CategoryAdapter, the same type the book directory uses, which is stored here as
   * sectionAdapter.
   */
  private final Provider<CategoryAdapter> sectionAdapterProvider;

  private final Provider<ReaderAdapter> readerAdapterProvider;

  /**
   * Only the nested ReadAdConfig of AdConfigBean is injected, not the whole bean.
   */
  private final Provider<AdConfigBean.ReadAdConfig> adConfigProvider;

  public ReaderActivityMembersInjector(Provider<CategoryAdapter> sectionAdapterProvider,
                                       Provider<ReaderAdapter> readerAdapterProvider,
                                       Provider<AdConfigBean.ReadAdConfig> adConfigProvider) {
    this.sectionAdapterProvider = sectionAdapterProvider;
    this.readerAdapterProvider = readerAdapterProvider;
    this.adConfigProvider = adConfigProvider;
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    injectSectionAdapter(instance, sectionAdapterProvider.get());
    injectReaderAdapter(instance, readerAdapterProvider.get());
    // The ad config is fetched last, so a failure in either adapter provider leaves adConfig
    // unset.
    injectReadAdConfig(instance, adConfigProvider.get());
  }

  public static void injectSectionAdapter(ReaderActivity instance,
      CategoryAdapter sectionAdapter) {
    instance.sectionAdapter = sectionAdapter;
  }

  public static void injectReaderAdapter(ReaderActivity instance, ReaderAdapter readerAdapter) {
    instance.readerAdapter = readerAdapter;
  }

  public static void injectReadAdConfig(ReaderActivity instance, AdConfigBean.ReadAdConfig readAdConfig) {
    instance.adConfig = readAdConfig;
  }
}
