/*
 * Displays a list that mixes book rows with several kinds of ad rows, each chosen by the item's
 * type. The constructor registers a layout per type. onCreateDefViewHolder builds each holder from
 * that holder class's own getLayoutId, and unknown types get the default book-stack holder.
 * convert hands every item to its BaseVHolder with -1 as the position, so holders here never
 * receive a list index.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookInfoViewHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackDefHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeAdViewHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeAppSmallTextImageHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTGroupPicHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTLargeImgHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTSmallImgHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTVideoHolder;

import java.util.List;

public class BookWithAdListMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseVHolder> {

    /**
     * These are the values items report as their type. Types without a constant here, such as 5,
     * 7, 9 or 11 to 20, match no case and get the default holder.
     */
    private static final int ITEM_VIEW_TYPE_BOOK = 0;
    private static final int ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT = 1;
    private static final int ITEM_VIEW_TYPE_DEF = 2;
    private static final int ITEM_VIEW_TYPE_ADVIEW = 3;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 4;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 6;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 8;
    private static final int ITEM_VIEW_TYPE_VIDEO = 10;
    private static final int ITEM_VIEW_TYPE_ADMOB = 21;

    /**
     * Elements are expected to be MultiItemEntity, but the raw List type does not check this at
     * compile time.
     */
    public BookWithAdListMultiAdapter(List data) {
        super(data);

        addItemType(ITEM_VIEW_TYPE_BOOK, BookInfoViewHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT, AdTypeAppSmallTextImageHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_DEF, TypeBookStackDefHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_SMALL_PIC_AD, AdTypeTTSmallImgHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_LARGE_PIC_AD, AdTypeTTLargeImgHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_GROUP_PIC_AD, AdTypeTTGroupPicHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_VIDEO, AdTypeTTVideoHolder.getLayoutId());
        // ADVIEW and ADMOB register the same layout, and onCreateDefViewHolder builds the same
        // holder class for both.
        addItemType(ITEM_VIEW_TYPE_ADVIEW, AdTypeAdViewHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_ADMOB, AdTypeAdViewHolder.getLayoutId());
    }

    /**
     * -1 is passed as the position. Any holder logic that depends on the index sees -1 in this
     * adapter, unlike BookStackAdapter, which passes the real index.
     */
    @Override
    protected void convert(BaseVHolder helper, MultiItemEntity item) {
        helper.setData(item, -1);
    }

    /**
     * Layouts are taken straight from each holder class. Each case's inflated view therefore
     * matches the holder built from it, independent of the constructor's registrations.
     */
    @Override
    protected BaseVHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_BOOK:
                return new BookInfoViewHolder(getItemView(BookInfoViewHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT:
                return new AdTypeAppSmallTextImageHolder(getItemView(AdTypeAppSmallTextImageHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_DEF:
                // This adapter has no OnBookListener, so the default holder always gets null.
                return new TypeBookStackDefHolder(getItemView(TypeBookStackDefHolder.getLayoutId(), parent), null);
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                return new AdTypeTTSmallImgHolder(getItemView(AdTypeTTSmallImgHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                return new AdTypeTTLargeImgHolder(getItemView(AdTypeTTLargeImgHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                return new AdTypeTTGroupPicHolder(getItemView(AdTypeTTGroupPicHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_VIDEO:
                return new AdTypeTTVideoHolder(getItemView(AdTypeTTVideoHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_ADVIEW:
            case ITEM_VIEW_TYPE_ADMOB:
                return new AdTypeAdViewHolder(getItemView(AdTypeAdViewHolder.getLayoutId(), parent));
            // Unlisted types break out and reach the fallback below, which builds the same holder
            // as ITEM_VIEW_TYPE_DEF.
            default:
                break;
        }
        return new TypeBookStackDefHolder(getItemView(TypeBookStackDefHolder.getLayoutId(), parent), null);
    }

}
