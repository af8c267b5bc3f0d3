package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on MyMessageModel directly; they must stay non-private.
 */
public final class MyMessageModelMembersInjector implements MembersInjector<MyMessageModel> {
  public static void injectGson(MyMessageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyMessageModel instance, Application application) {
    instance.application = application;
  }
}
