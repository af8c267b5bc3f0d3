package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on MineModel directly; they must stay non-private.
 */
public final class MineModelMembersInjector implements MembersInjector<MineModel> {
  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
