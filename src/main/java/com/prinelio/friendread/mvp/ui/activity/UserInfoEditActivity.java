/*
 * Lets the user edit their profile (avatar, nickname, age from a birth date, and sex), starting
 * from a UserInfoBean passed in the launching Intent. initData fills the rows from that bean. Each
 * row click opens its own editor: a picture selector, a name dialog, a date picker or a bottom
 * sheet. The editor's callback updates the row at once and then asks the injected presenter to
 * save the change. The presenter answers through the UserInfoView methods for loading, messages
 * and showUserInfo, and showUserInfo turns the filled-in fields into a completion percentage. The
 * avatar flow runs from openPictureSelector to onActivityResult, and both sides use request code
 * 100.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.di.component.DaggerUserInfoEditComponent;
import com.prinelio.friendread.di.component.UserInfoEditComponent;
import com.prinelio.friendread.dialog.BottomMenuSheet;
import com.prinelio.friendread.dialog.EditUserNameDialog;
import com.prinelio.friendread.contract.UserInfoView;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.TimeUtils;
import com.prinelio.friendread.widget.LineControllerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Route by which this screen is opened; the caller must put the profile under the "user" extra, or
 * initData closes the screen at once.
 */
@Route(path = "/tingshuo/activity/user_info_edit", extras = 1)
public class UserInfoEditActivity extends BaseActivity<UserInfoEditPresenter> implements UserInfoView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progress_bar)
    NumberProgressBar progressBar;
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.layout_user_name)
    LineControllerView layoutUserName;
    @BindView(R.id.layout_user_old)
    LineControllerView layoutUserOld;
    @BindView(R.id.layout_user_sex)
    LineControllerView layoutUserSex;
    /**
     * Error handler passed to PermissionUtil for the camera permission request.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Profile being edited, read from the "user" Parcelable extra; its fields fill the rows and
     * set the first progress value.
     */
    UserInfoBean userInfo;

    /**
     * The loading dialog, name dialog and birthday picker are each created on first use and reused
     * afterwards.
     */
    private QMUITipDialog loadingDialog;
    private EditUserNameDialog editNameDialog;
    private TimePickerView birthdayPicker;
    /**
     * Path of the last chosen avatar: the cropped file if there is one, else the compressed one,
     * else the original.
     */
    private String iconPath = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("编辑个人资料");

        // Without a profile there is nothing to edit, so the screen closes and the rest of set-up
        // is skipped.
        userInfo = getIntent().getParcelableExtra("user");
        if (userInfo == null) {
            finish();
            return;
        }
         /*================初始化个人资料===================*/
        ImageLoadUtils.loadUserIcon(userInfo.getUser_img(), ivUserIcon, this);
        layoutUserName.setContent(userInfo.getUser_nick());
        // Sex code 1 shows 男; any other value, including 0, shows 女.
        layoutUserSex.setContent(userInfo.getUser_sex() == 1 ? "男" : "女");
        // user_age holds a birth date as yyyy-MM-dd, not a number of years. An empty value shows
        // 0岁; otherwise the date is parsed with that pattern and turned into an age.
        if (TextUtils.isEmpty(userInfo.getUser_age())) {
            layoutUserOld.setContent("0岁");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            int year = TimeUtils.getAge(TimeUtils.parseDate(userInfo.getUser_age(), format));
            layoutUserOld.setContent(year + "岁");
        }
        // Sets the first completion percentage from the same bean.
        showUserInfo(userInfo);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this activity as the view,
        // then injects this activity's dependencies.
        UserInfoEditComponent.Builder builder = DaggerUserInfoEditComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectUserInfoEditActivity(this);
    }

    @Override
    public void showLoading() {
        // The dialog is built once as not cancelable (create(false)) and reused; hideLoading only
        // hides it, so it can be shown again.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.layout_user_icon, R.id.layout_user_name, R.id.layout_user_old, R.id.layout_user_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_icon:
                //检查权限
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openPictureSelector();
                } else {
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            openPictureSelector();
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, new RxPermissions(this), rxErrorHandler);
                }
                break;
            case R.id.layout_user_name:
                showEditNameDialog();
                break;
            case R.id.layout_user_old:
                if (birthdayPicker == null) {
                    // The picker range runs from this date to today and opens on today. Calendar
                    // months are zero-based, so set(1949, 1, 1) means 1 February 1949.
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.set(1949, 1, 1);
                    Calendar startDate = Calendar.getInstance();
                    // On confirm, the row shows the age for the chosen date at once, and then the
                    // date is sent to the presenter by saveBirthday.
                    birthdayPicker = new TimePickerBuilder(this, (date, v) -> {
                        layoutUserOld.setContent(TimeUtils.getAge(date) + "岁");
                        saveBirthday(date);
                    })
                            .setDate(startDate)
                            .setRangDate(selectedDate, startDate)
                            .build();
                }
                birthdayPicker.show();
                break;
            case R.id.layout_user_sex:
                showSexMenu();
                break;
        }
    }

    /**
     * The dialog and its listener are made once; each show fills in the name currently on the row.
     */
    private void showEditNameDialog() {
        if (editNameDialog == null) {
            editNameDialog = new EditUserNameDialog(this);
            editNameDialog.setCommentInputListener((String content) -> {
                // An unchanged name sends nothing. A name shorter than two characters, such as
                // "A", gets a message and is not sent.
                if (TextUtils.equals(content, layoutUserName.getContent())) {
                    return;
                }
                if (content.length() < 2) {
                    showMessage("用户名字至少为两个字符");
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    // The row takes the new name before the presenter call, so it shows the name
                    // while the request is still running.
                    layoutUserName.setContent(content);
                }
                mPresenter.updateNickname(content);
            });
        }
        editNameDialog.show(layoutUserName.getContent());
    }

    private void showSexMenu() {
        // A new sheet is built on every open; the order of the items makes position 0 mean 男 and
        // position 1 mean 女.
        BottomMenuSheet.BottomMenuSheetBuilder builder = new BottomMenuSheet.BottomMenuSheetBuilder(this);
        builder.addItem("男");
        builder.addItem("女");
        builder.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            String followSex = null;
            switch (position) {
                case 0:
                    followSex = "男";
                    break;
                case 1:
                    followSex = "女";
                    break;
            }
            // Choosing the sex already shown sends nothing.
            if (TextUtils.equals(followSex, layoutUserSex.getContent())) {
                return;
            }
            layoutUserSex.setContent(followSex);
            mPresenter.updateSex(followSex);
        });
        builder.build().show();
    }

    private void openPictureSelector() {
        // Picks one image from the gallery, with a camera entry, a circular crop overlay and
        // compression. The result comes back to onActivityResult under request code 100, which
        // must match the check there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is the avatar pick; other results are left to the superclass.
        if (100 == requestCode) {
            handlePictureResult(data);
        }
    }

    private void handlePictureResult(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // A null or empty list means there is no image to use, so nothing changes.
        if (selectList != null && !selectList.isEmpty()) {
            LocalMedia media = selectList.get(0);
            // Takes the first non-empty path in this order: cropped, then compressed, then
            // original.
            iconPath = media.getCutPath();//裁剪
            if (TextUtils.isEmpty(iconPath)) {
                iconPath = media.getCompressPath();//压缩
                if (TextUtils.isEmpty(iconPath)) {
                    iconPath = media.getPath();//原始
                }
            }
            // Shows the local image right away, before the upload goes to the presenter.
            ImageLoadUtils.loadUserIcon(iconPath, ivUserIcon, this);
            mPresenter.uploadAvatar(iconPath);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the picture library's external cache files when the screen is destroyed.
        PictureFileUtils.deleteExternalCacheDirFile(this);
        super.onDestroy();
    }

    private void saveBirthday(Date date) {
        // Uses the same yyyy-MM-dd pattern that initData parses, so the saved value can be read
        // back as a birth date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = TimeUtils.formatDate(date, format);
        mPresenter.updateAge(dateStr);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Starts at 100; a missing birth date sets it to 75, and a missing avatar takes off 25. So
        // both missing gives 50, one missing gives 75, and both present gives 100. Name and sex
        // are not counted.
        int progress = 100;
        if (TextUtils.isEmpty(userInfo.getUser_age())) {
            progress = 75;
        }
        if (TextUtils.isEmpty(userInfo.getUser_img())) {
            progress -= 25;
        }
        progressBar.setProgress(progress);
    }

}
