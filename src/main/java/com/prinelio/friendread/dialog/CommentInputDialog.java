/*
 * A bottom sheet with a single text field for typing a reply comment. Pressing Enter hands the
 * text to the registered listener, clears the field and hides the sheet. Showing the sheet focuses
 * the field and raises the keyboard after a short delay, and hiding or dismissing it puts the
 * keyboard away first. The listener is set separately and may be absent; then Enter gets only the
 * field's normal handling.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.utils.DeviceUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class CommentInputDialog extends QMUIBottomSheet {

    @BindView(R.id.et_reply_comment)
    AppCompatEditText etReplyComment;
    @BindView(R.id.layout_reply_comment)
    LinearLayout layoutReplyComment;

    CommentInputListener commentInputListener;

    /**
     * The context must be an Activity because of the cast for setOwnerActivity.
     */
    public CommentInputDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment_input);
        ButterKnife.bind(this);
        setOwnerActivity((Activity) context);
        initListener();
    }

    private void initListener() {
        etReplyComment.setOnKeyListener((v, keyCode, event) -> {
            // Only the key down event is acted on, so a single Enter press sends the text once.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    etReplyComment.setText("");
                    hide();
                }
            }
            // Returning false lets the edit text also process the key, whether or not the text was
            // sent.
            return false;
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while getCurrentFocus can still return the
        // field inside this window.
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        super.dismiss();
    }

    @Override
    public void hide() {
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        super.hide();
    }

    public void setCommentInputListener(CommentInputListener commentInputListener) {
        this.commentInputListener = commentInputListener;
    }

    @Override
    public void show() {
        super.show();
        // Focus and the keyboard are requested 150 ms later, once super.show has put the window on
        // screen. The Handler is tied to the calling thread's looper, so show must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            etReplyComment.setFocusable(true);
            etReplyComment.setFocusableInTouchMode(true);
            etReplyComment.requestFocus();
            DeviceUtils.showSoftKeyboard(getContext(), getCurrentFocus());
        }, 150);
    }

    public void show(String hint) {
        // The hint is set before showing so it is in place when the sheet appears.
        etReplyComment.setHint(hint);
        this.show();
    }

    public interface CommentInputListener {
        void sendReplyComment(String msg);
    }

}
