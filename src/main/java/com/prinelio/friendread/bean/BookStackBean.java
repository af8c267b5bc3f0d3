/*
 * Describes one recommendation section of a book listing: its title, description, sort, operation
 * and style codes, plus the list of BookInfoBean items shown in it. getItemType hands the stored
 * style number straight to a multi-item adapter, so the TYPE_* layout constants must match the
 * values that arrive in recommend_style. Sections compare equal by recommend_id alone. The bean
 * parcels itself together with its nested list through BookInfoBean.CREATOR.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookStackBean implements MultiItemEntity, Parcelable {
    public static String IS_BANNER = "1";



    // 具体的数据类型
    public static final int TYPE_BOOK = 0;

    // 分类器 : 视图产生根据样式区分
    public static final int TYPE_A_PLUS_4_BLEND = 1;
    /**
     * The layout codes are not contiguous (1, 2, 4, 5, 6, 12, 18, 25) because getItemType returns
     * recommend_style unchanged. For example, a section with style 12 becomes item type
     * TYPE_A1_PLUS_2_BLEND.
     */
    public static final int TYPE_B_VERTICAL        = 2;
    public static final int TYPE_C_2_GRID          = 4;
    public static final int TYPE_C_3_GRID          = 5;
    public static final int TYPE_C_4_GRID          = 6;
    public static final int TYPE_A1_PLUS_2_BLEND   = 12;
    public static final int TYPE_A2_PLUS_3_4_3_BLEND   = 18;
    public static final int TYPE_BC_VERTICAL_BIG_ICON   = 25;

    // 广告分类器
    public static final int TYPE_AD_E1_AD_SMALL_BANNER = 24;
    /**
     * The ad codes share one number space with the layout codes above, so a new value must differ
     * from all of them. For example, 24 sits next to TYPE_BC_VERTICAL_BIG_ICON at 25.
     */
    public static final int TYPE_AD_E_AD = 7; // 单图广告
    public static final int TYPE_AD_F_CHOICENESS_CLASSIFY = 8; // 精选
    public static final int TYPE_AD_G_FREE_CLASSIFY       = 9; // 免费
    public static final int TYPE_AD_H_VIP_CLASSIFY        = 10; // 会员

    public static final int TYPE_D_HORIZONTAL = 3;

    /**
     * These are values for recommend_operation, a separate field from recommend_style, so 0 to 3
     * here do not collide with the style codes.
     */
    public static final int TYPE_OPERATION_NO = 0;// 无操作
    public static final int TYPE_OPERATION_REFRESH = 1; // 刷新
    public static final int TYPE_OPERATION_MORE = 2; // 更多
    public static final int TYPE_OPERATION_LIMIT = 3; // 受限

    // 数据体
    private String recommend_name;
    private String recommend_describe;
    private String recommend_need_banner;
    private int recommend_sort;
    private int recommend_id;
    private int recommend_operation;
    private int recommend_style;
    private int recommend_number;
    // 页码
    private int pageIndex;
    /**
     * Both getList/setList and getBookInfoBeans/setBookInfoBeans read and write this one field. It
     * stays null until something sets it.
     */
    private List<BookInfoBean> list;

    // 在Rv中位置
    private int positon;

    public BookStackBean() {
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_describe() {
        return recommend_describe;
    }

    public void setRecommend_describe(String recommend_describe) {
        this.recommend_describe = recommend_describe;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public void setRecommend_sort(int recommend_sort) {
        this.recommend_sort = recommend_sort;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getRecommend_operation() {
        return recommend_operation;
    }

    public void setRecommend_operation(int recommend_operation) {
        this.recommend_operation = recommend_operation;
    }

    /**
     * @return 服務器返回的類型
     */
    public int getRecommend_style() {
        return recommend_style;
    }

    public void setRecommend_style(int recommend_style) {
        this.recommend_style = recommend_style;
    }

    public String getRecommend_need_banner() {
        return recommend_need_banner;
    }

    public void setRecommend_need_banner(String recommend_need_banner) {
        this.recommend_need_banner = recommend_need_banner;
    }

    public int getRecommend_number() {
        return recommend_number;
    }

    public void setRecommend_number(int recommend_number) {
        this.recommend_number = recommend_number;
    }

    /**
     * @return 经过该类区分后的不同视图样式 ---对应布局与style相似
     */
    @Override
    public int getItemType() {
        return recommend_style;
    }

    public List<BookInfoBean> getBookInfoBeans() {
        return list;
    }

    public void setBookInfoBeans(List<BookInfoBean> bookInfoBeans) {
        list = bookInfoBeans;
    }

    public List<BookInfoBean> getList() {
        return list;
    }

    public void setList(List<BookInfoBean> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two sections are equal when their recommend_id values match, whatever else differs. Any
        // other object, null included, falls back to Object.equals, which is true only for this
        // same instance.
        return obj instanceof BookStackBean ? ((BookStackBean) obj).getRecommend_id() == getRecommend_id() : super.equals(obj);
    }

    private static final int PRIME = 37;

    @Override
    public int hashCode() {
        // Depends only on recommend_id, matching equals: id 0 gives 37 and id 4 gives 185. Very
        // large ids overflow and wrap, which still gives equal beans equal hashes.
        return (getRecommend_id() + 1) * PRIME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, with recommend_need_banner and
        // recommend_number written last. The Parcel constructor follows this write order, not the
        // field list.
        dest.writeString(this.recommend_name);
        dest.writeString(this.recommend_describe);
        dest.writeInt(this.recommend_sort);
        dest.writeInt(this.recommend_id);
        dest.writeInt(this.recommend_operation);
        dest.writeInt(this.recommend_style);
        dest.writeInt(this.pageIndex);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so a null list survives the round trip.
        dest.writeTypedList(this.list);
        dest.writeInt(this.positon);
        dest.writeString(this.recommend_need_banner);
        dest.writeInt(this.recommend_number);
    }

    protected BookStackBean(Parcel in) {
        this.recommend_name = in.readString();
        this.recommend_describe = in.readString();
        this.recommend_sort = in.readInt();
        this.recommend_id = in.readInt();
        this.recommend_operation = in.readInt();
        this.recommend_style = in.readInt();
        this.pageIndex = in.readInt();
        this.list = in.createTypedArrayList(BookInfoBean.CREATOR);
        this.positon = in.readInt();
        this.recommend_need_banner = in.readString();
        this.recommend_number = in.readInt();
    }

    public static final Creator<BookStackBean> CREATOR = new Creator<BookStackBean>() {
        @Override
        public BookStackBean createFromParcel(Parcel source) {
            return new BookStackBean(source);
        }

        @Override
        public BookStackBean[] newArray(int size) {
            return new BookStackBean[size];
        }
    };
}
