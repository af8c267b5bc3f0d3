/*
 * Asks for a book name, author and type in a QMUI dialog, prefilling the two text fields from
 * constructor arguments. Views are bound by ButterKnife in onCreate. The commit button checks
 * name, then author, then the selected type, shows a toast for the first failure and stops.
 * Otherwise it passes the values to OnBookInfoCommitListener and closes. Builder only gathers
 * name, author and listener and passes them to a new dialog.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class BookInfoCommitDialog extends QMUIDialog {
    @BindView(R.id.et_book_name)
    AppCompatEditText etBookName;
    @BindView(R.id.et_book_author)
    AppCompatEditText etBookAuthor;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rg_type)
    RadioGroup radioGroup;
    /**
     * The values are held here because the fields cannot be filled until views are bound in
     * onCreate.
     */
    private String mBooKName;
    private String mBookAuthor;

    OnBookInfoCommitListener onBookInfoCommitListener;

    public BookInfoCommitDialog(Context context, String bookName, String bookAuthor) {
        super(context);
        // The layout is set in the constructor, but its views are bound later in onCreate.
        setContentView(R.layout.dialog_layout_bookinfo_commoit);
        this.mBooKName = bookName;
        this.mBookAuthor = bookAuthor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound field is touched below.
        ButterKnife.bind(this);
        // Back presses and outside taps do not close it; only the cancel button or a successful
        // commit does.
        setCancelable(false);
        // A null or empty value leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(mBooKName))
            etBookName.setText(mBooKName);
        if (!TextUtils.isEmpty(mBookAuthor))
            etBookAuthor.setText(mBookAuthor);

    }

    @OnClick({R.id.btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        String bookName = etBookName.getText().toString();
        String bookAuthor = etBookAuthor.getText().toString();
        // RadioGroup returns -1 when no button is checked.
        int rid = radioGroup.getCheckedRadioButtonId();
        if (TextUtils.isEmpty(bookName)) {
            ArmsUtils.makeText(getContext(), "书籍名称不能为空！");
            return;
        }
        if (TextUtils.isEmpty(bookAuthor)) {
            ArmsUtils.makeText(getContext(), "书籍作者不能为空！");
            return;
        }
        if (rid == -1) {
            ArmsUtils.makeText(getContext(), "需要选中书籍类型！");
            return;
        }
        // The type is 1 when the novel button is checked and 2 for any other checked button. The
        // dialog closes even if no listener is set.
        if (onBookInfoCommitListener != null)
            onBookInfoCommitListener.onCommit(bookName, bookAuthor, rid == R.id.rb_type_novel ? 1 : 2);
        this.dismiss();
    }


    public void setOnBookInfoCommitListener(OnBookInfoCommitListener onBookInfoCommitListener) {
        this.onBookInfoCommitListener = onBookInfoCommitListener;
    }

    public interface OnBookInfoCommitListener {
        void onCommit(String bookName, String bookAuthor, int bookType);
    }

    public static class Builder {
        private Context mContext;
        private String bookName;
        private String bookAuthor;
        BookInfoCommitDialog.OnBookInfoCommitListener onBookInfoCommitListener;
        BookInfoCommitDialog dialog;


        /**
         * Each call creates a new dialog and attaches the stored listener.
         */
        public BookInfoCommitDialog build() {
            dialog = new BookInfoCommitDialog(mContext, bookName, bookAuthor);
            dialog.setOnBookInfoCommitListener(onBookInfoCommitListener);
            return dialog;
        }

        public Builder setOnBookInfoCommitListener(BookInfoCommitDialog.OnBookInfoCommitListener onBookInfoCommitListener) {
            this.onBookInfoCommitListener = onBookInfoCommitListener;
            return this;
        }

        public Builder setBookName(String bookName) {
            this.bookName = bookName;
            return this;
        }

        public Builder setBookAuthor(String bookAuthor) {
            this.bookAuthor = bookAuthor;
            return this;
        }

        public Builder(Context context) {
            mContext = context;
        }
    }

}
