/*
 * Builds the objects a ComicActivity needs and injects its presenter. The builder collects an
 * app-wide AppComponent and a ComicView, and build() stops unless both were set. The private
 * constructor turns them into a chain of providers: six small adapters fetch shared services from
 * the AppComponent on each get(), the model is built from three of them, and the presenter is
 * built from the model, the view and the other three. The model and the presenter are each created
 * at most once per component instance. Calls must come in the order builder(), both setters,
 * build(), then inject().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.ComicView;
import com.prinelio.friendread.mvp.model.ComicModel;
import com.prinelio.friendread.mvp.model.ComicModelFactory;
import com.prinelio.friendread.mvp.presenter.ComicPresenter;
import com.prinelio.friendread.mvp.presenter.ComicPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ComicActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerComicActivityComponent implements ComicComponent {

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds a ComicModel from the repository manager,
   * Gson and Application providers, and every later get() returns that same model.
   */
  private Provider<ComicModel> comicModelProvider;

  /**
   * Returns the ComicView given to the builder on every call, and reaches the presenter as its
   * view argument.
   */
  private Provider<ComicView> comicModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Also cached, so repeated inject() calls on one component give every activity the same
   * presenter, and that presenter shares the single cached model.
   */
  private Provider<ComicPresenter> comicPresenterProvider;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that both
   * inputs were set.
   */
  private DaggerComicActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static ComicComponent.Builder builder() {
    return new Builder();
  }

  /** Adds all of the components and modules required to exist. */
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  private void initialize(final Builder builder) {

    // These adapters only store the AppComponent and query it on each get(), so creating them here
    // asks for no service yet. They are created first because the model factory below takes three
    // of them.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.comicModelProvider =
        DoubleCheck.provider(ComicModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.comicModuleProvider =
        InstanceFactory.create(builder.comicModule);
    this.rxErrorHandlerProvider =
 new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
 new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
 new AppManagerProvider(builder.appComponent);
    // The presenter factory receives the cached model provider rather than a model, so nothing is
    // constructed until the first get() on this provider.
    this.comicPresenterProvider =
        DoubleCheck.provider(
            ComicPresenterFactory.create(
                (Provider) comicModelProvider,
                comicModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  public void inject(ComicActivity activity) {
    injectComicActivity(activity);
  }

  /**
   * The first call builds the model and the presenter through the cached providers, and later
   * calls on the same component reuse both. The base activity's members injector then stores the
   * presenter on the instance.
   */
  private ComicActivity injectComicActivity(ComicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, (ComicPresenter) comicPresenterProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once with a NullPointerException from checkNotNull. build() catches
   * a setter that was never called and throws IllegalStateException naming the missing type.
   */
  private static final class Builder implements ComicComponent.Builder {

    private ComicView comicModule;

    private AppComponent appComponent;

    @Override
    public Builder module(ComicView module) {
      this.comicModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ComicComponent build() {
      // AppComponent is checked first, so when neither input was set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (comicModule == null) {
        throw new IllegalStateException(
            ComicView.class.getCanonicalName() + " must be set");
      }
      return new DaggerComicActivityComponent(this);
    }
  }

  /**
   * No caching here: each get() calls the AppComponent again, and a null reply becomes a
   * NullPointerException here instead of reaching the model or presenter.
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * This adapter and the two below feed only the presenter factory, not the model.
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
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
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
