package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets the package-private gson and application fields on MainModel after it has been constructed.
 */
public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
