/*
 * Supplies MyWalletWithdrawRecordModel for injection; the factory itself holds only providers and
 * resolves them inside get(), so nothing is created until a model is requested and none is reused
 * afterwards.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyWalletWithdrawRecordModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class MyWalletWithdrawRecordModelFactory implements Factory<MyWalletWithdrawRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyWalletWithdrawRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of calling the constructor; no provider is read here.
   */
  public static MyWalletWithdrawRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyWalletWithdrawRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Provider order per call: manager, gson, application.
   */
  @Override
  public MyWalletWithdrawRecordModel get() {
    MyWalletWithdrawRecordModel instance = new MyWalletWithdrawRecordModel(repositoryManagerProvider.get());
    // Assigned after the constructor returns, so the model's constructor runs before these
    // assignments, and both fields must be accessible from this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
