// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the activity base class.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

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
 * Base of the app's screens. {@link #onCreate} runs, in order: the screen's component
 * ({@link #setupActivityComponent}, which injects {@link #mPresenter}), the layout returned by
 * {@link #initView} (when not 0), ButterKnife, EventBus registration when the class declares
 * {@code @Subscribe} methods, then {@link #initData}. {@link #onDestroy} ends the bound streams,
 * unbinds, unregisters and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements Lifecycleable {

    protected final String TAG = getClass().getSimpleName();

    private final BehaviorSubject<Event> mLifecycleSubject = BehaviorSubject.create();

    @Nullable
    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(Event.CREATE);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        // Registration here depends on the class declaring @Subscribe methods, whereas MVPArms
        // decides it through the screen's useEventBus(), which this stub does not offer.
        EventBusRegistrar.register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(Event.DESTROY);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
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
     * Builds the screen's component from the app component and injects this activity.
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return the layout to set as content view, or 0 to set none
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
