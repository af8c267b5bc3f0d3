/*
 * Maps ComicDownloadBean objects to a six-column SQLite table for greenDAO, keyed by a Long id in
 * an INTEGER PRIMARY KEY column named _id. Because that column aliases SQLite's row id, a bean
 * inserted with a null id receives a generated one, which updateKeyAfterInsert writes back onto
 * the bean. bindValues, readKey and both readEntity methods rely on the column order given by
 * Properties and createTable, with bind indexes one higher than ordinals.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.ComicDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMIC_DOWNLOAD_BEAN".
 * <p>
 * Key: the Long id in column "_id". One row per downloaded comic page; DBManger looks them
 * up by BOOK_ID and NUMBER.
 */
public class ComicDownloadBeanDao extends AbstractDao<ComicDownloadBean, Long> {

    public static final String TABLENAME = "COMIC_DOWNLOAD_BEAN";

    /**
     * Properties of entity ComicDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * Id is a boxed Long so it can be null before the first insert; null lets SQLite pick the
         * value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * The property index maps to a column named INDEX, which is an SQL keyword; createTable
         * quotes it, and any hand-written SQL on this table must quote it as well.
         */
        public final static Property Index = new Property(4, String.class, "index", false, "INDEX");
        public final static Property LocalFilePath = new Property(5, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
    }


    public ComicDownloadBeanDao(DaoConfig config) {
        super(config);
    }

    public ComicDownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against an existing table without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_DOWNLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"NUMBER\" TEXT," + // 2: number
                "\"PATH\" TEXT," + // 3: path
                "\"INDEX\" TEXT," + // 4: index
                "\"LOCAL_FILE_PATH\" TEXT);"); // 5: localFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_DOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicDownloadBean entity) {
        stmt.clearBindings();

        // An unset id stays NULL after clearBindings, so SQLite assigns one; a set id is bound,
        // and with insertOrReplace that replaces the row already holding it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(5, index);
        }

        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(6, localFilePath);
        }
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicDownloadBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(5, index);
        }

        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(6, localFilePath);
        }
    }

    /**
     * The key is the first of this entity's columns; offset marks where they start in the cursor,
     * and NULL becomes a null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Rebuilds a bean through the six-argument constructor in column order; all six columns are
     * nullable, so every read is guarded by isNull.
     */
    @Override
    public ComicDownloadBean readEntity(Cursor cursor, int offset) {
        ComicDownloadBean entity = new ComicDownloadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // index
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // localFilePath
        );
        return entity;
    }

    /**
     * In-place variant of the constructor path; it must read the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, ComicDownloadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * Copies the new row's id onto the bean and returns it as the key; an insert that returns 7
     * leaves getId() equal to 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(ComicDownloadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Gives null for a null entity and also for a bean that has not been inserted yet.
     */
    @Override
    public Long getKey(ComicDownloadBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false means the bean has not been given an id yet.
     */
    @Override
    public boolean hasKey(ComicDownloadBean entity) {
        return entity.getId() != null;
    }

    /**
     * True because the bean is mutable: updateKeyAfterInsert and the in-place readEntity both set
     * its fields.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
