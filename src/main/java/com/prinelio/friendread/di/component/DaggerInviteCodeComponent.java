/*
 * Wires an AppComponent and an ErrorMessageView, both given to the builder, into
 * InviteCodeActivity's presenter. initialize turns the AppComponent accessors into lambda
 * providers and caches the model and the presenter with DoubleCheck, so repeated inject calls on
 * one instance share them. Callers must set module and appComponent before build().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.ErrorMessageView;
import com.prinelio.friendread.mvp.model.InviteCodeModel;
import com.prinelio.friendread.mvp.presenter.InviteCodePresenter;
import com.prinelio.friendread.mvp.presenter.InviteCodePresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.InviteCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the invite-code screen: InviteCodePresenter on the ErrorMessageView given to the builder.
 */
public final class DaggerInviteCodeComponent implements InviteCodeComponent {

  /**
   * Cached model, built from the repository manager on first use and then reused.
   */
  private Provider<InviteCodeModel> modelProvider;

  private Provider<ErrorMessageView> viewProvider;

  private Provider<InviteCodePresenter> presenterProvider;

  private DaggerInviteCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static InviteCodeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    // Each lambda queries appComponent on every get(); a null result throws a NullPointerException
    // carrying this message.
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
    // DoubleCheck builds the model once and returns the same instance afterwards.
    this.modelProvider = DoubleCheck.provider(() -> new InviteCodeModel(repositoryManagerProvider.get()));
    // Wraps the view given to module(), which build() has already checked for null.
    this.viewProvider = InstanceFactory.create(builder.view);

    // Created after the model and view providers, because the factory keeps the references passed
    // here; the raw cast only matches the factory signature.
    this.presenterProvider = DoubleCheck.provider(
        InviteCodePresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(InviteCodeActivity activity) {
    // Only the presenter is injected; the first call builds the model and presenter, later calls
    // reuse them.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class Builder implements InviteCodeComponent.Builder {

    private ErrorMessageView view;

    private AppComponent appComponent;

    @Override
    public Builder module(ErrorMessageView view) {
      // Rejects null at once, so the check in build() only catches a setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InviteCodeComponent build() {
      // The view is checked before appComponent, so with both missing the error names
      // ErrorMessageView.
      if (view == null) {
        throw new IllegalStateException(ErrorMessageView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteCodeComponent(this);
    }
  }
}
