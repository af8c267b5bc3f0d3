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

/**
 * Dependency graph shared by RankingListFragment and RankingListActivity. Both take their
 * presenter from the same presenterProvider field. Only the fragment receives the rank list
 * adapter.
 */
public final class RankingListComponentImpl implements RankingListComponent {
  private AppManagerProvider appManagerProvider;

  private g.a.a<BookRankListAdapter> adapterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private g.a.a<ArrayList<BookInfoBean>> rankingListProvider;

  private g.a.a<RankingListModel> rankingListModelProvider;

  private g.a.a<RankingListPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private g.a.a<RankingView> viewProvider;

  /**
   * Only build() calls this, after both Builder fields have been checked for null.
   */
  private RankingListComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static RankingListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The provider fields are assigned in dependency order. Each one must exist before a factory
   * call receives it.
   */
  private void initialize(final Builder builder) {
    // These keep only the AppComponent. Their objects are fetched and null-checked on each get().
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Uses the repository manager, Gson and Application providers assigned above.
    this.rankingListModelProvider =
        f.c.a.b(
            RankingListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the RankingView given to the Builder.
    this.viewProvider = f.c.c_2.a(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Needs the model, view, error handler, Application, image loader and app manager providers,
    // all assigned above.
    this.presenterProvider =
        f.c.a.b(
            RankingListPresenterFactory.create(
                rankingListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The ranking list must be assigned before the adapter factory that takes it.
    this.rankingListProvider = f.c.a.b(RankBookInfoListFactory.create());
    this.adapterProvider =
        f.c.a.b(BookRankListAdapterFactory.proxyProvideBookRankListAdapter(rankingListProvider));
  }

  /**
   * The fragment goes through the base-fragment injector for its presenter, then receives the rank
   * list adapter.
   */
  private RankingListFragment injectRankingListFragment(RankingListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    RankingListFragment_MembersInjector.injectBookRankListAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * The activity receives only the presenter. The adapter provider is not touched here.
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
   * Both appComponent and view are required. The setters reject null, and build() rejects any
   * value that was never set.
   */
  private static final class Builder implements RankingListComponent.Builder {
    private AppComponent appComponent;
    private RankingView view;


    /**
     * Rejects a null view when it is set.
     */
    public Builder assignView(RankingView view) {
        f.c.d_2.a(view);
        this.view = view;

        return this;
    }

    /**
     * Rejects a null AppComponent when it is set.
     */
    public Builder assignComponent(AppComponent appComponent) {
        f.c.d_2.a(appComponent);
        this.appComponent = appComponent;

        return this;
    }

    @Override
    public RankingListComponent.Builder appComponent(AppComponent appComponent) {
      assignComponent(appComponent);
      return this;
    }

    /**
     * The interface calls this "viewModule", but it carries the RankingView instance itself.
     */
    @Override
    public RankingListComponent.Builder viewModule(RankingView viewModule) {
      assignView(viewModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the first missing type, checking AppComponent
     * before RankingView.
     */
    @Override
    public RankingListComponent build() {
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
   * Asks the AppComponent for Gson on every get() and rejects a null result.
   */
  private static class GsonProvider implements g.a.a<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson gson = appComponent.gson();
      f.c.d_2.a(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Asks the AppComponent for the repository manager on every get() and rejects a null result.
   */
  private static class RepositoryManagerProvider implements g.a.a<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager manager = appComponent.repositoryManager();
      f.c.d_2.a(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }

  /**
   * Asks the AppComponent for the Application on every get() and rejects a null result.
   */
  private static class ApplicationProvider implements g.a.a<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      f.c.d_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Asks the AppComponent for the RxErrorHandler on every get() and rejects a null result.
   */
  private static class RxErrorHandlerProvider implements g.a.a<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      f.c.d_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Asks the AppComponent for the ImageLoader on every get() and rejects a null result.
   */
  private static class ImageLoaderProvider implements g.a.a<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader loader = appComponent.imageLoader();
      f.c.d_2.a(loader, "Cannot return null from a non-@Nullable component method");
      return loader;
    }
  }

  /**
   * Asks the AppComponent for the AppManager on every get() and rejects a null result.
   */
  private static class AppManagerProvider implements g.a.a<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager manager = appComponent.appManager();
      f.c.d_2.a(manager, "Cannot return null from a non-@Nullable component method");
      return manager;
    }
  }
}
