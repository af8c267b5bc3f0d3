/*
 * Creates MyWalletWithdrawModel objects on demand from three providers held by the factory; every
 * get() reads manager, gson and application in that order and returns a new model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyWalletWithdrawModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class MyWalletWithdrawModelFactory implements Factory<MyWalletWithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyWalletWithdrawModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart of the constructor with the same effect.
   */
  public static MyWalletWithdrawModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyWalletWithdrawModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Two calls give two models; whether they share a Gson depends on the provider.
   */
  @Override
  public MyWalletWithdrawModel get() {
    MyWalletWithdrawModel instance = new MyWalletWithdrawModel(repositoryManagerProvider.get());
    // Gson and application arrive only after the constructor has finished, so the constructor must
    // not rely on these values.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
