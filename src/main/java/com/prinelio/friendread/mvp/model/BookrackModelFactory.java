/*
 * Creates BookrackModel objects for the injection graph. The repository-manager, Gson and
 * Application providers stay unresolved until get() delegates to newInstance. newInstance builds
 * the model with the manager, then sets gson and application through
 * BookrackModelMembersInjector's static helpers.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookrackModelFactory implements Factory<BookrackModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BookrackModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these three
   * providers.
   */
  public static BookrackModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BookrackModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static BookrackModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BookrackModel instance = new BookrackModel(managerProvider.get());
    BookrackModelMembersInjector.injectGson(instance, gsonProvider.get());
    BookrackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public BookrackModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
