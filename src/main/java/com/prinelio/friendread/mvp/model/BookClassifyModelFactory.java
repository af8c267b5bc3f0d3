/*
 * Supplies BookClassifyModel instances for injection. The factory only holds three providers;
 * get() delegates to newInstance(), which asks the manager provider for a repository manager to
 * pass to the constructor and then assigns gson and application directly to the new model. Every
 * call to get() yields a distinct model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookClassifyModel on every get(); nothing is cached here.
 */
public final class BookClassifyModelFactory implements Factory<BookClassifyModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BookClassifyModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same effect as calling the constructor, offered as a static entry point.
   */
  public static BookClassifyModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BookClassifyModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are set after construction, so they are null inside the constructor.
   */
  public static BookClassifyModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BookClassifyModel instance = new BookClassifyModel(managerProvider.get());
    // Because the fields are written after the constructor returns, gson and application must be
    // non-private members visible in this package.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  @Override
  public BookClassifyModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
