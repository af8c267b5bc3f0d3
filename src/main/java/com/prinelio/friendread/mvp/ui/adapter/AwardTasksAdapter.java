/*
 * Renders a list of active tasks, one row per ActiveTaskBean, with a name, an optional
 * description, a "+value" reward and an action button. convert passes each bean to
 * ViewHolder.setData, which fills the texts, registers the button for the adapter's child click
 * callback and then styles the button by status.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.prinelio.friendread.bean.ActiveTaskBean;

import java.util.List;

public class AwardTasksAdapter extends BaseQuickAdapter<ActiveTaskBean, AwardTasksAdapter.ViewHolder> {
    public AwardTasksAdapter(@Nullable List<ActiveTaskBean> data) {
        super(data);
        mLayoutResId = R.layout.item_active_tasks;
    }

    @Override
    protected void convert(ViewHolder helper, ActiveTaskBean item) {
        helper.setData(item);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_dec)
        TextView tvTaskDec;
        @BindView(R.id.btn_task_commit)
        QMUIRoundButton btnTaskCommit;
        @BindView(R.id.tv_task_award)
        TextView tvTaskAward;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields from itemView. Without it the
            // fields stay null and setData fails.
            ButterKnife.bind(this, itemView);
        }

        void initStatus(int status) {
            // The cast assumes the button's background is a QMUIRoundButtonDrawable, which lets
            // the fill and stroke be changed for each row.
            QMUIRoundButtonDrawable bgDrawable = (QMUIRoundButtonDrawable) btnTaskCommit.getBackground();
            // Status 2 gives a filled, clickable button and status 4 gives a different fill with
            // clicks turned off. Every other value, including 1 and 3, gives an outlined,
            // clickable button. Each branch sets fill, stroke, text colour and clickability, so a
            // recycled row drops the previous task's styling.
            switch (status) {
                case 4:
                    bgDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFDCDCDC")));
                    bgDrawable.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#F26165")));
                    btnTaskCommit.setTextColor(Color.parseColor("#FFFFFF"));
                    btnTaskCommit.setClickable(false);
                    break;
                case 2:
                    bgDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#F26165")));
                    bgDrawable.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#F26165")));
                    btnTaskCommit.setTextColor(Color.parseColor("#FFFFFF"));
                    btnTaskCommit.setClickable(true);
                    break;
                case 3:
                case 1:
                default:
                    bgDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                    bgDrawable.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#F26165")));
                    btnTaskCommit.setTextColor(Color.parseColor("#F26165"));
                    btnTaskCommit.setClickable(true);
                    break;
            }
        }

        void setData(ActiveTaskBean item) {
            btnTaskCommit.setText(item.getStatus_name());
            tvTaskAward.setText("+" + item.getValue());
            // Both branches set visibility, so a recycled row whose description was hidden becomes
            // visible again when the new task has one.
            if (TextUtils.isEmpty(item.getDescribe())) {
                tvTaskDec.setVisibility(View.GONE);
            } else {
                tvTaskDec.setVisibility(View.VISIBLE);
                tvTaskDec.setText(item.getDescribe());
            }
            tvTaskName.setText(item.getName());

            // Registers the button with the adapter's child click listener so the host can react
            // to taps on it.
            addOnClickListener(R.id.btn_task_commit);

            initStatus(item.getStatus());
        }
    }
}
