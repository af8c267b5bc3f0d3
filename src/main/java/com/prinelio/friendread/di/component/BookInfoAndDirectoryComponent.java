/*
 * Activity-scoped Dagger contract whose Builder takes the AppComponent and one BookDetailView; the
 * two inject overloads let the same kind of component fill either BookInfoActivity or
 * BooksDirectoryActivity.
 */
package com.prinelio.friendread.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BooksDirectoryActivity;

/**
 * Component contract shared by the book details screen and its chapter directory; both take a
 * BookDetailView and get the same presenter wiring.
 */
@ActivityScope
public interface BookInfoAndDirectoryComponent {

    void inject(BookInfoActivity activity);

    /**
     * Chosen by the argument's static type, so each activity simply calls inject with itself.
     */
    void inject(BooksDirectoryActivity activity);

    /**
     * Call appComponent and module before build.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(BookDetailView view);

        BookInfoAndDirectoryComponent build();
    }
}
