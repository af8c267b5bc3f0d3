/*
 * Wires the reading history screen from an AppComponent and a ReadRecordView, then fills a
 * `ReadingRecordActivity`. `initialize` turns each AppComponent method it needs into a lambda
 * provider, which asks again and null-checks on every `get()`. The model, record list, adapter and
 * presenter are each wrapped in DoubleCheck, so each is built at most once per component. `inject`
 * sets the cached presenter and then the cached adapter on the activity. A component can only come
 * from `Builder.build()`, which requires the view and the AppComponent.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.contract.ReadRecordView;
import com.prinelio.friendread.di.provider.BookRecordListFactory;
import com.prinelio.friendread.di.provider.ReadRecordAdapterFactory;
import com.prinelio.friendread.mvp.model.ReadingRecordModel;
import com.prinelio.friendread.mvp.model.ReadingRecordModelFactory;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenter;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivity;
import com.prinelio.friendread.mvp.ui.activity.ReadingRecordActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the reading history screen: ReadingRecordPresenter on the ReadRecordView given to the builder, and the record adapter.
 */
public final class DaggerReadingRecordComponent implements ReadingRecordComponent {

  /**
   * Cached model; the presenter factory receives it as a raw Provider.
   */
  private Provider<ReadingRecordModel> modelProvider;

  /**
   * Returns, on every `get()`, the ReadRecordView given to `Builder.view`.
   */
  private Provider<ReadRecordView> viewProvider;

  /**
   * One record list per component, created on first use; the adapter factory is given this cached
   * provider.
   */
  private Provider<ArrayList<BookRecordBean>> listProvider;

  private Provider<ReadRecordAdapter> adapterProvider;

  private Provider<ReadingRecordPresenter> presenterProvider;

  private DaggerReadingRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static ReadingRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The rawtypes suppression covers the raw cast of `modelProvider` when it is passed to the
   * presenter factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Kept in a local so the lambdas below can capture it; `build()` has already made sure it is
    // not null.
    final AppComponent appComponent = builder.appComponent;
    // Each of these lambdas asks the AppComponent afresh on every `get()` and throws a
    // NullPointerException with this message if it receives null; none of them caches a value.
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
    // DoubleCheck means the first `get()` builds the model and later calls return it.
    this.modelProvider = DoubleCheck.provider(ReadingRecordModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.listProvider = DoubleCheck.provider(BookRecordListFactory.getInstance());
    // The adapter factory holds the cached list provider, so any list the adapter takes from it is
    // this component's single list.
    this.adapterProvider = DoubleCheck.provider(ReadRecordAdapterFactory.create(listProvider));
    // The model and view providers must be assigned above, because the factory receives their
    // values at this point.
    this.presenterProvider = DoubleCheck.provider(
        ReadingRecordPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ReadingRecordActivity activity) {
    // Both providers are cached, so calling `inject` twice on one component sets the same
    // presenter and adapter both times.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    ReadingRecordActivityMembersInjector.injectReadRecordAdapter(activity, adapterProvider.get());
  }

  private static final class Builder implements ReadingRecordComponent.Builder {

    private ReadRecordView view;

    private AppComponent appComponent;

    @Override
    public Builder view(ReadRecordView view) {
      // A null view fails here with a NullPointerException, before `build()` is ever reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReadingRecordComponent build() {
      // The view is checked before the AppComponent, so when both are missing the message names
      // ReadRecordView.
      if (view == null) {
        throw new IllegalStateException(ReadRecordView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadingRecordComponent(this);
    }
  }
}
