package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on ComicModel directly; they must stay non-private.
 */
public final class ComicModelMembersInjector implements MembersInjector<ComicModel> {
  public static void injectGson(ComicModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ComicModel instance, Application application) {
    instance.application = application;
  }
}
