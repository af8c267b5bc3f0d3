/*
 * Builds one object graph shared by BookshelfManagerActivity and BookrackFragment. The builder
 * takes an AppComponent and a BookrackView, initialize links AppComponent wrappers into a memoized
 * model and presenter, and two inject methods copy objects into their targets. A single memoized
 * CollBookBean list provider feeds both shelf adapter factories. When one component injects both
 * the activity and the fragment, they share one presenter, and their two adapters draw on one list
 * provider. The wrappers here use Preconditions.checkNotNull with a message to reject null answers
 * from AppComponent.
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
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.di.provider.BookshelfManagerAdapterFactory;
import com.prinelio.friendread.di.provider.CollBookAdapterFactory;
import com.prinelio.friendread.di.provider.CollBookListFactory;
import com.prinelio.friendread.feature.contract.BookrackView;
import com.prinelio.friendread.mvp.model.BookrackModel;
import com.prinelio.friendread.mvp.model.BookrackModelFactory;
import com.prinelio.friendread.mvp.presenter.BookrackPresenter;
import com.prinelio.friendread.mvp.presenter.BookrackPresenter_Factory;
import com.prinelio.friendread.mvp.ui.activity.BookshelfManagerActivity;
import com.prinelio.friendread.mvp.ui.activity.BookshelfManagerActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BookshelfManagerAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment_MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the bookshelf tab (BookrackFragment) and the bookshelf manager: both get a
 * BookrackPresenter on the view given to the builder, plus their shelf adapter.
 */
public final class DaggerBookshelfManagerComponent implements BookshelfManagerComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized model; it is passed to the presenter factory through a raw Provider cast, which is
   * why initialize suppresses unchecked warnings.
   */
  private Provider<BookrackModel> bookrackModelProvider;

  /**
   * Returns the BookrackView from the builder on every get(), so the single presenter is bound to
   * that view whichever target is injected.
   */
  private Provider<BookrackView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BookrackPresenter> presenterProvider;

  /**
   * One list per component, given to both adapter factories below.
   */
  private Provider<ArrayList<CollBookBean>> collBookListProvider;

  private Provider<CollBookAdapter> collBookAdapterProvider;

  private Provider<BookshelfManagerAdapter> bookshelfManagerAdapterProvider;

  /**
   * Called only from Builder.build(), which has verified both inputs.
   */
  private DaggerBookshelfManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static BookshelfManagerComponent.BookshelfManagerComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrappers come first, then the model, the view provider and the presenter: each factory call
    // takes the providers already assigned, and reordering would pass null fields into it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.bookrackModelProvider =
        DoubleCheck.provider(
            BookrackModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            BookrackPresenter_Factory.create(
                (Provider) bookrackModelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Both adapter factories receive this same provider; since it is memoized, any list either
    // adapter obtains from it is the same ArrayList instance within this component.
    this.collBookListProvider = DoubleCheck.provider(CollBookListFactory.create());
    this.collBookAdapterProvider =
        DoubleCheck.provider(CollBookAdapterFactory.create(collBookListProvider));
    this.bookshelfManagerAdapterProvider =
        DoubleCheck.provider(BookshelfManagerAdapterFactory.create(collBookListProvider));
  }

  /**
   * Sets the shared presenter through the base-activity injector and then the manager adapter; the
   * presenter is the same instance the fragment gets from this component.
   */
  @Override
  public void injectBookshelfManagerActivity(BookshelfManagerActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    BookshelfManagerActivityMembersInjector.injectBookshelfManagerAdapter(
        activity, bookshelfManagerAdapterProvider.get());
  }

  /**
   * Besides the shared presenter and the CollBookAdapter, the fragment receives an RxErrorHandler
   * fetched from AppComponent at this moment, since that wrapper does not cache.
   */
  @Override
  public void injectBookrackFragment(BookrackFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    BookrackFragment_MembersInjector.injectErrorHandler(fragment, rxErrorHandlerProvider.get());
    BookrackFragment_MembersInjector.injectCollBookAdapter(fragment, collBookAdapterProvider.get());
  }

  private static final class Builder
      implements BookshelfManagerComponent.BookshelfManagerComponentBuilder {
    private BookrackView module;

    private AppComponent appComponent;

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null here, before build() is
     * reached.
     */
    @Override
    public Builder module(BookrackView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if a setter was skipped, testing AppComponent before the
     * view, so a builder given only module(view) reports AppComponent as missing.
     */
    @Override
    public BookshelfManagerComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BookrackView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookshelfManagerComponent(this);
    }
  }

  /**
   * No caching: every get() calls AppComponent.repositoryManager(), and checkNotNull throws a
   * NullPointerException with the given message if the result is null; the other wrappers repeat
   * this for their own method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used twice in this component: by the presenter factory and directly by injectBookrackFragment.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
