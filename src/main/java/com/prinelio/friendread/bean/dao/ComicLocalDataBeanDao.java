/*
 * Maps ComicLocalDataBean objects to a six-column SQLite table for greenDAO, keyed by a Long id in
 * _id, which SQLite fills in when it is null on insert. number is an int and canRead a boolean;
 * both live in NOT NULL columns and are always bound, the boolean as 1 or 0. bindValues and the
 * readEntity methods depend on the column order in Properties and createTable, with bind indexes
 * one above ordinals.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.ComicLocalDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMIC_LOCAL_DATA_BEAN".
 * <p>
 * Key: the Long id in column "_id". There is no unique index on (COMIC_ID, NUMBER):
 * DBManger.ComicLocalDataDao copies the stored id onto the new bean before insertOrReplace
 * to keep one row per chapter.
 */
public class ComicLocalDataBeanDao extends AbstractDao<ComicLocalDataBean, Long> {

    public static final String TABLENAME = "COMIC_LOCAL_DATA_BEAN";

    /**
     * Properties of entity ComicLocalDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComicId = new Property(1, String.class, "comicId", false, "COMIC_ID");
        /**
         * Number is a primitive int, so a bean with no chapter number set is stored as 0, not
         * NULL.
         */
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
        public final static Property Chapter = new Property(3, String.class, "chapter", false, "CHAPTER");
        public final static Property EveryChapterContent = new Property(4, String.class, "everyChapterContent", false, "EVERY_CHAPTER_CONTENT");
        /**
         * CanRead is boolean.class, but SQLite has no boolean type, so createTable gives it an
         * INTEGER column.
         */
        public final static Property CanRead = new Property(5, boolean.class, "canRead", false, "CAN_READ");
    }


    public ComicLocalDataBeanDao(DaoConfig config) {
        super(config);
    }

    public ComicLocalDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NUMBER and CAN_READ are NOT NULL to match their primitive fields; the other columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_LOCAL_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMIC_ID\" TEXT," + // 1: comicId
                "\"NUMBER\" INTEGER NOT NULL ," + // 2: number
                "\"CHAPTER\" TEXT," + // 3: chapter
                "\"EVERY_CHAPTER_CONTENT\" TEXT," + // 4: everyChapterContent
                "\"CAN_READ\" INTEGER NOT NULL );"); // 5: canRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_LOCAL_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicLocalDataBean entity) {
        stmt.clearBindings();

        // A null id stays NULL so SQLite generates one; a non-null id is bound, which is what lets
        // a replace land on an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
        // Bound without a null check since getNumber returns an int; chapter 3 is stored as 3L.
        stmt.bindLong(3, entity.getNumber());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(4, chapter);
        }

        String everyChapterContent = entity.getEveryChapterContent();
        if (everyChapterContent != null) {
            stmt.bindString(5, everyChapterContent);
        }
        // true is written as 1 and false as 0, the integer form the CAN_READ column holds.
        stmt.bindLong(6, entity.getCanRead() ? 1L: 0L);
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicLocalDataBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String comicId = entity.getComicId();
        if (comicId != null) {
            stmt.bindString(2, comicId);
        }
        stmt.bindLong(3, entity.getNumber());

        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(4, chapter);
        }

        String everyChapterContent = entity.getEveryChapterContent();
        if (everyChapterContent != null) {
            stmt.bindString(5, everyChapterContent);
        }
        stmt.bindLong(6, entity.getCanRead() ? 1L: 0L);
    }

    /**
     * Reads the key from offset + 0, where this entity's columns start in the cursor; NULL becomes
     * a null Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * canRead is decoded with getShort and compared to zero, so a stored 1 reads back as true and
     * 0 as false; any other non-zero value would also read as true.
     */
    @Override
    public ComicLocalDataBean readEntity(Cursor cursor, int offset) {
        ComicLocalDataBean entity = new ComicLocalDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comicId
            cursor.getInt(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // everyChapterContent
            cursor.getShort(offset + 5) != 0 // canRead
        );
        return entity;
    }

    /**
     * Same offsets as the constructor path, applied through setters to an existing bean.
     */
    @Override
    public void readEntity(Cursor cursor, ComicLocalDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComicId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
        entity.setChapter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEveryChapterContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCanRead(cursor.getShort(offset + 5) != 0);
     }

    /**
     * Stores the inserted row's id on the bean, so a later update or replace of that bean targets
     * the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ComicLocalDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity and for a bean not yet inserted.
     */
    @Override
    public Long getKey(ComicLocalDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false means no id has been assigned yet.
     */
    @Override
    public boolean hasKey(ComicLocalDataBean entity) {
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
