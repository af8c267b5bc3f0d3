/*
 * Assembles what BookSearchActivity needs: a presenter bound to the SearchView given to the
 * builder, and four adapters, three of them created over their own memoized lists. initialize
 * first connects the AppComponent wrappers, the model and the presenter, then each list followed
 * by its adapter. injectBookSearchActivity hands these objects to the activity through the
 * generated member injectors. Everything is memoized, so one component yields one presenter and
 * one of each adapter however many times injection runs. The nested wrappers call into
 * AppComponent only when asked and reject a null answer.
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
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.contract.SearchView;
import com.prinelio.friendread.di.provider.BookInfoListFactory2;
import com.prinelio.friendread.di.provider.BookSearchAdapterFactory;
import com.prinelio.friendread.di.provider.BookSearchTextTipAdapterFactory;
import com.prinelio.friendread.di.provider.DefaultListFactory;
import com.prinelio.friendread.di.provider.SearchHotkeyAdapterFactory;
import com.prinelio.friendread.di.provider.SearchKeywordListFactory;
import com.prinelio.friendread.di.provider.SearchResultAdapterFactory;
import com.prinelio.friendread.mvp.model.BookSearchModel;
import com.prinelio.friendread.mvp.model.BookSearchModelFactory;
import com.prinelio.friendread.mvp.presenter.BookSearchPresenter;
import com.prinelio.friendread.mvp.presenter.BookSearchPresenterFactory;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivity;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivityMembersInjector;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchHotkeyadapter;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for BookSearchActivity: injects the presenter and the four search adapters (hot
 * keywords, smart tips, results, history), built from AppComponent objects and the SearchView
 * given to the builder.
 */
public final class DaggerBookSearchComponent implements BookSearchComponent {
  /**
   * Model provider kept under its declared type; it reaches the presenter factory only through a
   * raw cast.
   */
  private Provider<BookSearchModel> modelProvider;

  /**
   * Holds the SearchView from the builder; the presenter receives the view through this provider.
   */
  private Provider<SearchView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BookSearchPresenter> presenterProvider;

  private GsonProvider gsonProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Keyword list behind the hot-key adapter; memoized, so the adapter factory always obtains the
   * same list from it.
   */
  private Provider<ArrayList<String>> keywordListProvider;

  private Provider<SearchHotkeyadapter> hotkeyAdapterProvider;

  /**
   * Raw ArrayList provider from DefaultListFactory that feeds the result adapter; this declaration
   * fixes no element type.
   */
  private Provider<ArrayList> searchListProvider;

  private Provider<SearchResultAdapter> resultAdapterProvider;

  /**
   * Book info list behind BookSearchAdapter, one instance per component.
   */
  private Provider<ArrayList<BookInfoBean>> bookInfoListProvider;

  private Provider<BookSearchAdapter> searchAdapterProvider;

  /**
   * Built from a factory that takes no list, so unlike the other three adapters it has no list
   * provider in this component.
   */
  private Provider<BookSearchTextTipAdapter> textTipAdapterProvider;

  /**
   * Reached only through Builder.build(), after both inputs were checked.
   */
  private DaggerBookSearchComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each builder leads to an independent component with its
   * own model, presenter, lists and adapters.
   */
  public static BookSearchComponent.BookSearchComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Unchecked warnings are suppressed because the model provider is passed to the presenter
   * factory as a raw Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The repository, Gson and Application wrappers come first because the model factory below
    // receives these fields as they stand; a field not yet assigned would be passed as null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    // The Application wrapper is shared: it goes into both the model factory and the presenter
    // factory.
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps one model for the life of this component.
    this.modelProvider =
        DoubleCheck.provider(BookSearchModelFactory.create(this.repositoryManagerProvider, gsonProvider, applicationProvider));

    // Supplies the view given to module() on every get().
    this.moduleInstance =
        InstanceFactory.create(builder.module);

    // These three, along with the model and view providers, must exist before the presenter
    // factory call, which takes all six as arguments.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Memoized, so the first get() builds the one presenter and every later get() on this
    // component returns it.
    this.presenterProvider =
        DoubleCheck.provider(BookSearchPresenterFactory.create(
          (Provider) modelProvider,
          moduleInstance,
          rxErrorHandlerProvider,
          applicationProvider,
          imageLoaderProvider,
          appManagerProvider));

    // Each list is scoped to this component and built before the adapter that shows it.
    this.keywordListProvider = DoubleCheck.provider(SearchKeywordListFactory.getInstance());
    this.hotkeyAdapterProvider = DoubleCheck.provider(SearchHotkeyAdapterFactory.create(keywordListProvider));
    this.searchListProvider = DoubleCheck.provider(DefaultListFactory.getInstance());
    this.resultAdapterProvider = DoubleCheck.provider(SearchResultAdapterFactory.create(searchListProvider));
    this.bookInfoListProvider = DoubleCheck.provider(BookInfoListFactory2.getInstance());
    this.searchAdapterProvider = DoubleCheck.provider(BookSearchAdapterFactory.create(bookInfoListProvider));
    // Memoized like the others even though its factory has no inputs, so the activity always gets
    // the same text-tip adapter from this component.
    this.textTipAdapterProvider = DoubleCheck.provider(BookSearchTextTipAdapterFactory.getInstance());
  }

  /**
   * A thin entry point; all field injection happens in injectBookSearchActivityMembers.
   */
  @Override
  public void injectBookSearchActivity(BookSearchActivity activity) {
    injectBookSearchActivityMembers(activity);
  }

  /**
   * The presenter goes through the base-activity injector, then the adapters through the
   * BookSearchActivity injector.
   */
  private BookSearchActivity injectBookSearchActivityMembers(BookSearchActivity instance) {
    // Presenter first, then the hot-key, result, book and text-tip adapters; each get() returns
    // the component's memoized instance, so a second activity injected by the same component would
    // share them.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BookSearchActivityMembersInjector.injectSearchHotkeyAdapter(instance, hotkeyAdapterProvider.get());
    BookSearchActivityMembersInjector.injectSearchResultAdapter(instance, resultAdapterProvider.get());
    BookSearchActivityMembersInjector.injectBookSearchAdapter(instance, searchAdapterProvider.get());
    BookSearchActivityMembersInjector.injectBookSearchTextTipAdapter(instance, textTipAdapterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null immediately.
   */
  private static final class Builder implements BookSearchComponent.BookSearchComponentBuilder {
    private SearchView module;

    private AppComponent appComponent;

    /**
     * The view must be supplied before build(); a null here fails at once with a
     * NullPointerException.
     */
    @Override
    public Builder module(SearchView module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Same early null check, for the AppComponent.
     */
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
    public BookSearchComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(SearchView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookSearchComponent(this);
    }
  }

  /**
   * Calls into the AppComponent on each get() and throws a NullPointerException if it returns
   * null; the wrappers below follow the same rule.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Set from the builder's AppComponent, which build() has already checked is non-null, so the
     * call in get() never runs on a null reference.
     */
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
   * Its one consumer in this component is the presenter factory.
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
