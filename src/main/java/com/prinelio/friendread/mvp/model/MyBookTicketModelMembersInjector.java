package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Assigns the gson and application fields on MyBookTicketModel directly, so those fields must stay
 * accessible within the package.
 */
public final class MyBookTicketModelMembersInjector implements MembersInjector<MyBookTicketModel> {
  public static void injectGson(MyBookTicketModel instance, Gson gson) {
    instance.gson = gson;
  }
  public static void injectApplication(MyBookTicketModel instance, Application application) {
    instance.application = application;
  }
}
