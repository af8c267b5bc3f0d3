/*
 * Wires the dependencies of a SplashActivity and injects two of its members: the presenter and an
 * error handler. The builder collects an app-wide AppComponent and an AdLayoutView, and build()
 * refuses to proceed without both. The constructor chains providers from AppComponent adapters to
 * a SplashModel and then to a SplashPresenter, and caches each so it is created at most once per
 * component, then keeps the AppComponent itself for use during injection. During injection the
 * error handler is read directly from the AppComponent, not through the provider chain. Call
 * builder(), both setters, build(), then inject().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.AdLayoutView;
import com.prinelio.friendread.mvp.model.SplashModel;
import com.prinelio.friendread.mvp.model.SplashModel_Factory;
import com.prinelio.friendread.mvp.presenter.SplashPresenter;
import com.prinelio.friendread.mvp.presenter.SplashPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.prinelio.friendread.mvp.ui.activity.SplashActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashActivityComponent implements SplashComponent {

  /**
   * Kept for injectSplashActivity, which reads the error handler straight from it. It is set at
   * the end of initialize.
   */
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck yields one SplashModel per component, built on the first get() from the repository
   * manager, Gson and Application adapters.
   */
  private Provider<SplashModel> splashModelProvider;

  private Provider<AdLayoutView> splashModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Also cached, so every SplashActivity injected by this component receives the same presenter
   * and, through it, the same model.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Only Builder.build() can call this, and it has already verified both inputs.
   */
  private DaggerSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /** Adds all of the components and modules required to exist. */
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  private void initialize(final Builder builder) {

    // Each adapter stores the AppComponent and queries it only inside get(). The model factory
    // below needs three of them, so they are created first.
    this.repositoryManagerProvider =
 new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
 new GsonProvider(builder.appComponent);
    this.applicationProvider =
 new ApplicationProvider(builder.appComponent);
    this.splashModelProvider =
        DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Hands back the builder's view on every get().
    this.splashModuleProvider =
        InstanceFactory.create(builder.splashModule);
    this.rxErrorHandlerProvider =
 new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
 new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
 new AppManagerProvider(builder.appComponent);
    // Only providers are passed to the presenter factory, so neither the presenter nor the model
    // exists until the first injection calls get().
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenterFactory.create(
                (Provider) splashModelProvider,
                splashModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Nothing in initialize reads this field, so its place after the provider wiring does not
    // matter to the providers.
    this.appComponent = builder.appComponent;
  }

  @Override
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Sets the presenter first, which builds the model and the presenter on the first call and
   * reuses them afterward. It then sets the error handler.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, (SplashPresenter) splashPresenterProvider.get());
    // The error handler is fetched from the AppComponent on every injection rather than through
    // rxErrorHandlerProvider. checkNotNull throws NullPointerException with the given message if
    // it is null.
    SplashActivityMembersInjector.injectErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A null argument to either setter throws NullPointerException at once. A setter left uncalled
   * is reported by build() as IllegalStateException naming that type.
   */
  private static final class Builder implements SplashComponent.Builder {

    private AdLayoutView splashModule;

    private AppComponent appComponent;

    @Override
    public Builder module(AdLayoutView module) {
      this.splashModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // The AppComponent check comes first, so if nothing was set the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (splashModule == null) {
        throw new IllegalStateException(
            AdLayoutView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashActivityComponent(this);
    }
  }

  /**
   * Asks the AppComponent on each get() without caching and throws NullPointerException on a null
   * result, so the model factory never receives null.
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
   * Feeds only the presenter factory. Injection does not use this adapter for the error handler
   * member.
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
