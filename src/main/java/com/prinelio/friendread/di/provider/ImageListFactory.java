/*
 * Supplies an empty ArrayList of LocalMedia from ImageModule.provideImageList through Dagger's
 * Factory interface. It needs no inputs, so create() always returns the one static instance.
 */
package com.prinelio.friendread.di.provider;

import com.luck.picture.lib.entity.LocalMedia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ImageListFactory implements Factory<ArrayList<LocalMedia>> {
  private static final ImageListFactory INSTANCE = new ImageListFactory();

  public static ImageListFactory create() {
    return INSTANCE;
  }

  public static ArrayList<LocalMedia> provideInstance() {
    return provideImageList();
  }

  public static ArrayList<LocalMedia> provideImageList() {
    // A null list is thrown as NullPointerException with this message. Otherwise a new empty list
    // is returned on each call.
    return Preconditions.checkNotNull(ImageModule.provideImageList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<LocalMedia> get() {
    return provideInstance();
  }
}
