/*
 * Runs the book detail screen. initData takes the book id and type from the launch intent, either
 * from a parcelable "book" or from the "book_id" and "book_data_type" extras, and closes the
 * screen when no id results. It then draws any bean it already has and sets up the comment and
 * related-book lists. Every onResume and every pull-to-refresh asks mPresenter to load the details
 * again, and the presenter answers through showBookDetails, showRelatedBooks, showADView and
 * onRefreshFinished. Clicks, menu items and list rows route through ARouter to the reader,
 * directory, rating, reviews and report screens. bookId, dataType, bookInfo and selectedComment
 * are shared by these paths.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.lcodecore.extextview.ExpandTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.qigou.reader.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.ComicLimitBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.contract.BookDetailView;
import com.prinelio.friendread.di.component.BookInfoAndDirectoryComponent;
import com.prinelio.friendread.di.component.BookInfoComponentImpl;
import com.prinelio.friendread.dialog.CommentInputDialog;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.mvp.ui.adapter.CommentsAdapter;
import com.prinelio.friendread.mvp.view.BookInfoHeadViewHolder;
import com.prinelio.friendread.utils.FastClickGuard;
import com.prinelio.friendread.utils.TimeUtils;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import support.toast.compat.util.ToastUtils;

import java.util.List;

/**
 * 书籍详情页
 */
@Route(path = "/tingshuo/activity/book_details")
public class BookInfoActivity extends BaseActivity<BookInfoPresenter>
    implements BookDetailView, QMUIPullRefreshLayout.OnPullListener {
  /**
   * Non-empty after initData, otherwise the screen has finished; every click handler and load
   * request depends on it.
   */
  String bookId;
  /**
   * 1 opens the novel reader in openReader, and any other value opens the comic reader; it
   * defaults to 1 when the intent has no type extra.
   */
  int dataType;
  /**
   * Latest bean shown; it stays null until either the intent or a loaded response provides one, so
   * shelf adding and sharing do nothing until then.
   */
  BookInfoBean bookInfo;
  /**
   * Comment whose reply or praise button was tapped last; the reply dialog and onRefreshFinished
   * both act on this object.
   */
  BookCommentBean selectedComment;

  @BindView(R.id.tv_catalog_update_time) TextView tvCatalogUpdateTime;
  @BindView(R.id.exp_details) ExpandTextView expDetails;
  @BindView(R.id.tv_tv_comment_edit) TextView tvTvCommentEdit;
  @BindView(R.id.rv_comments) RecyclerView rvComments;
  @BindView(R.id.book_action_read) LinearLayout bookActionRead;
  @BindView(R.id.book_action_add) LinearLayout bookActionAdd;
  @BindView(R.id.tv_number_comments) TextView tvNumberComments;
  @BindView(R.id.refresh_layout) QMUIPullRefreshLayout refreshLayout;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.tv_book_action_add) TextView tvBookAdd;
  @BindView(R.id.tv_disclaimer_title) TextView tvDisclaimerTitle;
  @BindView(R.id.tv_disclaimer_content)
  TextView tvDisclaimerContent;
  @BindView(R.id.layout_ad_content) FrameLayout layoutAdContent;
  @BindView(R.id.rv_books) RecyclerView rvBooks;
  @BindView(R.id.layout_like_books) LinearLayout layoutLikeBooks;
  @BindView(R.id.layout_content) LinearLayout layoutContent;

  /**
   * showComments clears and refills this list and then notifies commentsAdapter, so the new rows
   * appear only if this is the list that adapter displays.
   */
  List<BookCommentBean> comments;
  CommentsAdapter commentsAdapter;
  CommentInputDialog commentInputDialog;
  BaseBookInfoAdapter booksAdapter;
  private QMUITipDialog loadingDialog;
  BookInfoHeadViewHolder headViewHolder;

  @OnClick({
      R.id.book_action_read, R.id.book_action_add, R.id.tv_catalog_update_time,
      R.id.tv_tv_comment_edit
  }) public void onViewClicked(View view) {
    // Drops rapid repeat taps, and ignores taps before an id exists.
    if (FastClickGuard.isFastClick() || TextUtils.isEmpty(bookId)) {
      return;
    }
    switch (view.getId()) {
      case R.id.book_action_read: // 开始阅读
        openReader();
        break;
      case R.id.book_action_add: // 加入书架
        if (bookInfo == null) return;
        // The shelf request sends the type as a string, e.g. data type 2 becomes "2".
        mPresenter.addToShelf(bookId, bookInfo.getPart_id(), bookInfo.getPart_page(),
            bookInfo.getData_type() + "");
        break;
      case R.id.tv_catalog_update_time: // 章节列表
        ARouter.getInstance()
            .build("/tingshuo/activity/book_directory")
            .withString("book_id", bookId)
            .withInt("book_data_type", dataType)
            .navigation();
        break;
      case R.id.tv_tv_comment_edit: // 评论
        ARouter.getInstance().build("/tingshuo/activity/book_score").withString("book_id", bookId).navigation();
        break;
    }
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_book_info;
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    BookInfoAndDirectoryComponent.Builder builder = BookInfoComponentImpl.builder();
    builder.appComponent(appComponent);
    builder.module(this);
    builder.build().inject(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Empty title until data arrives; initData does not start a load, because the first request
    // comes from onResume.
    toolbarTitle.setText("");
    QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
    QMUIStatusBarHelper.setStatusBarDarkMode(this);  // 状态栏字体和图标变为白色
    // A caller that passes a whole bean, such as openBookDetails, lets the header draw at once;
    // the id-only route waits for the network response.
    bookInfo = getIntent().getParcelableExtra("book");
    if (bookInfo == null) {
      bookId = getIntent().getStringExtra("book_id");
      dataType = getIntent().getIntExtra("book_data_type", 1);
    } else {
      bookId = bookInfo.getBook_id();
      dataType = bookInfo.getData_type();
    }
    if (TextUtils.isEmpty(bookId)) {
      finish();
      return;
    }

    // showBookInfo returns early on null, so an id-only launch shows no header yet.
    showBookInfo(bookInfo);

    // Requires commentsAdapter and booksAdapter to be non-null already, because both init methods
    // use them without checks.
    initCommentsList();

    initBooksList();

    refreshLayout.setOnPullListener(this);
    // The ad result comes back through onDetailStart, showADView and onDetailEnd.
    mPresenter.showDetailAd(this);  // 详情广告

    StatsReporter.getInstance().reportPageStay(bookId, dataType);
  }

  @Override public void onDetailStart() {
    // Hides the ad slot while a request runs; showADView makes it visible again only if a view is
    // delivered.
    layoutAdContent.setVisibility(View.GONE);
  }

  @Override public void onDetailEnd() {
    // Stops the pull-to-refresh spinner even when no details response arrives.
    refreshLayout.finishRefresh();
  }

  private void addLookMoreFooter() {
    // Refreshes run on every resume, so without this check each one would stack another "look
    // more" footer.
    if (commentsAdapter.getFooterLayoutCount() > 0) return;
    TextView textView = new TextView(this);
    textView.setTextColor(getResources().getColor(R.color.normal_text_color_00D9CD));
    // getDimension returns pixels while setTextSize(float) expects sp, hence the conversion back
    // to sp.
    textView.setTextSize(ArmsUtils.px2sp(this, getResources().getDimension(R.dimen.sp_13)));
    textView.setGravity(Gravity.CENTER);
    textView.setText(R.string.look_more);
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        (int) getResources().getDimension(R.dimen.dp_53));
    textView.setLayoutParams(param);
    commentsAdapter.addFooterView(textView);
    textView.setOnClickListener(v -> ARouter.getInstance()
        .build("/tingshuo/activity/book_ reviews")  // 查看更多评论
        .withString("book_id", bookId)
        .navigation(this)); // 查看更多按钮
  }

  private void openReader() {
    String path;
    // 类型 1 打开小说阅读器，其它打开漫画阅读器
    if (dataType == 1) {
      path = "/tingshuo/activity/book_reader";
    } else {
      path = "/tingshuo/activity/comic";
    }
    // Without a stored record the reader opens with request code 1000; with one, it resumes at the
    // saved part and page.
    BookRecordBean readRecord = DBManger.getInstance().getReadRecord(bookId);
    if (readRecord == null) {
      ARouter.getInstance()
          .build(path)
          .withString("book_id", bookId)
          .navigation(this, 1000);
    } else {
      ARouter.getInstance()
          .build(path)
          .withString("book_id", bookId)
          .withInt("book_page", Integer.parseInt(readRecord.getPart_page()))
          .withInt("book_part", Integer.parseInt(readRecord.getPart_id()))
          .navigation();
    }
  }

  @Override public void showADView(View view) {
    // A null view means no ad is available, so the slot collapses.
    if (view == null) {
      layoutAdContent.setVisibility(View.GONE);
      return;
    }
    layoutAdContent.setVisibility(View.VISIBLE);
    // Clears the previous ad first so the slot holds only one view.
    layoutAdContent.removeAllViews();
    layoutAdContent.addView(view);
    // An ad object stored on the view under tag_ad is told to show only after its view is
    // attached.
    Object object = view.getTag(R.id.tag_ad);
    if (object instanceof BaseAd) {
      ((BaseAd) object).showAD();
    }
  }

  @Override public void onAdLoaded() {
    // Puts the shelf button in its already-added state, the same state showBookInfo sets when
    // is_frame is 1.
    bookActionAdd.setClickable(false);
    tvBookAdd.setText(R.string.have_book_rack);
  }

  @Override public void showLoading() {
    // Creates the dialog lazily once and reuses it on later calls.
    if (loadingDialog == null) {
      QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
      builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
      loadingDialog = builder.create(false);
    }
    loadingDialog.show();
  }

  @Override public void hideLoading() {
    // Assumes showLoading has run at least once; loadingDialog is still null before that.
    if (loadingDialog.isShowing()) {
      loadingDialog.hide();
    }
  }

  @Override public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void killMyself() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Umeng's share SDK needs the activity result forwarded so it can finish a share and invoke
    // shareListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Item id 3 is the one handled in onOptionsItemSelected as the report action.
    MenuItem item = menu.add(Menu.NONE, 3, Menu.NONE, "");
    item.setIcon(R.mipmap.ic_menu_more);
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 2) { // 分享
      shareBook();
    } else if (item.getItemId() == 3) {
      // Opens the report screen for this book with report type "1".
      ARouter.getInstance()
          .build("/tingshuo/activity/book_report")
          .withString("book_id", bookId)
          .withString("type", "1")
          .navigation();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Gives user feedback for each share outcome; errors are also logged with the throwable's
   * message.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override public void onStart(SHARE_MEDIA platform) {
    }

    @Override public void onResult(SHARE_MEDIA platform) {
      ToastUtils.show(Toast.makeText(BookInfoActivity.this, "成功了", Toast.LENGTH_LONG));
    }

    @Override public void onError(SHARE_MEDIA platform, Throwable t) {
      LogUtils.debugInfo("share", t.getMessage());
      ToastUtils.show(Toast.makeText(BookInfoActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG));
    }

    @Override public void onCancel(SHARE_MEDIA platform) {
      ToastUtils.show(Toast.makeText(BookInfoActivity.this, "取消 了", Toast.LENGTH_LONG));
    }
  };

  /**
   * Left empty because only onRefresh is needed from the pull listener.
   */
  @Override public void onMoveTarget(int offset) {
  }

  @Override public void onMoveRefreshView(int offset) {
  }

  @Override public void onRefresh() {
    // Reloads the details; the response lands in showBookDetails and also ends the spinner there.
    mPresenter.loadBookDetails(bookId, dataType + "");
  }

  @Override protected void onResume() {
    super.onResume();
    // Re-querying on resume picks up changes made on the screens opened from here, such as shelf
    // state or new comments.
    onRefresh();
  }

  /**
   * 分享书籍
   */
  private void shareBook() {
    // Sharing needs the loaded bean for its link, title, introduction and cover; before any bean
    // exists the menu action does nothing.
    if (bookInfo == null) return;
    UMWeb web = new UMWeb(bookInfo.getBook_share());
    web.setTitle(bookInfo.getBook_name());//标题
    web.setDescription(bookInfo.getBook_introduction());//描述
    UMImage thumb = new UMImage(this, bookInfo.getBook_images());
    web.setThumb(thumb);  //缩略图
    // Offers four share targets and reports the outcome to shareListener.
    new ShareAction(this).withMedia(web)
        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
        .setCallback(shareListener)
        .open();
  }

  /**
   * 初始化评论列表
   */
  private void initCommentsList() {
    rvComments.setLayoutManager(new LinearLayoutManager(this));
    rvComments.addItemDecoration(new ColorDividerDecoration(0,
        Color.parseColor("#E4E6F0"),
        2, 0, 0));
    // Binding through the adapter rather than setAdapter attaches it to the RecyclerView, which
    // the child-click listener below relies on.
    commentsAdapter.bindToRecyclerView(rvComments);

    commentsAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
        .build("/tingshuo/activity/book_ review_details")
        .withParcelable("book_comment", commentsAdapter.getData().get(position))
        .navigation()); //打开评论详情

    commentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // Stored before acting so the reply dialog and the later reply-count update target the
      // tapped comment.
      selectedComment = commentsAdapter.getData().get(position);
      switch (view.getId()) {
        case R.id.tv_comment:
          showCommentInput();
          break;
        case R.id.tv_praise:
          // The praise button sends the book id together with the comment id.
          mPresenter.rateBook(bookId, selectedComment.getId());
          break;
      }
    });
  }

  private void showCommentInput() {
    if (commentInputDialog == null) {
      commentInputDialog = new CommentInputDialog(this);
      // The listener reads selectedComment when text is submitted, not when the dialog is created,
      // so reusing the dialog still replies to the latest tapped comment.
      commentInputDialog.setCommentInputListener(content -> mPresenter.submitComment(content, selectedComment));
    }
    // The dialog hint carries the nickname of the comment being replied to.
    commentInputDialog.show(String.format("回复@%s", selectedComment.getUserNick()));
  }

  /**
   * 初始化关联书籍列表
   */
  private void initBooksList() {
    rvBooks.setLayoutManager(new GridLayoutManager(this, 4));
    // Four columns, spacing 15 with edges included, matching the grid span of 4.
    rvBooks.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
    rvBooks.setAdapter(booksAdapter);
    // The cast fixes the generic listener type so the lambda receives a BookInfoBean.
    booksAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>)
        (view, viewType, data, position) -> openBookDetails(data));
  }

  /**
   * 打开书籍详情
   */
  private void openBookDetails(BookInfoBean data) {
    if (FastClickGuard.isFastClick()) return;
    // Re-enters this same screen with a parcelable bean, which initData uses to draw the header
    // immediately.
    ARouter.getInstance()
        .build("/tingshuo/activity/book_details")
        .withParcelable("book", data)
        .navigation();
  }

  private void showBookInfo(BookInfoBean bookInfo) {
    // A null bean leaves what is already shown untouched.
    if (bookInfo == null) return;
    this.bookInfo = bookInfo;
    // The header is inflated once and inserted at index 0 of layoutContent; later loads only
    // rebind it.
    if (headViewHolder == null) {
      headViewHolder = new BookInfoHeadViewHolder(this, layoutContent, bookInfo);
      layoutContent.addView(headViewHolder.getRootView(), 0);
    } else {
      headViewHolder.bindData(bookInfo);
    }
    expDetails.setText(bookInfo.getBook_introduction());
    String time = TimeUtils.formatTime(bookInfo.getUpdate_time());
    // E.g. last part "20" and formatted time "T" give "连载至20/T更新"; the text is set only when last
    // part is non-empty, otherwise the previous text stays.
    String summary = String.format("连载至%s/%s更新", bookInfo.getLast_part(), time);
    if (!TextUtils.isEmpty(bookInfo.getLast_part())) {
      tvCatalogUpdateTime.setText(summary);
    }
    // A count of 7 shows as "(7)条".
    tvNumberComments.setText("(" + bookInfo.getCommentCount() + ")条");
    if (1 == bookInfo.getIs_frame()) {
      // 已添加书架，点击不可添加
      bookActionAdd.setClickable(false);
      tvBookAdd.setText(R.string.have_book_rack);
    } else {
      bookActionAdd.setClickable(true);
      tvBookAdd.setText(R.string.add_book_rack);
    }
    // Only a value of 1 replaces the disclaimer texts; any other value keeps what the layout or an
    // earlier load set.
    if (bookInfo.getIs_copyright() == 1) {// 版权声明
      tvDisclaimerTitle.setText(R.string.copyright_notice);
      tvDisclaimerContent.setText(R.string.copyright_notice_content);
    }
  }

  private void showComments(List<BookCommentBean> bookCommentBeans) {
    // Null or empty input removes the footer, and any comments add it once; the list is then
    // replaced in place.
    if (bookCommentBeans == null || bookCommentBeans.isEmpty()) {
      commentsAdapter.removeAllFooterView();
    } else {
      addLookMoreFooter();
    }
    comments.clear();
    if (bookCommentBeans != null) {
      comments.addAll(bookCommentBeans);
    }
    commentsAdapter.notifyDataSetChanged();
  }

  @Override public void onRefreshFinished() {
    showMessage("发送成功！");
    // indexOf depends on BookCommentBean equality and gives -1 once the comment is no longer in
    // the list; the count is still increased on the object.
    int position = commentsAdapter.getData().indexOf(selectedComment);
    int replyCount = selectedComment.getReplyCount();
    // Pre-increment stores the new count, e.g. 4 replies become 5.
    selectedComment.setReplyCount(++replyCount);
    if (position >= 0) {
      // Replaces the row so the adapter redraws the new count.
      commentsAdapter.setData(position, selectedComment);
    }
  }

  @Override
  public void showBookDetails(BookDetailsResponse data) {
    // The spinner stops before the UI update, so it also stops if a later step throws.
    refreshLayout.finishRefresh();
    showBookInfo(data.getBookInfo());
    showComments(data.getBookComment());
  }

  /**
   * This screen shows neither comic limits nor chapters, so these view callbacks are empty.
   */
  @Override
  public void showComicLimit(ComicLimitBean data) {
  }

  @Override
  public void showChapters(List<BookChapterBean> data) {
  }

  /**
   * data must be non-null; an empty list clears the grid but does not hide a section that was
   * shown before.
   */
  @Override
  public void showRelatedBooks(List<BookInfoBean> data) {
    if (!data.isEmpty()) {
      layoutLikeBooks.setVisibility(View.VISIBLE);
    }
    booksAdapter.getInfos().clear();
    booksAdapter.getInfos().addAll(data);
    booksAdapter.notifyDataSetChanged();
  }
}
