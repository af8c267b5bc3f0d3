/*
 * Supplies the reading ad config that ChapterAdapterModule fetches through LoginCacheUtil, via one
 * shared stateless instance. Nothing is held here, so each get() fetches again. If the fetch
 * yields null, Preconditions throws a NullPointerException.
 */
package com.prinelio.friendread.di.provider;

import com.prinelio.friendread.bean.AdConfigBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadAdConfigFactory implements Factory<AdConfigBean.ReadAdConfig> {
  private static final ReadAdConfigFactory INSTANCE = new ReadAdConfigFactory();

  public static ReadAdConfigFactory getInstance() {
    return INSTANCE;
  }

  public static AdConfigBean.ReadAdConfig proxyProvide() {
    return provideReadAdConfig();
  }

  public static AdConfigBean.ReadAdConfig provideReadAdConfig() {
    return Preconditions.checkNotNull(
        ChapterAdapterModule.provideReadAdConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdConfigBean.ReadAdConfig get() {
    return proxyProvide();
  }
}
