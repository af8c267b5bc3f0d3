/*
 * Supplies MainModel through newInstance(), which builds the model around the manager provider's
 * value and then passes gson and application to MainModelMembersInjector's static methods.
 * Providers are only read inside that call.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MainModel on every get() for the main screen's component; this factory keeps no
 * instance.
 */
public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static twin of the constructor that stores the providers without reading them.
   */
  public static MainModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MainModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Usable without a factory object; it does exactly what get() does for the given providers.
   */
  public static MainModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MainModel instance = new MainModel(managerProvider.get());
    // Members are injected only after the constructor returns, gson first, then application.
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MainModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
