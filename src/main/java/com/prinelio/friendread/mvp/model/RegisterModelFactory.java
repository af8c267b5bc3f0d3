/*
 * Creates RegisterModel instances for the injection graph. The constructor stores the three
 * providers, and get() hands them to newInstance. newInstance resolves each provider once, builds
 * the model around the repository manager, and fills gson and application using
 * RegisterModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModelFactory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public RegisterModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut that yields the same factory as the constructor.
   */
  public static RegisterModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RegisterModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Because the two fields are assigned after construction, the RegisterModel constructor always
   * runs with gson and application still null.
   */
  public static RegisterModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    RegisterModel instance = new RegisterModel(managerProvider.get());
    RegisterModelMembersInjector.injectGson(instance, gsonProvider.get());
    RegisterModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public RegisterModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
