/*
 * Writes gson and application into an existing ReaderModel. ReaderModelFactory also calls these
 * static setters after construction.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderModelMembersInjector implements MembersInjector<ReaderModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReaderModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ReaderModel instance) {
    // Both providers are asked again on every call, with gson assigned before application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field assignment, so the field must stay accessible from this package.
   */
  public static void injectGson(ReaderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReaderModel instance, Application application) {
    instance.application = application;
  }
}
