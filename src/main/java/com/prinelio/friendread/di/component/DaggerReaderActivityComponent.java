/*
 * Turns an AppComponent and a ReadView into everything the reading screen needs. `initialize`
 * links a chain of providers, and `inject` pulls the presenter, the catalogue adapter, the page
 * adapter and the ad config into a `ReaderActivity`. App-wide services such as the repository
 * manager, Gson and Application come from the AppComponent through small wrapper classes that ask
 * it again on every `get()`. The model, chapter list, adapters, ad config and presenter are each
 * wrapped in DoubleCheck. The presenter factory receives the very adapter and ad config providers
 * that `inject` reads from. Instances exist only through `Builder`, which requires both inputs.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.contract.ReadView;
import com.prinelio.friendread.di.provider.CategoryAdapterFactory2;
import com.prinelio.friendread.di.provider.ChapterListFactory;
import com.prinelio.friendread.di.provider.ReadAdConfigFactory;
import com.prinelio.friendread.di.provider.ReaderAdapterFactory;
import com.prinelio.friendread.mvp.model.ReaderModel;
import com.prinelio.friendread.mvp.model.ReaderModelFactory;
import com.prinelio.friendread.mvp.presenter.ReaderPresenter;
import com.prinelio.friendread.mvp.presenter.ReaderPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The reader's component: one chapter list shared by the page adapter and the catalogue adapter,
 * the read ad config, ReaderModel and ReaderPresenter, all cached per component, so the activity
 * and the presenter hold the same adapters.
 */
public final class DaggerReaderActivityComponent implements ReaderActivityComponent {

  /**
   * Like the other AppComponent wrappers, this one stores only the AppComponent and asks it again
   * on each `get()`, so nothing is cached.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model; it reaches the presenter factory only through the raw Provider cast in
   * `initialize`.
   */
  private Provider<ReaderModel> readerModelProvider;

  /**
   * Despite the name, holds the ReadView passed to `Builder.readerModule`.
   */
  private Provider<ReadView> readerModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The one chapter list for this component, created on the first `get()` and then reused.
   */
  private Provider<ArrayList<BookChapterBean>> chapterListProvider;

  private Provider<ReaderAdapter> readerAdapterProvider;

  private Provider<CategoryAdapter> categoryAdapterProvider;

  private Provider<AdConfigBean.ReadAdConfig> readAdConfigProvider;

  private Provider<ReaderPresenter> readerPresenterProvider;

  /**
   * Called only from `Builder.build()`, after both inputs have been checked for null.
   */
  private DaggerReaderActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so every component built gets its own set of cached objects.
   */
  public static ReaderActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The rawtypes and unchecked warnings come from handing `readerModelProvider` to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // The wrappers only store the AppComponent; no AppComponent method is called until some
    // `get()` runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first `get()` build the model and every later `get()` return that same
    // object.
    this.readerModelProvider =
        DoubleCheck.provider(ReaderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the given view, so every `get()` returns that one object.
    this.readerModuleProvider = InstanceFactory.create(builder.readerModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // One list for both adapters: the catalogue and the pages number the chapters alike.
    this.chapterListProvider = DoubleCheck.provider(ChapterListFactory.getInstance());
    this.readerAdapterProvider = DoubleCheck.provider(ReaderAdapterFactory.create(chapterListProvider));
    this.categoryAdapterProvider =
        DoubleCheck.provider(CategoryAdapterFactory2.create(chapterListProvider));
    // The ad config is cached like the adapters, giving one object per component to whoever asks.
    this.readAdConfigProvider = DoubleCheck.provider(ReadAdConfigFactory.getInstance());
    // Must run last: the factory is handed the current values of the model, view, adapter and ad
    // config provider fields, and any field not yet assigned would be passed as null.
    this.readerPresenterProvider =
        DoubleCheck.provider(
            ReaderPresenterFactory.create(
                (Provider) readerModelProvider,
                readerModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                readerAdapterProvider,
                categoryAdapterProvider,
                readAdConfigProvider));
  }

  @Override
  public void inject(ReaderActivity activity) {
    injectReaderActivity(activity);
  }

  /**
   * Whichever `get()` runs first creates a shared object and later calls return it, so the order
   * of these four calls does not change which instances the activity receives.
   */
  private ReaderActivity injectReaderActivity(ReaderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, readerPresenterProvider.get());
    ReaderActivityMembersInjector.injectSectionAdapter(instance, categoryAdapterProvider.get());
    ReaderActivityMembersInjector.injectReaderAdapter(instance, readerAdapterProvider.get());
    ReaderActivityMembersInjector.injectReadAdConfig(instance, readAdConfigProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException, and `build()` rejects any input that
   * was never set.
   */
  private static final class Builder implements ReaderActivityComponent.Builder {

    private ReadView readerModule;

    private AppComponent appComponent;

    @Override
    public Builder readerModule(ReadView view) {
      this.readerModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReaderActivityComponent build() {
      // The view is checked before the AppComponent, so with neither set the message names
      // ReadView.
      if (readerModule == null) {
        throw new IllegalStateException(ReadView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReaderActivityComponent(this);
    }
  }

  /**
   * On each `get()`, calls `repositoryManager()` and throws a NullPointerException with the
   * message below if it returns null; the other five wrappers apply the same rule to their own
   * AppComponent method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
