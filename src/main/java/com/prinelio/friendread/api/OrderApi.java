/*
 * Declares Retrofit endpoints for purchases and balances: coin goods and coin orders, gold-coin
 * exchange and withdrawals, book coupons, and buying and listing comic chapters. Each method
 * returns an Observable that issues its request on subscription, with any typed payload inside
 * BaseResponse. loadUserBookCoupons is a GET that sends its paging as query parameters; every
 * other method is a POST. exchangeGoldCoin and fetchGoldCoinWallet post the same two fields to the
 * same path and differ only in how the reply is typed, so the caller's choice decides whether
 * wallet data is parsed.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BuyComicPartBean;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.bean.response.ListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each paged call here takes pageSize before pageIndex and sends both as decimal text, e.g. 10 and
 * 3 become pageSize=10&pageIndex=3.
 */
public interface OrderApi {

    /**
     * 获取金币商品
     */
    @POST("app/goods/goods")
    Observable<BaseResponse<GoodsResponse>> loadGoods();

    /**
     *  金币转换提现 和   直接提现
     */
    @FormUrlEncoded
    @POST("v3/app/user/gold-coin-exchange")
    Observable<BaseResponse> exchangeGoldCoin(@Field("coin_type") String coinType,
                                               @Field("operator") String operator);

    /**
     * 用户书券列表
     */
    @GET("app/user/user-book-coupon")
    Observable<BaseResponse<BookTicketsResponse>> loadUserBookCoupons(@Query("pageSize") int pageSize,
                                                                                @Query("pageIndex") int pageIndex);

    /**
     * 金币兑换，返回钱包信息
     */
    @FormUrlEncoded
    @POST("v3/app/user/gold-coin-exchange")
    Observable<BaseResponse<WalletInfoBean>> fetchGoldCoinWallet(@Field("coin_type") String coinType,
                                                                  @Field("operator") String operator);

    /**
     * 查询提现记录
     */
    @FormUrlEncoded
    @POST("v2/app/order/order-list")
    Observable<BaseResponse<ListResponse<List<WithdrawRecordBean>>>> loadWithdrawOrders(@Field("pageSize") int pageSize,
                                                                                             @Field("pageIndex") int pageIndex);

    /**
     * 创建提现订单
     */
    @FormUrlEncoded
    @POST("v3/app/user/create-withdraw-order")
    Observable<BaseResponse> createWithdrawOrder(@Field("good_id") int goods_id,
                                                                   @Field("order_type") int order_type);

    /**
     * 查询漫画的购买记录
     */
    @FormUrlEncoded
    @POST("v4/app/comic/buy-chapter-record")
    Observable<BaseResponse<ListResponse<List<TradingRecordBean>>>> loadBuyChapterRecords(@Field("pageSize") int pageSize,
                                                                                 @Field("pageIndex") int pageIndex);

    /**
     * The chapter number goes out as a string alongside book_id. The typed BuyComicPartBean
     * payload is what callers read after a purchase.
     */
    @FormUrlEncoded
    @POST("v4/app/comic/buy-chapter")
    Observable<BaseResponse<BuyComicPartBean>> buyComicPart(@Field("book_id") String book_id,
                                                                @Field("number") String number);

    /**
     * 创建平台币订单
     */
    @FormUrlEncoded
    @POST("v4/app/book-coin-order/create-order")
    Observable<BaseResponse<Object>> createBookCoinOrder(@Field("goods_id") String goods_id,
                                                             @Field("pay_type") int pay_type);

    /**
     * 获取平台币商品
     */
    @POST("v4/app/book-coin-goods/list")
    Observable<BaseResponse<List<VipGoodsBean>>> loadBookCoinGoods();

    /**
     * 获取广告币商品
     */
    @POST("v3/app/ads-goods/list")
    Observable<BaseResponse<List<VipGoodsBean>>> loadAdsGoods();

    /**
     * 创建广告币订单
     */
    @FormUrlEncoded
    @POST("v3/app/ads-order/create-order")
    Observable<BaseResponse<Object>> createAdsOrder(@Field("goods_id") String goods_id,
                                                             @Field("pay_type") int pay_type);

    /**
     * Sends only book_id. The payload is a bare list of integers inside the envelope, with no
     * ListResponse paging layer.
     */
    @FormUrlEncoded
    @POST("v4/app/comic/chapter-record")
    Observable<BaseResponse<List<Integer>>> loadChapterRecord(@Field("book_id") String book_id);
}
