/*
 * Supplies MyWalletModel objects to the injection graph. The three providers are stored and only
 * resolved when get() delegates to newInstance. newInstance constructs the model with the
 * repository manager, then assigns gson and application through MyWalletModelMembersInjector's
 * static helpers.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletModelFactory implements Factory<MyWalletModel> {
  /**
   * Held unresolved, so building this factory triggers no provider call.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyWalletModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyWalletModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyWalletModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Two steps in fixed order: the constructor gets only the manager, and the two fields are filled
   * afterwards, so they are null while the constructor runs.
   */
  public static MyWalletModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MyWalletModel instance = new MyWalletModel(managerProvider.get());
    MyWalletModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyWalletModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MyWalletModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
