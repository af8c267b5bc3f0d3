/*
 * Builds ReadingRecordModel objects for the injection graph. The providers are stored as given,
 * and get() delegates to newInstance. newInstance constructs the model with the repository
 * manager, then sets gson and application through ReadingRecordModelMembersInjector's static
 * setters.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingRecordModelFactory implements Factory<ReadingRecordModel> {
  /**
   * Resolved only inside newInstance, so constructing the factory calls no provider.
   */
  private final Provider<IRepositoryManager> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReadingRecordModelFactory(
      Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ReadingRecordModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReadingRecordModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * The constructor is given only the manager, so gson and application stay null until the two
   * setter calls after it.
   */
  public static ReadingRecordModel newInstance(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    ReadingRecordModel instance = new ReadingRecordModel(managerProvider.get());
    ReadingRecordModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReadingRecordModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public ReadingRecordModel get() {
    return newInstance(managerProvider, gsonProvider, applicationProvider);
  }
}
