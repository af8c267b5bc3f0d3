/*
 * Builds MyBookTicketModel objects for the injection graph. The repository-manager, Gson and
 * Application providers are held until get() delegates to newInstance. newInstance constructs the
 * model around the manager and then assigns gson and application through
 * MyBookTicketModelMembersInjector.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookTicketModelFactory implements Factory<MyBookTicketModel> {
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MyBookTicketModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static route to the same result as calling the constructor directly.
   */
  public static MyBookTicketModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyBookTicketModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The constructor receives only the manager, so gson and application are still null inside it
   * and become set only before this returns.
   */
  public static MyBookTicketModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    MyBookTicketModel instance = new MyBookTicketModel(managerProvider.get());
    MyBookTicketModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyBookTicketModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public MyBookTicketModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
