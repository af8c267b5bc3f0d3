/*
 * Wires MyBookTicketActivity with a presenter and a BookTicketAdapter from the AppComponent and
 * the TicketView given to the builder. initialize() chains two independent branches: AppComponent
 * wrappers feed a cached model, and the model plus the view feed a cached presenter; separately, a
 * cached ArrayList from BookTicketListFactory feeds a cached adapter. The list provider goes only
 * to the adapter factory, never to the presenter. inject() pulls both cached objects, so every
 * activity injected through one component instance receives the same presenter and the same
 * adapter.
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
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.contract.TicketView;
import com.prinelio.friendread.di.provider.BookTicketAdapterFactory;
import com.prinelio.friendread.di.provider.BookTicketListFactory;
import com.prinelio.friendread.mvp.model.MyBookTicketModel;
import com.prinelio.friendread.mvp.model.MyBookTicketModelFactory;
import com.prinelio.friendread.mvp.presenter.MyBookTicketPresenter;
import com.prinelio.friendread.mvp.presenter.MyBookTicketPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivity;
import com.prinelio.friendread.mvp.ui.activity.MyBookTicketActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for MyBookTicketActivity: a presenter, and a ticket adapter built around a shared
 * ticket list.
 */
public final class DaggerMyBookTicketComponent implements MyBookTicketComponent {
  /**
   * Built at most once per component, from the repository manager, Gson and Application wrappers.
   */
  private Provider<MyBookTicketModel> modelProvider;

  /**
   * Holds the TicketView passed to module(); get() always returns that same view.
   */
  private Provider<TicketView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MyBookTicketPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Depends on neither the AppComponent nor the view; it is cached, so the adapter and anything
   * else that reads this provider see one list.
   */
  private Provider<ArrayList<BookTicketBean>> bookTicketListProvider;

  /**
   * Cached, so one adapter exists per component and stays bound to the single cached list.
   */
  private Provider<BookTicketAdapter> bookTicketAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerMyBookTicketComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * module() and appComponent() may be called in either order; build() checks both.
   */
  public static MyBookTicketComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper is cheap to create, because it stores only the AppComponent and defers the real
    // call to get().
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first model built, so it is shared for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(MyBookTicketModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    // Wraps the view already checked non-null in build().
    this.moduleInstance =
        InstanceFactory.create(builder.module);

    // These three wrappers reach only the presenter factory, not the model.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Depends on the model and view providers assigned above. DoubleCheck keeps one presenter per
    // component.
    this.presenterProvider =
        DoubleCheck.provider(MyBookTicketPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // getInstance() takes no arguments, so this branch is ready even without the AppComponent
    // objects.
    this.bookTicketListProvider =
        DoubleCheck.provider(BookTicketListFactory.getInstance());

    // The factory receives the list provider rather than a list, so the list is created only when
    // the adapter is first requested.
    this.bookTicketAdapterProvider =
        DoubleCheck.provider(BookTicketAdapterFactory.create(bookTicketListProvider));
  }

  @Override
  public void inject(MyBookTicketActivity activity) {
    // Delegates so that both the presenter and the adapter are set by one call.
    injectMyBookTicketActivity(activity);
  }

  /**
   * The first get() on each cached provider creates the instance; later inject() calls reuse it.
   */
  private MyBookTicketActivity injectMyBookTicketActivity(MyBookTicketActivity instance) {
    // Set first; this get() can call every AppComponent wrapper, so a null from the AppComponent
    // throws here before the adapter is assigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The first get() creates the list and then the adapter around it; neither step touches the
    // AppComponent.
    MyBookTicketActivityMembersInjector.injectBookTicketAdapter(instance, bookTicketAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing one.
   */
  private static final class Builder implements MyBookTicketComponent.Builder {
    private TicketView module;

    private AppComponent appComponent;

    @Override
    public Builder module(TicketView module) {
      // The statically imported checkNotNull throws NullPointerException, so a null view fails at
      // this call rather than later in build().
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // The parameter is named component, but it is stored in the same appComponent field that
      // build() checks.
      this.appComponent = checkNotNull(component);
      return this;
    }

    /**
     * Checks the AppComponent first, so when both inputs are missing the message names
     * AppComponent.
     */
    @Override
    public MyBookTicketComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(TicketView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBookTicketComponent(this);
    }
  }

  /**
   * Calls into the AppComponent on each get() and throws a NullPointerException if it returns
   * null; the wrappers below follow the same rule.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetched afresh on every get(); how often that happens depends on the DoubleCheck provider
      // above, which calls it once.
      IRepositoryManager provided = appComponent.repositoryManager();
      // Explicit check with the same message and exception type as the checkNotNull form used in
      // the other components.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same pattern: read on each get(), throw NullPointerException on null.
   */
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

  /**
   * Shared by the model and the presenter factories, so it may be asked for twice per component.
   */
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

  /**
   * Read only when the presenter is first built.
   */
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
