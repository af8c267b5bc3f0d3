/*
 * Builds a RegisterPresenter once per component and sets it on a `RegisterActivity`. `initialize`
 * creates wrapper providers around the AppComponent, caches the RegisterModel and the presenter
 * with DoubleCheck, and wraps the TimerView in an InstanceFactory. Only the Application wrapper is
 * kept in a local, because both the model factory and the presenter factory take it. The other
 * wrappers are created inline and live only inside the factory that receives them. Both the
 * TimerView and the AppComponent must be set on `Builder` before `build()`.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.TimerView;
import com.prinelio.friendread.mvp.model.RegisterModel;
import com.prinelio.friendread.mvp.model.RegisterModelFactory;
import com.prinelio.friendread.mvp.presenter.RegisterPresenter;
import com.prinelio.friendread.mvp.presenter.RegisterPresenterFactory;
import com.prinelio.friendread.mvp.ui.login.RegisterActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for RegisterActivity (change password with an SMS code): injects only the presenter,
 * built from AppComponent objects and the view supplied through the builder.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Cached on its first `get()`; the presenter factory reaches it through a raw Provider.
   */
  private Provider<RegisterModel> modelProvider;

  /**
   * Returns, on every `get()`, the TimerView passed to `Builder.module`.
   */
  private Provider<TimerView> moduleProvider;

  private Provider<RegisterPresenter> presenterProvider;

  /**
   * Called only from `Builder.build()`, once both inputs are known to be set.
   */
  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder per call, so each component has its own cached model and presenter.
   */
  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // One Application wrapper shared by the model and presenter factories; each `get()` on it
    // still calls `application()` again.
    ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            RegisterModelFactory.create(
                new RepositoryManagerProvider(builder.appComponent),
                new GsonProvider(builder.appComponent),
                applicationProvider));
    // The view must be wrapped before the presenter line below, which passes this field's current
    // value to the factory.
    this.moduleProvider = InstanceFactory.create(builder.module);
    // The raw cast only satisfies the factory signature; it is the same cached model provider.
    this.presenterProvider =
        DoubleCheck.provider(
            RegisterPresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                new RxErrorHandlerProvider(builder.appComponent),
                applicationProvider,
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  @Override
  public void injectActivity(RegisterActivity activity) {
    // The provider is cached, so a second `injectActivity` call on the same component, even for
    // another activity, sets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  /**
   * Setters reject null with a NullPointerException, and `build()` catches inputs that were never
   * set.
   */
  private static final class Builder implements RegisterComponent.Builder {
    private TimerView module;

    private AppComponent appComponent;

    @Override
    public Builder module(TimerView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // The AppComponent is checked first, so with nothing set the message names AppComponent
      // rather than TimerView.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(TimerView.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }
  }

  /**
   * Stores only the AppComponent and calls `repositoryManager()` on every `get()`, throwing a
   * NullPointerException with the message below when that returns null; the five wrappers after it
   * do the same for their own method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

    /**
     * Each call asks the AppComponent again; neither this wrapper nor the factories holding it
     * keep a copy here.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
