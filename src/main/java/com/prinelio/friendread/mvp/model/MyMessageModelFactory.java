/*
 * Creates MyMessageModel instances when the injection graph needs one. The constructor only keeps
 * the providers, and get() passes them to newInstance. newInstance resolves each provider once,
 * builds the model with the repository manager, and fills the two remaining fields with
 * MyMessageModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessageModelFactory implements Factory<MyMessageModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyMessageModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyMessageModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyMessageModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Because gson and application are set after the constructor returns, code running inside the
   * MyMessageModel constructor sees both as null.
   */
  public static MyMessageModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MyMessageModel instance = new MyMessageModel(managerProvider.get());
    MyMessageModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyMessageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MyMessageModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
