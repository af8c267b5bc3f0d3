/*
 * Wires the ranking screens. The Builder's AppComponent and RankingView feed a provider chain that
 * yields a RankingListModel, a RankingListPresenter, a list of BookInfoBean and a
 * BookRankListAdapter over that list. RankingListFragment receives the presenter and the adapter,
 * while RankingListActivity receives only the presenter. The presenter provider is memoized with
 * DoubleCheck, so an activity and a fragment injected by one component instance share a single
 * presenter object. The model behind that presenter is also built only once. AppComponent services
 * are looked up on each get() and rejected if null.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.contract.RankingView;
import com.prinelio.friendread.di.provider.BookRankListAdapterFactory;
import com.prinelio.friendread.di.provider.RankBookInfoListFactory;
import com.prinelio.friendread.mvp.model.RankingListModel;
import com.prinelio.friendread.mvp.model.RankingListModelFactory;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.presenter.RankingListPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.RankingListActivity;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment_MembersInjector;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankingListComponentImpl implements RankingListComponent {
  private AppManagerProvider appManagerProvider;

  /**
   * Memoized over rankingListProvider, so each get() returns the one adapter of this component
   * instance.
   */
  private Provider<BookRankListAdapter> adapterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Memoized list of BookInfoBean. Every get() on this component returns the same ArrayList.
   */
  private Provider<ArrayList<BookInfoBean>> rankingListProvider;

  private Provider<RankingListModel> rankingListModelProvider;

  private Provider<RankingListPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Returns the RankingView given to the Builder; it never creates a new one.
   */
  private Provider<RankingView> viewProvider;

  /**
   * Private, so construction happens only in Builder.build() after both inputs are verified.
   */
  private RankingListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * appComponent and viewModule must both be called before build(), or build() throws
   * IllegalStateException.
   */
  public static RankingListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The model factory captures these three provider fields as they stand when it is created, so
    // they must be set first. Otherwise RankingListModelFactory would hold null providers.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first RankingListModel, so it is built once per component instance.
    this.rankingListModelProvider =
        DoubleCheck.provider(
            RankingListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is a fixed instance that the Builder has already checked is non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Memoized, so the fragment and the activity injected by the same component instance share one
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            RankingListPresenterFactory.create(
                (Provider) rankingListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned before the adapter provider because BookRankListAdapterFactory captures this
    // provider when created.
    this.rankingListProvider = DoubleCheck.provider(RankBookInfoListFactory.create());
    this.adapterProvider =
        DoubleCheck.provider(BookRankListAdapterFactory.create(rankingListProvider));
  }

  /**
   * Uses the fragment variant of the base injector. The first get() on each provider builds its
   * object, and later calls reuse it.
   */
  private RankingListFragment injectRankingListFragment(RankingListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    RankingListFragment_MembersInjector.injectBookRankListAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * The activity gets only the presenter. If just the activity is injected, the ranking list and
   * adapter are never built.
   */
  private RankingListActivity injectRankingListActivity(RankingListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RankingListFragment fragment) {
    injectRankingListFragment(fragment);
  }

  @Override
  public void inject(RankingListActivity activity) {
    injectRankingListActivity(activity);
  }

  /**
   * viewModule and appComponent delegate to assignView and assignComponent, so null is refused at
   * once with NullPointerException. build() catches inputs that were never supplied.
   */
  private static final class Builder implements RankingListComponent.Builder {
    private AppComponent appComponent;
    private RankingView view;


    public Builder assignView(RankingView view) {
        Preconditions.checkNotNull(view);
        this.view = view;

        return this;
    }

    public Builder assignComponent(AppComponent appComponent) {
        Preconditions.checkNotNull(appComponent);
        this.appComponent = appComponent;

        return this;
    }

    @Override
    public RankingListComponent.Builder appComponent(AppComponent appComponent) {
      assignComponent(appComponent);
      return this;
    }

    @Override
    public RankingListComponent.Builder viewModule(RankingView viewModule) {
      assignView(viewModule);
      return this;
    }

    @Override
    public RankingListComponent build() {
      // initialize reads builder.appComponent and builder.view directly, so both are checked
      // before construction. A missing one throws IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RankingView.class.getCanonicalName() + " must be set");
      }
      return new RankingListComponentImpl(this);
    }
  }

  /**
   * Queries the AppComponent anew on every get(). Preconditions.checkNotNull turns a null reply
   * into a NullPointerException with the given message.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Same pattern. Only RankingListModelFactory consumes it here.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager manager = appComponent.repositoryManager();
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Passed to both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Used only by the presenter factory, as are the image loader and app manager providers below.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader loader = appComponent.imageLoader();
      Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable component method");
      return loader;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager manager = appComponent.appManager();
      Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }
}
