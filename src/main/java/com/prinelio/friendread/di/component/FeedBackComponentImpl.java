/*
 * Builds the object graph for FeedBackActivity once, in initialize(), and reuses it on every
 * inject(). App-wide objects come from lambdas that call the AppComponent each time. The model,
 * image list, adapter and presenter are cached with DoubleCheck, and the view is the RefreshView
 * given to the builder. inject() sets the presenter first, then the adapter.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.di.provider.ImageAdapterFactory;
import com.prinelio.friendread.di.provider.ImageListFactory;
import com.prinelio.friendread.mvp.model.FeedBackModel;
import com.prinelio.friendread.mvp.model.FeedBackModelFactory;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivity;
import com.prinelio.friendread.mvp.ui.activity.FeedBackActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the feedback screen: FeedBackPresenter on the RefreshView given to the builder, and the screenshot adapter.
 */
public final class FeedBackComponentImpl implements FeedBackComponent {

  private Provider<FeedBackModel> modelProvider;

  /**
   * Returns the one RefreshView given to the builder, so the presenter is tied to that view.
   */
  private Provider<RefreshView> viewProvider;

  /**
   * Cached, so the adapter factory gets the same ArrayList of LocalMedia on every get().
   */
  private Provider<ArrayList<LocalMedia>> imageListProvider;

  private Provider<ImageAdapter> adapterProvider;

  private Provider<FeedBackPresenter> presenterProvider;

  private FeedBackComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static FeedBackComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model provider is passed to the presenter factory as a raw Provider, which is why both
   * warnings are suppressed.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Copied to a final local so the lambdas below can capture it; they read it on each get(), not
    // now.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda calls the AppComponent on every get() and throws a NullPointerException with
    // this message when the call returns null.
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
    this.modelProvider = DoubleCheck.provider(FeedBackModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.imageListProvider = DoubleCheck.provider(ImageListFactory.create());
    // Built after imageListProvider, which it takes as input; swapping these two lines would hand
    // the factory a null field.
    this.adapterProvider = DoubleCheck.provider(ImageAdapterFactory.create(imageListProvider));
    // The presenter does not use the image providers, so its place after them changes nothing; it
    // only needs modelProvider and viewProvider set first.
    this.presenterProvider = DoubleCheck.provider(
        FeedBackPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(FeedBackActivity activity) {
    // The first call creates the presenter and the adapter; later inject() calls on this component
    // return the same two objects.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    FeedBackActivityMembersInjector.injectImageAdapter(activity, adapterProvider.get());
  }

  private static final class Builder implements FeedBackComponent.Builder {

    private RefreshView view;

    private AppComponent appComponent;

    @Override
    public Builder module(RefreshView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeedBackComponent build() {
      // Unlike the other builders here, this one checks the view before the AppComponent, so with
      // both missing the message names RefreshView.
      if (view == null) {
        throw new IllegalStateException(RefreshView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedBackComponentImpl(this);
    }
  }
}
