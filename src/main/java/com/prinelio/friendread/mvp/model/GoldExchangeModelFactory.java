/*
 * Creates a GoldExchangeModel per get() call from three stored providers; two calls produce two
 * distinct models, which share a Gson or Application only if the providers return the same
 * objects.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoldExchangeModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class GoldExchangeModelFactory implements Factory<GoldExchangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public GoldExchangeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static wrapper over the constructor; nothing is resolved here.
   */
  public static GoldExchangeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoldExchangeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GoldExchangeModel get() {
    GoldExchangeModel instance = new GoldExchangeModel(repositoryManagerProvider.get());
    // Assigned after the constructor returns, so GoldExchangeModel's constructor cannot rely on
    // these values, and both fields must be accessible from this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
