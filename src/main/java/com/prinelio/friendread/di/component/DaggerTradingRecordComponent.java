/*
 * Wires a `TradingRecordActivity` from an AppComponent and a TradingRecordView, then sets a
 * presenter and a trading record adapter on it. `initialize` stores wrapper providers that ask the
 * AppComponent on every `get()`, then caches the model, presenter, record list and adapter with
 * DoubleCheck. The presenter is made from the model, the view and the AppComponent wrappers. The
 * adapter depends only on the cached record list, so the two chains are assembled independently.
 * The wrappers here check for null by hand and throw the NullPointerException themselves instead
 * of going through `checkNotNull`.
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
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.contract.TradingRecordView;
import com.prinelio.friendread.di.provider.TradingRecordAdapterFactory;
import com.prinelio.friendread.di.provider.TradingRecordListFactory;
import com.prinelio.friendread.mvp.model.TradingRecordModel;
import com.prinelio.friendread.mvp.model.TradingRecordModelFactory;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenter;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivity;
import com.prinelio.friendread.mvp.ui.activity.TradingRecordActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for TradingRecordActivity: a presenter, and a record adapter built around a shared
 * record list.
 */
public final class DaggerTradingRecordComponent implements TradingRecordComponent {
  private Provider<TradingRecordModel> modelProvider;

  /**
   * Despite its name, a provider: it returns the TradingRecordView passed to `Builder.module` on
   * every `get()`.
   */
  private Provider<TradingRecordView> moduleInstance;

  /**
   * The AppComponent wrappers are kept as fields, though only `initialize` reads them; none of
   * them caches a value.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<TradingRecordPresenter> presenterProvider;

  /**
   * Must be assigned before `modelProvider`, because the model factory receives this field's value
   * at that moment.
   */
  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * One record list per component, created on the first `get()`.
   */
  private Provider<ArrayList<TradingRecordBean>> tradingRecordListProvider;

  /**
   * Cached, so every `inject` on this component sets the same adapter.
   */
  private Provider<TradingRecordAdapter> tradingRecordAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerTradingRecordComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder per call, so every component built has its own cached objects.
   */
  public static TradingRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The wrappers come first because the model and presenter factories below are handed these
    // fields' current values; reading a field before its assignment would pass null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first model built, so it is shared for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(TradingRecordModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    // InstanceFactory makes every `get()` return the view given to the builder.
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
        DoubleCheck.provider(TradingRecordPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // The list and adapter are set up after the presenter; neither is passed to the presenter
    // factory, so moving them would not affect it.
    this.tradingRecordListProvider =
        DoubleCheck.provider(TradingRecordListFactory.getInstance());

    // The adapter factory gets the cached list provider, so any list it takes from it is this
    // component's single list.
    this.tradingRecordAdapterProvider =
        DoubleCheck.provider(TradingRecordAdapterFactory.create(tradingRecordListProvider));
  }

  @Override
  public void inject(TradingRecordActivity activity) {
    // The helper's return value is not needed here and is dropped.
    injectTradingRecordActivity(activity);
  }

  /**
   * The first get() on each cached provider creates the instance; later inject() calls reuse it.
   */
  private TradingRecordActivity injectTradingRecordActivity(TradingRecordActivity instance) {
    // The presenter and adapter providers share nothing, so swapping these two calls would not
    // change what the activity receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    TradingRecordActivityMembersInjector.injectTradingRecordAdapter(instance, tradingRecordAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing one.
   */
  private static final class Builder implements TradingRecordComponent.Builder {
    private TradingRecordView module;

    private AppComponent appComponent;

    @Override
    public Builder module(TradingRecordView module) {
      // `checkNotNull` throws a NullPointerException on null, so a null view never reaches
      // `build()`.
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    /**
     * Checks the AppComponent first, so when both inputs are missing the message names
     * AppComponent.
     */
    @Override
    public TradingRecordComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only with an AppComponent present, so a missing view alone produces the
      // TradingRecordView message.
      if (module == null) {
        throw new IllegalStateException(TradingRecordView.class.getCanonicalName() + " must be set");
      }
      return new DaggerTradingRecordComponent(this);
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
      // Read once into a local so the same value is both checked and returned.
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

  /**
   * The same instance of this wrapper is handed to both the model factory and the presenter
   * factory through the `applicationProvider` field.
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
   * Declared last but assigned in `initialize` before the presenter, whose factory receives it.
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
