/*
 * Wires MessagesFragment with a presenter and a NoticeMessageAdapter from the AppComponent and the
 * NoticeView given to the builder. initialize() builds six lambda providers that read the
 * AppComponent on every get(), a cached model from three of them, a cached notice list feeding a
 * cached adapter, and a cached presenter from the model, the view and the rest. The lambdas are
 * locals, so only the view provider and the four cached providers remain as fields. inject() sets
 * the presenter first and then the adapter.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.contract.NoticeView;
import com.prinelio.friendread.di.provider.BaseNoticeMessageListFactory;
import com.prinelio.friendread.di.provider.NoticeMessageAdapterFactory;
import com.prinelio.friendread.mvp.model.MyMessageModel;
import com.prinelio.friendread.mvp.model.MyMessageModelFactory;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenter;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the message list tab: MyMessagePresenter on the NoticeView given to the builder, and the notice adapter.
 */
public final class DaggerMyMessageComponent implements MyMessageComponent {

  /**
   * Cached model, built on the first presenter request from the repository manager, Gson and
   * Application lambdas.
   */
  private Provider<MyMessageModel> modelProvider;

  private Provider<NoticeView> viewProvider;

  /**
   * Cached list that is read only by the adapter factory.
   */
  private Provider<ArrayList<BaseNoticeMessageBean>> listProvider;

  private Provider<NoticeMessageAdapter> adapterProvider;

  private Provider<MyMessagePresenter> presenterProvider;

  private DaggerMyMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static MyMessageComponent.Builder builder() {
    return new Builder();
  }

  /**
   * rawtypes covers the raw (Provider) cast below, and unchecked covers passing it where a typed
   * provider is expected.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Captured by all six lambdas; it is non-null because build() refused a missing AppComponent.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda calls the AppComponent on every get() and throws NullPointerException with this
    // message when the call returns null.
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
    this.modelProvider = DoubleCheck.provider(MyMessageModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    // Must be assigned before the adapter line, which receives this field's current value.
    this.listProvider = DoubleCheck.provider(BaseNoticeMessageListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(NoticeMessageAdapterFactory.create(listProvider));
    // Assigned last, after both providers it reads; the list and adapter are not passed in.
    this.presenterProvider = DoubleCheck.provider(
        MyMessagePresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(MessagesFragment fragment) {
    // The first call builds the model, calling the AppComponent lambdas, so a null from the
    // AppComponent throws here before the adapter is set.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    // Builds the list and the adapter on the first call; later inject() calls on this component
    // reuse them.
    MessagesFragment_MembersInjector.injectNoticeMessageAdapter(fragment, adapterProvider.get());
  }

  private static final class Builder implements MyMessageComponent.Builder {

    private NoticeView view;

    private AppComponent appComponent;

    @Override
    public Builder module(NoticeView view) {
      // The setter is named module() but stores the view; checkNotNull throws at once on null.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MyMessageComponent build() {
      // Unlike the sibling components, the view is checked first, so when both are missing the
      // message names NoticeView.
      if (view == null) {
        throw new IllegalStateException(NoticeView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessageComponent(this);
    }
  }
}
