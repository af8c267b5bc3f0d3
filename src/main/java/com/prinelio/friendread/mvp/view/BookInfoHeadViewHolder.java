/*
 * Builds the header view for a book detail screen from one BookInfoBean. The constructor picks one
 * of two layouts by the bean's data type, ButterKnife fills the annotated fields from that layout,
 * and bindData then writes cover, title, author, category, score and counts into them. Two status
 * views are looked up by id on each bindData call instead of being bound, and each is written only
 * when the current layout has it. The root view is inflated without being attached, so the caller
 * must add getRootView() to a parent itself.
 */
package com.prinelio.friendread.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qigou.reader.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.StarBar;

public class BookInfoHeadViewHolder {


    @BindView(R.id.book_cover_bg)
    ImageView bookCoverBg;
    @BindView(R.id.book_cover)
    ImageView bookCover;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.book_score_star)
    StarBar bookScoreStar;
    @BindView(R.id.tv_book_score_star)
    TextView tvBookScoreStar;
    @BindView(R.id.book_category)
    TextView bookCategory;
    @BindView(R.id.book_line)
    TextView bookLine;
    @BindView(R.id.book_author)
    TextView bookAuthor;
    @BindView(R.id.tv_number_collect)
    TextView tvNumberCollect;
    @BindView(R.id.tv_number_have_read)
    TextView tvNumberHaveRead;

    private View rootView;
    /**
     * The context passed to the constructor, kept for the image loader calls in bindData.
     */
    private Context mContext;


    /**
     * Order matters here: the layout must be inflated before binding, and binding must run before
     * bindData, otherwise the annotated fields are still null when bindData uses them.
     */
    public BookInfoHeadViewHolder(Context context, @NonNull ViewGroup parent, @NonNull BookInfoBean infoBean) {
        mContext = context;
        LayoutInflater inflater=LayoutInflater.from(context);
        //根据书籍是漫画还是小说加载不同的布局
        if (infoBean.getData_type() == BookInfoBean.TYPE_BOOK_MEDIA) {
            // Media-type books get the cartoon layout and every other data type falls back to the
            // novel layout; passing parent with attach false gives the view proper layout params
            // without adding it.
            rootView = inflater.inflate(R.layout.layout_bookinfo_head_cartoon,parent,false);
        }else{
            rootView = inflater.inflate(R.layout.layout_bookinfo_head_novel,parent,false);
        }
        //绑定初始化控件
        ButterKnife.bind(this,rootView);
        //填充BookInfoBean中的数据
        bindData(infoBean);
    }



    public View getRootView() {
        return rootView;
    }

    /**
     * 填充BookInfoBean中的数据
     */
    public void bindData(BookInfoBean infoBean) {
        // findViewById returns null when the inflated layout lacks the id, which the null checks
        // below rely on.
        TextView tv_book_status = (TextView) getRootView().findViewById(R.id.tv_book_status);
        TextView book_word_count_price = (TextView) getRootView().findViewById(R.id.book_word_count_price);

        //设置封面
        ImageLoadUtils.loadBookCover(infoBean.getBook_images(),bookCover,mContext);
        // The same image source drives both the sharp cover and the blurred background behind it.
        ImageLoadUtils.loadBlurredBookCover(infoBean.getBook_images(),bookCoverBg,mContext);
        //设置书名
        bookTitle.setText(infoBean.getBook_name());
        //设置作者
        bookAuthor.setText(infoBean.getBook_author());
        //设置书籍分类
        bookCategory.setText(infoBean.getBook_category());
        //设置评分
        bookScoreStar.setOnTouch(false);
        // The star bar shows half the score, so a book_star of "8.6" sets 4.3 marks. The string
        // must parse as a float: null or non-numeric text throws here and stops the rest of the
        // binding.
        bookScoreStar.setStarMark(Float.parseFloat(infoBean.getBook_star()) / 2);
        tvBookScoreStar.setText(infoBean.getBook_star() + "分");
        //设置收藏
        tvNumberCollect.setText(infoBean.getBook_collect() + "");
        //设置阅读
        tvNumberHaveRead.setText(infoBean.getBook_reads() + "");

        // Both status texts use getBookStatusName(); this one puts the word count first, so a
        // count of 120000 gives "120000 " followed by the status name.
        if (book_word_count_price!=null){
            //设置字数和书籍状态
            book_word_count_price.setText(infoBean.getBook_count() + " " + infoBean.getBookStatusName());
        }
        if (tv_book_status!=null){
            //设置书籍状态
            tv_book_status.setText(infoBean.getBookStatusName());
        }
    }

}
