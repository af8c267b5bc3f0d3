/*
 * Builds the object graph behind FileCategoryFragment. Unlike the wrapper classes in other
 * components, the AppComponent lookups here are lambdas local to initialize(), each capturing the
 * appComponent reference and checking for null on every get(). DoubleCheck keeps one instance each
 * of the model, file list, adapter, file stack and presenter, and the adapter is backed by that
 * single cached list. inject() fills both the presenter and the adapter field.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.contract.PromptView;
import com.prinelio.friendread.di.provider.FileListFactory;
import com.prinelio.friendread.di.provider.FileStackFactory;
import com.prinelio.friendread.di.provider.FileSystemAdapterFactory;
import com.prinelio.friendread.mvp.model.FileCategoryModel;
import com.prinelio.friendread.mvp.presenter.FileCategoryPresenter;
import com.prinelio.friendread.mvp.presenter.FileCategoryPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.io.File;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the folder-browsing import tab: FileCategoryPresenter on the PromptView given to the builder, sharing one file adapter with the fragment.
 */
public final class DaggerFileCategoryComponent implements FileCategoryComponent {

  /**
   * Cached; built from the repository manager on the first get().
   */
  private Provider<FileCategoryModel> modelProvider;

  private Provider<PromptView> viewProvider;

  /**
   * One list per component, handed to the adapter factory.
   */
  private Provider<ArrayList<File>> fileListProvider;

  private Provider<FileSystemAdapter> adapterProvider;

  /**
   * A single FileStack per component, given to the presenter.
   */
  private Provider<FileStack> fileStackProvider;

  private Provider<FileCategoryPresenter> presenterProvider;

  private DaggerFileCategoryComponent(Builder builder) {
    initialize(builder);
  }

  public static FileCategoryComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Copied into an effectively final local so the lambdas can capture it; they read it only when
    // called, after build() has checked it.
    final AppComponent appComponent = builder.appComponent;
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
    // The lambda runs once, inside DoubleCheck, on the first get().
    this.modelProvider = DoubleCheck.provider(() -> new FileCategoryModel(repositoryManagerProvider.get()));
    this.viewProvider = InstanceFactory.create(builder.view);
    // File list before adapter, and adapter and stack before the presenter, since each factory
    // captures the providers given to create().
    this.fileListProvider = DoubleCheck.provider(FileListFactory.create());
    this.adapterProvider = DoubleCheck.provider(FileSystemAdapterFactory.create(fileListProvider));
    this.fileStackProvider = DoubleCheck.provider(FileStackFactory.create());
    // Besides the six usual providers, the presenter factory receives the cached adapter and file
    // stack.
    this.presenterProvider = DoubleCheck.provider(
        FileCategoryPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider,
            adapterProvider,
            fileStackProvider));
  }

  @Override
  public void inject(FileCategoryFragment fragment) {
    // Both reads go through cached providers, so the presenter and the fragment field hold one
    // adapter, and repeated calls reuse the same presenter and adapter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    FileCategoryFragment_MembersInjector.injectFileSystemAdapter(fragment, adapterProvider.get());
  }

  private static final class Builder implements FileCategoryComponent.Builder {

    private PromptView view;

    private AppComponent appComponent;

    @Override
    public Builder module(PromptView view) {
      // Fails fast on null rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FileCategoryComponent build() {
      // The view is checked before AppComponent here, so with neither set the message names
      // PromptView.
      if (view == null) {
        throw new IllegalStateException(PromptView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileCategoryComponent(this);
    }
  }
}
