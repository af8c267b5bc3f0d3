/*
 * Wires UserInfoEditActivity to its presenter and error handler. initialize() builds a chain of
 * providers once. Thin wrappers read each app-wide object from the AppComponent on every get(), a
 * cached model sits over the repository manager, the builder's view instance is wrapped, and a
 * cached presenter is fed by all of these. injectUserInfoEditActivity() then pulls the presenter
 * and the error handler from that chain. The Builder must receive both the view and the
 * AppComponent before build(), since initialize() reads both from it.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.contract.UserInfoView;
import com.prinelio.friendread.contract.UpdateInfoModel;
import com.prinelio.friendread.mvp.model.UserInfoEditModel;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenter;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.UserInfoEditActivity;
import com.prinelio.friendread.mvp.ui.activity.UserInfoEditActivityMembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for UserInfoEditActivity: injects the presenter and the error handler, built from
 * AppComponent objects and the view supplied through the builder.
 */
public final class DaggerUserInfoEditComponent implements UserInfoEditComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() builds one UserInfoEditModel and every later get()
   * on this component returns that same one.
   */
  private Provider<UpdateInfoModel> modelProvider;

  /**
   * Kept as a field, unlike the other AppComponent wrappers, because injection reads the error
   * handler directly as well as passing it to the presenter.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<UserInfoView> moduleProvider;

  /**
   * Cached like the model, so every activity injected by one component instance gets the same
   * presenter.
   */
  private Provider<UserInfoEditPresenter> presenterProvider;

  private DaggerUserInfoEditComponent(Builder builder) {
    initialize(builder);
  }

  public static UserInfoEditComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These wrappers only hold the AppComponent and fetch nothing until a get() call. A null
    // result therefore surfaces at injection time, not here.
    ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
    RepositoryManagerProvider repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // UserInfoEditModel has no factory and uses none of its own fields, so it is built here.
    this.modelProvider =
        DoubleCheck.provider(() -> new UserInfoEditModel(repositoryManagerProvider.get()));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.moduleProvider = InstanceFactory.create(builder.module);
    // Must come after modelProvider and moduleProvider are assigned, because the factory receives
    // those fields as they are now; moving it earlier would hand it null fields.
    this.presenterProvider =
        DoubleCheck.provider(
            UserInfoEditPresenterFactory.create(
                modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                new ImageLoaderProvider(builder.appComponent),
                new AppManagerProvider(builder.appComponent)));
  }

  @Override
  public void injectUserInfoEditActivity(UserInfoEditActivity activity) {
    // The error handler is not cached, so each injection asks the AppComponent again and gets
    // whatever instance it returns.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    UserInfoEditActivityMembersInjector.injectErrorHandler(activity, rxErrorHandlerProvider.get());
  }

  private static final class Builder implements UserInfoEditComponent.Builder {
    private UserInfoView module;

    private AppComponent appComponent;

    @Override
    public Builder view(UserInfoView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserInfoEditComponent build() {
      // Both setters already reject null, so these checks only catch a setter that was never
      // called. With both missing, the message names AppComponent because it is checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(UserInfoView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoEditComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull throws a NullPointerException with this message if the AppComponent returns
      // null; the other wrappers below follow the same rule.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
