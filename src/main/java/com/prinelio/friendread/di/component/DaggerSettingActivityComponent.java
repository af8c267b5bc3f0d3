/*
 * Creates the dependencies of a SettingActivity and puts its presenter into the activity. The
 * builder takes an app-wide AppComponent and a BaseEmptyView, and build() fails if either was
 * skipped. The constructor builds providers in order: adapters that ask the AppComponent for
 * shared services, a SettingModel made from the repository manager, Gson and Application, and a
 * SettingPresenter made from that model, the view and the error handler, image loader and app
 * manager. The model and the presenter are each built at most once per component. The required
 * order is builder(), both setters, build(), then inject().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BaseEmptyView;
import com.prinelio.friendread.mvp.model.SettingModel;
import com.prinelio.friendread.mvp.model.SettingModelFactory;
import com.prinelio.friendread.mvp.presenter.SettingPresenter;
import com.prinelio.friendread.mvp.presenter.SettingPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingActivityComponent implements SettingComponent {

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck turns this into a single model per component: it is constructed on the first get()
   * and reused afterward.
   */
  private Provider<SettingModel> settingModelProvider;

  /**
   * Supplies the BaseEmptyView held by the builder each time it is asked, as the presenter's view.
   */
  private Provider<BaseEmptyView> settingModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached as well, so injecting several activities through one component gives them one presenter
   * that shares one model.
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  /**
   * Only Builder.build() calls this, after confirming both inputs exist.
   */
  private DaggerSettingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  /** Adds all of the components and modules required to exist. */
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  private void initialize(final Builder builder) {

    // The adapters merely hold the AppComponent and query it inside get(). They are created ahead
    // of the model provider because SettingModelFactory.create takes three of them.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.settingModelProvider =
        DoubleCheck.provider(SettingModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.settingModuleProvider =
        InstanceFactory.create(builder.settingModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);
    // Construction is deferred: the presenter, and through it the model, are built on this
    // provider's first get(), not here.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenterFactory.create(
                (Provider) settingModelProvider,
                settingModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  @SuppressWarnings({"deprecation", "cast", "RedundantCast"})
  public void inject(SettingActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call triggers creation of the model and the presenter via the cached providers, and
   * later calls reuse that presenter. The base activity's members injector sets it on the
   * activity.
   */
  private SettingActivity injectActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
    return instance;
  }

  /**
   * The setters throw NullPointerException for a null argument. build() throws
   * IllegalStateException, naming the type, for any setter never called.
   */
  private static final class Builder implements SettingComponent.Builder {

    private BaseEmptyView settingModule;

    private AppComponent appComponent;

    @Override
    public Builder module(BaseEmptyView module) {
      this.settingModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // The AppComponent is checked first, so an empty builder reports AppComponent as missing.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (settingModule == null) {
        throw new IllegalStateException(
            BaseEmptyView.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingActivityComponent(this);
    }
  }

  /**
   * Asks the AppComponent afresh on each get() and turns a null answer into a
   * NullPointerException, so null never reaches the model factory.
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
   * Consumed only by the presenter factory, like the image loader and app manager adapters after
   * it.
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
