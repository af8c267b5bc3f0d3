/*
 * Factory for MyWalletWithdrawInfoModel that stores three providers and reads each of them once
 * per get(), returning a model that no later call will return again.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyWalletWithdrawInfoModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class MyWalletWithdrawInfoModelFactory implements Factory<MyWalletWithdrawInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyWalletWithdrawInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor; the providers are stored without being called.
   */
  public static MyWalletWithdrawInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyWalletWithdrawInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MyWalletWithdrawInfoModel get() {
    // The repository manager is fetched per call rather than once in the factory.
    MyWalletWithdrawInfoModel instance = new MyWalletWithdrawInfoModel(repositoryManagerProvider.get());
    // These writes follow construction, so MyWalletWithdrawInfoModel's constructor runs before
    // gson and application are assigned, and the fields must be reachable from this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
