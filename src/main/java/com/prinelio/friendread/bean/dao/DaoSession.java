/*
 * Builds one greenDAO session over a database. For each of nine entity types it takes that type's
 * config from the supplied map, clones it and gives the clone its own identity scope. It then
 * creates the matching DAO with that config and this session, and registers the DAO under its
 * entity class. Callers reach the DAOs through the getters or through the session's generic
 * entity-class methods. clear() empties every identity scope and leaves stored rows untouched. The
 * configs and DAOs stay fixed for the life of the session.
 */
package com.prinelio.friendread.bean.dao;

import com.prinelio.friendread.bean.BookChapterAdRecord;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.ComicDownloadBean;
import com.prinelio.friendread.bean.ComicLocalDataBean;
import com.prinelio.friendread.bean.ComicRecordBean;
import com.prinelio.friendread.bean.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's config. Each holds the identity scope its DAO uses, which
     * is why clear() works through these configs rather than through the DAOs.
     */
    private final DaoConfig bookChapterAdRecordDaoConfig;
    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig bookChapterContentBeanDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig comicDownloadBeanDaoConfig;
    private final DaoConfig comicLocalDataBeanDaoConfig;
    private final DaoConfig comicRecordBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    /**
     * One DAO per entity type, built once in the constructor; each getter returns that same
     * instance for the life of the session.
     */
    private final BookChapterAdRecordDao bookChapterAdRecordDao;
    private final BookChapterBeanDao bookChapterBeanDao;
    private final BookChapterContentBeanDao bookChapterContentBeanDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final ComicDownloadBeanDao comicDownloadBeanDao;
    private final ComicLocalDataBeanDao comicLocalDataBeanDao;
    private final ComicRecordBeanDao comicRecordBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    /**
     * The map must hold an entry for each of the nine DAO classes; a missing one makes get return
     * null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here private to this session, so two sessions
        // built from the same map do not share cached entities. initIdentityScope uses the given
        // type to decide whether and how loaded entities are cached.
        bookChapterAdRecordDaoConfig = daoConfigMap.get(BookChapterAdRecordDao.class).clone();
        bookChapterAdRecordDaoConfig.initIdentityScope(type);

        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        bookChapterBeanDaoConfig.initIdentityScope(type);

        bookChapterContentBeanDaoConfig = daoConfigMap.get(BookChapterContentBeanDao.class)
                .clone();
        bookChapterContentBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        comicDownloadBeanDaoConfig = daoConfigMap.get(ComicDownloadBeanDao.class).clone();
        comicDownloadBeanDaoConfig.initIdentityScope(type);

        comicLocalDataBeanDaoConfig = daoConfigMap.get(ComicLocalDataBeanDao.class).clone();
        comicLocalDataBeanDaoConfig.initIdentityScope(type);

        comicRecordBeanDaoConfig = daoConfigMap.get(ComicRecordBeanDao.class).clone();
        comicRecordBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, since each DAO takes its config
        // and this session when it is constructed.
        bookChapterAdRecordDao = new BookChapterAdRecordDao(bookChapterAdRecordDaoConfig, this);
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        bookChapterContentBeanDao = new BookChapterContentBeanDao
                (bookChapterContentBeanDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        comicDownloadBeanDao = new ComicDownloadBeanDao(comicDownloadBeanDaoConfig, this);
        comicLocalDataBeanDao = new ComicLocalDataBeanDao(comicLocalDataBeanDaoConfig, this);
        comicRecordBeanDao = new ComicRecordBeanDao(comicRecordBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so the inherited generic methods can
        // find the right DAO from an entity object or class. A class not registered here cannot be
        // handled that way.
        registerDao(BookChapterAdRecord.class, bookChapterAdRecordDao);
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookChapterContentBean.class, bookChapterContentBeanDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(ComicDownloadBean.class, comicDownloadBeanDao);
        registerDao(ComicLocalDataBean.class, comicLocalDataBeanDao);
        registerDao(ComicRecordBean.class, comicRecordBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    /**
     * Drops cached entity instances from every scope, so later loads build fresh objects from the
     * rows; the database itself is unchanged.
     */
    public void clear() {
        bookChapterAdRecordDaoConfig.clearIdentityScope();
        bookChapterBeanDaoConfig.clearIdentityScope();
        bookChapterContentBeanDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
        comicDownloadBeanDaoConfig.clearIdentityScope();
        comicLocalDataBeanDaoConfig.clearIdentityScope();
        comicRecordBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters only return the DAOs built in the constructor; none creates or caches anything.
     */
    public BookChapterAdRecordDao getBookChapterAdRecordDao() {
        return bookChapterAdRecordDao;
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public BookChapterContentBeanDao getBookChapterContentBeanDao() {
        return bookChapterContentBeanDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public ComicDownloadBeanDao getComicDownloadBeanDao() {
        return comicDownloadBeanDao;
    }

    public ComicLocalDataBeanDao getComicLocalDataBeanDao() {
        return comicLocalDataBeanDao;
    }

    public ComicRecordBeanDao getComicRecordBeanDao() {
        return comicRecordBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
