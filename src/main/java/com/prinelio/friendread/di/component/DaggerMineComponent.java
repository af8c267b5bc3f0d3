/*
 * Wires MineFragment's presenter from the app-wide AppComponent and the UserView given to the
 * builder. Builder collects both inputs and build() rejects a missing one. The constructor then
 * runs initialize() once to chain the providers: six thin wrappers fetch shared objects from the
 * AppComponent on demand, a cached model is built from three of them, and a cached presenter is
 * built from the model, the view and the other three. inject() hands that one presenter to the
 * fragment, so every fragment injected through the same component instance shares it.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.UserView;
import com.prinelio.friendread.mvp.model.MineModel;
import com.prinelio.friendread.mvp.model.MineModelFactory;
import com.prinelio.friendread.mvp.presenter.MinePresenter;
import com.prinelio.friendread.mvp.presenter.MinePresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for MineFragment, the "mine" tab: a MinePresenter on the UserView given to the builder.
 */
public final class DaggerMineComponent implements MineFragmentComponent {
  /**
   * Used only by the model factory, so the AppComponent is asked for the repository manager only
   * when the model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped by DoubleCheck, so the first get() builds the model and later calls return that same
   * object.
   */
  private Provider<MineModel> modelProvider;

  /**
   * Holds the UserView passed to module(); each get() returns that same view instance.
   */
  private Provider<UserView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached like the model, so one presenter exists per component instance.
   */
  private Provider<MinePresenter> presenterProvider;

  private DaggerMineComponent(Builder builder) {
    // initialize() runs exactly once, here, so every provider field is set before inject() can be
    // called.
    initialize(builder);
  }

  /**
   * Call module() and appComponent() in either order on the returned builder, then build().
   */
  public static MineFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from passing modelProvider to the presenter factory as a raw
   * Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Nothing is created yet: the three wrappers are called only when the cached model is first
    // requested.
    this.modelProvider =
        DoubleCheck.provider(
            MineModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Must follow the model and view assignments, because the factory receives these fields'
    // current values; assigned any earlier, it would receive null providers.
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    // The first call builds the presenter and, through it, the model, so an AppComponent method
    // returning null surfaces here as a NullPointerException rather than in build().
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  private static final class Builder implements MineFragmentComponent.Builder {
    private UserView module;

    private AppComponent appComponent;

    @Override
    public Builder module(UserView module) {
      // Preconditions.checkNotNull throws NullPointerException at once, so build() sees null only
      // when a setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MineFragmentComponent build() {
      // AppComponent is checked before the view, so when both are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(UserView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }
  }

  /**
   * Each wrapper below calls the AppComponent on every get() and caches nothing; caching happens
   * only in the DoubleCheck providers that consume them.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result is not passed on: checkNotNull throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Used only by the presenter factory, like the image loader and app manager wrappers below.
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
