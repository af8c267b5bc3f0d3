/*
 * Binds a ReadInviteShareActivity by filling seven of its view fields. The four share views also
 * get a debouncing click listener that calls onViewClicked. Those four views are kept in fields of
 * their own, so unbind can remove their listeners after it clears the activity's fields. unbind
 * nulls target first, so a second call throws.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qigou.reader.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class ReadInviteShareActivity_ViewBinding implements Unbinder {
  private ReadInviteShareActivity target;

  private View shareWechatView;

  private View shareQqView;

  private View shareCircleFriendsView;

  private View shareQqSpaceView;

  @UiThread
  public ReadInviteShareActivity_ViewBinding(final ReadInviteShareActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Each share view is looked up once and then cast, because the same view serves both a field
    // and a click method.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    shareWechatView = view;
    // Each listener passes the clicked view to onViewClicked, where its id selects the platform.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onViewClicked'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle_friends, "field 'tvShareCircleFriends' and method 'onViewClicked'");
    target.tvShareCircleFriends = Utils.castView(view, R.id.tv_share_circle_friends, "field 'tvShareCircleFriends'", TextView.class);
    shareCircleFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle_of_qq_space, "field 'tvShareCircleOfQqSpace' and method 'onViewClicked'");
    target.tvShareCircleOfQqSpace = Utils.castView(view, R.id.tv_share_circle_of_qq_space, "field 'tvShareCircleOfQqSpace'", TextView.class);
    shareQqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pull layout is bound as a field only and gets no click listener.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadInviteShareActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are removed afterwards through the
    // four saved views, which stay reachable here after those fields are null.
    target.toolbarTitle = null;
    target.ivImg = null;
    target.tvShareWechat = null;
    target.tvShareQq = null;
    target.tvShareCircleFriends = null;
    target.tvShareCircleOfQqSpace = null;
    target.pullToRefresh = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareCircleFriendsView.setOnClickListener(null);
    shareCircleFriendsView = null;
    shareQqSpaceView.setOnClickListener(null);
    shareQqSpaceView = null;
  }
}
