/*
 * Creates PreferencesActivity's presenter from the StatusView and AppComponent given to the
 * builder, and injects it. initialize() wraps each AppComponent accessor in a lambda Provider that
 * null-checks the result on every get(). It then builds a cached model from the repository
 * manager, and a cached presenter from that model, the view and the remaining providers. Because
 * both sit behind DoubleCheck, repeated inject() calls on one component share one presenter.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.StatusView;
import com.prinelio.friendread.mvp.model.PreferencesModel;
import com.prinelio.friendread.mvp.presenter.PreferencesPresenter;
import com.prinelio.friendread.mvp.presenter.PreferencesPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.PreferencesActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the first-run reading preference screen: PreferencesPresenter on the StatusView given to the builder.
 */
public final class DaggerPreferencesComponent implements PreferencesComponent {

  private Provider<PreferencesModel> modelProvider;

  private Provider<StatusView> viewProvider;

  private Provider<PreferencesPresenter> presenterProvider;

  private DaggerPreferencesComponent(Builder builder) {
    initialize(builder);
  }

  public static PreferencesComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Captured by every lambda below; build() has already guaranteed it is non-null, and no
    // accessor runs until some provider's get() is called.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda throws a NullPointerException with this message if its accessor returns null,
    // and it repeats the call on every get().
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
    // The model is constructed directly from the repository manager alone; DoubleCheck runs this
    // lambda at most once per component.
    this.modelProvider = DoubleCheck.provider(() -> new PreferencesModel(repositoryManagerProvider.get()));
    // Always returns the same StatusView that was passed to viewModule().
    this.viewProvider = InstanceFactory.create(builder.view);

    // The raw Provider cast on the model is what the rawtypes and unchecked suppressions cover.
    this.presenterProvider = DoubleCheck.provider(
        PreferencesPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(PreferencesActivity activity) {
    // The first call builds the model and presenter; later calls on this component hand out the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class Builder implements PreferencesComponent.Builder {

    private StatusView view;

    private AppComponent appComponent;

    @Override
    public Builder viewModule(StatusView view) {
      // A null view fails here immediately instead of at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PreferencesComponent build() {
      // The view is checked before the AppComponent, so with neither set the message names
      // StatusView.
      if (view == null) {
        throw new IllegalStateException(StatusView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferencesComponent(this);
    }
  }
}
