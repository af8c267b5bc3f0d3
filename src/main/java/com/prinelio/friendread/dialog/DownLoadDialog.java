/*
 * A dialog that shows chapter download progress as a bar and a counter text, with a stop button
 * and a button that only closes it. Views are bound in onCreate, not in the constructor, so the
 * fields are null until the dialog is first shown. showLoading keeps that order by calling show
 * before refreshData. The stop button calls the stop listener, if set, and then dismisses.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.MessageFormat;

public class DownLoadDialog extends QMUIDialog {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_progress_bar_text)
    TextView tvProgressBarText;

    @BindView(R.id.btn_stop)
    QMUIRoundButton btnStop;

    @BindView(R.id.btn_small)
    ImageView btnSmall;

    View.OnClickListener stopListener;

    public DownLoadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_layout_down_load);
    }

    private void initViews() {
        // Both buttons dismiss, but only btnStop also forwards the click, and it does so before
        // dismissing.
        btnStop.setOnClickListener(v -> {
            if (stopListener != null) {
                stopListener.onClick(v);
            }
            DownLoadDialog.this.dismiss();
        });

        btnSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadDialog.this.dismiss();
            }
        });
    }

    public View.OnClickListener getStopListener() {
        return stopListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // With cancelling disabled, the back key and taps outside do not close the dialog, which
        // leaves only the two buttons.
        setCancelable(false);
    }

    /**
     * Sets the bar's maximum to the total before setting the progress, so the progress is measured
     * against the new total. The text shows both numbers, for example 3 of 10 chapters. The views
     * must already be bound, so call this only after the dialog has been shown.
     */
    public void refreshData(int currentChapter, int totalChapter) {
        progressBar.setMax(totalChapter);
        progressBar.setProgress(currentChapter);
        tvProgressBarText.setText(MessageFormat.format("已完成 {0}/{1} 章节", currentChapter, totalChapter));
    }

    /**
     * Derives progress from how many chapters remain, using the maximum set by the last
     * two-argument call. With a maximum of 20 and 5 remaining, progress becomes 15 and the text
     * reads 15/20. Nothing changes while the dialog is not showing.
     */
    public void refreshData(int remainChapter) {
        if (isShowing()) {
            int currentChapter = progressBar.getMax() - remainChapter;
            progressBar.setProgress(currentChapter);
            tvProgressBarText.setText(MessageFormat.format("已完成 {0}/{1} 章节", currentChapter, progressBar.getMax()));
        }
    }

    public void setStopListener(View.OnClickListener clickListener) {
        stopListener = clickListener;
    }

    public void showLoading(int currentChapter, int totalChapter) {
        // show runs first so that onCreate binds the views refreshData writes to.
        this.show();
        refreshData(currentChapter, totalChapter);
    }
}
