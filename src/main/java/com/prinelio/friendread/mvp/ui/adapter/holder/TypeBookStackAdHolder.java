/*
 * Binds the section at the head of the book stack: an image banner over the section's books, plus
 * one of three shortcut blocks chosen by the section's recommend style. Banner taps and page
 * changes are passed to the shared onBookListener, and each shortcut click is turned into a
 * BookItem value or an ARouter navigation. The VIP block also shows the current user's avatar and
 * nickname. That data comes from the local database, or from a UserInfoBean passed to intUserInfo.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.LogUtils;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.utils.BannerImageLoader;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.greenrobot.eventbus.Subscribe;

public class TypeBookStackAdHolder extends BaseTypeBookStackHolder {

    /**
     * Static, so the layout id can be read before any holder instance exists.
     */
    public static int getLayoutId() {
        return R.layout.item_head_ad_banner;
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_calssify)
    TextView tvCalssify;
    @BindView(R.id.tv_listener)
    TextView tvListener;
    @BindView(R.id.tv_ranking_list)
    TextView tvRankingList;
    @BindView(R.id.tv_vip_monthly)
    TextView tvVipMonthly;
    @BindView(R.id.layout_choiceness_calssify)
    LinearLayout layoutChoicenessCalssify;
    @BindView(R.id.tv_free_calssify)
    TextView tvFreeCalssify;
    @BindView(R.id.tv_free_ranking_list)
    TextView tvFreeRankingList;
    @BindView(R.id.layout_free_calssify)
    LinearLayout layoutFreeCalssify;
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tvUserName;
    @BindView(R.id.tv_vip_tip)
    AppCompatTextView tvVipTip;
    @BindView(R.id.btn_vip_pay)
    QMUIRoundButton btnVipPay;
    @BindView(R.id.layout_vip_calssify)
    ConstraintLayout layoutVipCalssify;

    public TypeBookStackAdHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(final BookStackBean dataBean, int position) {
        // The banner pages over getBookInfoBeans(), and a BannerImageLoader built with this
        // section's recommend id loads each page image.
        banner.setImages(dataBean.getBookInfoBeans())
                .setImageLoader(new BannerImageLoader(dataBean.getRecommend_id()))
                .start();
        // A tap on page position1 opens the entry at that index of dataBean.getList(). Nothing
        // happens when onBookListener is null.
        banner.setOnBannerListener(position1 -> {
            if (onBookListener != null) {
                onBookListener.onBookOpen(dataBean.getList().get(position1),dataBean);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // A newly selected page is reported through onBookUpdate only while part of the banner
            // is on screen; getLocalVisibleRect returns false when the view is fully clipped or
            // off screen.
            @Override
            public void onPageSelected(int i) {
                LogUtils.debugInfo("adshow", "onPageSelected i:" + i);
                Rect rect = new Rect();
                if (banner.getLocalVisibleRect(rect)) {
                    onBookListener.onBookUpdate(dataBean.getList().get(i), dataBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtils.debugInfo("adshow", "onPageScrollStateChanged i:" + i);
            }
        });
        // The first entry is reported on every bind, apart from the page listener, and only when
        // getList() is non-empty.
        if (!dataBean.getList().isEmpty()) {
            onBookListener.onBookUpdate(dataBean.getList().get(0), dataBean);
        }
        // Each of the three style constants controls one block. A style that matches none of them
        // hides all three blocks.
        if (BookStackBean.TYPE_AD_F_CHOICENESS_CLASSIFY == dataBean.getRecommend_style()) {
            layoutChoicenessCalssify.setVisibility(View.VISIBLE);
        } else {
            layoutChoicenessCalssify.setVisibility(View.GONE);
        }
        if (BookStackBean.TYPE_AD_G_FREE_CLASSIFY == dataBean.getRecommend_style()) {
            layoutFreeCalssify.setVisibility(View.VISIBLE);
        } else {
            layoutFreeCalssify.setVisibility(View.GONE);
        }
        if (BookStackBean.TYPE_AD_H_VIP_CLASSIFY == dataBean.getRecommend_style()) {
            layoutVipCalssify.setVisibility(View.VISIBLE);
            // Passing null makes intUserInfo load the logged-in user's stored record, so the VIP
            // block is filled on bind without waiting for an event.
            intUserInfo(null);
        } else {
            layoutVipCalssify.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so this holder draws nothing through setHead.
     */
    @Override
    public void setHead(BookStackBean bean, int position) {

    }

    /**
     * Annotated as an EventBus subscriber, so a registered holder can receive a UserInfoBean and
     * refresh the avatar and nickname. A null argument falls back to the database record for
     * LoginCacheUtil's user id. If that record is also null, the views keep their current content.
     */
    @Subscribe
    public void intUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        }
        if (userInfoBean != null) {
            String user_img = userInfoBean.getUser_img();
            ImageLoadUtils.loadUserIcon(user_img, ivUserIcon, ivUserIcon.getContext());
            tvUserName.setText(userInfoBean.getUser_nick());
        }
    }

    /**
     * Reached through the binding's debounced listeners. Each text id maps to one BookItem
     * constant that is passed to onItemClick, while the pay button navigates to the shown ARouter
     * path instead. Any other id falls through to default and does nothing.
     */
    @OnClick({R.id.tv_calssify,
            R.id.tv_free_calssify,
            R.id.tv_free_ranking_list,
            R.id.tv_listener,
            R.id.tv_ranking_list,
            R.id.tv_vip_monthly,
            R.id.btn_vip_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calssify:
                onBookListener.onItemClick(OnBookListener.BookItem.CLASSITY);
                break;
            case R.id.tv_free_calssify:
                onBookListener.onItemClick(OnBookListener.BookItem.FREE_CLASSITY);
                break;
            case R.id.tv_free_ranking_list:
                onBookListener.onItemClick(OnBookListener.BookItem.FREE_RANKINGLIST);
                break;
            case R.id.tv_listener:
                onBookListener.onItemClick(OnBookListener.BookItem.SERIAL);
                break;
            case R.id.tv_ranking_list:
                onBookListener.onItemClick(OnBookListener.BookItem.RANKINGLIST);
                break;
            case R.id.tv_vip_monthly:
                onBookListener.onItemClick(OnBookListener.BookItem.FINISH);
                break;
            case R.id.btn_vip_pay:
                ARouter.getInstance().build("/tingshuo/activity/user_vip").navigation();
                break;
            default:
                break;
        }
    }
}
