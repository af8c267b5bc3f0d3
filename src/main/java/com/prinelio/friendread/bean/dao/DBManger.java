/*
 * Wraps one greenDAO DaoSession taken from DaoDbHelper and offers reads and writes for collected
 * books, their chapter lists and cached chapter content, reading records, chapter ad records and
 * user info, plus comic download, local chapter and reading-record tables through nested static
 * classes. The instance is created lazily by getInstance; loginOrOut clears both this singleton
 * and DaoDbHelper's, so the next getInstance opens a fresh session. Some writes are queued on
 * greenDAO's async session inside a transaction and return at once, while others run on the
 * calling thread. Cached chapter content is matched by a verify hash of the chapter's content plus
 * update time, so content stored under an older update time stops matching.
 */
package com.prinelio.friendread.bean.dao;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.bean.BookChapterAdRecord;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.ComicDownloadBean;
import com.prinelio.friendread.bean.ComicLocalDataBean;
import com.prinelio.friendread.bean.ComicRecordBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.utils.BookIdUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * db master
 */
public class DBManger {

    /**
     * Lazily created shared instance; loginOrOut sets it back to null.
     */
    private static DBManger sDBManger = null;
    /**
     * Fixed at construction; the nested DAO classes read it through getInstance().
     */
    private DaoSession mDaoSession;

    private DBManger() {
        mDaoSession = DaoDbHelper.getInstance().getSession();
    }

    public static DBManger getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (sDBManger == null) {
            synchronized (DBManger.class) {
                if (sDBManger == null) {
                    sDBManger = new DBManger();
                }
            }
        }


        return sDBManger;
    }


    /**
     * Delegates straight to saveCollBook, so the write runs on the calling thread.
     */
    public void asySaveBookBean(CollBookBean collBook) {
        saveCollBook(collBook);
    }


    /**
     * between is inclusive, so this counts parts start+1 through end; for start=10 and end=15 it
     * looks at parts 11 to 15 and reports cached only when exactly 5 rows come back.
     */
    public boolean bookChapterContentIsCache(long start, long end, String book_id) {
        List<BookChapterContentBean> list = mDaoSession.getBookChapterContentBeanDao().queryBuilder().where(BookChapterContentBeanDao.Properties.Book_id.eq(book_id), BookChapterContentBeanDao.Properties.Part_id.between(start + 1, end)).build().list();
        int size = list.size();
        LogUtils.debugInfo("BOOK_DB", "start:" + start + "  end:" + end + " size:" + size);
        return end - start ==size;
    }

    public void clearReadChapterAdRecord() {
        long timeMillis = System.currentTimeMillis();
        // Seven days in milliseconds is 604,800,000; records stamped at or before now minus that
        // are deleted.
        long deadTime = timeMillis - 7 * 1000 * 60 * 60 * 24;
        List<BookChapterAdRecord> list = mDaoSession.getBookChapterAdRecordDao().queryBuilder().where(BookChapterAdRecordDao.Properties.Time.le(deadTime)).list();
        mDaoSession.getBookChapterAdRecordDao().deleteInTx(list);
    }

    /**
     * Removes only collection rows whose Type is not "0"; their chapter lists and cached content
     * stay in place.
     */
    public void deleteAllNetBook() {
        List<CollBookBean> allNetBook = getAllNetBook();
        if (allNetBook.isEmpty()) {
            return;
        }
        mDaoSession.getCollBookBeanDao().deleteInTx(allNetBook);
    }

    /**
     * Deletes the book row by primary key, then its chapter list rows and cached content rows;
     * reading and ad records for the book are kept.
     */
    public void deleteCollBook(String book_id) {

        mDaoSession.getCollBookBeanDao().deleteByKey(book_id);
        List<BookChapterBean> bookChapterBeans = mDaoSession.getBookChapterBeanDao().queryBuilder().where(BookChapterBeanDao.Properties.Book_id.eq(book_id)).list();
        mDaoSession.getBookChapterBeanDao().deleteInTx(bookChapterBeans);

        List<BookChapterContentBean> contentBeans = mDaoSession.getBookChapterContentBeanDao().queryBuilder().where(BookChapterContentBeanDao.Properties.Book_id.eq(book_id)).list();


        mDaoSession.getBookChapterContentBeanDao().deleteInTx(contentBeans);


    }

    /**
     * Any Type other than "0" counts as a net book here.
     */
    public List<CollBookBean> getAllNetBook() {
        return mDaoSession.getCollBookBeanDao().queryBuilder().where(CollBookBeanDao.Properties.Type.notEq("0")).list();
    }

    public BookChapterBean getBookChapterBean(String book_id, long number) {
        List<BookChapterBean> list = mDaoSession.getBookChapterBeanDao().queryBuilder().where(BookChapterBeanDao.Properties.Book_id.eq(book_id), BookChapterBeanDao.Properties.Number.eq(number)).list();
        if (list.isEmpty()) {
            return null;
        }
        // Several chapters with the same book and number yield only the first; none yields null.
        return list.get(0);
    }

    public List<BookChapterBean> getBookChapterBeans(String book_id) {
        return mDaoSession.getBookChapterBeanDao().queryBuilder().where(BookChapterBeanDao.Properties.Book_id.eq(book_id)).orderAsc(BookChapterBeanDao.Properties.Number).list();
    }

    public List<BookChapterContentBean> getChapterContents(String book_id, @NonNull BookChapterBean bookChapterBean) {
        // Same hash as in the per-chapter bookChapterContentIsCache, so content rows are only
        // found if saved with a Verify built from this chapter's current content and update time.
        String verify = BookIdUtils.hash(bookChapterBean.getContent() + bookChapterBean.getUpdate_time());
        return mDaoSession.getBookChapterContentBeanDao().queryBuilder().where(BookChapterContentBeanDao.Properties.Part_id.eq(bookChapterBean.getNumber()), BookChapterContentBeanDao.Properties.Verify.eq(verify), BookChapterContentBeanDao.Properties.Book_id.eq(book_id)).list();
    }


    public List<CollBookBean> getCollBooks() {
        // Pinned books (higher Is_top) come first; no order is set among equal values.
        return mDaoSession.getCollBookBeanDao().queryBuilder().orderDesc(CollBookBeanDao.Properties.Is_top).list();

    }

    public BookRecordBean getReadRecord(String book_id) {
        return mDaoSession.getBookRecordBeanDao().load(book_id);
    }

    public UserInfoBean getUserInfo(String token) {
        // A null or empty token returns null without touching the database; otherwise the token is
        // the primary key.
        if (TextUtils.isEmpty(token)) {
            return null;
        }

        return mDaoSession.getUserInfoBeanDao().load(token);

    }


    /**
     * True once any ad record exists for this book and chapter number, whatever its age;
     * clearReadChapterAdRecord removes old ones.
     */
    public boolean haveReadChapterAdRecord(String book_id, String number) {
        return !(mDaoSession.getBookChapterAdRecordDao().queryBuilder().where(BookChapterAdRecordDao.Properties.Book_id.eq(book_id), BookChapterAdRecordDao.Properties.Number.eq(number)).list().isEmpty());

    }

    public CollBookBean loadCollBookBean(String bookId) {
        return mDaoSession.getCollBookBeanDao().load(bookId);
    }

    /**
     * 账户切换初始化数据库
     */
    public synchronized void loginOrOut() {
        // Both singletons are cleared so the next getInstance builds a new DaoDbHelper, which
        // reopens the database and session.
        DaoDbHelper.loginOut();
        sDBManger = null;
    }

    public void saveBookChapterBeans(List<BookChapterBean> beans, String book_id) {
        // Queued on the async session, so the method returns before rows are written; each bean's
        // book id is set inside that transaction.
        mDaoSession.startAsyncSession().runInTx(() -> {
            for (BookChapterBean bean : beans) {
                bean.setBook_id(book_id);
                mDaoSession.getBookChapterBeanDao().insertOrReplace(bean);
            }
        });
    }

    public void saveBookChapterContent(BookChapterContentBean bean) {
        mDaoSession.startAsyncSession().runInTx(() -> mDaoSession.getBookChapterContentBeanDao().insertOrReplace(bean));
    }

    public void saveBookChapterContentBeans(List<BookChapterContentBean> beans) {
        mDaoSession.startAsyncSession().runInTx(() -> {
            for (BookChapterContentBean bean : beans) {
                mDaoSession.getBookChapterContentBeanDao().insertOrReplace(bean);
            }
        });
    }

    /**
     * Null is ignored; an existing row with the same book id is updated, otherwise a new row is
     * inserted.
     */
    public void saveCollBook(CollBookBean bookBean) {
        if (bookBean == null) {
            return;
        }
        if (loadCollBookBean(bookBean.getBook_id()) == null) {
            mDaoSession.getCollBookBeanDao().insert(bookBean);
        } else {
            mDaoSession.getCollBookBeanDao().update(bookBean);
        }

    }

    public void saveCollBooks(List<CollBookBean> bookBeans) {
        // Replaces whole rows that share a primary key with an incoming bean.
        mDaoSession.getCollBookBeanDao().insertOrReplaceInTx(bookBeans);
    }


    public void saveReadChapterAdRecord(@NonNull String bookId, @NonNull String number) {
        BookChapterAdRecord record = new BookChapterAdRecord();
        record.setBook_id(bookId);
        record.setNumber(number);
        // This timestamp is what clearReadChapterAdRecord compares against its seven-day cutoff.
        record.setTime(System.currentTimeMillis());
        mDaoSession.getBookChapterAdRecordDao().insertOrReplace(record);
    }

    public void saveReadRecord(BookRecordBean recordBean) {
        mDaoSession.getBookRecordBeanDao().insertOrReplace(recordBean);
    }

    /**
     * Synchronous counterpart of saveBookChapterBeans: each row is written on the calling thread,
     * one insert per bean, without a wrapping transaction.
     */
    public void saveSyncBookChapterBeans(List<BookChapterBean> bookChapterBeen, String book_id) {
        for (BookChapterBean bookChapterBean : bookChapterBeen) {
            bookChapterBean.setBook_id(book_id);
            mDaoSession.getBookChapterBeanDao().insertOrReplace(bookChapterBean);
        }
    }

    public void saveUserInfo(@NonNull UserInfoBean userInfoBean) {
        // Clearing the table first keeps at most one user row stored.
        mDaoSession.deleteAll(UserInfoBean.class);
        mDaoSession.getUserInfoBeanDao().insertOrReplace(userInfoBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 同步处理
    ///////////////////////////////////////////////////////////////////////////

    public boolean bookChapterContentIsCache(@NonNull BookChapterBean chapterBean, String book_id) {
        QueryBuilder<BookChapterContentBean> queryBuilder = mDaoSession.getBookChapterContentBeanDao().queryBuilder();
        String verify = BookIdUtils.hash(chapterBean.getContent() + chapterBean.getUpdate_time());
        // True when at least one content row exists for this book, chapter number and current
        // verify hash.
        return !queryBuilder.where(BookChapterContentBeanDao.Properties.Book_id.eq(book_id), BookChapterContentBeanDao.Properties.Part_id.eq(chapterBean.getNumber()), BookChapterContentBeanDao.Properties.Verify.eq(verify)).build().list().isEmpty();

    }

    /**
     * 漫画下载记录DB
     */
    public static final class ComicDownloadDao {
        public static void insertComicList(final List<ComicDownloadBean> comicDownloadBeans) {
            // Nested classes may read the private session field; going through getInstance picks
            // up the session rebuilt after loginOrOut.
            DaoSession daoSession = DBManger.getInstance().mDaoSession;
            // Queued asynchronously; the method returns before the rows are stored.
            daoSession.startAsyncSession().runInTx(() -> daoSession.getComicDownloadBeanDao().insertOrReplaceInTx(comicDownloadBeans));
        }

        @WorkerThread
        public static List<ComicDownloadBean> queryComicList(String comicId, String downloadedChapter) {
            // Runs the query on the calling thread, hence the worker-thread annotation.
            return DBManger.getInstance().mDaoSession.getComicDownloadBeanDao().queryBuilder().where(ComicDownloadBeanDao.Properties.Book_id.eq(comicId), ComicDownloadBeanDao.Properties.Number.eq(downloadedChapter)).list();
        }
    }

    /**
     * 漫画章节本地数据缓存
     */
    public static final class ComicLocalDataDao {
        /**
         * 插入单条数据
         */
        public static void insertComicChartContent(final ComicLocalDataBean bean) {
            ComicLocalDataBeanDao comicLocalDataBeanDao = DBManger.getInstance().mDaoSession.getComicLocalDataBeanDao();
            DBManger.getInstance().mDaoSession.startAsyncSession().runInTx(() -> {
                // Looks up the stored row for the same comic and chapter number; copying its id
                // makes insertOrReplace overwrite that row instead of adding another.
                ComicLocalDataBean comicLocal = queryComicChapterContent(bean.getComicId(), bean.getNumber() + "");
                if (comicLocal != null) {
                    bean.setId(comicLocal.getId());
                }
                comicLocalDataBeanDao.insertOrReplace(bean);
            });
        }

        /**
         * 插入整个漫画的章节数据
         */
        public static void insertComicChartList(final String comicId, final List<ComicLocalDataBean> localDatas) {
            ComicLocalDataBeanDao comicLocalDataBeanDao = DBManger.getInstance().mDaoSession.getComicLocalDataBeanDao();
            DBManger.getInstance().mDaoSession.startAsyncSession().runInTx(() -> {
                // Each stored row passes its id and saved chapter content to the first incoming
                // entry with the same number, so replacing the list keeps content already cached.
                List<ComicLocalDataBean> comicLocalDataBeans = queryComicChapterList(comicId);
                if (comicLocalDataBeans != null) {
                    for (ComicLocalDataBean comicLocal : comicLocalDataBeans) {
                        for (ComicLocalDataBean localData : localDatas) {
                            if (comicLocal.getNumber() == localData.getNumber()) {
                                localData.setId(comicLocal.getId());
                                localData.setEveryChapterContent(comicLocal.getEveryChapterContent());
                                break;
                            }
                        }
                    }
                }
                // An empty list skips the write.
                if (localDatas.size() > 0) {
                    comicLocalDataBeanDao.insertOrReplaceInTx(localDatas);
                }
            });
        }

        /**
         * 查询漫画单个章节数据
         */
        public static ComicLocalDataBean queryComicChapterContent(String comicId, String chapterNum) {
            // unique() returns null when nothing matches and throws when more than one row
            // matches.
            return (ComicLocalDataBean) DBManger.getInstance().mDaoSession.getComicLocalDataBeanDao().queryBuilder()
                    .where(ComicLocalDataBeanDao.Properties.ComicId.eq(comicId), ComicLocalDataBeanDao.Properties.Number.eq(chapterNum)).unique();
        }

        /**
         * 查询整部漫画数据
         */
        public static List<ComicLocalDataBean> queryComicChapterList(String comicId) {
            return DBManger.getInstance().mDaoSession.getComicLocalDataBeanDao().queryBuilder().where(ComicLocalDataBeanDao.Properties.ComicId.eq(comicId)).list();
        }

    }

    /**
     * 漫画阅读记录
     */
    public static final class ComicRecordDao {
        public static void insertComicRecord(final ComicRecordBean comicRecordBean) {
            DaoSession daoSession = DBManger.getInstance().mDaoSession;
            // Queued asynchronously; replaces any row with the same primary key.
            daoSession.startAsyncSession().runInTx(() -> daoSession.getComicRecordBeanDao().insertOrReplace(comicRecordBean));
        }

        @WorkerThread
        public static ComicRecordBean queryComicRecord(String userId, String comicId) {
            // Expects at most one record per comic and user; unique() throws if more exist.
            return (ComicRecordBean) DBManger.getInstance().mDaoSession.getComicRecordBeanDao().queryBuilder()
                    .where(ComicRecordBeanDao.Properties.Book_id.eq(comicId), ComicRecordBeanDao.Properties.UserId.eq(userId)).unique();
        }
    }

}
