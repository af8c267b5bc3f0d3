/*
 * Assigns gson and application on an existing BookrackModel. BookrackModelFactory calls these same
 * static setters right after it constructs the model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookrackModelMembersInjector implements MembersInjector<BookrackModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BookrackModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BookrackModel instance) {
    // Resolves each provider once per call: gson first, then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field write, so the field must remain accessible from this package.
   */
  public static void injectGson(BookrackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BookrackModel instance, Application application) {
    instance.application = application;
  }
}
