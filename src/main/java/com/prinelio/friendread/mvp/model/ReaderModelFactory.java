/*
 * Produces ReaderModel instances for the injection graph. get() forwards the stored providers to
 * newInstance. newInstance resolves each provider once, builds the model around the repository
 * manager, and assigns gson and application through ReaderModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderModelFactory implements Factory<ReaderModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReaderModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor with identical behaviour.
   */
  public static ReaderModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReaderModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are set only after construction, so the ReaderModel constructor always
   * sees both as null.
   */
  public static ReaderModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    ReaderModel instance = new ReaderModel(managerProvider.get());
    ReaderModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReaderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public ReaderModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
