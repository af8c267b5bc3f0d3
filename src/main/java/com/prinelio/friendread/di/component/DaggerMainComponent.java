/*
 * Builds MainActivity's presenter from an AppComponent and a BaseSimpleView given to the builder,
 * and injects the presenter plus an error handler. Forwarding provider classes read each
 * AppComponent accessor on demand; initialize wraps the model and the presenter in DoubleCheck so
 * they are built once per component. Callers set module and appComponent, call build(), then
 * inject.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BaseSimpleView;
import com.prinelio.friendread.mvp.model.MainModel;
import com.prinelio.friendread.mvp.model.MainModelFactory;
import com.prinelio.friendread.mvp.presenter.MainPresenter;
import com.prinelio.friendread.mvp.presenter.MainPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivityMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for MainActivity. Unlike the other components, it also keeps appComponent so the
 * activity's error handler can be read directly at injection time.
 */
public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model built by MainModelFactory from the repository manager, Gson and Application.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * Holds the BaseSimpleView from the builder as the presenter's view.
   */
  private Provider<BaseSimpleView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter; built on the first inject and reused by any later one.
   */
  private Provider<MainPresenter> presenterProvider;

  /**
   * The same component the forwarding providers wrap, kept for the direct error-handler lookup in
   * injectMainActivity.
   */
  private AppComponent appComponent;

  /**
   * Private: instances come only from build(), after both inputs are checked.
   */
  private DaggerMainComponent(MainComponentBuilder builder) {
    initialize(builder);
  }

  public static MainComponent.Builder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Each provider is created before the factory that takes it; appComponent is stored last, and
   * only inject reads it.
   */
  private void initialize(final MainComponentBuilder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached with DoubleCheck, so the presenter gets one shared model.
    this.mainModelProvider =
        DoubleCheck.provider(
            MainModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to module(), which build() has already checked for null.
    this.moduleProvider = InstanceFactory.create(builder.module);
    // These three are used only by the presenter factory below.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast only satisfies the factory signature; the cached model is still what gets
    // passed.
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                (Provider) mainModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned inside the constructor, so it is already set by the time any inject call can run.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MainActivity activity) {
    // Delegates and ignores the returned instance.
    injectMainActivity(activity);
  }

  /**
   * The presenter is injected first, then the error handler, which is looked up on appComponent on
   * each call and not cached.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // A null handler from appComponent throws here and stops the injection partway: the presenter
    // is already set but the error handler is not.
    MainActivityMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class MainComponentBuilder implements MainComponent.Builder {
    private BaseSimpleView module;

    private AppComponent appComponent;

    @Override
    public MainComponentBuilder module(BaseSimpleView module) {
      // Throws at once on null, so build() only sees null if this setter was skipped.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MainComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // Both setters reject null, so these checks catch only a setter that was never called.
      if (appComponent == null) {
        // appComponent is checked first, so with both missing the error names AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BaseSimpleView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries appComponent on each get() with no caching; a null result throws.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.gson() on each get(); a null result throws.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.application(); both the model and the presenter factories take it.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.rxErrorHandler() for the presenter; inject reads the handler through
   * appComponent directly instead.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.imageLoader(); a null result throws.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to appComponent.appManager(); a null result throws.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
