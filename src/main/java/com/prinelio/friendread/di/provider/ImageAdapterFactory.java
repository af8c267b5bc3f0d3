/*
 * Supplies an ImageAdapter through Dagger's Factory interface. Each get() call reads an ArrayList
 * of LocalMedia from listProvider and passes it to ImageModule.provideImageAdapter. Nothing is
 * cached, so every call builds a new adapter.
 */
package com.prinelio.friendread.di.provider;

import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import javax.inject.Provider;

public final class ImageAdapterFactory implements Factory<ImageAdapter> {
  /**
   * Source of the LocalMedia list, queried once per get() call.
   */
  private final Provider<ArrayList<LocalMedia>> listProvider;

  public ImageAdapterFactory(Provider<ArrayList<LocalMedia>> listProvider) {
    this.listProvider = listProvider;
  }

  public static ImageAdapterFactory create(Provider<ArrayList<LocalMedia>> listProvider) {
    return new ImageAdapterFactory(listProvider);
  }

  public static ImageAdapter provideInstance(Provider<ArrayList<LocalMedia>> listProvider) {
    // Read at call time rather than at construction.
    return provideImageAdapter(listProvider.get());
  }

  public static ImageAdapter provideImageAdapter(ArrayList<LocalMedia> list) {
    // A null adapter from ImageModule is thrown as NullPointerException with this message.
    return Preconditions.checkNotNull(ImageModule.provideImageAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageAdapter get() {
    return provideInstance(listProvider);
  }
}
