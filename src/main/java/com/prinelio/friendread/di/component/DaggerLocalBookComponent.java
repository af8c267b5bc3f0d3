/*
 * Turns an AppComponent and an EmptyStateView from the builder into LocalBookFragment's presenter
 * and file-system adapter. Six small provider classes each forward get() to one AppComponent
 * accessor; initialize passes them to the model and presenter factories and chains a cached file
 * list into a cached adapter that the presenter also receives. Callers set module and
 * appComponent, call build(), then inject each fragment.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.EmptyStateView;
import com.prinelio.friendread.di.provider.FileListFactory2;
import com.prinelio.friendread.di.provider.FileSystemAdapterFactory2;
import com.prinelio.friendread.mvp.model.LocalBookModel;
import com.prinelio.friendread.mvp.model.LocalBookModelFactory;
import com.prinelio.friendread.mvp.presenter.LocalBookPresenter;
import com.prinelio.friendread.mvp.presenter.LocalBookPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment_MembersInjector;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style component that builds the local-book screen's graph once per instance and injects
 * it into LocalBookFragment. Scoped bindings are wrapped in DoubleCheck, so every inject call on
 * this component shares the same model, file list, adapter and presenter.
 */
public final class DaggerLocalBookComponent implements LocalBookComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model that LocalBookModelFactory builds from the repository manager, Gson and
   * Application on the first get().
   */
  private Provider<LocalBookModel> localBookModelProvider;

  /**
   * Holds the EmptyStateView passed to the builder; the presenter factory receives it as the view.
   */
  private Provider<EmptyStateView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The single list that backs the adapter for the lifetime of this component.
   */
  private Provider<ArrayList<File>> fileListProvider;

  private Provider<FileSystemAdapter> adapterProvider;

  /**
   * The first get() here also pulls the model and the adapter, so those are built lazily on the
   * first injection.
   */
  private Provider<LocalBookPresenter> presenterProvider;

  /**
   * Private: instances come only from build(), after both inputs are checked.
   */
  private DaggerLocalBookComponent(LocalBookComponentBuilder builder) {
    initialize(builder);
  }

  public static LocalBookComponent.Builder builder() {
    return new LocalBookComponentBuilder();
  }

  /**
   * Order matters: each provider must be assigned before any factory that takes it is created,
   * because the factories hold the provider reference passed in at that moment. A null field here
   * would surface only later, on get().
   */
  private void initialize(final LocalBookComponentBuilder builder) {
    // All six forwarding providers wrap the same builder.appComponent reference.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first model built and returns it on every later get(), thread-safely.
    this.localBookModelProvider =
        DoubleCheck.provider(
            LocalBookModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder; build() has already rejected null, so this provider
    // never yields null.
    this.moduleProvider = InstanceFactory.create(builder.module);
    // These three feed only the presenter factory below.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The file list is cached so that the adapter, and through it the presenter and fragment, all
    // see one shared list.
    this.fileListProvider = DoubleCheck.provider(FileListFactory2.getInstance());
    // Must follow fileListProvider, since the adapter factory receives that provider.
    this.adapterProvider = DoubleCheck.provider(FileSystemAdapterFactory2.create(fileListProvider));
    // The raw Provider cast only widens the declared type for the factory signature; the same
    // cached model instance is passed on.
    this.presenterProvider =
        DoubleCheck.provider(
            LocalBookPresenterFactory.create(
                (Provider) localBookModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                adapterProvider));
  }

  @Override
  public void inject(LocalBookFragment fragment) {
    // Delegates to the helper and drops its return value.
    injectLocalBookFragment(fragment);
  }

  /**
   * Because presenterProvider and adapterProvider are cached, the fragment receives the same
   * adapter instance the presenter was built with.
   */
  private LocalBookFragment injectLocalBookFragment(LocalBookFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Injected after the presenter; a failure while building the presenter leaves this field
    // unset.
    LocalBookFragment_MembersInjector.injectFileSystemAdapter(instance, adapterProvider.get());
    return instance;
  }

  private static final class LocalBookComponentBuilder implements LocalBookComponent.Builder {
    private EmptyStateView module;

    private AppComponent appComponent;

    @Override
    public LocalBookComponentBuilder module(EmptyStateView module) {
      // Throws at once on null, so a missing module can only mean this setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LocalBookComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LocalBookComponent build() {
      // Both setters reject null outright, so a null here only means the setter was never called.
      if (appComponent == null) {
        // appComponent is checked before module, so if both are missing the error names
        // AppComponent.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(EmptyStateView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalBookComponent(this);
    }
  }

  /**
   * Holds the AppComponent in a final field, so every get() reads the same component it was
   * created with.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Reads from appComponent on every call, with no caching; a null result throws a
     * NullPointerException with this message instead of being passed on.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, forwarding to appComponent.gson() and throwing on
   * null.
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
   * Same pattern, forwarding to appComponent.application(); used by both the model and the
   * presenter factories.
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
   * Same pattern, forwarding to appComponent.rxErrorHandler() and throwing on null.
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
   * Same pattern, forwarding to appComponent.imageLoader() and throwing on null.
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
   * Same pattern, forwarding to appComponent.appManager() and throwing on null.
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
