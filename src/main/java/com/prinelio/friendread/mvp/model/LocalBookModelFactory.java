/*
 * Factory for LocalBookModel that keeps only providers and reads them lazily in get(), so every
 * get() returns its own new instance.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocalBookModel on every get(): the manager goes to the constructor, then gson and
 * application are set on its injected fields.
 */
public final class LocalBookModelFactory implements Factory<LocalBookModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public LocalBookModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static LocalBookModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LocalBookModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LocalBookModel get() {
    // The repository manager is the only value passed in at construction.
    LocalBookModel instance = new LocalBookModel(managerProvider.get());
    // The constructor has already run at this point, so LocalBookModel cannot use these gson and
    // application values during construction.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
