/*
 * Writes gson and application into a BoutiqueModel after it exists. Both injectMembers and
 * BoutiqueModelFactory go through the static setters below.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoutiqueModelMembersInjector implements MembersInjector<BoutiqueModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BoutiqueModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(BoutiqueModel instance) {
    // Takes one value from each provider per call, in the order gson then application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment to the model's field, so that field has to stay non-private and in this
   * package.
   */
  public static void injectGson(BoutiqueModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(BoutiqueModel instance, Application application) {
    instance.application = application;
  }
}
