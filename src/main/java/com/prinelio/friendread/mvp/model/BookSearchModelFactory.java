/*
 * Supplies BookSearchModel for injection. get() routes through newInstance(), which builds the
 * model from the manager provider and then hands gson and application to the static methods of
 * BookSearchModelMembersInjector rather than writing the fields itself.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookSearchModel on every get(); nothing is cached here.
 */
public final class BookSearchModelFactory implements Factory<BookSearchModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BookSearchModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart of the constructor; providers are stored, not called.
   */
  public static BookSearchModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BookSearchModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are injected after construction, so they are null inside the constructor.
   */
  public static BookSearchModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BookSearchModel instance = new BookSearchModel(managerProvider.get());
    // The model is fully constructed before its members are injected, and gson is injected before
    // application.
    BookSearchModelMembersInjector.injectGson(instance, gsonProvider.get());
    BookSearchModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public BookSearchModel get() {
    // Each call reads all providers again and returns a new model.
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
