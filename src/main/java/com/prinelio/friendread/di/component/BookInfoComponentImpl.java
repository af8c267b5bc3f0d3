/*
 * Builds the objects behind the book detail and book directory screens. The Builder collects an
 * AppComponent and a BookDetailView, and initialize turns them into a chain of providers that runs
 * from the AppComponent services through BookInfoModel to BookInfoPresenter, plus three
 * list-and-adapter pairs. The two inject methods then pull from those providers and write the
 * results into the activity's fields. The model, presenter, lists and adapters are wrapped in
 * DoubleCheck, so each component instance creates each of them at most once and hands the same
 * objects to every activity it injects. AppComponent services are instead fetched again on each
 * get(), and a null one is rejected.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.di.provider.BaseBookInfoAdapterFactory;
import com.prinelio.friendread.di.provider.BookChapterListFactory;
import com.prinelio.friendread.di.provider.BookCommentListFactory2;
import com.prinelio.friendread.di.provider.BookInfoListFactory;
import com.prinelio.friendread.di.provider.CategoryAdapterFactory;
import com.prinelio.friendread.di.provider.CommentsAdapterFactory2;
import com.prinelio.friendread.mvp.model.BookInfoModel;
import com.prinelio.friendread.mvp.model.BookInfoModelFactory;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivity;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookInfoComponentImpl implements BookInfoAndDirectoryComponent {
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized in initialize, so each get() returns the one adapter built over bookInfoListProvider.
   */
  private Provider<BaseBookInfoAdapter> baseAdapterProvider;

  private Provider<BookInfoModel> bookInfoModelProvider;

  private Provider<ArrayList<BookInfoBean>> bookInfoListProvider;

  private Provider<ArrayList<BookChapterBean>> chapterListProvider;

  private GsonProvider gsonProvider;

  private Provider<CategoryAdapter> categoryAdapterProvider;

  /**
   * Memoized, so every get() on this component returns one shared comment list.
   * commentsAdapterProvider is built on top of this same provider.
   */
  private Provider<List<BookCommentBean>> commentsProvider;

  private Provider<CommentsAdapter> commentsAdapterProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<BookInfoPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Returns the exact BookDetailView handed to the Builder rather than creating one.
   */
  private Provider<BookDetailView> viewProvider;

  /**
   * Reachable only through Builder.build(), which has already refused a missing AppComponent or
   * view.
   */
  private BookInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both the AppComponent and the view before build(), or build() throws
   * IllegalStateException.
   */
  public static BookInfoAndDirectoryComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: each factory call below captures the current values of the provider fields.
    // These three must be assigned before the model factory is created, or it would receive null
    // providers.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first BookInfoModel created, so every later get() on this component
    // returns that same model.
    this.bookInfoModelProvider =
        DoubleCheck.provider(BookInfoModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is a fixed instance, not built on demand. The Builder has already ensured it is
    // non-null.
    this.viewProvider = InstanceFactory.create(builder.view);
    // These three feed only the presenter factory below, so they only need to exist before it
    // captures them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Both inject methods call get() on this memoized provider. A BookInfoActivity and a
    // BooksDirectoryActivity injected by the same component instance therefore share one presenter
    // object.
    this.presenterProvider =
        DoubleCheck.provider(
            BookInfoPresenterFactory.create(
                (Provider) bookInfoModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Each list provider is assigned before the adapter provider that is created over it.
    // Otherwise the adapter factory would capture a null provider; the two pairs below follow the
    // same order.
    this.commentsProvider = DoubleCheck.provider(BookCommentListFactory2.getInstance());
    this.commentsAdapterProvider = DoubleCheck.provider(CommentsAdapterFactory2.create(commentsProvider));
    this.bookInfoListProvider = DoubleCheck.provider(BookInfoListFactory.create());
    this.baseAdapterProvider =
        DoubleCheck.provider(BaseBookInfoAdapterFactory.create(bookInfoListProvider));
    this.chapterListProvider = DoubleCheck.provider(BookChapterListFactory.create());
    this.categoryAdapterProvider =
        DoubleCheck.provider(CategoryAdapterFactory.create(chapterListProvider));
  }

  /**
   * Each get() creates its object on first use and returns the cached one afterwards. The first
   * injection therefore pays for building the model, presenter, comment list and adapters.
   */
  private BookInfoActivity injectBookInfoActivity(BookInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BookInfoActivityMembersInjector.injectBookCommentList(instance, commentsProvider.get());
    BookInfoActivityMembersInjector.injectCommentsAdapter(instance, commentsAdapterProvider.get());
    BookInfoActivityMembersInjector.injectBaseBookInfoAdapter(
        instance, baseAdapterProvider.get());
    return instance;
  }

  /**
   * Only the presenter and the chapter-backed category adapter are set here. If only this activity
   * is injected, the comment and book-list providers are never asked, so those objects are never
   * built.
   */
  private BooksDirectoryActivity injectBooksDirectoryActivity(BooksDirectoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BooksDirectoryActivityMembersInjector.injectCategoryAdapter(
        instance, categoryAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(BookInfoActivity activity) {
    injectBookInfoActivity(activity);
  }

  @Override
  public void inject(BooksDirectoryActivity activity) {
    injectBooksDirectoryActivity(activity);
  }

  /**
   * appComponent and module delegate to assignComponent and assignView, which reject null as soon
   * as it is passed. build() covers inputs that were never set at all.
   */
  private static final class Builder implements BookInfoAndDirectoryComponent.Builder {
    private AppComponent appComponent;
    private BookDetailView view;


    public Builder assignView(BookDetailView view) {
        // A null view fails here with NullPointerException rather than surfacing later in build().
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
    public BookInfoAndDirectoryComponent.Builder appComponent(AppComponent appComponent) {
      assignComponent(appComponent);
      return this;
    }

    @Override
    public BookInfoAndDirectoryComponent.Builder module(BookDetailView module) {
      assignView(module);
      return this;
    }

    @Override
    public BookInfoAndDirectoryComponent build() {
      // These checks run before construction because initialize reads builder.appComponent and
      // builder.view directly. Without them it would wrap null in providers.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BookDetailView.class.getCanonicalName() + " must be set");
      }
      return new BookInfoComponentImpl(this);
    }
  }

  /**
   * Queries the AppComponent on every get() with no caching. Preconditions.checkNotNull turns a
   * null answer into a NullPointerException carrying the given message.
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
   * Same lookup pattern. In this component its only consumer is the model factory.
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
   * Used by both the model factory and the presenter factory.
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
