/*
 * Injects gson and application into an existing MainModel, taking one value from each stored
 * provider on every injectMembers call.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MainModel instance) {
    // Assignment order is gson, then application. Calling this again replaces both fields with
    // fresh provider results.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write, so the field must stay reachable from this package.
   */
  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
