/*
 * Supplies a MyWalletActivity with its presenter and an XiQuOrderAdapter, using services from an
 * AppComponent and a WalletView2 passed to the builder. After build validates both inputs,
 * initialize creates providers in dependency order: the model, then the presenter, then a finance
 * list and the adapter made from it. inject sets the presenter first and the adapter second. Each
 * of those four objects is created at most once per component, while AppComponent lookups repeat
 * on each get.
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
import com.prinelio.friendread.bean.WalletFinanceBean;
import com.prinelio.friendread.contract.WalletView2;
import com.prinelio.friendread.di.provider.WalletFinanceListFactory;
import com.prinelio.friendread.di.provider.XiQuOrderAdapterFactory;
import com.prinelio.friendread.mvp.model.MyWalletModel;
import com.prinelio.friendread.mvp.model.MyWalletModelFactory;
import com.prinelio.friendread.mvp.presenter.MyWalletPresenter;
import com.prinelio.friendread.mvp.presenter.MyWalletPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.XiQuOrderAdapter;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivityAdapterInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  /**
   * Memoized by DoubleCheck, so the wallet model is built on the first get and then reused.
   */
  private Provider<MyWalletModel> modelProvider;

  /**
   * Returns the WalletView2 set on the builder, which build has already checked is non-null.
   */
  private Provider<WalletView2> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component instance; every inject through this component receives the same
   * one.
   */
  private Provider<MyWalletPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Memoized list shared by anything that draws from this provider; here only the adapter factory
   * does.
   */
  private Provider<ArrayList<WalletFinanceBean>> walletFinanceListProvider;

  /**
   * One XiQuOrderAdapter per component, created on the first injection.
   */
  private Provider<XiQuOrderAdapter> xiQuOrderAdapterProvider;

  /**
   * Only Builder.build calls this, and only after both inputs are present, so initialize can read
   * them directly.
   */
  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static MyWalletComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider cast on modelProvider passed into the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created before the model provider, which receives these field values at construction;
    // reordering would pass nulls.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(MyWalletModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    this.moduleInstance =
        InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Depends on the model, the view and four AppComponent-backed providers, so it follows all of
    // their assignments.
    this.presenterProvider =
        DoubleCheck.provider(MyWalletPresenterFactory.create(
          (Provider) modelProvider, 
          moduleInstance, 
          rxErrorHandlerProvider, 
          applicationProvider, 
          imageLoaderProvider, 
          appManagerProvider));

    // Obtained through WalletFinanceListFactory.getInstance(); DoubleCheck keeps the first
    // ArrayList produced so later gets return that same list.
    this.walletFinanceListProvider =
        DoubleCheck.provider(WalletFinanceListFactory.getInstance());

    // Receives the memoized list provider, so any list it obtains is the one cached above; it must
    // come after that assignment or it would receive null.
    this.xiQuOrderAdapterProvider =
        DoubleCheck.provider(XiQuOrderAdapterFactory.create(walletFinanceListProvider));
  }

  @Override
  public void inject(MyWalletActivity activity) {
    injectMyWalletActivity(activity);
  }

  private MyWalletActivity injectMyWalletActivity(MyWalletActivity instance) {
    // The presenter is injected before the adapter; both come from cached providers, so repeated
    // injections reuse the same objects.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MyWalletActivityAdapterInjector.injectXiQuOrderAdapter(instance, xiQuOrderAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements MyWalletComponent.Builder {
    private WalletView2 module;

    private AppComponent appComponent;

    /**
     * A null WalletView2 throws a NullPointerException from checkNotNull immediately.
     */
    @Override
    public Builder module(WalletView2 module) {
      this.module = checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = checkNotNull(component);
      return this;
    }

    @Override
    public MyWalletComponent build() {
      // Fails fast when a setter was skipped, checking the AppComponent before the view;
      // builder().build() with nothing set reports AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WalletView2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get with no caching and turns a null result
   * into a NullPointerException.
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
   * Feeds the Application to both the model and presenter factories, fetched from the AppComponent
   * each time.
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
   * Passed only to the presenter factory; looks up the RxErrorHandler anew on each get.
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
