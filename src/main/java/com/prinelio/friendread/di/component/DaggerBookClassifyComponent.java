/*
 * Wires a BookClassifyActivity's presenter from services exposed by an AppComponent plus a
 * BookClassView handed to the builder. build checks both inputs, then initialize creates the
 * providers in dependency order, model before presenter. inject fetches the presenter and stores
 * it on the activity through BaseActivity_MembersInjector. The model and presenter are cached per
 * component, while the AppComponent-backed providers fetch on every get.
 */
package com.prinelio.friendread.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BookClassView;
import com.prinelio.friendread.mvp.model.BookClassifyModel;
import com.prinelio.friendread.mvp.model.BookClassifyModelFactory;
import com.prinelio.friendread.mvp.presenter.BookClassifyPresenter;
import com.prinelio.friendread.mvp.presenter.BookClassifyPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookClassifyActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBookClassifyComponent implements BookClassifyComponent {
  /**
   * DoubleCheck-wrapped, so the factory runs on the first get only and later gets return that one
   * BookClassifyModel.
   */
  private Provider<BookClassifyModel> modelProvider;

  /**
   * Holds the BookClassView from the builder; build guarantees it is non-null before this is
   * created.
   */
  private Provider<BookClassView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached per component: every inject through one component instance receives the identical
   * presenter.
   */
  private Provider<BookClassifyPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private so that instances come only from Builder.build, after both required inputs have been
   * validated.
   */
  private DaggerBookClassifyComponent(Builder builder) {
    initialize(builder);
  }

  public static BookClassifyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Suppression is needed for the raw Provider cast applied to modelProvider when it is handed to
   * the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These three must exist before the model provider line, since the model factory is given
    // their current values and would otherwise get nulls.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(BookClassifyModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    this.moduleInstance =
        InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Comes last because it depends on the model, the view and four AppComponent-backed providers
    // assigned above.
    this.presenterProvider =
        DoubleCheck.provider(BookClassifyPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));
  }

  @Override
  public void inject(BookClassifyActivity activity) {
    injectBookClassifyActivity(activity);
  }

  private BookClassifyActivity injectBookClassifyActivity(BookClassifyActivity instance) {
    // presenterProvider.get() builds the presenter on the first injection and reuses it
    // afterwards; the returned activity is ignored by inject.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters return the builder for chaining, may be called in any order, and a repeated call
   * replaces the earlier value.
   */
  private static final class Builder implements BookClassifyComponent.Builder {
    private BookClassView module;

    private AppComponent appComponent;

    @Override
    public Builder bookClassifyModule(BookClassView module) {
      // A null view is rejected right here by checkNotNull with a NullPointerException.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    @Override
    public BookClassifyComponent build() {
      // Reports the first missing input: with neither setter called, the message names
      // AppComponent; with only the AppComponent set, it names BookClassView.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BookClassView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookClassifyComponent(this);
    }
  }

  /**
   * Forwards to the AppComponent on each get with no caching; a null repository manager throws
   * rather than reaching the model.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies Gson to the model factory only, again fetching from the AppComponent every time.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used only by the presenter factory; returning null from the AppComponent triggers a
   * NullPointerException here.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Provides the RxErrorHandler to the presenter factory, fetched afresh from the AppComponent per
   * get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
