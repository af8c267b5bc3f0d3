/*
 * Supplies TradingRecordModel objects to the dependency graph from three stored providers; create
 * is only a static route to the constructor, and get() builds and wires each model itself.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TradingRecordModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class TradingRecordModelFactory implements Factory<TradingRecordModel> {
  /**
   * Kept unresolved until get(), so constructing the factory builds none of the three
   * dependencies.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public TradingRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TradingRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TradingRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TradingRecordModel get() {
    TradingRecordModel instance = new TradingRecordModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    // The constructor has already run before gson and application are assigned, so code inside it
    // can use only the manager; each get() returns a new, uncached model.
    instance.application = applicationProvider.get();
    return instance;
  }
}
