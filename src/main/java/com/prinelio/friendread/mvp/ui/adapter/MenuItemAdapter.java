/*
 * Backs a list-style menu in which each row shows a title and, optionally, a toggle that reflects
 * a MenuAction's status. getView reuses rows and fills them from the MenuAction at that position.
 * On a toggle click it writes the new state back into the action, 1 for checked and 0 otherwise,
 * and then tells the registered listener. The list is held by reference, so remove also changes
 * the caller's list.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.qigou.reader.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private Context mContext;

    private List<MenuAction> mData;
    private OnItemCheckClickListener onItemCheckClickListener;

    public MenuItemAdapter(Context context, List<MenuAction> data) {
        mContext = context;
        mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MenuAction getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. The lookups below run on every
        // call because no holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.iitem_menu_action, parent, false);
        }
        TextView    tvTitle  = (TextView) convertView.findViewById(R.id.tv_title);
        ToggleButton tbButton = (ToggleButton) convertView.findViewById(R.id.tb_btn);
        MenuAction menuAction =getItem(position);
        tvTitle.setText(menuAction.text);
        // A MenuAction built with only a text leaves showStatus false and status 0, so its row
        // shows no toggle.
        tbButton.setVisibility(menuAction.showStatus?View.VISIBLE:View.GONE);
        tbButton.setChecked(menuAction.status==1);
        // A fresh listener replaces the old one on each bind, so a recycled row acts on its
        // current MenuAction. A listener must be set through setOnItemCheckClickListener before
        // any toggle is clicked.
        tbButton.setOnClickListener(view -> {
            menuAction.setStatus(tbButton.isChecked()?1:0);
            onItemCheckClickListener.onItemCheckClick(menuAction,tbButton);
        });

        return convertView;
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference only. Rows already drawn keep their old content until the adapter
     * is next notified.
     */
    public void setData(List<MenuAction> data) {
        mData = data;
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        onItemCheckClickListener = listener;
    }

    public interface OnItemCheckClickListener {
        void onItemCheckClick(MenuAction menuAction, ToggleButton tbButton);
    }

    /**
     * One menu entry. When the toggle drives status, it uses 1 for on and 0 for off.
     */
    public static class MenuAction {


        private String text;
        private int    status;
        private boolean showStatus;

        public void setShowStatus(boolean showStatus) {
            this.showStatus = showStatus;
        }

        public boolean isShowStatus() {
            return showStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public MenuAction(String text, int status, boolean showStatus) {
            this.text = text;
            this.status = status;
            this.showStatus =showStatus;
        }

        public MenuAction(String text, int status) {
            this.text = text;
            this.status = status;
            this.showStatus = true;
        }

        public MenuAction(String text) {
            this.text = text;
        }
    }
}
