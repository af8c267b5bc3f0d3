/*
 * Wires a TypeBookStackAdHolder to its item view with ButterKnife. The constructor resolves every
 * required child view into the holder's fields and gives seven of them debounced click listeners.
 * Each listener forwards its clicked view to the holder's onViewClicked. It keeps its own
 * reference to each clickable view, so unbind() can null the holder's fields and also detach those
 * listeners. Construction must come before the holder's initBody, and unbind() may run only once.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public class TypeBookStackAdHolder_ViewBinding implements Unbinder {
  private TypeBookStackAdHolder target;

  /**
   * The clickable views are held here because the listeners capture the constructor's target
   * parameter, not this.target. Nulling the fields alone would leave each view's listener still
   * pointing at the holder.
   */
  private View calssifyClickView;
  private View listenerClickView;
  private View rankingListClickView;
  private View vipMonthlyClickView;
  private View freeCalssifyClickView;
  private View freeRankingListClickView;
  private View btnVipPayClickView;

  @UiThread
  public TypeBookStackAdHolder_ViewBinding(TypeBookStackAdHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // view is reused for each clickable id: findRequiredView fetches it untyped, castView checks
    // its class for the field, and the same instance is then stored and given a listener.
    // Non-clickable views use findRequiredViewAsType, which does both steps at once.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_calssify, "field 'tvCalssify' and method 'onViewClicked'");
    target.tvCalssify = Utils.castView(view, R.id.tv_calssify, "field 'tvCalssify'", TextView.class);
    calssifyClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // reset runs on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listener, "field 'tvListener' and method 'onViewClicked'");
    target.tvListener = Utils.castView(view, R.id.tv_listener, "field 'tvListener'", TextView.class);
    listenerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking_list, "field 'tvRankingList' and method 'onViewClicked'");
    target.tvRankingList = Utils.castView(view, R.id.tv_ranking_list, "field 'tvRankingList'", TextView.class);
    rankingListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_monthly, "field 'tvVipMonthly' and method 'onViewClicked'");
    target.tvVipMonthly = Utils.castView(view, R.id.tv_vip_monthly, "field 'tvVipMonthly'", TextView.class);
    vipMonthlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutChoicenessCalssify = Utils.findRequiredViewAsType(source, R.id.layout_choiceness_calssify, "field 'layoutChoicenessCalssify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_free_calssify, "field 'tvFreeCalssify' and method 'onViewClicked'");
    target.tvFreeCalssify = Utils.castView(view, R.id.tv_free_calssify, "field 'tvFreeCalssify'", TextView.class);
    freeCalssifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free_ranking_list, "field 'tvFreeRankingList' and method 'onViewClicked'");
    target.tvFreeRankingList = Utils.castView(view, R.id.tv_free_ranking_list, "field 'tvFreeRankingList'", TextView.class);
    freeRankingListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutFreeCalssify = Utils.findRequiredViewAsType(source, R.id.layout_free_calssify, "field 'layoutFreeCalssify'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_pay, "field 'btnVipPay' and method 'onViewClicked'");
    target.btnVipPay = Utils.castView(view, R.id.btn_vip_pay, "field 'btnVipPay'", QMUIRoundButton.class);
    btnVipPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutVipCalssify = Utils.findRequiredViewAsType(source, R.id.layout_vip_calssify, "field 'layoutVipCalssify'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackAdHolder target = this.target;
    // A repeated unbind() throws here, which keeps the listener cleanup below from running twice
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvCalssify = null;
    target.tvListener = null;
    target.tvRankingList = null;
    target.tvVipMonthly = null;
    target.layoutChoicenessCalssify = null;
    target.tvFreeCalssify = null;
    target.tvFreeRankingList = null;
    target.layoutFreeCalssify = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvVipTip = null;
    target.btnVipPay = null;
    target.layoutVipCalssify = null;

    // These seven fields are non-null at this point because the constructor either assigns all of
    // them or throws. Removing each listener drops its captured reference to the holder.
    calssifyClickView.setOnClickListener(null);
    calssifyClickView = null;
    listenerClickView.setOnClickListener(null);
    listenerClickView = null;
    rankingListClickView.setOnClickListener(null);
    rankingListClickView = null;
    vipMonthlyClickView.setOnClickListener(null);
    vipMonthlyClickView = null;
    freeCalssifyClickView.setOnClickListener(null);
    freeCalssifyClickView = null;
    freeRankingListClickView.setOnClickListener(null);
    freeRankingListClickView = null;
    btnVipPayClickView.setOnClickListener(null);
    btnVipPayClickView = null;
  }
}
