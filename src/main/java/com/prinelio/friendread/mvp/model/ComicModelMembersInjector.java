/*
 * Injects gson and application into an existing ComicModel. ComicModelFactory also reuses the
 * static setters after it constructs one.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComicModelMembersInjector implements MembersInjector<ComicModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ComicModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ComicModel instance) {
    // Each call resolves both providers again, with gson set before application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay accessible within this package.
   */
  public static void injectGson(ComicModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ComicModel instance, Application application) {
    instance.application = application;
  }
}
