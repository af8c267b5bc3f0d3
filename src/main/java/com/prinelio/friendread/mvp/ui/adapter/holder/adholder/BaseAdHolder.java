/*
 * Base class for the ad list rows: it binds the title, icon, description, creative button and
 * dislike views that every subclass layout must contain, plus any fields the subclass adds, and
 * gives subclasses a Glide request manager for loading images.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;

public abstract class BaseAdHolder extends BaseVHolder<MultiItemEntity> {


    @BindView(R.id.tv_listitem_ad_title)
    TextView tvListitemAdTitle;
    @BindView(R.id.iv_listitem_icon)
    QMUIRoundButton ivListitemIcon;
    @BindView(R.id.tv_listitem_ad_desc)
    TextView tvListitemAdDesc;
    @BindView(R.id.btn_listitem_creative)
    QMUIRoundButton btnListitemCreative;
    @BindView(R.id.iv_listitem_dislike)
    ImageView ivListitemDislike;

    /**
     * Created once per holder from the row's context and kept for subclasses to start image loads.
     */
    protected RequestManager mRequestManager;


    public BaseAdHolder(View itemView) {
        super(itemView);
        // ButterKnife picks the binder of the runtime subclass, whose constructor calls the base
        // binder, so both the base and subclass fields are filled by this single call.
        ButterKnife.bind(this, itemView);
        // Set after binding; Glide ties its requests to the component that owns this context.
        mRequestManager = Glide.with(itemView.getContext());
    }

    @Override
    public void setData(MultiItemEntity entity, int position) {

    }




}
