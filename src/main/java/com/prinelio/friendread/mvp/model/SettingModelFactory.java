/*
 * Supplies SettingModel objects to the injection graph. The providers stay unresolved until get()
 * delegates to newInstance. newInstance constructs the model with the repository manager and then
 * assigns gson and application via SettingModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModelFactory implements Factory<SettingModel> {
  /**
   * Kept as providers, so creating the factory resolves nothing.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SettingModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SettingModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the manager reaches the constructor; gson and application are written afterwards and are
   * null during construction.
   */
  public static SettingModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    SettingModel instance = new SettingModel(managerProvider.get());
    SettingModelMembersInjector.injectGson(instance, gsonProvider.get());
    SettingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public SettingModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
