/*
 * Supplies AccountModel instances to the injection graph. The three providers are only stored
 * here, and get() hands them to newInstance. That method asks each provider for one value,
 * constructs the model around the repository manager, and then assigns gson and application
 * through AccountModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AccountModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AccountModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AccountModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The fields are set only after the constructor returns, so code inside the AccountModel
   * constructor sees gson and application as null. Nothing is cached, so each call yields a
   * separate model.
   */
  public static AccountModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    AccountModel instance = new AccountModel(managerProvider.get());
    AccountModelMembersInjector.injectGson(instance, gsonProvider.get());
    AccountModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public AccountModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
