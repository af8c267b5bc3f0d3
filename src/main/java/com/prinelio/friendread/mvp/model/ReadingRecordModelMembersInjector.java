/*
 * Sets gson and application on a ReadingRecordModel that has already been constructed.
 * ReadingRecordModelFactory reuses the static setters below after construction.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingRecordModelMembersInjector implements MembersInjector<ReadingRecordModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReadingRecordModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(ReadingRecordModel instance) {
    // One value is taken from each provider per call; gson is written first, then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Plain field write, so the field must remain non-private and in this package.
   */
  public static void injectGson(ReadingRecordModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReadingRecordModel instance, Application application) {
    instance.application = application;
  }
}
