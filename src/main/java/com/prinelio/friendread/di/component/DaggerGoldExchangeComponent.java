/*
 * Supplies GoldExchangeActivity with its presenter, built from the WalletInfoView and AppComponent
 * handed to the builder. Values flow from the AppComponent wrappers into a cached model, then with
 * the view into a cached presenter; nothing is fetched until the first injection reads the
 * presenter. Each wrapper keeps only the AppComponent reference and asks it again on every get().
 * Callers get the builder through the static builder(), typed as the interface's builder so the
 * private Builder class stays hidden.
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
import com.prinelio.friendread.contract.WalletInfoView;
import com.prinelio.friendread.mvp.model.GoldExchangeModel;
import com.prinelio.friendread.mvp.model.GoldExchangeModelFactory;
import com.prinelio.friendread.mvp.presenter.GoldExchangePresenter;
import com.prinelio.friendread.mvp.presenter.GoldExchangePresenterFactory;
import com.prinelio.friendread.mvp.ui.wallet.GoldExchangeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for GoldExchangeActivity: injects only a presenter, built from AppComponent objects and
 * the view supplied through the builder.
 */
public final class DaggerGoldExchangeComponent implements GoldExchangeComponent {
  /**
   * Stays null until initialize() runs; once read, it returns the same model each time.
   */
  private Provider<GoldExchangeModel> modelProvider;

  /**
   * Returns the WalletInfoView passed to Builder.module(), which the presenter factory receives as
   * its view.
   */
  private Provider<WalletInfoView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Read only by the private injection helper.
   */
  private Provider<GoldExchangePresenter> presenterProvider;

  /**
   * This and the repository manager provider are assigned before the model provider, which
   * captures both.
   */
  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerGoldExchangeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; each build() makes a new component with its own cached
   * model and presenter.
   */
  public static GoldExchangeComponent.GoldExchangeComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers only store the AppComponent reference, so creating them calls nothing on it.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first model built, so it is shared for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(GoldExchangeModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    // The view provider must exist before the presenter factory below captures it.
    this.moduleInstance =
        InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Depends on the model and view providers assigned above. DoubleCheck keeps one presenter per
    // component.
    this.presenterProvider =
        DoubleCheck.provider(GoldExchangePresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));
  }

  /**
   * Delegates to the private helper and discards the activity it returns.
   */
  @Override
  public void injectGoldExchangeActivity(GoldExchangeActivity activity) {
    injectGoldExchangeActivity2(activity);
  }

  /**
   * The first get() creates the presenter, and later inject() calls on this component reuse it.
   */
  private GoldExchangeActivity injectGoldExchangeActivity2(GoldExchangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing one.
   */
  private static final class Builder implements GoldExchangeComponent.GoldExchangeComponentBuilder {
    private WalletInfoView module;

    private AppComponent appComponent;

    @Override
    public Builder module(WalletInfoView module) {
      // Rejects null at once with a NullPointerException.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // Same null rule for the AppComponent; calling a setter twice keeps the later value.
      this.appComponent = checkNotNull(component);
      return this;
    }

    /**
     * Checks the AppComponent first, so when both inputs are missing the message names
     * AppComponent.
     */
    @Override
    public GoldExchangeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WalletInfoView.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize() on this Builder right away, so setter calls made after
      // build() do not change the built component.
      return new DaggerGoldExchangeComponent(this);
    }
  }

  /**
   * Calls into the AppComponent on each get() and throws a NullPointerException if it returns
   * null; the wrappers below follow the same rule.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    /**
     * Stores the AppComponent unchecked; build() has already rejected null.
     */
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
   * Feeds only the model factory.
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

  /**
   * Feeds both the model and presenter factories.
   */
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
   * Feeds only the presenter factory, as do the app manager and error handler wrappers.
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
