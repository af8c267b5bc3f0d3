/*
 * Declares the injector contract for ImportBookActivity. Its builder takes the AppComponent and a
 * ContentView. Under @ActivityScope, any scoped objects are bound to one component instance, so
 * each newly built component gets its own.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.ContentView;
import com.prinelio.friendread.mvp.ui.activity.ImportBookActivity;

/**
 * 导入书籍依赖注入组件
 */
@ActivityScope
public interface ImportBookComponent {
    /**
     * Injects the activity's members; needs the app component and a content view.
     */
    void injectImportBookActivity(ImportBookActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface ImportBookComponentBuilder {
        ImportBookComponentBuilder appComponent(AppComponent appComponent);

        ImportBookComponentBuilder module(ContentView view);

        ImportBookComponent build();
    }
}
