/*
 * Produces ComicModel objects on demand for the injection graph. get() forwards the stored
 * providers to newInstance. newInstance resolves each provider exactly once, constructs the model
 * around the repository manager, and then fills gson and application using
 * ComicModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicModelFactory implements Factory<ComicModel> {
  /**
   * Held as providers rather than values, so nothing is resolved until a model is requested.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ComicModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ComicModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ComicModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Two-phase setup: the constructor receives only the manager, so gson and application are still
   * null while it runs.
   */
  public static ComicModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    ComicModel instance = new ComicModel(managerProvider.get());
    ComicModelMembersInjector.injectGson(instance, gsonProvider.get());
    ComicModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public ComicModel get() {
    // No caching here, so each call builds a separate ComicModel.
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
