/*
 * Injection contract for the book reviews activity. The builder takes the AppComponent and a
 * BookCommentListView, each setter returns the builder for chaining, and build() yields the
 * component used for injection.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookCommentListView;
import com.prinelio.friendread.mvp.ui.activity.BookReviewsActivity;

/**
 * BookReviews依赖注入组件
 */
@ActivityScope
public interface BookReviewsComponent {
    void injectBookReviewsActivity(BookReviewsActivity activity);

    interface BookReviewsComponentBuilder {
        BookReviewsComponentBuilder appComponent(AppComponent appComponent);

        BookReviewsComponentBuilder module(BookCommentListView view);

        BookReviewsComponent build();
    }
}
