/*
 * Creates TaskAwardPresenter objects. Each get() obtains a SignInModel and a SignInView for the
 * constructor, then obtains four framework services and assigns them with static setters on
 * TaskAwardPresenterMembersInjector. The factory holds no presenter, so every call returns a new
 * one. Field injection follows construction, so those four fields are unset while the constructor
 * runs.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.contract.SignInModel;
import com.prinelio.friendread.contract.SignInView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 此类用于创建 {@link TaskAwardPresenter} 对象
 * <p>
 * ================================================
 */
public final class TaskAwardPresenterFactory implements Factory<TaskAwardPresenter> {
    /**
     * Gives the first constructor argument, a SignInModel.
     */
    private final Provider<SignInModel> taskAwardModelProvider;
    /**
     * Gives the second constructor argument, typed SignInView.
     */
    private final Provider<SignInView> taskAwardServiceProvider;
    /**
     * Consumed only after construction, through injectRxErrorHandler.
     */
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Saves the six providers; none is called until a presenter is requested.
     */
    public TaskAwardPresenterFactory(
            Provider<SignInModel> taskAwardModelProvider, Provider<SignInView> taskAwardServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {

        this.taskAwardModelProvider = taskAwardModelProvider;
        this.taskAwardServiceProvider = taskAwardServiceProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut for the constructor that returns a fresh factory each call.
     */
    public static TaskAwardPresenterFactory create(
            Provider<SignInModel> taskAwardModelProvider, Provider<SignInView> taskAwardServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TaskAwardPresenterFactory(
                taskAwardModelProvider, taskAwardServiceProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    /**
     * Static builder that works from the providers alone, so no factory instance is needed to make
     * a presenter.
     */
    public static TaskAwardPresenter newInstance(
            Provider<SignInModel> taskAwardModelProvider, Provider<SignInView> taskAwardServiceProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The model and then the view are fetched and used at once, because the presenter must
        // exist before its fields can be set.
        TaskAwardPresenter instance =
                new TaskAwardPresenter(taskAwardModelProvider.get(), taskAwardServiceProvider.get());
        // The error handler setter here is named injectRxErrorHandler. The four setters run in a
        // fixed order and store whatever the providers return, null included.
        TaskAwardPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        TaskAwardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        TaskAwardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        TaskAwardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public TaskAwardPresenter get() {
        // Delegates to newInstance. For example, one get() call makes six provider.get() calls and
        // returns one new presenter.
        return newInstance(taskAwardModelProvider, taskAwardServiceProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
