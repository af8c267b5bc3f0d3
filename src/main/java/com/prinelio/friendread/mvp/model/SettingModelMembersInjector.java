/*
 * Writes gson and application into a SettingModel after it exists. SettingModelFactory reuses the
 * static setters after constructing the model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingModelMembersInjector implements MembersInjector<SettingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(SettingModel instance) {
    // Takes one value from each provider per call: gson first, then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct field write, so the field has to stay accessible from this package.
   */
  public static void injectGson(SettingModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(SettingModel instance, Application application) {
    instance.application = application;
  }
}
