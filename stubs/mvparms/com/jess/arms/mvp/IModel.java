// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the model contract.
package com.jess.arms.mvp;

/**
 * A model releases what it holds when its presenter is destroyed.
 */
public interface IModel {

    void onDestroy();
}
