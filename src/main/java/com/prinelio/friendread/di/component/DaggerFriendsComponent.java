/*
 * Assembles FriendsActivity's presenter and its FriendAdapter from a FriendView and an
 * AppComponent. The AppComponent lookups are lambdas local to initialize() that query again and
 * null-check on every call, while DoubleCheck keeps one model, friend list, adapter and presenter
 * per component. The adapter goes only to the activity; the presenter factory never receives it.
 * Callers start from newBuilder() rather than builder().
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.contract.FriendView;
import com.prinelio.friendread.di.provider.FriendAdapterFactory;
import com.prinelio.friendread.di.provider.FriendListFactory;
import com.prinelio.friendread.mvp.model.FriendsModel;
import com.prinelio.friendread.mvp.presenter.FriendsPresenter;
import com.prinelio.friendread.mvp.presenter.FriendsPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivity;
import com.prinelio.friendread.mvp.ui.activity.FriendsActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the friends screen: FriendsPresenter on the FriendView given to the builder, and the friend adapter.
 */
public final class DaggerFriendsComponent implements FriendsComponent {

  /**
   * Created on the first get() from the repository manager.
   */
  private Provider<FriendsModel> modelProvider;

  private Provider<FriendView> viewProvider;

  /**
   * Wrapped in DoubleCheck, so the adapter sees one list for the life of this component.
   */
  private Provider<ArrayList<FriendBean>> listProvider;

  private Provider<FriendAdapter> adapterProvider;

  private Provider<FriendsPresenter> presenterProvider;

  private DaggerFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static FriendsComponent.FriendsComponentBuilder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Captured by every lookup lambda; build() guarantees it is non-null before this runs.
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
    this.modelProvider = DoubleCheck.provider(() -> new FriendsModel(repositoryManagerProvider.get()));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The list provider must be assigned before the adapter factory captures it.
    this.listProvider = DoubleCheck.provider(FriendListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(FriendAdapterFactory.create(listProvider));
    // Takes the six standard providers; neither the list nor the adapter is passed in.
    this.presenterProvider = DoubleCheck.provider(
        FriendsPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void injectFriendsActivity(FriendsActivity activity) {
    // Two cached reads: a second activity injected from this component would share this presenter
    // and adapter with the first.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    FriendsActivityMembersInjector.injectFriendAdapter(activity, adapterProvider.get());
  }

  private static final class Builder implements FriendsComponent.FriendsComponentBuilder {

    private FriendView view;

    private AppComponent appComponent;

    @Override
    public Builder module(FriendView view) {
      // Null fails immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FriendsComponent build() {
      // The view is checked first, so with neither set the error names FriendView.
      if (view == null) {
        throw new IllegalStateException(FriendView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsComponent(this);
    }
  }
}
