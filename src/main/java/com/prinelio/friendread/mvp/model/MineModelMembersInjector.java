/*
 * Writes gson and application into an already constructed MineModel. MineModelFactory also calls
 * the static setters here after construction.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineModelMembersInjector implements MembersInjector<MineModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MineModel instance) {
    // Both providers are asked again on each call, with gson set first and application second.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment, so the field must stay non-private for this package-level access.
   */
  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
