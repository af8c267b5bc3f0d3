/*
 * Builds the login flow's presenter from an AppComponent and a CountdownView given to the builder
 * and injects it into LoginActivity, LoginInputPhoneActivity and LoginCodeActivity. Forwarding
 * provider classes read each AppComponent accessor on demand; initialize feeds them into the model
 * and presenter factories and wraps the results in DoubleCheck. Callers set module and
 * appComponent, call build(), then call the inject overload that matches each activity.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.CountdownView;
import com.prinelio.friendread.mvp.model.LoginModel;
import com.prinelio.friendread.mvp.model.LoginModelFactory;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;
import com.prinelio.friendread.mvp.presenter.LoginPresenterFactory;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the login flow. One presenter is cached per component, so the three login
 * activities injected from the same instance share that presenter and its model.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model built by LoginModelFactory from the repository manager, Gson and Application.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Holds the CountdownView from the builder; every activity's presenter works on this one view.
   */
  private Provider<CountdownView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter; the first inject call of any of the three overloads creates it.
   */
  private Provider<LoginPresenter> presenterProvider;

  /**
   * Private: only build(), after its checks, creates instances.
   */
  private DaggerLoginComponent(LoginComponentBuilder builder) {
    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new LoginComponentBuilder();
  }

  /**
   * Providers are created in dependency order; each factory keeps the provider references it is
   * given.
   */
  private void initialize(final LoginComponentBuilder builder) {
    // These forwarding providers all wrap the same builder.appComponent and read it on each get().
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is cached, so the presenter and any later consumer share a single model instance.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view supplied to the builder, already checked as non-null in build().
    this.moduleProvider = InstanceFactory.create(builder.module);
    // Used only by the presenter factory below.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast only satisfies the factory signature; it is the same cached model provider.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                (Provider) loginModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // Each public overload delegates to its helper and ignores the returned instance.
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LoginInputPhoneActivity activity) {
    // Same delegation, so this activity gets the same presenter that LoginActivity would.
    injectLoginInputPhoneActivity(activity);
  }

  @Override
  public void inject(LoginCodeActivity activity) {
    // Same delegation for the code-entry activity.
    injectLoginCodeActivity(activity);
  }

  /**
   * Only the presenter is injected here; no other fields of the activity are set.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Receives the same cached presenter as the other activities injected from this component.
   */
  private LoginInputPhoneActivity injectLoginInputPhoneActivity(LoginInputPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Receives the same cached presenter as the other activities injected from this component.
   */
  private LoginCodeActivity injectLoginCodeActivity(LoginCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class LoginComponentBuilder implements LoginComponent.Builder {
    private CountdownView module;

    private AppComponent appComponent;

    @Override
    public LoginComponentBuilder module(CountdownView module) {
      // Throws immediately on null, so build() only sees null if this was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LoginComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // The setters throw on null, so reaching either exception means a setter was not called
      // before build().
      if (appComponent == null) {
        // appComponent is checked first, so with both missing the error names AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(CountdownView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  /**
   * Keeps the AppComponent in a final field; every forwarding provider below follows this pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each get() queries appComponent again; a null result throws instead of being returned.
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
   * Forwards to appComponent.application(); both the model and the presenter factories take this
   * provider.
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
   * Forwards to appComponent.rxErrorHandler(); a null result throws.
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
