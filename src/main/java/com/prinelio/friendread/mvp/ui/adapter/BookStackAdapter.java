package com.prinelio.friendread.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.OnBookListener;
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
    private OnBookListener onBookListener;

    /**
     * Registers a layout for each view type. The item's type value selects the row, and
     * onCreateDefViewHolder builds the matching holder.
     */
    public BookStackAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, TypeBookStackAHolder.getLayoutId());
        addItemType(2, TypeBookStackVHolder.getLayoutId());
        addItemType(4, TypeBookStackG2Holder.getLayoutId());
        addItemType(5, TypeBookStackG3Holder.getLayoutId());
        addItemType(6, TypeBookStackG4Holder.getLayoutId());
        addItemType(3, TypeBookStackHHolder.getLayoutId());
        // Types 7 to 10 all share the Ad holder layout.
        addItemType(7, TypeBookStackAdHolder.getLayoutId());
        addItemType(8, TypeBookStackAdHolder.getLayoutId());
        addItemType(9, TypeBookStackAdHolder.getLayoutId());
        addItemType(10, TypeBookStackAdHolder.getLayoutId());
        addItemType(12, TypeBookStackA1Holder.getLayoutId());
        addItemType(18, TypeBookStackA2Holder.getLayoutId());
        addItemType(24, TypeBookStackE1Holder.getLayoutId());
        addItemType(25, TypeBookStackVBHolder.getLayoutId());
        // Type 0 is the plain book row. Its holder takes no listener.
        addItemType(0, BookInfoViewHolder.getLayoutId());
    }

    /**
     * Maps a view type to a layout id. Any type not listed here falls back to the Def holder
     * layout.
     */
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1: {
                return TypeBookStackAHolder.getLayoutId();
            }
            case 2: {
                return TypeBookStackVHolder.getLayoutId();
            }
            case 3: {
                return TypeBookStackHHolder.getLayoutId();
            }
            case 4: {
                return TypeBookStackG2Holder.getLayoutId();
            }
            case 5: {
                return TypeBookStackG3Holder.getLayoutId();
            }
            case 6: {
                return TypeBookStackG4Holder.getLayoutId();
            }
            case 7:
            case 8:
            case 9:
            case 10: {
                return TypeBookStackAdHolder.getLayoutId();
            }
            case 0: {
                return BookInfoViewHolder.getLayoutId();
            }
            case 24: {
                return TypeBookStackE1Holder.getLayoutId();
            }
            case 25: {
                return TypeBookStackVBHolder.getLayoutId();
            }
            case 12: {
                return TypeBookStackA1Holder.getLayoutId();
            }
            case 18: {
                return TypeBookStackA2Holder.getLayoutId();
            }
            default: {
                return TypeBookStackDefHolder.getLayoutId();
            }
        }
    }

    /**
     * Creates the holder for each view type. The layout is taken from getLayoutId, so the two
     * switches must list the same types.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The current onBookListener is passed in when the holder is created. Holders created
        // before setOnBookListener keep the listener they were given, which may be null.
        switch (viewType) {
            case 1: {
                return new TypeBookStackAHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 2: {
                return new TypeBookStackVHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 3: {
                return new TypeBookStackHHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 4: {
                return new TypeBookStackG2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 5: {
                return new TypeBookStackG3Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 6: {
                return new TypeBookStackG4Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 7:
            case 8:
            case 9:
            case 10: {
                return new TypeBookStackAdHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 0: {
                return new BookInfoViewHolder(getItemView(getLayoutId(viewType), parent));
            }
            case 24: {
                return new TypeBookStackE1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 25: {
                return new TypeBookStackVBHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 12: {
                return new TypeBookStackA1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            case 18: {
                return new TypeBookStackA2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
            // An unknown type gets the Def holder, so an unregistered type does not crash holder
            // creation.
            default: {
                return new TypeBookStackDefHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            }
        }
    }

    /**
     * Set this before rows are created. Holders already built do not receive the new listener.
     */
    public void setOnBookListener(OnBookListener onBookListener) {
        this.onBookListener = onBookListener;
    }

    /**
     * Only BaseVHolder subclasses are bound. Any other holder is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper instanceof BaseVHolder) {
            BaseVHolder holder = (BaseVHolder) helper;
            // The position is the index of the first equal item in the data. With duplicate items,
            // every copy receives that first index.
            holder.setData(item, getData().indexOf(item));
        }
    }
}
