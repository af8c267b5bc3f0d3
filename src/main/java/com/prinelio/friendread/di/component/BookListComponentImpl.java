/*
 * Assembles the book list screen. The Builder takes an AppComponent and a BookListView, and
 * initialize chains providers from the AppComponent services through BookListModel to
 * BookListPresenter. It also builds a multi-item list and the adapter over it.
 * injectBookListActivity then sets the activity's presenter and adapter from those providers. The
 * model, presenter, item list and adapter are memoized with DoubleCheck, so each component
 * instance builds each of them once, on first request. AppComponent services are read again on
 * every get(), and a null one throws.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.BookListView;
import com.prinelio.friendread.di.provider.BookWithAdListMultiAdapterFactory;
import com.prinelio.friendread.di.provider.MultiItemListFactory;
import com.prinelio.friendread.mvp.model.BookListModel;
import com.prinelio.friendread.mvp.model.BookListModelFactory;
import com.prinelio.friendread.mvp.presenter.BookListPresenter;
import com.prinelio.friendread.mvp.presenter.BookListPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookListActivity;
import com.prinelio.friendread.mvp.ui.activity.BookListActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookListComponentImpl implements BookListComponent {
  private AppManagerProvider appManagerProvider;

  /**
   * Memoized over listItemsProvider, so every get() returns one adapter per component instance.
   */
  private Provider<BookWithAdListMultiAdapter> adapterProvider;

  private ApplicationProvider applicationProvider;

  private Provider<BookListModel> bookListModelProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * The shared item list. Because it is memoized, every get() on this component yields the same
   * ArrayList.
   */
  private Provider<ArrayList<MultiItemEntity>> listItemsProvider;

  private Provider<BookListPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Holds the BookListView passed to the Builder and hands back that same object.
   */
  private Provider<BookListView> viewProvider;

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private BookListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Both appComponent and module must be called before build(), or build() throws
   * IllegalStateException.
   */
  public static BookListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first BookListModel created, so the presenter and any other caller get
    // the same one.
    this.bookListModelProvider =
        DoubleCheck.provider(BookListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is a fixed instance; the Builder guarantees it is not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Memoized presenter: repeated inject calls on one component instance reuse one
    // BookListPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            BookListPresenterFactory.create(
                (Provider) bookListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must be assigned before the adapter line below, which captures this provider.
    this.listItemsProvider = DoubleCheck.provider(MultiItemListFactory.getInstance());
    this.adapterProvider = DoubleCheck.provider(BookWithAdListMultiAdapterFactory.create(listItemsProvider));
  }

  /**
   * The first call triggers creation of the presenter, the model behind it, the item list and the
   * adapter. Later calls reuse them.
   */
  private BookListActivity injectBookListActivity(BookListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BookListActivityMembersInjector.injectBookWithAdListMultiAdapter(instance, adapterProvider.get());
    return instance;
  }

  @Override
  public void inject(BookListActivity activity) {
    injectBookListActivity(activity);
  }

  /**
   * The interface methods delegate to assignComponent and assignView, so a null argument fails
   * immediately with NullPointerException. An input never set is caught in build().
   */
  private static final class Builder implements BookListComponent.Builder {
    private AppComponent appComponent;
    private BookListView view;


    public Builder assignView(BookListView view) {
        Preconditions.checkNotNull(view);
        this.view = view;

        return this;
    }

    public Builder assignComponent(AppComponent component) {
        Preconditions.checkNotNull(component);
        this.appComponent = component;

        return this;
    }

    @Override
    public BookListComponent.Builder appComponent(AppComponent appComponent) {
      assignComponent(appComponent);
      return this;
    }

    @Override
    public BookListComponent.Builder module(BookListView module) {
      assignView(module);
      return this;
    }

    @Override
    public BookListComponent build() {
      // initialize reads these fields directly, so both are checked before construction. Unset
      // input gives IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BookListView.class.getCanonicalName() + " must be set");
      }
      return new BookListComponentImpl(this);
    }
  }

  /**
   * Calls the AppComponent afresh on every get() with no caching. A null result becomes a
   * NullPointerException with the given message.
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
   * Same pattern. Its only consumer here is BookListModelFactory.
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
   * Shared by the model factory and the presenter factory.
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
   * Needed only by the presenter factory, like the two providers that follow.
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
