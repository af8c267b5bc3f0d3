package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on ReaderModel directly; they must stay non-private.
 */
public final class ReaderModelMembersInjector implements MembersInjector<ReaderModel> {
  public static void injectGson(ReaderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReaderModel instance, Application application) {
    instance.application = application;
  }
}
