package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on BookrackModel directly; they must stay non-private.
 */
public final class BookrackModelMembersInjector implements MembersInjector<BookrackModel> {
  public static void injectGson(BookrackModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(BookrackModel instance, Application application) {
    instance.application = application;
  }
}
