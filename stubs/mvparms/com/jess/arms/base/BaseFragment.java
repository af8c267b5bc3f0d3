// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the fragment base class.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusRegistrar;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's support fragments. onCreate runs {@link #setupFragmentComponent} (which
 * injects {@link #mPresenter}) and registers with EventBus when the class declares
 * {@code @Subscribe} methods; onCreateView returns {@link #initView} bound with ButterKnife;
 * onActivityCreated runs {@link #initData}. Streams bound through {@code RxLifecycleUtils} end
 * when the view is destroyed; onDestroy unregisters and destroys the presenter.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements Lifecycleable {

    private final BehaviorSubject<Event> mLifecycleSubject = BehaviorSubject.create();

    @Nullable
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(Event.CREATE);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireActivity()));
        // As in BaseActivity, registration depends on declared @Subscribe methods rather than on
        // the useEventBus() switch MVPArms gives fragments.
        EventBusRegistrar.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        mLifecycleSubject.onNext(Event.CREATE_VIEW);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(Event.DESTROY_VIEW);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(Event.DESTROY);
        EventBusRegistrar.unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @NonNull
    @Override
    public final Observable<Event> lifecycleEvents() {
        return mLifecycleSubject.hide();
    }

    /**
     * Builds the fragment's component from the app component and injects this fragment.
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    @Nullable
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Receives data from the hosting screen.
     */
    public abstract void setData(@Nullable Object data);
}
