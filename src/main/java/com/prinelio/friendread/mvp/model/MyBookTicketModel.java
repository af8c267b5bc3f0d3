/*
 * Loads one page of the user's book tickets for an activity-scoped presenter. loadBookTickets gets
 * the OrderApi Retrofit service from the repository manager, calls its coupon listing and unwraps
 * the envelope's data field into a BookTicketsResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.contract.TicketModel;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class MyBookTicketModel extends BaseModel implements TicketModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MyBookTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Example: page 3 with pageSize 20 reaches loadUserBookCoupons as (20, 3). The emitted value
     * is the whole data object, not a list.
     */
    @Override
    public Observable<BookTicketsResponse> loadBookTickets(int page, int pageSize) {
        // the service takes its two arguments in reverse order
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .loadUserBookCoupons(pageSize, page)
                .map(response -> response.data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
