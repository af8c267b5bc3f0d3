/*
 * Assembles the object graph for a CommonBookListFragment and injects its presenter through the
 * base fragment's members injector. A builder gathers the app-wide AppComponent and a
 * BookStackView, and build() throws unless both are present. The constructor wires providers in
 * dependency order: adapters that query the AppComponent for shared services, then a model built
 * from the repository manager, Gson and Application, then a presenter built from that model, the
 * view and the remaining services. The model and the presenter are each created at most once per
 * component instance. Use builder(), set both inputs, call build(), then inject().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BookStackView;
import com.prinelio.friendread.mvp.model.CommonBookListModel;
import com.prinelio.friendread.mvp.model.CommonBookListModelFactory;
import com.prinelio.friendread.mvp.presenter.CommonBookListPresenter;
import com.prinelio.friendread.mvp.presenter.CommonBookListPresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.CommonBookListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCommonBookListFragmentComponent implements CommonBookListComponent {

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes this build one CommonBookListModel on the first get() and return that
   * instance from then on.
   */
  private Provider<CommonBookListModel> commonBookListModelProvider;

  /**
   * Always yields the BookStackView stored by the builder. The presenter gets it as its view.
   */
  private Provider<BookStackView> commonBookListModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached like the model, so every fragment injected by this component receives one shared
   * presenter backed by one shared model.
   */
  private Provider<CommonBookListPresenter> commonBookListPresenterProvider;

  /**
   * Reachable only through Builder.build(), so both builder fields are non-null by the time
   * initialize runs.
   */
  private DaggerCommonBookListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static CommonBookListComponent.Builder builder() {
    return new Builder();
  }

  /** Adds all of the components and modules required to exist. */
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  private void initialize(final Builder builder) {

    // Each adapter keeps only a reference to the AppComponent and asks it for the service lazily.
    // They are built before the model provider because its factory takes three of them as
    // arguments.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.commonBookListModelProvider =
        DoubleCheck.provider(CommonBookListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.commonBookListModuleProvider =
        InstanceFactory.create(builder
            .commonBookListModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // The factory gets providers, not objects, so the model and the presenter are only created on
    // the first presenter get(), which happens during injection.
    this.commonBookListPresenterProvider =
        DoubleCheck.provider(
            CommonBookListPresenterFactory.create(
                (Provider) commonBookListModelProvider,
                commonBookListModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  public void inject(CommonBookListFragment fragment) {
    injectCommonBookListFragment(fragment);
  }

  /**
   * The cached provider means the first injection constructs the model and the presenter, while
   * later injections from this component hand over the same presenter. The base fragment's members
   * injector assigns it to the fragment.
   */
  private CommonBookListFragment injectCommonBookListFragment(CommonBookListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance, commonBookListPresenterProvider.get());
    return instance;
  }

  /**
   * Passing null to a setter fails immediately with a NullPointerException. Skipping a setter is
   * only caught by build(), which throws IllegalStateException naming the type that was never
   * supplied.
   */
  private static final class Builder implements CommonBookListComponent.Builder {

    private BookStackView commonBookListModule;

    private AppComponent appComponent;

    @Override
    public Builder module(BookStackView module) {
      this.commonBookListModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CommonBookListComponent build() {
      // The AppComponent check runs before the view check, so with neither set the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (commonBookListModule == null) {
        throw new IllegalStateException(
            BookStackView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonBookListFragmentComponent(this);
    }
  }

  /**
   * Queries the AppComponent on every get() without caching. A null result throws
   * NullPointerException here, so the model factory never receives null.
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
   * Used only by the presenter factory, together with the image loader and app manager adapters
   * that follow.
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
