package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the gson and application fields on BoutiqueModel directly; they must stay non-private.
 */
public final class BoutiqueModelMembersInjector implements MembersInjector<BoutiqueModel> {
  public static void injectGson(BoutiqueModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(BoutiqueModel instance, Application application) {
    instance.application = application;
  }
}
