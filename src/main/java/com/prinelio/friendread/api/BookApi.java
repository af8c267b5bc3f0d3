/*
 * Declares the Retrofit endpoints for books: catalogs and chapter lists, book details, frame add,
 * list, push and delete, reading records and read time, comic part content and lock state, search,
 * comments and replies, and user messages. Each method returns an RxJava Observable, which sends
 * its HTTP request only when subscribed. Most replies come wrapped in BaseResponse, and paged
 * lists are nested further in ListResponse. Form posts carry their arguments as url-encoded
 * fields. The @Url methods take a whole address at runtime instead of a fixed path, and they
 * return a plain list or a String rather than a BaseResponse.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterListBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.ComicPartContentBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.bean.response.SearchRespose;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * desc   : 书籍相关Api
 */

public interface BookApi {

    /*************************版本4***********************************/

    @FormUrlEncoded
    @POST("v4/app/book/book-catalog-url")
    Observable<BaseResponse<BookChapterListBean>> loadBookCatalogUrl(@Field("book_id") String book_id,
                                                 @Field("data_type") String data_type);

    /**
     * The caller supplies the whole address. Retrofit uses it as given when it is absolute, or
     * resolves it against the client's base URL when it is relative. The body converts straight
     * into a chapter list with no BaseResponse envelope around it.
     */
    @GET
    Observable<List<BookChapterBean>> fetchChapterList(@Url String url);

    /**
     * Sends the same book_id and data_type pair as loadBookCatalogUrl. If an argument is null,
     * Retrofit leaves that field out of the form body rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("v4/app/book/book-details")
    Observable<BaseResponse<BookDetailsResponse>> loadBookDetails(@Field("book_id") String book_id,
                                                 @Field("data_type") String data_type);

    /**
     * All five values are strings, even number and part_page, so the caller must format them
     * before the call. The reply is read as a raw BaseResponse, so only its envelope is typed.
     */
    @FormUrlEncoded
    @POST("v4/app/frame/frame-add")
    Observable<BaseResponse> addBookFrame(@Field("book_id") String book_id,
                                                             @Field("device") String device,
                                                             @Field("number") String number,
                                                             @Field("part_page") String part_page,
                                                             @Field("data_type") String data_type);

    /**
     * Takes the same number, part_page and data_type strings as addBookFrame, without device, and
     * also reads only the raw envelope.
     */
    @FormUrlEncoded
    @POST("v4/app/book/set-records")
    Observable<BaseResponse> setBookRecords(@Field("book_id") String book_id,
                                                                @Field("number") String number,
                                                                @Field("part_page") String part_page,
                                                                @Field("data_type") String data_type);

    @POST("v4/app/frame/frame-list")
    Observable<BaseResponse<List<CollBookBean>>> loadFrameList();

    /**
     * Both ints go out as decimal text: pageSize 20 and pageIndex 2 become
     * pageSize=20&pageIndex=2. The list sits inside a ListResponse inside the BaseResponse, so
     * callers unwrap two levels.
     */
    @FormUrlEncoded
    @POST("v4/app/book/get-records")
    Observable<BaseResponse<ListResponse<List<BookRecordBean>>>> loadBookRecords(@Field("pageSize") int pageSize,
                                                                        @Field("pageIndex") int pageIndex);

    /**
     * Takes no arguments and sends an empty POST. Its path has no version segment, unlike
     * setBookRecords and loadBookRecords.
     */
    @POST("app/book/delete-records")
    Observable<BaseResponse> deleteBookRecords();

    /**
     * Works like fetchChapterList: the address is supplied at runtime, and the body converts
     * directly into a list with no envelope to check.
     */
    @GET
    Observable<List<ComicPartContentBean>> fetchComicPartContent(@Url String url);

    /**
     * The long is sent as decimal text, so 300 becomes times=300. Unlike the other record calls,
     * this one reads a typed ReadTimeResponse payload.
     */
    @FormUrlEncoded
    @POST("v4/app/times/set-times")
    Observable<BaseResponse<ReadTimeResponse>> setReadTimes(@Field("times") long times,
                                                @Field("data_type") String data_type);

    /**
     * Identified by the same book_id and data_type pair as the other v4 book calls. The payload is
     * typed as ComicLimitBean.
     */
    @FormUrlEncoded
    @POST("v4/app/comic/comic-locked")
    Observable<BaseResponse<ComicLimitBean>> loadComicLocked(@Field("book_id") String book_id,
                                                @Field("data_type") String data_type);

    /*************************版本3***********************************/

    @FormUrlEncoded
    @POST("v3/app/search/subscribe")
    Observable<BaseResponse> subscribeSearch(@Field("book_name") String book_name,
                                                             @Field("book_auth") String book_auth,
                                                             @Field("data_type") String data_type);

    /**
     * The book list sits under two ListResponse layers inside BaseResponse, so callers unwrap
     * three levels. page and rows go out as decimal text: page 1, rows 10 become page=1&rows=10.
     */
    @FormUrlEncoded
    @POST("v3/app/search/search")
    Observable<BaseResponse<ListResponse<ListResponse<List<BookInfoBean>>>>> searchBooks(@Field("search_word") String search_word,
                                                                     @Field("field") String field,
                                                                     @Field("page") int page,
                                                                     @Field("rows") int rows);

    /*************************版本2***********************************/

    @FormUrlEncoded
    @POST("v2/app/frame/set-push")
    Observable<BaseResponse> setFramePush(@Field("book_id") String book_id,
                                                              @Field("is_push") int is_push);

    /**
     * The float score is sent through its toString form: 4.5f becomes comment_score=4.5, and 5f
     * becomes comment_score=5.0.
     */
    @FormUrlEncoded
    @POST("v2/app/comment/comment-add")
    Observable<BaseResponse> addComment(@Field("book_id") String book_id,
                                                            @Field("comment_content") String comment_content,
                                                            @Field("comment_score") float comment_score);

    /**
     * Names the target comment by book_id and comment_id together. A null reply_to_name is left
     * out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v2/app/comment/comment-reply")
    Observable<BaseResponse> replyComment(@Field("book_id") String book_id,
                                                              @Field("comment_id") String comment_id,
                                                              @Field("comment_content") String comment_content,
                                                              @Field("reply_to_name") String reply_to_name);

    /**
     * Takes only book_id. It reads a single ListResponse level, unlike the doubly nested
     * searchBooks reply.
     */
    @FormUrlEncoded
    @POST("v2/app/book/book-end-match")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> loadBookEndMatch(@Field("book_id") String book_id);

    /**
     * Needs both book_id and comment_id. Only the raw envelope of the reply is typed.
     */
    @FormUrlEncoded
    @POST("v2/app/comment/comment-fabulous")
    Observable<BaseResponse> fabulousComment(@Field("book_id") String book_id,
                                             @Field("comment_id") String comment_id);

    /**
     * Sends no fields, yet reads the same ListResponse-of-BookInfoBean shape as loadBookEndMatch.
     */
    @POST("v2/app/search/user-match")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> searchUserMatch();


    /*************************版本1***********************************/

    /***
     * 删除搜索记录
     */
    @POST("app/search/search-delete")
    Observable<BaseResponse> deleteSearchHistory();

    /**
     * A bodiless POST whose payload is typed as SearchRespose.
     */
    @POST("v1/app/search/search-index")
    Observable<BaseResponse<SearchRespose>> loadSearchIndex();

    /**
     * Form fields are written in parameter order, book_id, then pageSize, then pageIndex. The
     * server reads them by name, so reordering the parameters changes only the body layout.
     */
    @FormUrlEncoded
    @POST("app/comment/comment-more")
    Observable<BaseResponse<ListResponse<List<BookCommentBean>>>> loadBookComments(@Field("book_id") String book_id,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("pageIndex") int pageIndex);

    /**
     * Takes only book_id and needs no device or data_type, unlike addBookFrame.
     */
    @FormUrlEncoded
    @POST("app/frame/frame-delete")
    Observable<BaseResponse> deleteFrame(@Field("book_id") String book_id);

    /**
     * 举报书籍
     */
    @FormUrlEncoded
    @POST("app/user/user-report")
    Observable<BaseResponse> reportBook(@Field("book_id") String book_id, @Field("book_type") String book_type, @Field("report_type") String report_type);



    /*****************************************消息***********************************************/

    @POST("app/msg/msg-list")
    Observable<BaseResponse> loadMessageList();

    /**
     * 评论详情列表
     */
    @FormUrlEncoded
    @POST("app/comment/comment-details")
    Observable<BaseResponse<CommentDetailsResponse>> loadCommentDetails(@Field("book_id") String book_id,
                                                                                   @Field("comment_id") String comment_id,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("pageIndex") int pageIndex);

    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("app/msg/msg-system")
    Observable<BaseResponse<ListResponse<List<BaseNoticeMessageBean>>>> loadSystemMessages(@Field("pageSize") int pageSize,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("msg_type") int msg_type);

    /**
     * 点赞消息列表
     */
    @FormUrlEncoded
    @POST("app/msg/msg-fabulous")
    Observable<BaseResponse<ListResponse<List<LikeMessageBean>>>> loadFabulousMessages(@Field("pageSize") int pageSize,
                                                                        @Field("pageIndex") int pageIndex,
                                                                        @Field("msg_type") int msg_type);

    /**
     * 评论消息列表
     */
    @FormUrlEncoded
    @POST("app/msg/msg-comment")
    Observable<BaseResponse<ListResponse<List<LikeMessageBean>>>> loadMsgComments(@Field("pageSize") int pageSize,
                                                                        @Field("pageIndex") int pageIndex,
                                                                        @Field("msg_type") int msg_type);

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("app/msg/msg-already")
    Observable<BaseResponse> markMessageRead(@Field("msg_id") String msg_id, @Field("msg_type") int msg_type);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("app/msg/msg-delete")
    Observable<BaseResponse> deleteMessage(@Field("msg_type") int msg_type);

    /**
     * 通用GET请求
     */
    @GET
    Observable<String> fetchByUrl(@Url String url);
}
