// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the presenter contract.
package com.jess.arms.mvp;

/**
 * A presenter starts when it is constructed and is destroyed with its view.
 */
public interface IPresenter {

    void onStart();

    void onDestroy();
}
