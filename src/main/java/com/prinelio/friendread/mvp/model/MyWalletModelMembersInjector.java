/*
 * Field injector for MyWalletModel: injectMembers() reads both providers and writes their values
 * through the two static setters, which can also be called on their own without an injector
 * object.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the gson and application fields on MyWalletModel directly; MyWalletModelFactory calls
 * the static methods after constructing the model.
 */
public final class MyWalletModelMembersInjector implements MembersInjector<MyWalletModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyWalletModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(MyWalletModel instance) {
    // Each call reads the providers again, so injecting twice may assign different objects if the
    // providers return new ones; gson is set before application.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MyWalletModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyWalletModel instance, Application application) {
    instance.application = application;
  }
}
