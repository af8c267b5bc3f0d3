/*
 * Lists hot search keywords as ranked rows, with each row's 1-based rank in a round button and the
 * keyword beside it. The button's background drawable is recoloured by position: each of the first
 * three ranks gets its own colour, and every rank from the fourth on shares one colour.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class SearchHotkeyadapter extends DefaultAdapter<String> {

    public SearchHotkeyadapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_hot_text;
    }


    static class ViewHolder extends BaseHolder<String> {
        @BindView(R.id.btn_search_text_position)
        QMUIRoundButton btnSearchTextPosition;
        @BindView(R.id.tv_search_text)
        TextView tvSearchText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(String string, int position) {
            // The rank is position plus one, so the first row reads 1.
            btnSearchTextPosition.setText(String.format("%d", position + 1));
            tvSearchText.setText(string);
            // The cast requires the button's background to be a QMUIRoundButtonDrawable.
            QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) btnSearchTextPosition.getBackground();
            // Every position sets a colour, the default branch included, so a recycled holder
            // never keeps the colour of its previous row.
            switch (position) {
                case 0:
                    qmuiRoundButtonDrawable.setColor(Color.parseColor("#FF01D9CD"));
                    break;
                case 1:
                    qmuiRoundButtonDrawable.setColor(Color.parseColor("#FFA027"));
                    break;
                case 2:
                    qmuiRoundButtonDrawable.setColor(Color.parseColor("#F8CF34"));
                    break;
                default:
                    qmuiRoundButtonDrawable.setColor(Color.parseColor("#E3E3E3"));
                    break;
            }
            btnSearchTextPosition.setBackground(qmuiRoundButtonDrawable);
        }

    }

}
