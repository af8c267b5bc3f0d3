/*
 * Wires a `TaskAwardFragment` from an AppComponent and a SignInView. `inject` sets a presenter and
 * two list adapters on it, each created once per component. `initialize` turns the AppComponent
 * methods into null-checking lambdas and builds the model directly from the repository manager.
 * Each adapter is given its own cached list, so the task list and the week-sign list are separate
 * objects. The view goes in through `Builder.module`, and `build()` refuses to run without both
 * inputs.
 */
package com.prinelio.friendread.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.prinelio.friendread.bean.ActiveTaskBean;
import com.prinelio.friendread.bean.WeekSignBean;
import com.prinelio.friendread.contract.SignInView;
import com.prinelio.friendread.di.provider.ActiveTaskListFactory;
import com.prinelio.friendread.di.provider.AwardTasksAdapterFactory;
import com.prinelio.friendread.di.provider.WeekSignDayAdapterFactory;
import com.prinelio.friendread.di.provider.WeekSignListFactory;
import com.prinelio.friendread.mvp.model.TaskAwardModel;
import com.prinelio.friendread.mvp.presenter.TaskAwardPresenter;
import com.prinelio.friendread.mvp.presenter.TaskAwardPresenterFactory;
import com.prinelio.friendread.mvp.ui.adapter.AwardTasksAdapter;
import com.prinelio.friendread.mvp.ui.adapter.WeekSignDayAdapater;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment;
import com.prinelio.friendread.mvp.ui.fragment.TaskAwardFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the tasks and sign-in tab: TaskAwardPresenter on the SignInView given to the builder, and the task and week-sign adapters.
 */
public final class DaggerTaskAwardComponent implements TaskAwardComponent {

  /**
   * Cached model; passed to the presenter factory as a raw Provider.
   */
  private Provider<TaskAwardModel> modelProvider;

  /**
   * Returns, on every `get()`, the SignInView passed to `Builder.module`.
   */
  private Provider<SignInView> viewProvider;

  private Provider<ArrayList<ActiveTaskBean>> taskListProvider;

  private Provider<AwardTasksAdapter> tasksAdapterProvider;

  private Provider<ArrayList<WeekSignBean>> signListProvider;

  private Provider<WeekSignDayAdapater> signAdapterProvider;

  private Provider<TaskAwardPresenter> presenterProvider;

  private DaggerTaskAwardComponent(Builder builder) {
    initialize(builder);
  }

  public static TaskAwardComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Captured for the lambdas below; `build()` has already rejected a missing AppComponent.
    final AppComponent appComponent = builder.appComponent;
    // Each lambda asks the AppComponent again on every `get()` and throws a NullPointerException
    // with this message if it returns null; nothing is cached at this level.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider = () -> Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider = () -> Preconditions.checkNotNull(
        appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider = () -> Preconditions.checkNotNull(
        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider = () -> Preconditions.checkNotNull(
        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider = () -> Preconditions.checkNotNull(
        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Built with its constructor from the repository manager alone. The manager is fetched on the
    // model's first `get()`, and the model is kept from then on.
    this.modelProvider = DoubleCheck.provider(() -> new TaskAwardModel(repositoryManagerProvider.get()));
    this.viewProvider = InstanceFactory.create(builder.view);
    // The task list and its adapter form one cached pair; the week-sign list and adapter below
    // form a second, independent pair.
    this.taskListProvider = DoubleCheck.provider(ActiveTaskListFactory.getInstance());
    this.tasksAdapterProvider = DoubleCheck.provider(AwardTasksAdapterFactory.create(taskListProvider));
    this.signListProvider = DoubleCheck.provider(WeekSignListFactory.getInstance());
    this.signAdapterProvider = DoubleCheck.provider(WeekSignDayAdapterFactory.create(signListProvider));
    // The raw cast on `modelProvider` is what the rawtypes suppression covers; the model and view
    // providers must already be assigned, since their current values are passed here.
    this.presenterProvider = DoubleCheck.provider(
        TaskAwardPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(TaskAwardFragment fragment) {
    // All three providers are cached, so a second `inject` on the same component gives the
    // fragment the same presenter and adapters as the first.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    TaskAwardFragment_MembersInjector.injectAwardTasksAdapter(fragment, tasksAdapterProvider.get());
    TaskAwardFragment_MembersInjector.injectWeekSignDayAdapter(fragment, signAdapterProvider.get());
  }

  private static final class Builder implements TaskAwardComponent.Builder {

    private SignInView view;

    private AppComponent appComponent;

    /**
     * Named `module` but stores the SignInView; null fails here with a NullPointerException.
     */
    @Override
    public Builder module(SignInView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TaskAwardComponent build() {
      // The view is checked before the AppComponent, so with neither set the message names
      // SignInView.
      if (view == null) {
        throw new IllegalStateException(SignInView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskAwardComponent(this);
    }
  }
}
