package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on SettingModel directly; they must stay non-private.
 */
public final class SettingModelMembersInjector implements MembersInjector<SettingModel> {
  public static void injectGson(SettingModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(SettingModel instance, Application application) {
    instance.application = application;
  }
}
