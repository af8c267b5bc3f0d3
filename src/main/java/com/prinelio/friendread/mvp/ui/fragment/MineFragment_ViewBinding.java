/*
 * Binds MineFragment views when it is constructed with the inflated source view. Each required
 * view is looked up and assigned into a fragment field, and one debounced listener is attached to
 * every id in CLICK_IDS, with those views kept in clickViews. unbind undoes both in reverse: it
 * nulls the fields, detaches and drops the click views, and can run only once because target is
 * cleared.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.widget.LineControllerView;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Binds MineFragment's view fields from fragment_mine and routes the clicks of its @OnClick ids
 * to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Adding an id here is enough to route its clicks, since clickViews is sized from this array.
   * Some ids, such as tv_my_gold_number or btn_login, are both bound fields and click targets,
   * while others are click targets only.
   */
  private static final int[] CLICK_IDS = {R.id.tv_my_gold_number, R.id.tv_my_read_time,
      R.id.tv_my_gold_small_change, R.id.lv_read_history, R.id.lv_my_bookrack, R.id.lv_open_notice,
      R.id.lv_setting, R.id.lv_faq, R.id.tv_qq_server, R.id.btn_user_info, R.id.btn_account_manager,
      R.id.btn_login, R.id.btn_my_wallet, R.id.btn_friends, R.id.btn_ad_invite, R.id.btn_invite,
      R.id.lv_message_center, R.id.btn_withdraw};

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Same length and order as CLICK_IDS, so unbind can detach each listener it attached.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type, so the layout must contain every bound id.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    target.ivUserVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip_flag, "field 'ivUserVipFlag'", AppCompatImageView.class);
    target.tvMyReadTime = Utils.findRequiredViewAsType(source, R.id.tv_my_read_time, "field 'tvMyReadTime'", QMUIFontFitTextView.class);
    target.tvMyGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_number, "field 'tvMyGoldNumber'", QMUIFontFitTextView.class);
    target.tvMyGoldSmallChange = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_small_change, "field 'tvMyGoldSmallChange'", QMUIFontFitTextView.class);
    target.lvOpenNotice = Utils.findRequiredViewAsType(source, R.id.lv_open_notice, "field 'lvOpenNotice'", LineControllerView.class);
    target.lvSetting = Utils.findRequiredViewAsType(source, R.id.lv_setting, "field 'lvSetting'", LineControllerView.class);
    target.tvQQServer = Utils.findRequiredViewAsType(source, R.id.tv_qq_server, "field 'tvQQServer'", TextView.class);
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.layout_ad_banner, "field 'layoutAdBanner'", CardView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", ConstraintLayout.class);
    target.btnAdInvite = Utils.findRequiredViewAsType(source, R.id.btn_ad_invite, "field 'btnAdInvite'", AppCompatImageView.class);
    target.lvMessageCenter = Utils.findRequiredViewAsType(source, R.id.lv_message_center, "field 'lvMessageCenter'", LineControllerView.class);
    target.btnAccountManager = Utils.findRequiredViewAsType(source, R.id.btn_account_manager, "field 'btnAccountManager'", TextView.class);
    target.btnUserInfo = Utils.findRequiredViewAsType(source, R.id.btn_user_info, "field 'btnUserInfo'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);

    // One debounced listener serves every clicked id; onViewClicked tells them apart by id.
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Click ids are required as well, and the failure message names onViewClicked.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // Every view shares one listener, so one debounce window covers all of them: a second tap on
      // any of these views right after the first is dropped.
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call fails at the guard above.
    this.target = null;

    target.pullRefreshLayout = null;
    target.ivUserIcon = null;
    target.ivUserVipFlag = null;
    target.tvMyReadTime = null;
    target.tvMyGoldNumber = null;
    target.tvMyGoldSmallChange = null;
    target.lvOpenNotice = null;
    target.lvSetting = null;
    target.tvQQServer = null;
    target.layoutAdBanner = null;
    target.layout1 = null;
    target.btnAdInvite = null;
    target.lvMessageCenter = null;
    target.btnAccountManager = null;
    target.btnUserInfo = null;
    target.btnLogin = null;

    // Detaching the listeners stops views that outlive the binding from calling into the fragment.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
