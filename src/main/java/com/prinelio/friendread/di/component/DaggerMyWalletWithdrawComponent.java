/*
 * Supplies a MyWalletWithdrawActivity with its presenter and a GoodsBookCoinAdapter, drawing
 * shared services from an AppComponent and the view from a WalletView set through setView. build
 * demands both inputs, then initialize wires the model, the presenter, a goods list and the
 * adapter built from that list, each cached by DoubleCheck for the life of the component. inject
 * stores the presenter and then the adapter on the activity. The AppComponent-backed providers
 * query the AppComponent on every get.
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
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.contract.WalletView;
import com.prinelio.friendread.di.provider.GoodsBookCoinAdapterFactory;
import com.prinelio.friendread.di.provider.GoodsListFactory;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawModel;
import com.prinelio.friendread.mvp.model.MyWalletWithdrawModelFactory;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawPresenter;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawActivityAdapterInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyWalletWithdrawComponent implements MyWalletWithdrawComponent {
  /**
   * Cached by DoubleCheck, so one withdraw model is built per component and reused.
   */
  private Provider<MyWalletWithdrawModel> modelProvider;

  /**
   * Wraps the WalletView given to setView; every get returns that same object.
   */
  private Provider<WalletView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * A single presenter per component; injecting through the same component twice gives the same
   * instance.
   */
  private Provider<MyWalletWithdrawPresenter> presenterProvider;

  /**
   * One goods list per component, shared with the adapter factory.
   */
  private Provider<List<GoodsBean>> goodsListProvider;

  /**
   * Created lazily on the first injection and returned unchanged afterwards.
   */
  private Provider<GoodsBookCoinAdapter> goodsBookCoinAdapterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Only Builder.build reaches this, after confirming both inputs, so initialize reads the builder
   * fields unchecked.
   */
  private DaggerMyWalletWithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static MyWalletWithdrawComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw Provider cast applied to modelProvider in the
   * presenter wiring.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the model provider, which captures these values when created; moving them
    // later would pass it nulls.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(MyWalletWithdrawModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    this.moduleInstance =
        InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Placed after the model, view and four AppComponent-backed providers because it takes all of
    // them.
    this.presenterProvider =
        DoubleCheck.provider(MyWalletWithdrawPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // GoodsListFactory.create() takes no inputs; DoubleCheck makes the first List<GoodsBean> it
    // yields the only one this component hands out.
    this.goodsListProvider =
        DoubleCheck.provider(GoodsListFactory.create());

    // Takes goodsListProvider, hence its position after it; the memoized list means the adapter
    // sees the one cached list.
    this.goodsBookCoinAdapterProvider =
        DoubleCheck.provider(GoodsBookCoinAdapterFactory.create(goodsListProvider));
  }

  @Override
  public void inject(MyWalletWithdrawActivity activity) {
    injectMyWalletWithdrawActivity(activity);
  }

  private MyWalletWithdrawActivity injectMyWalletWithdrawActivity(MyWalletWithdrawActivity instance) {
    // The presenter is set first, then the adapter; each get after the first returns the cached
    // object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MyWalletWithdrawActivityAdapterInjector.injectGoodsBookCoinAdapter(instance, goodsBookCoinAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements MyWalletWithdrawComponent.Builder {
    private WalletView module;

    private AppComponent appComponent;

    /**
     * Records the WalletView; a null argument throws a NullPointerException from checkNotNull at
     * once.
     */
    @Override
    public Builder setView(WalletView module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Records the AppComponent; build cannot succeed until this has been called with a non-null
     * value.
     */
    @Override
    public Builder setComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    @Override
    public MyWalletWithdrawComponent build() {
      // Checks the AppComponent before the view, so a builder with nothing set reports the
      // AppComponent as missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WalletView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletWithdrawComponent(this);
    }
  }

  /**
   * Asks the AppComponent for the repository manager on each get without caching; null becomes a
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Supplies Gson only to the model factory, fetched afresh on every get.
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
   * Shared by the model and presenter factories; each get calls appComponent.application() again.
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
   * Passed only to the presenter factory; a null ImageLoader from the AppComponent throws here.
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
