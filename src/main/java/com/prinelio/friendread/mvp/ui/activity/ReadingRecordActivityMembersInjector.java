/*
 * Assigns a ReadRecordAdapter to the recordAdapter field of ReadingRecordActivity, taking it from
 * the provider each time injectMembers runs.
 */
package com.prinelio.friendread.mvp.ui.activity;

import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingRecordActivityMembersInjector
    implements MembersInjector<ReadingRecordActivity> {
  private final Provider<ReadRecordAdapter> recordAdapterProvider;

  public ReadingRecordActivityMembersInjector(
      Provider<ReadRecordAdapter> recordAdapterProvider) {
    this.recordAdapterProvider = recordAdapterProvider;
  }

  @Override
  public void injectMembers(ReadingRecordActivity instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns next.
    injectReadRecordAdapter(instance, recordAdapterProvider.get());
  }

  public static void injectReadRecordAdapter(ReadingRecordActivity instance,
      ReadRecordAdapter readRecordAdapter) {
    instance.recordAdapter = readRecordAdapter;
  }
}
