/*
 * Builds and holds the object graph for BookCommentDetailsActivity. The Builder collects an
 * AppComponent and a BookCommentView, build rejects a missing one, and the private constructor
 * runs initialize once to link providers; inject then pulls a presenter and a CommentsAdapter into
 * the activity. Model, presenter, comment list and adapter sit behind DoubleCheck, so each is
 * created on its first get and reused by every later inject on the same component. App-wide
 * objects come through small wrappers that ask the AppComponent on every get and reject null.
 */
package com.prinelio.friendread.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.contract.BookCommentView;
import com.prinelio.friendread.di.provider.CommentListFactory;
import com.prinelio.friendread.di.provider.CommentModuleAdapterFactory;
import com.prinelio.friendread.mvp.model.BookCommentDetailsModel;
import com.prinelio.friendread.mvp.model.BookCommentDetailsModelFactory;
import com.prinelio.friendread.mvp.presenter.BookCommentDetailsPresenter;
import com.prinelio.friendread.mvp.presenter.BookCommentDetailsPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookCommentDetailsActivity;
import com.prinelio.friendread.mvp.ui.activity.BookCommentDetailsActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BookCommentDetailsActivity: the presenter and the replies adapter, which is built over a
 * comment list of its own.
 */
public final class DaggerBookCommentDetailsComponent implements BookCommentDetailsComponent {
  /**
   * Caches one BookCommentDetailsModel after its first get; it reaches the presenter factory
   * through a raw Provider cast.
   */
  private Provider<BookCommentDetailsModel> modelProvider;

  /**
   * Wraps the view given to the Builder; every get returns that same object.
   */
  private Provider<BookCommentView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BookCommentDetailsPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * One comment list per component, the same instance the adapter is built over.
   */
  private Provider<List<BookCommentBean>> commentsProvider;

  private Provider<CommentsAdapter> commentsAdapterProvider;

  /**
   * Only Builder.build calls this, after both inputs are checked, so initialize never sees a null
   * appComponent or view.
   */
  private DaggerBookCommentDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static BookCommentDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider passed for the model is what the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Creating these wrappers only stores the AppComponent; nothing is fetched from it until a get
    // call, first reached through inject.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One model per component.
    this.modelProvider =
        DoubleCheck.provider(BookCommentDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstance = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Depends on the providers above, so it stays after them; one presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(BookCommentDetailsPresenterFactory.create(
          (Provider) modelProvider,
          moduleInstance,
          rxErrorHandlerProvider,
          applicationProvider,
          imageLoaderProvider,
          appManagerProvider));
    // DoubleCheck turns the list factory into one list per component, so repeated gets return the
    // same list the adapter holds.
    this.commentsProvider = DoubleCheck.provider(CommentListFactory.getInstance());
    // Must follow the commentsProvider assignment, which it takes as input; placed earlier it
    // would receive null.
    this.commentsAdapterProvider = DoubleCheck.provider(CommentModuleAdapterFactory.create(commentsProvider));
  }

  @Override
  public void inject(BookCommentDetailsActivity activity) {
    // The first presenterProvider.get() builds the model and queries the AppComponent; a second
    // inject on the same component receives the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    BookCommentDetailsActivityMembersInjector.injectCommentsAdapter(activity, commentsAdapterProvider.get());
  }

  private static final class Builder implements BookCommentDetailsComponent.Builder {
    private BookCommentView module;

    private AppComponent appComponent;

    @Override
    public Builder module(BookCommentView module) {
      // checkNotNull throws NullPointerException at once, so a null view fails here rather than
      // later in build.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    @Override
    public BookCommentDetailsComponent build() {
      // Checks run in this order, so with neither value set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(BookCommentView.class.getCanonicalName() + " must be set");
      }
      // Passes the Builder itself so initialize reads its two fields directly.
      return new DaggerBookCommentDetailsComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asked on every get and never cached here; caching of what is built from it happens only in
      // the DoubleCheck providers.
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application provided = appComponent.application();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The image loader, like the app manager and error handler, is handed only to the presenter
   * factory in this component.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      AppManager provided = appComponent.appManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
