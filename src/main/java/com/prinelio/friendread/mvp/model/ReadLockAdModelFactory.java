/*
 * Turns three stored providers into ReadLockAdModel instances for the dependency graph: create or
 * the constructor only keeps the providers, and every get() goes through newInstance, which asks
 * each provider once and wires the results into a fresh model.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReadLockAdModel on every get(); nothing is cached here.
 */
public final class ReadLockAdModelFactory implements Factory<ReadLockAdModel> {
  /**
   * Held as providers and left unresolved, so building this factory does not build the repository
   * manager, Gson or Application; that happens only inside get().
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReadLockAdModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ReadLockAdModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReadLockAdModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Gson and application are set after construction, so they are null inside the constructor.
   */
  public static ReadLockAdModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    ReadLockAdModel instance = new ReadLockAdModel(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  @Override
  public ReadLockAdModel get() {
    // No instance is kept, so two get() calls return two separate models; whether they share one
    // Gson or Application depends only on what those providers return.
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
