/*
 * Two stateless static helpers that assign gson and application directly to an existing
 * AccountModel's fields, so those fields cannot be private to AccountModel.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the gson and application fields of AccountModel, for AccountModelFactory.
 */
public final class AccountModelMembersInjector {

  public static void injectGson(AccountModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AccountModel instance, Application application) {
    instance.application = application;
  }
}
