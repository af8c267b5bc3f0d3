package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns the gson and application fields on CommonBookListModel directly, so those fields must
 * stay accessible within the package.
 */
public final class CommonBookListModelMembersInjector implements MembersInjector<CommonBookListModel> {
  public static void injectGson(CommonBookListModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(CommonBookListModel instance, Application application) {
    instance.application = application;
  }
}
