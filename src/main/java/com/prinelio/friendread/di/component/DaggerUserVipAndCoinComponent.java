/*
 * Wires two screens, UserVipActivity and MyBookCoinActivity, from one component, and each gets the
 * same cached UserVipPresenter, goods adapter and goods list. initialize() links thin AppComponent
 * wrappers into a cached model, and the builder's view instance into the presenter factory. It
 * also links a cached list into the adapter factory. The inject methods only read those providers,
 * so the first injection creates each cached object and later ones, for either screen, reuse it.
 * Each wrapper fetches its object from the AppComponent on every get().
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
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.contract.VipGoodsView;
import com.prinelio.friendread.di.provider.VipGoodsAdapterFactory;
import com.prinelio.friendread.di.provider.VipGoodsListFactory;
import com.prinelio.friendread.mvp.model.UserVipModel;
import com.prinelio.friendread.mvp.model.UserVipModelFactory;
import com.prinelio.friendread.mvp.presenter.UserVipPresenter;
import com.prinelio.friendread.mvp.presenter.UserVipPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.MyBookCoinActivity;
import com.prinelio.friendread.mvp.ui.activity.MyBookCoinActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivity;
import com.prinelio.friendread.mvp.ui.activity.UserVipActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for UserVipActivity and MyBookCoinActivity: a UserVipPresenter, and a goods adapter
 * built around a goods list that the activity also receives.
 */
public final class DaggerUserVipAndCoinComponent implements BookCoinVipComponent {
  private Provider<UserVipModel> modelProvider;

  /**
   * Holds the VipGoodsView passed to the builder; its get() returns that one instance, so the
   * presenter is bound to one view.
   */
  private Provider<VipGoodsView> moduleInstance;

  /**
   * This and the other AppComponent wrappers hold no object themselves and cache nothing; each
   * get() asks the AppComponent anew.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<UserVipPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached, so every get() returns the same ArrayList instance, whether it comes from an inject
   * method or from the adapter factory.
   */
  private Provider<ArrayList<VipGoodsBean>> vipGoodsListProvider;

  /**
   * Cached as well, so both screens injected from one component share one adapter.
   */
  private Provider<UserVipGoodsAdapter> vipGoodsAdapterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs are checked.
   */
  private DaggerUserVipAndCoinComponent(Builder builder) {
    initialize(builder);
  }

  public static BookCoinVipComponent.BookCoinVipComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The repository manager, Gson and application wrappers come first because the model factory
    // below takes all three.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first model built, so it is shared for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(UserVipModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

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
        DoubleCheck.provider(UserVipPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // The list and adapter do not depend on the presenter, so placing them after it has no effect
    // on the result.
    this.vipGoodsListProvider =
        DoubleCheck.provider(VipGoodsListFactory.create());

    // Given the cached list provider rather than a fresh one, so any list it reads is the same
    // instance injected into the activity.
    this.vipGoodsAdapterProvider =
        DoubleCheck.provider(VipGoodsAdapterFactory.create(vipGoodsListProvider));
  }

  @Override
  public void injectUserVipActivity(UserVipActivity activity) {
    // The instance returned by the helper is dropped; the activity is changed in place.
    injectUserVipActivity2(activity);
  }

  /**
   * The first get() on each cached provider creates the instance; later inject() calls reuse it.
   */
  private UserVipActivity injectUserVipActivity2(UserVipActivity instance) {
    // The adapter is requested before the list. Because both are cached, the order does not change
    // which list instance the activity gets.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    UserVipActivityMembersInjector.injectUserVipGoodsAdapter(instance, vipGoodsAdapterProvider.get());
    UserVipActivityMembersInjector.injectVipGoodsList(instance, vipGoodsListProvider.get());
    return instance;
  }

  @Override
  public void injectMyBookCoinActivity(MyBookCoinActivity activity) {
    injectMyBookCoinActivity2(activity);
  }

  /**
   * The first get() on each cached provider creates the instance; later inject() calls reuse it.
   */
  private MyBookCoinActivity injectMyBookCoinActivity2(MyBookCoinActivity instance) {
    // Same three bindings as UserVipActivity; with one component instance used for both screens,
    // they share the presenter, adapter and list.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MyBookCoinActivityMembersInjector.injectUserVipGoodsAdapter(instance, vipGoodsAdapterProvider.get());
    MyBookCoinActivityMembersInjector.injectVipGoodsList(instance, vipGoodsListProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately, and build() rejects a missing one.
   */
  private static final class Builder implements BookCoinVipComponent.BookCoinVipComponentBuilder {
    private VipGoodsView module;

    private AppComponent appComponent;

    @Override
    public Builder module(VipGoodsView module) {
      // Throws a NullPointerException at once for a null view, so build() only fails on a setter
      // that was never called.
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
    public BookCoinVipComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(VipGoodsView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserVipAndCoinComponent(this);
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
      // Not stored: the AppComponent is asked again on every get(), and a null result stops
      // injection with the exception below.
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used only as an input to the model factory in this component.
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

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // The application is fetched for both the model factory and the presenter factory, each
      // through this same wrapper.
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
      // Passed only to the presenter factory, along with the app manager and error handler
      // wrappers.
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
