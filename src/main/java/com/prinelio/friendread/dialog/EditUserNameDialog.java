/*
 * A bottom sheet with a text field plus cancel and OK actions. OK, or Enter in the field, passes
 * the text to the listener, clears the field and hides the sheet; cancel dismisses it.
 * show(String) fills in the given text before showing, and show focuses the field and requests the
 * keyboard 150 ms later.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.DeviceUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class EditUserNameDialog extends QMUIBottomSheet {

    @BindView(R.id.et_reply_comment)
    AppCompatEditText etReplyComment;
    @BindView(R.id.layout_reply_comment)
    LinearLayout layoutReplyComment;

    CommentInputListener commentInputListener;

    /**
     * Requires an Activity context, because it is cast for setOwnerActivity.
     */
    public EditUserNameDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_input_edit_user_name);
        ButterKnife.bind(this);
        setOwnerActivity((Activity) context);
        initListener();
    }

    private void initListener() {
        etReplyComment.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down action is handled, so one Enter press calls the listener once.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Without a listener, Enter leaves the text in place and the sheet open.
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    etReplyComment.setText("");
                    hide();
                }
            }
            return false;
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // The keyboard is put away for both buttons before the sheet closes, while the current
        // focus still belongs to this window.
        DeviceUtils.hideSoftKeyboard(getContext(), getCurrentFocus());
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // OK hides the sheet even when no listener is set, but the field is cleared only
                // after a listener has taken the text.
                if (commentInputListener != null) {
                    commentInputListener.sendReplyComment(etReplyComment.getText().toString());
                    etReplyComment.setText("");
                }
                hide();
                break;
        }
    }

    public void setCommentInputListener(CommentInputListener commentInputListener) {
        this.commentInputListener = commentInputListener;
    }

    @Override
    public void show() {
        super.show();
        // The delay lets super.show put the window on screen before focus and the keyboard are
        // requested; the Handler uses the calling thread's looper.
        new Handler().postDelayed(() -> {
            etReplyComment.setFocusable(true);
            etReplyComment.setFocusableInTouchMode(true);
            etReplyComment.requestFocus();
            DeviceUtils.showSoftKeyboard(getContext(), getCurrentFocus());
        }, 150);
    }

    public void show(String msg) {
        // The text is set before showing so the field opens already holding the given value.
        etReplyComment.setText(msg);
        this.show();
    }

    public interface CommentInputListener {
        void sendReplyComment(String msg);
    }

}
