/*
 * Declares Retrofit endpoints for the recommendation screens: recommend stacks, ranking index and
 * ranking pages, last-recommend pages, category index and category book lists. It also has
 * exchange and more calls that accept an open map of fields. Each method sends its POST when the
 * returned Observable is subscribed, with data inside BaseResponse.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.bean.response.ListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging field names differ between calls: loadRankingBooks and loadCategoryBooks send pageIndex
 * and pageSize, while loadLastRecommendBooks sends page and rows.
 */
public interface RecommendApi {

    /**
     * 推荐首页
     */

    @FormUrlEncoded
    @POST("v1/app/recommend/index")
    Observable<BaseResponse<List<BookStackBean>>> loadRecommendStacks(@Field("recommend_type") int type);

    /**
     * 排行榜详情
     */
    @FormUrlEncoded
    @POST("v1/app/ranking/list")
    Observable<BaseResponse<List<BookInfoBean>>> loadRankingBooks(@Field("pageIndex") int pageIndex,
                                                                  @Field("pageSize") int pageSize,
                                                                  @Field("recommend_id") int id);

    /**
     * 精品推荐
     */
    @FormUrlEncoded
    @POST("v1/app/recommend/last-recommend")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> loadLastRecommendBooks(@Field("page") int page,
                                                                                      @Field("rows") int rows,
                                                                                      @Field("tableType") String tableType);

    /**
     * 分类详情列表
     */
    @FormUrlEncoded
    @POST("app/category/category-list")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> loadCategoryBooks(@Field("category_id") String category_id,
                                                                                 @Field("pageIndex") int pageIndex,
                                                                                @Field(" pageSize") int pageSize);

    @POST("app/category/category-index")
    Observable<BaseResponse<List<BookClassBean>>> loadCategoryIndex();

    /**
     * Each map entry becomes one form field through its value's toString. Retrofit refuses to
     * build the request if the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("v1/app/recommend/recommend-exchange")
    Observable<BaseResponse<BookExChangeResponse>> recommendExchange(@FieldMap Map<String, Object> params);

    /**
     * Takes the same map shape and returns the same BookExChangeResponse type as
     * recommendExchange, posting to a sibling path.
     */
    @FormUrlEncoded
    @POST("v1/app/recommend/recommend-more")
    Observable<BaseResponse<BookExChangeResponse>> recommendMore(@FieldMap Map<String, Object> params);

    /**
     * Bodiless POST returning a plain list of RankingBean with no paging layer.
     */
    @POST("v1/app/ranking/index")
    Observable<BaseResponse<List<RankingBean>>> loadRankingIndex();
}
