/*
 * Supplies MineModel objects to the injection graph. The providers are stored unresolved, and
 * get() hands them to newInstance. newInstance builds the model with the repository manager and
 * then fills gson and application through MineModelMembersInjector's static setters.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineModel> {
  /**
   * Not resolved until newInstance runs, so creating the factory itself calls no provider.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MineModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MineModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MineModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are written after construction, so the MineModel constructor always runs
   * with both still null.
   */
  public static MineModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MineModel instance = new MineModel(managerProvider.get());
    MineModelMembersInjector.injectGson(instance, gsonProvider.get());
    MineModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MineModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
