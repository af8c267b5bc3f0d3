/*
 * Creates the graph for BookRecommendActivity, which receives only a presenter. The Builder
 * demands an AppComponent and a BookShelfView, build hands itself to the private constructor, and
 * initialize links the providers in dependency order. The model and presenter sit behind
 * DoubleCheck, so the first inject creates them and later injects on the same component reuse
 * them. The AppComponent wrappers fetch a fresh reference on every get and throw if it is null.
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
import com.prinelio.friendread.contract.BookShelfView;
import com.prinelio.friendread.mvp.model.BookRecommendModel;
import com.prinelio.friendread.mvp.model.BookRecommendModelFactory;
import com.prinelio.friendread.mvp.presenter.BookRecommendPresenter;
import com.prinelio.friendread.mvp.presenter.BookRecommendPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookRecommendActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BookRecommendActivity: injects only a presenter, built from AppComponent objects and the
 * view supplied through the builder.
 */
public final class DaggerBookRecommendComponent implements BookRecommendComponent {
  /**
   * Created at most once per component; handed to the presenter factory through a raw Provider
   * cast.
   */
  private Provider<BookRecommendModel> modelProvider;

  /**
   * Always returns the BookShelfView the Builder received.
   */
  private Provider<BookShelfView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BookRecommendPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Reachable only from Builder.build, which has confirmed both inputs are set.
   */
  private DaggerBookRecommendComponent(Builder builder) {
    initialize(builder);
  }

  public static BookRecommendComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw Provider passed for the model.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers only remember the AppComponent, so no app-wide object is fetched during
    // initialize.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One model per component.
    this.modelProvider =
        DoubleCheck.provider(BookRecommendModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is fixed at build time; InstanceFactory just returns it.
    this.moduleInstance = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Depends on the providers above, so it stays after them; one presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(BookRecommendPresenterFactory.create(
          (Provider) modelProvider,
          moduleInstance,
          rxErrorHandlerProvider,
          applicationProvider,
          imageLoaderProvider,
          appManagerProvider));
  }

  @Override
  public void inject(BookRecommendActivity activity) {
    // The first call builds the model and presenter, reading repository manager, Gson,
    // Application, error handler, image loader and app manager from the AppComponent; later calls
    // on this component reuse that presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Mutable holder for the two inputs; each setter returns this, so calls chain in any order
   * before build.
   */
  private static final class Builder implements BookRecommendComponent.Builder {
    private BookShelfView module;

    private AppComponent appComponent;

    @Override
    public Builder module(BookShelfView module) {
      // A null view throws NullPointerException here, before build is reached.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    @Override
    public BookRecommendComponent build() {
      // appComponent is checked first, so a Builder with only the view set fails with the
      // AppComponent message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BookShelfView.class.getCanonicalName() + " must be set");
      }
      // Hands over the Builder itself; initialize reads its two fields.
      return new DaggerBookRecommendComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetched on every get; caching of anything built from it happens only in the DoubleCheck
      // providers.
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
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
      // Gson reaches only the model factory in this component.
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
      // The Application goes to both the model and the presenter factories.
      Application provided = appComponent.application();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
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
   * The error handler, like the image loader and app manager, is consumed only by the presenter
   * factory.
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
