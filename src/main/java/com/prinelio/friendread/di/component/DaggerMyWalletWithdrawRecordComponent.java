/*
 * Wires MyWalletWithdrawRecordActivity: the builder collects a view and an AppComponent, build()
 * checks both, and initialize() turns them into a chain of providers. Nested wrapper classes fetch
 * the repository manager, Gson, Application, image loader, app manager and error handler from the
 * AppComponent on demand. Those feed a cached model, and the model and the view feed a cached
 * presenter. Separately, a cached record list feeds a cached adapter. inject() then sets the
 * presenter and the adapter on the activity, so every activity injected through one component
 * instance gets the same two objects.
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
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.contract.WithdrawRecordView;
import com.prinelio.friendread.di.provider.WithdrawRecordAdapterFactory;
import com.prinelio.friendread.di.provider.WithdrawRecordListFactory;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawRecordModel;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawRecordModelFactory;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawRecordPresenter;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawRecordPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivityAdapterInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for MyWalletWithdrawRecordActivity: a presenter, and a record adapter built around a
 * shared record list.
 */
public final class DaggerMyWalletWithdrawRecordComponent implements MyWalletWithdrawRecordComponent {
  /**
   * Cached model provider; the presenter factory below reaches the model only through this
   * provider.
   */
  private Provider<MyWalletWithdrawRecordModel> modelProvider;

  /**
   * Holds the exact view object passed to Builder.activity() and returns it unchanged on every
   * get().
   */
  private Provider<WithdrawRecordView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<MyWalletWithdrawRecordPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached, so the adapter factory is tied to a single ArrayList per component rather than a new
   * list per call.
   */
  private Provider<ArrayList<WithdrawRecordBean>> withdrawRecordListProvider;

  private Provider<WithdrawRecordAdapter> withdrawRecordAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerMyWalletWithdrawRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static MyWalletWithdrawRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers only store the AppComponent, so no AppComponent method runs during build();
    // each one is first called when a provider's get() runs. Each wrapper must be assigned before
    // any factory that takes it, since a factory given the field earlier would receive null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first model built, so it is shared for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(MyWalletWithdrawRecordModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    // build() has already rejected a missing view, so the wrapped value is never null.
    this.moduleInstance =
        InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Depends on the model and view providers assigned above. DoubleCheck keeps one presenter per
    // component.
    this.presenterProvider =
        DoubleCheck.provider(MyWalletWithdrawRecordPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // Takes no inputs, so it does not depend on the AppComponent wrappers or on their order.
    this.withdrawRecordListProvider =
        DoubleCheck.provider(WithdrawRecordListFactory.create());

    // Must come after the list provider is assigned, because the adapter factory receives that
    // provider and would otherwise get null.
    this.withdrawRecordAdapterProvider =
        DoubleCheck.provider(WithdrawRecordAdapterFactory.create(withdrawRecordListProvider));
  }

  @Override
  public void inject(MyWalletWithdrawRecordActivity activity) {
    // The returned activity is dropped; injection changes the passed object in place.
    injectMyWalletWithdrawRecordActivity(activity);
  }

  /**
   * The first get() on each cached provider creates the instance; later inject() calls reuse it.
   */
  private MyWalletWithdrawRecordActivity injectMyWalletWithdrawRecordActivity(MyWalletWithdrawRecordActivity instance) {
    // AppComponent accessors are never called before this point, so a NullPointerException from a
    // wrapper can appear here or in a later get(), never in build().
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Sets the cached adapter, so two activities injected through one component share one adapter
    // instance.
    MyWalletWithdrawRecordActivityAdapterInjector.injectWithdrawRecordAdapter(instance, withdrawRecordAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing one.
   */
  private static final class Builder implements MyWalletWithdrawRecordComponent.Builder {
    /**
     * Null until activity() is called; build() refuses to continue while it is.
     */
    private WithdrawRecordView module;

    private AppComponent appComponent;

    @Override
    public Builder activity(WithdrawRecordView module) {
      // checkNotNull throws a NullPointerException on null and otherwise returns the argument, so
      // a bad view fails at this call.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      // Same rule as activity(): a null fails here, not at build().
      this.appComponent = checkNotNull(component);
      return this;
    }

    /**
     * Checks the AppComponent first, so when both inputs are missing the message names
     * AppComponent.
     */
    @Override
    public MyWalletWithdrawRecordComponent build() {
      if (appComponent == null) {
        // With neither input set, the message reads com.jess.arms.di.component.AppComponent must
        // be set.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WithdrawRecordView.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null from here, which initialize() relies on when it passes them to
      // the providers.
      return new DaggerMyWalletWithdrawRecordComponent(this);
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
      // Asked again on every get(); nothing is stored here, so reuse comes only from the
      // DoubleCheck wrappers in initialize().
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Same fetch-and-null-check pattern as RepositoryManagerProvider, reading gson().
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
   * Feeds both the model factory and the presenter factory through this one wrapper.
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

  /**
   * Used only by the presenter factory.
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

  /**
   * Used only by the presenter factory, like the image loader and app manager wrappers.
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
