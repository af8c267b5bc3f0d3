/*
 * Renders a mixed book-stack feed of MultiItemEntity items, each drawn by a holder class chosen by
 * the item's type. The constructor registers a layout for each type. onCreateDefViewHolder
 * inflates the layout returned by getLayoutId and builds the matching holder, handing the shared
 * onBookListener to every holder except BookInfoViewHolder. convert then forwards each item and
 * its list index to holders that extend BaseVHolder. Call setOnBookListener before rows are
 * created, because each holder receives the listener value current at its creation.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookInfoViewHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAdHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackDefHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackE1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG3Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG4Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackHHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackVBHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackVHolder;

import java.util.List;

/**
 * Multi-type adapter mapping each item view type to its holder and layout.
 */
public class BookStackAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Stays null until setOnBookListener is called. Holders built before that call were given
     * null, and a later call does not reach them.
     */
    private OnBookListener onBookListener;

    /**
     * Each addItemType pairs an item type with a layout in the base class. The four ad-style types
     * share TypeBookStackAdHolder's layout. Keep these pairs matching the switch in getLayoutId so
     * both lookups give the same layout for a type.
     */
    public BookStackAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(BookStackBean.TYPE_A_PLUS_4_BLEND, TypeBookStackAHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_B_VERTICAL, TypeBookStackVHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_C_2_GRID, TypeBookStackG2Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_C_3_GRID, TypeBookStackG3Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_C_4_GRID, TypeBookStackG4Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_D_HORIZONTAL, TypeBookStackHHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_AD_E_AD, TypeBookStackAdHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_AD_F_CHOICENESS_CLASSIFY, TypeBookStackAdHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_AD_G_FREE_CLASSIFY, TypeBookStackAdHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_AD_H_VIP_CLASSIFY, TypeBookStackAdHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_A1_PLUS_2_BLEND, TypeBookStackA1Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_A2_PLUS_3_4_3_BLEND, TypeBookStackA2Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_AD_E1_AD_SMALL_BANNER, TypeBookStackE1Holder.getLayoutId());
        addItemType(BookStackBean.TYPE_BC_VERTICAL_BIG_ICON, TypeBookStackVBHolder.getLayoutId());
        addItemType(BookStackBean.TYPE_BOOK, BookInfoViewHolder.getLayoutId());
    }

    /**
     * Resolves a view type to the layout of the holder that onCreateDefViewHolder builds for it.
     * Unknown types fall back to TypeBookStackDefHolder's layout instead of failing.
     */
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case BookStackBean.TYPE_A_PLUS_4_BLEND: {
                return TypeBookStackAHolder.getLayoutId();
            }
            case BookStackBean.TYPE_B_VERTICAL: {
                return TypeBookStackVHolder.getLayoutId();
            }
            case BookStackBean.TYPE_D_HORIZONTAL: {
                return TypeBookStackHHolder.getLayoutId();
            }
            case BookStackBean.TYPE_C_2_GRID: {
                return TypeBookStackG2Holder.getLayoutId();
            }
            case BookStackBean.TYPE_C_3_GRID: {
                return TypeBookStackG3Holder.getLayoutId();
            }
            case BookStackBean.TYPE_C_4_GRID: {
                return TypeBookStackG4Holder.getLayoutId();
            }
            // The four ad-style types fall through to one case and share a layout.
            // onCreateDefViewHolder groups them the same way.
            case BookStackBean.TYPE_AD_E_AD:
            case BookStackBean.TYPE_AD_F_CHOICENESS_CLASSIFY:
            case BookStackBean.TYPE_AD_G_FREE_CLASSIFY:
            case BookStackBean.TYPE_AD_H_VIP_CLASSIFY: {
                return TypeBookStackAdHolder.getLayoutId();
            }
            case BookStackBean.TYPE_BOOK: {
                return BookInfoViewHolder.getLayoutId();
            }
            case BookStackBean.TYPE_AD_E1_AD_SMALL_BANNER: {
                return TypeBookStackE1Holder.getLayoutId();
            }
            case BookStackBean.TYPE_BC_VERTICAL_BIG_ICON: {
                return TypeBookStackVBHolder.getLayoutId();
            }
            case BookStackBean.TYPE_A1_PLUS_2_BLEND: {
                return TypeBookStackA1Holder.getLayoutId();
            }
            case BookStackBean.TYPE_A2_PLUS_3_4_3_BLEND: {
                return TypeBookStackA2Holder.getLayoutId();
            }
            // Reached by any type not listed above. For example, a new BookStackBean constant that
            // was never added here gets the fallback layout.
            default: {
                return TypeBookStackDefHolder.getLayoutId();
            }
        }
    }

    /**
     * Its cases mirror getLayoutId, so the holder class always matches the layout it inflates. A
     * new type needs an entry in the constructor, in getLayoutId and here, or it lands on the
     * default holder.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BookStackBean.TYPE_A_PLUS_4_BLEND: {
                return new TypeBookStackAHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_B_VERTICAL: {
                return new TypeBookStackVHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_D_HORIZONTAL: {
                return new TypeBookStackHHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_C_2_GRID: {
                return new TypeBookStackG2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_C_3_GRID: {
                return new TypeBookStackG3Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_C_4_GRID: {
                return new TypeBookStackG4Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_AD_E_AD:
            case BookStackBean.TYPE_AD_F_CHOICENESS_CLASSIFY:
            case BookStackBean.TYPE_AD_G_FREE_CLASSIFY:
            case BookStackBean.TYPE_AD_H_VIP_CLASSIFY: {
                return new TypeBookStackAdHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            // The only holder built without onBookListener.
            case BookStackBean.TYPE_BOOK: {
                return new BookInfoViewHolder(getItemView(getLayoutId(viewType), parent));
            }
            case BookStackBean.TYPE_AD_E1_AD_SMALL_BANNER: {
                return new TypeBookStackE1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_BC_VERTICAL_BIG_ICON: {
                return new TypeBookStackVBHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_A1_PLUS_2_BLEND: {
                return new TypeBookStackA1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case BookStackBean.TYPE_A2_PLUS_3_4_3_BLEND: {
                return new TypeBookStackA2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            // Unknown types get the fallback holder with the listener, in line with getLayoutId's
            // default.
            default: {
                return new TypeBookStackDefHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
        }
    }

    public void setOnBookListener(OnBookListener onBookListener) {
        this.onBookListener = onBookListener;
    }

    /**
     * The index comes from indexOf, a linear search that returns the first equal element. If the
     * same object sits at 0 and 2, both rows receive 0. An item not in the list receives -1.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Holders that do not extend BaseVHolder receive no data here and keep whatever their
        // constructor set.
        if (helper instanceof BaseVHolder) {
            BaseVHolder holder = (BaseVHolder) helper;
            holder.setData(item, getData().indexOf(item));
        }
    }
}
