/*
 * Feedback screen where the user types a message, optionally attaches up to three images from the
 * gallery or camera, and checks a phone number prefilled from the login cache, then submits all
 * three to the presenter. Image picking goes through PictureSelector with request code 100, and
 * the result comes back in onActivityResult, which appends it to selectedImages and rebuilds the
 * grid. The grid adapter holds the chosen images followed by one null placeholder while fewer than
 * three are chosen. A tap on the placeholder opens the picker, and a child tap on an image removes
 * it. refreshData, the RefreshView callback, shows a success message and closes the screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.contract.RefreshView;
import com.prinelio.friendread.di.component.FeedBackComponentImpl;
import com.prinelio.friendread.mvp.presenter.FeedBackPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ImageAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/user_feedback")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements RefreshView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input_content)
    AppCompatEditText etInputContent;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_size)
    AppCompatTextView tvSize;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.btn_commit)
    QMUIRoundButton btnCommit;

    /**
     * Images picked so far, in the same order as the first entries of the adapter's data. A
     * position below its size therefore maps to an image, and a position at or beyond it maps to
     * the null placeholder.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>(3);
    /**
     * Not assigned in this class, yet initViews dereferences it, so it must be non-null before
     * initData runs.
     */
    ImageAdapter adapter;
    /**
     * Built on the first showLoading call and reused after that.
     */
    private QMUITipDialog tipDialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("建议反馈");
        tvSize.setText("0/200");
        // Only a starting value; the number is sent exactly as it reads when the commit button is
        // tapped.
        etPhoneNumber.setText(LoginCacheUtil.getMobile());
        initViews();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the code openImagePicker passes to forResult, is handled; any
        // other result is ignored.
        switch (requestCode) {
            case 100:
                handleImageResult(data);//选择图片
                break;

        }
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String content = etInputContent.getText().toString();
        String phoneNumber= etPhoneNumber.getText().toString();
        // No empty or length check happens here; the counter only colours text longer than 200
        // characters.
        mPresenter.submitFeedbackWithPhotos(content,phoneNumber,selectedImages);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FeedBackComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Lazy creation, so repeated loads show the same dialog instance.
        if(tipDialog==null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            tipDialog = builder.create(false);
        }
        tipDialog.show();
    }

    @Override
    public void hideLoading() {
        if(tipDialog.isShowing()){
            tipDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    private void initViews(){
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.addItemDecoration(new ColorDividerDecoration(2,"#FFFFFF",20,0,0));
        adapter.bindToRecyclerView(rvImages);
        // Starts the grid with one null entry, the add-image placeholder, so an empty selection
        // still shows a tappable cell.
        adapter.getData().add(null);
        adapter.setOnItemClickListener((adapter,view,position)->{
            // Example: with two images chosen the placeholder sits at position 2, and 2 >= 2 opens
            // the picker; taps at 0 or 1 do nothing here.
            if(position>= selectedImages.size()){
                openImagePicker();
            }
        });

        //点击删除图片
        adapter.setOnItemChildClickListener((adapter,view,position)->{
            // Removes at the same index from both the adapter and the list so the two stay
            // aligned.
            if(position< selectedImages.size()){
                this.adapter.remove(position) ;
                selectedImages.remove(position);
                //没有添加图片的占位项时补回一个
                if(this.adapter.getData().indexOf(null)<0){
                    this.adapter.getData().add(null);
                    this.adapter.notifyDataSetChanged();
                }
            }
        });

        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 205 characters show "205 /200" with the number in red. Typing is not
                // blocked.
                if(s.length()>200){
                    tvSize.setText(Html.fromHtml(String.format("<font color='red'>%d</font> /200",s.length())));
                }else{
                    tvSize.setText(String.format("%d /200",s.length()));
                }
            }
        });


    }

    //处理图片选择
    private void handleImageResult(Intent data) {
        List<LocalMedia> imageResults = PictureSelector.obtainMultipleResult(data);
        // A null or empty result leaves the selection and the grid unchanged.
        if(imageResults!=null && !imageResults.isEmpty()){
            selectedImages.addAll(imageResults);
            // replaceData rebuilds the adapter from the selection, which drops the old
            // placeholder. A new one is appended only while fewer than three images are chosen.
            adapter.replaceData(selectedImages);
            if(selectedImages.size()<3){
                adapter.getData().add(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 打开图片选择
     * 最多三张
     */
    private void openImagePicker(){
        PictureSelector.create(this)
                .openGallery(1)
                .isCamera(true)
                .compress(true)
                .maxSelectNum(3 - selectedImages.size())
                .forResult(100);
    }
    @Override
    public void refreshData() {
        showMessage("反馈成功！");
        finish();
    }
}
