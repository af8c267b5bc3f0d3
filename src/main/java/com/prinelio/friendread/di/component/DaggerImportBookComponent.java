/*
 * Wires an AppComponent and a ContentView, both given to the builder, into ImportBookActivity's
 * presenter and file set. initialize turns each needed AppComponent accessor into a lambda
 * provider, then wraps the model, the file set and the presenter in DoubleCheck providers, so one
 * component instance hands out one of each. Callers must call module and appComponent, then
 * build(), then injectImportBookActivity.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;
import android.support.v4.util.ArraySet;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.ContentView;
import com.prinelio.friendread.di.provider.FileSetFactory;
import com.prinelio.friendread.mvp.model.ImportBookModel;
import com.prinelio.friendread.mvp.presenter.ImportBookPresenter;
import com.prinelio.friendread.mvp.presenter.ImportBookPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ImportBookActivity;
import com.prinelio.friendread.mvp.ui.activity.ImportBookActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the local import screen: ImportBookPresenter on the ContentView given to the builder, and the shared set of selected files.
 */
public final class DaggerImportBookComponent implements ImportBookComponent {

  /**
   * Cached model, built from the repository manager on the first get(); the presenter receives
   * this provider.
   */
  private Provider<ImportBookModel> modelProvider;

  private Provider<ContentView> viewProvider;

  /**
   * Cached set, so every activity injected from this component shares one ArraySet of files.
   */
  private Provider<ArraySet<File>> fileSetProvider;

  private Provider<ImportBookPresenter> presenterProvider;

  private DaggerImportBookComponent(Builder builder) {
    initialize(builder);
  }

  public static ImportBookComponent.ImportBookComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each of these lambdas calls appComponent again on every get(), with no caching; a null
    // result throws a NullPointerException with this message instead of being handed on.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck makes the first get() build the model and later calls return that same instance,
    // so the repository manager is read only once.
    this.modelProvider = DoubleCheck.provider(() -> new ImportBookModel(repositoryManagerProvider.get()));
    // builder.view has already passed the null checks in module() and build(), so this provider
    // never yields null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // One ArraySet per component: repeated injections receive the same set, not a fresh, empty
    // one.
    this.fileSetProvider = DoubleCheck.provider(new FileSetFactory());
    // Must come after modelProvider and viewProvider are assigned, because the factory keeps the
    // references it is given; the raw cast only widens the model provider's type for the factory
    // signature.
    this.presenterProvider = DoubleCheck.provider(
        ImportBookPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void injectImportBookActivity(ImportBookActivity activity) {
    // The presenter is set first; if building it throws, the file set is never injected.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    ImportBookActivityMembersInjector.injectFileSet(activity, fileSetProvider.get());
  }

  private static final class Builder implements ImportBookComponent.ImportBookComponentBuilder {

    private ContentView view;

    private AppComponent appComponent;

    @Override
    public Builder module(ContentView view) {
      // A null argument throws right away, so build() only catches a setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ImportBookComponent build() {
      // The view is checked before appComponent, so if both are missing the error names
      // ContentView.
      if (view == null) {
        throw new IllegalStateException(ContentView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImportBookComponent(this);
    }
  }
}
