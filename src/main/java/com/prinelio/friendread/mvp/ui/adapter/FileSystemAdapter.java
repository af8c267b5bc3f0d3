/*
 * Lists files and folders with the item_file row layout, where file rows carry a selection
 * checkbox and folder rows show a child count. Selection lives in an ArraySet handed in through
 * setCheckFile. Binding asks whether a row's File is in that set and passes the answer to
 * FileHolder.setData, which picks the folder or the file presentation. deleteRefresh drops entries
 * whose files no longer exist on disk and redraws the whole list.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.v4.util.ArraySet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSystemAdapter extends DefaultAdapter<File> {
    /**
     * Held by reference and not copied, so changes the caller makes to the set show on the next
     * bind. Null counts as nothing selected.
     */
    protected ArraySet<File> checkFile;

    public void setCheckFile(ArraySet<File> checkFile) {
        this.checkFile = checkFile;
    }

    public FileSystemAdapter(List<File> infos) {
        super(infos);
    }

    /**
     * Missing files are collected first and removed afterwards, because removing from mInfos
     * inside the for-each loop could fail with a ConcurrentModificationException.
     */
    public void deleteRefresh(){
        List<File> deleteList =new ArrayList<>();
        for (File file : mInfos) {
            if (!file.exists()) {
                deleteList.add(file);
            }
        }
        mInfos.removeAll(deleteList);
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<File> getHolder(View v, int viewType) {
        return new FileHolder(v);
    }

    /**
     * A null checkFile leaves every row unchecked. Otherwise a row is checked when its File is in
     * the set, which matches by File.equals, that is by path.
     */
    @Override
    public void onBindViewHolder(BaseHolder<File> holder, int position) {
        ((FileHolder) holder).setData(mInfos.get(position), position,checkFile==null?false:checkFile.contains(mInfos.get(position)));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_file;
    }


    static class FileHolder extends BaseHolder<File> {
        @BindView(R.id.file_iv_icon)
        ImageView fileIvIcon;
        @BindView(R.id.file_cb_select)
        CheckBox fileCbSelect;
        @BindView(R.id.file_fl_icon)
        FrameLayout fileFlIcon;
        @BindView(R.id.file_tv_name)
        TextView     fileTvName;
        @BindView(R.id.file_tv_tag)
        TextView     fileTvTag;
        @BindView(R.id.file_tv_size)
        TextView     fileTvSize;
        @BindView(R.id.file_tv_date)
        TextView     fileTvDate;
        @BindView(R.id.file_ll_brief)
        LinearLayout fileLlBrief;
        @BindView(R.id.file_tv_sub_count)
        TextView     fileTvSubCount;

        public FileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Holders are reused, so every visibility is set explicitly. This keeps a row that last
         * showed a folder from keeping the folder icon or the child count.
         */
        private void setFile(File file,boolean isSelect) {
            fileCbSelect.setChecked(isSelect);
            fileIvIcon.setVisibility(View.GONE);
            fileCbSelect.setVisibility(View.VISIBLE);
            fileLlBrief.setVisibility(View.VISIBLE);
            fileTvSubCount.setVisibility(View.GONE);
            fileTvName.setText(file.getName());
            fileTvSize.setText(FileUtils.formatFileSize(file.length()));
            fileTvDate.setText(TimeUtils.formatDate(file.lastModified()));
        }
        /**
         * Shows the folder icon and the number of direct entries. File.list() returns null when
         * the directory can't be listed, and that case is shown as 0.
         */
        public void setFolder(File file) {
            fileIvIcon.setVisibility(View.VISIBLE);
            fileCbSelect.setVisibility(View.GONE);
            fileIvIcon.setImageResource(R.mipmap.ic_dir);
            fileTvName.setText(file.getName());
            fileLlBrief.setVisibility(View.GONE);
            fileTvSubCount.setVisibility(View.VISIBLE);
            String[] children = file.list();
            fileTvSubCount.setText(
                    itemView.getContext().getString(R.string.nb_file_sub_count, children == null ? 0 : children.length));
        }
        /**
         * Dispatches on isDirectory. isSelect only affects file rows, because folder rows hide the
         * checkbox.
         */
        public void setData(File data,int position,boolean isSelect) {
            if (data.isDirectory()){
                setFolder(data);
            }else {
                setFile(data,isSelect);
            }

        }

        /**
         * The two-argument variant required by BaseHolder does nothing. onBindViewHolder calls the
         * three-argument one instead.
         */
        @Override
        public void setData(File data, int position) {
        }
    }

}
