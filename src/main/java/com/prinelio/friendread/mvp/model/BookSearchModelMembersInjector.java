/*
 * Fills the gson and application fields of a BookSearchModel that has already been constructed.
 * Each injectMembers call takes one value from each stored provider.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSearchModelMembersInjector implements MembersInjector<BookSearchModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BookSearchModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BookSearchModel instance) {
    // Gson is assigned before application. Every call asks the providers again, so injecting the
    // same instance twice overwrites the earlier values.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to classes in this package.
   */
  public static void injectGson(BookSearchModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(BookSearchModel instance, Application application) {
    instance.application = application;
  }
}
