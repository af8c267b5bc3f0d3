/*
 * Shows a mixed search list in which smart-tip suggestions and book entries share one adapter.
 * getItemViewType picks the row kind from each item's class, and getLayoutId and getHolder turn
 * that kind into a layout and a holder. onBindViewHolder gives tip holders the current keyword
 * before the row is bound. Book rows use the plain or the search-result holder according to the
 * flag given at construction.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.KeywordHighlighter;

import java.util.List;

public class SearchResultAdapter extends DefaultAdapter<Object> {

    /**
     * Row kind codes returned by getItemViewType and read back by getLayoutId and getHolder.
     */
    private final int TYPE_SMART_WORD = 1;
    private final int TYPE_BOOK_INFO = 2;
    /**
     * Set only by the two-argument constructor; when true, book rows use SearchBookInfoViewHolder.
     */
    private boolean isSearchResult = false;

    static class SearchBookInfoViewHolder extends BookInfoViewHolder {

        SearchBookInfoViewHolder(View view) {
            super(view);
        }

        @Override
        public void setBookContentNumber(BookInfoBean data) {
            // Unlike the base version, this shows the count as it is and never hides the button,
            // even for an empty or "0" count.
            tvBookContentNumber.setText(data.getBook_count());
        }

    }

    static class BookInfoViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.tv_book_content_type)
        QMUIRoundButton tvBookContentType;
        @BindView(R.id.tv_book_content_number)
        QMUIRoundButton tvBookContentNumber;
        @BindView(R.id.tv_book_status)
        QMUIRoundButton tvBookStatus;

        BookInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setBookContentNumber(BookInfoBean data) {
            // Hides the count button for a null, empty or "0" count; any other string, such as
            // "12", is shown.
            if (!TextUtils.isEmpty(data.getBook_count()) && !TextUtils.equals(data.getBook_count(), "0")) {
                tvBookContentNumber.setVisibility(View.VISIBLE);
                tvBookContentNumber.setText(data.getBook_count());
            } else {
                tvBookContentNumber.setVisibility(View.GONE);
            }
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            ImageLoadUtils.loadBookCover(data.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(data.getBook_name());
            tvBookAuthor.setText(data.getBook_author());
            // Goes through the overridable method, so the search-result subclass changes only this
            // step.
            setBookContentNumber(data);
            tvBookContentType.setText(data.getBook_category());
            tvBookStatus.setText(data.getBookStatusName());
            tvBookDetails.setText(data.getBook_introduction());
        }
    }

    static class SmartWordViewHolder extends BaseHolder<BookSearchSmartTipBean> {

        TextView tvText;
        String keyword;

        /**
         * The keyword is captured at creation and refreshed by the adapter on every bind.
         */
        SmartWordViewHolder(View view, String keyword) {
            super(view);
            this.keyword = keyword;
            // Looked up by hand rather than through ButterKnife, so a missing id leaves tvText
            // null.
            tvText = (TextView) view.findViewById(R.id.tv_text);
        }


        @Override
        public void setData(BookSearchSmartTipBean data, int position) {
            // The plain text is set first, so the row still shows it when highlighting is skipped
            // for empty text or a missing keyword.
            tvText.setText(data.toString());
            if (TextUtils.isEmpty(data.toString()) || TextUtils.isEmpty(keyword)) {
                return;
            }
            // Highlights the keyword within the tip text using a colour resource.
            CharSequence charSequence = KeywordHighlighter.highlight(tvText.getContext().getResources().getColor(R.color.red_dc5748)
                    , data.toString()
                    , keyword);

            tvText.setText(charSequence);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Anything other than a BookSearchSmartTipBean, including a null item, is treated as a
        // book row.
        if (getInfos().get(position) instanceof BookSearchSmartTipBean) {
            return TYPE_SMART_WORD;
        }
        return TYPE_BOOK_INFO;
    }

    private String keyWord;

    /**
     * Takes effect for smart-tip rows bound after this call.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public SearchResultAdapter(List infos) {
        super(infos);
    }

    @Override
    public void onBindViewHolder(BaseHolder<Object> holder, int position) {
        // Refreshing the keyword here stops a recycled tip holder from highlighting the keyword it
        // was created with.
        Object h = holder;
        if (h instanceof SmartWordViewHolder) {
            ((SmartWordViewHolder) h).keyword = keyWord;
        }
        // The keyword must be in place before super binds the row.
        super.onBindViewHolder(holder, position);
    }

    public SearchResultAdapter(List<Object> infos, boolean isSearchResult) {
        super(infos);
        this.isSearchResult = isSearchResult;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        if (TYPE_BOOK_INFO == viewType) {
            if (isSearchResult) {
                return new SearchBookInfoViewHolder(v);
            }
            return new BookInfoViewHolder(v);
        }
        // Any view type other than TYPE_BOOK_INFO gets a tip holder, seeded with the keyword
        // current at creation.
        return new SmartWordViewHolder(v, keyWord);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (TYPE_BOOK_INFO == viewType) {
            return R.layout.item_search_result_bookinfo;
        }
        return R.layout.item_search_keyword_smart_tip;
    }
}
