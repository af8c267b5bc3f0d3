/*
 * Supplies ReadInviteShareModel objects to the dependency graph from three stored providers;
 * create is only a static route to the constructor, and get() does the wiring inline instead of
 * through a static helper.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ReadInviteShareModel on every get(): the manager goes to the constructor, then gson and
 * application are set on its injected fields.
 */
public final class ReadInviteShareModelFactory implements Factory<ReadInviteShareModel> {
  /**
   * Kept as providers and only called inside get(), so constructing the factory resolves none of
   * the three dependencies.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReadInviteShareModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ReadInviteShareModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReadInviteShareModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ReadInviteShareModel get() {
    ReadInviteShareModel instance = new ReadInviteShareModel(managerProvider.get());
    instance.gson = gsonProvider.get();
    // The model's constructor has already run before these two assignments, so it can use the
    // manager but must not rely on gson or application.
    instance.application = applicationProvider.get();
    return instance;
  }
}
