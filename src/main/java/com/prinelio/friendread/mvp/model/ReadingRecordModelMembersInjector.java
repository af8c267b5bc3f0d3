package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns the gson and application fields on ReadingRecordModel directly, so those fields must
 * stay accessible within the package.
 */
public final class ReadingRecordModelMembersInjector implements MembersInjector<ReadingRecordModel> {
  public static void injectGson(ReadingRecordModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReadingRecordModel instance, Application application) {
    instance.application = application;
  }
}
