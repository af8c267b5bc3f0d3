package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Sets the package-private gson and application fields on BookSearchModel after it has been
 * constructed.
 */
public final class BookSearchModelMembersInjector implements MembersInjector<BookSearchModel> {
  public static void injectGson(BookSearchModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(BookSearchModel instance, Application application) {
    instance.application = application;
  }
}
