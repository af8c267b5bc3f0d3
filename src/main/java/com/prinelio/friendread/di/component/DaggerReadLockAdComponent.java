/*
 * Creates ReadLockAdActivity's presenter from the AdView and AppComponent given to the builder,
 * and injects it. initialize() turns each AppComponent accessor into a lambda Provider that
 * null-checks its result on every get(). The repository manager, Gson and Application providers
 * feed a cached model factory. That model, the view and the remaining providers then feed a cached
 * presenter factory. One component instance therefore hands the same presenter to every activity
 * it injects.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.AdView;
import com.prinelio.friendread.mvp.model.ReadLockAdModel;
import com.prinelio.friendread.mvp.model.ReadLockAdModelFactory;
import com.prinelio.friendread.mvp.presenter.ReadLockAdPresenter;
import com.prinelio.friendread.mvp.presenter.ReadLockAdPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ReadLockAdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the lock ad screen's model and presenter, both cached per component.
 */
public final class DaggerReadLockAdComponent implements ReadLockAdComponent {

  private Provider<ReadLockAdModel> readLockAdModelProvider;

  private Provider<AdView> viewProvider;

  private Provider<ReadLockAdPresenter> readLockAdPresenterProvider;

  private DaggerReadLockAdComponent(Builder builder) {
    initialize(builder);
  }

  public static ReadLockAdComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Captured by the lambdas; it is never null here because build() rejects a missing
    // AppComponent.
    final AppComponent appComponent = builder.appComponent;
    // No accessor runs now; each lambda calls into the AppComponent only when its get() is called,
    // and again on every call.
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
    // Must follow the lambda declarations it receives; DoubleCheck makes the factory produce the
    // model at most once.
    this.readLockAdModelProvider = DoubleCheck.provider(
        ReadLockAdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the AdView passed to view(), the same object on every get().
    this.viewProvider = InstanceFactory.create(builder.view);
    // The raw Provider cast on the model provider is why the rawtypes and unchecked warnings are
    // suppressed.
    this.readLockAdPresenterProvider = DoubleCheck.provider(
        ReadLockAdPresenterFactory.create(
            (Provider) readLockAdModelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ReadLockAdActivity activity) {
    // The first call creates the model and presenter; later calls reuse the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, readLockAdPresenterProvider.get());
  }

  private static final class Builder implements ReadLockAdComponent.Builder {

    private AdView view;

    private AppComponent appComponent;

    @Override
    public Builder view(AdView view) {
      // A null AdView throws a NullPointerException here rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReadLockAdComponent build() {
      // View first, then AppComponent; with both missing, the message names AdView.
      if (view == null) {
        throw new IllegalStateException(AdView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadLockAdComponent(this);
    }
  }
}
