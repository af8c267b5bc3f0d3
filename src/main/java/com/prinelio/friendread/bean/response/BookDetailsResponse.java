/*
 * Bundles one book's info with its list of comments so the pair can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the two fields
 * in the same order.
 */
package com.prinelio.friendread.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

public class BookDetailsResponse implements Parcelable{

    private BookInfoBean bookInfo;
    private List<BookCommentBean> commentInfo;


    /**
     * The accessors named bookComment read and write the field commentInfo.
     */
    public List<BookCommentBean> getBookComment() {
        return commentInfo;
    }

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookComment(List<BookCommentBean> bookComment) {
        this.commentInfo = bookComment;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as bookInfo then commentInfo; the Parcel constructor reads them back in that
        // order, so reordering one side alone corrupts the data.
        dest.writeParcelable(this.bookInfo, flags);
        dest.writeTypedList(this.commentInfo);
    }

    public BookDetailsResponse() {
    }

    protected BookDetailsResponse(Parcel in) {
        this.bookInfo = in.readParcelable(BookInfoBean.class.getClassLoader());
        // createTypedArrayList rebuilds each element through BookCommentBean.CREATOR and returns
        // null when a null list was written.
        this.commentInfo = in.createTypedArrayList(BookCommentBean.CREATOR);
    }

    public static final Parcelable.Creator<BookDetailsResponse> CREATOR = new Parcelable.Creator<BookDetailsResponse>() {
        @Override
        public BookDetailsResponse createFromParcel(Parcel source) {
            return new BookDetailsResponse(source);
        }

        @Override
        public BookDetailsResponse[] newArray(int size) {
            return new BookDetailsResponse[size];
        }
    };
}
