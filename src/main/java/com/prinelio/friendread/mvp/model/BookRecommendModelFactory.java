/*
 * Creates BookRecommendModel objects when asked. Each get() calls each provider once, in the order
 * manager, gson, application, so two calls read every provider twice and return two different
 * models.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookRecommendModel on every get(): the manager goes to the constructor, gson and
 * application into its fields.
 */
public final class BookRecommendModelFactory implements Factory<BookRecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BookRecommendModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart of the constructor; nothing is resolved until get().
   */
  public static BookRecommendModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BookRecommendModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public BookRecommendModel get() {
    BookRecommendModel instance = new BookRecommendModel(repositoryManagerProvider.get());
    // Direct field writes after construction mean the model's constructor runs before gson and
    // application are assigned here, and those fields must be reachable from this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }
}
