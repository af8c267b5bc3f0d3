/*
 * Creates CommonBookListModel instances for the injection graph. The constructor only stores the
 * three providers, and get() passes them to newInstance. newInstance resolves each provider once,
 * builds the model with the repository manager, and assigns gson and application through
 * CommonBookListModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonBookListModelFactory implements Factory<CommonBookListModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CommonBookListModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static helper that returns the same factory the constructor would.
   */
  public static CommonBookListModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CommonBookListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The constructor sees only the manager, because gson and application are assigned after it
   * returns and remain null until then.
   */
  public static CommonBookListModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    CommonBookListModel instance = new CommonBookListModel(managerProvider.get());
    CommonBookListModelMembersInjector.injectGson(instance, gsonProvider.get());
    CommonBookListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public CommonBookListModel get() {
    // Every call produces a new model, since this factory stores no built instance.
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
