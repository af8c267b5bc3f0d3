/*
 * Supplies BookListModel for injection. get() funnels through the static newInstance(), which
 * builds the model from the manager provider's current value and then writes gson and application
 * straight to its fields; the providers themselves are not called until that point.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookListModel on every get(); nothing is cached here.
 */
public final class BookListModelFactory implements Factory<BookListModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BookListModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static twin of the constructor; it stores the providers without calling them.
   */
  public static BookListModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BookListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are set after construction, so they are null inside the constructor.
   */
  public static BookListModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    // The constructor receives only the repository manager; gson and application have to be set on
    // the finished object.
    BookListModel instance = new BookListModel(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  @Override
  public BookListModel get() {
    // Reads all three providers anew on each call.
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
