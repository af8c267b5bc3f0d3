/*
 * Factory that creates a FeedBackModel whenever get() is called; it stores only providers, so
 * nothing is built or fetched until the first get(), and no model is kept between calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FeedBackModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class FeedBackModelFactory implements Factory<FeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public FeedBackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor with identical effect.
   */
  public static FeedBackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FeedBackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Calls the three providers in declaration order, once each.
   */
  @Override
  public FeedBackModel get() {
    FeedBackModel instance = new FeedBackModel(repositoryManagerProvider.get());
    // Because these writes come after construction, FeedBackModel's constructor runs before gson
    // and application are assigned.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
