/*
 * Wires BoutiqueFragment to a BoutiquePresenter. Builder collects the view and the AppComponent,
 * build() refuses to go on without both, and initialize() turns them into a chain of providers.
 * The six AppComponent wrappers fetch app-wide objects on every get(), while DoubleCheck wraps the
 * model and presenter so each is created once per component. Nothing is constructed until inject()
 * asks for the presenter, so a null returned by AppComponent surfaces at injection, not at
 * build().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BasePlainView;
import com.prinelio.friendread.mvp.model.BoutiqueModel;
import com.prinelio.friendread.mvp.model.BoutiqueModelFactory;
import com.prinelio.friendread.mvp.presenter.BoutiquePresenter;
import com.prinelio.friendread.mvp.presenter.BoutiquePresenterFactory;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BoutiqueFragment, the store tab: a BoutiquePresenter on the view given to the
 * builder. The fragment calls it directly, so the builder is this class's own.
 */
public final class DaggerBoutiqueComponent {
  /**
   * Not cached: each get() asks the AppComponent again, and in this class it feeds only the model
   * factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so every presenter request in this component sees the same model.
   */
  private Provider<BoutiqueModel> modelProvider;

  /**
   * Hands back exactly the view instance passed to Builder.module().
   */
  private Provider<BasePlainView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Built lazily on the first get() and reused afterwards; inject() is its only reader.
   */
  private Provider<BoutiquePresenter> presenterProvider;

  private DaggerBoutiqueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from passing modelProvider to the presenter factory as a raw
   * Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each factory below captures the provider objects as they stand when create()
    // runs, so a field still null at that point would be bound as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // applicationProvider is handed to both this model factory and the presenter factory further
    // down.
    this.modelProvider =
        DoubleCheck.provider(
            BoutiqueModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned last because it consumes six providers set above.
    this.presenterProvider =
        DoubleCheck.provider(
            BoutiquePresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call builds the model and presenter; injecting a second fragment from this component
   * reuses that presenter rather than making a new one.
   */
  public void inject(BoutiqueFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private BasePlainView module;

    private AppComponent appComponent;

    public Builder module(BasePlainView module) {
      // A null view fails here with a NullPointerException instead of waiting for build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * AppComponent is checked first, so with neither input set the message names AppComponent.
     */
    public DaggerBoutiqueComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BasePlainView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBoutiqueComponent(this);
    }
  }

  /**
   * Reads from AppComponent on each get() and throws a NullPointerException with the given message
   * if it returns null; the five wrappers below follow the same pattern for their own objects.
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
