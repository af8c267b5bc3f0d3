/*
 * Injects gson and application into a MyMessageModel that already exists. MyMessageModelFactory
 * reuses the static setters after it constructs one.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageModelMembersInjector implements MembersInjector<MyMessageModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyMessageModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MyMessageModel instance) {
    // Takes one value from each provider per call, in the order gson then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write, so the field must stay visible within this package.
   */
  public static void injectGson(MyMessageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyMessageModel instance, Application application) {
    instance.application = application;
  }
}
