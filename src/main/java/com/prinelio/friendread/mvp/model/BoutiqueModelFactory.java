/*
 * Builds BoutiqueModel objects whenever the injection graph requests one. The providers are kept
 * as given, and get() forwards them to newInstance. newInstance resolves each provider once,
 * passes the repository manager to the constructor, and then sets the two remaining fields with
 * BoutiqueModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoutiqueModelFactory implements Factory<BoutiqueModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public BoutiqueModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BoutiqueModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new BoutiqueModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The manager is a constructor argument, but gson and application are plain fields written
   * afterwards, so they stay null until this method finishes.
   */
  public static BoutiqueModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    BoutiqueModel instance = new BoutiqueModel(managerProvider.get());
    BoutiqueModelMembersInjector.injectGson(instance, gsonProvider.get());
    BoutiqueModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public BoutiqueModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
