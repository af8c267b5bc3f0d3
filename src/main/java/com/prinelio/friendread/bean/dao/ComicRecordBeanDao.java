/*
 * Maps ComicRecordBean objects to rows of one SQLite table and back, driven by greenDAO's
 * AbstractDao base class. createTable and dropTable manage the schema. bindValues writes an entity
 * into a prepared statement by one-based index, and readKey and both readEntity methods read a
 * cursor row starting at a given offset. Column order is a shared contract: Properties ordinals,
 * the CREATE TABLE text, bind indexes and cursor offsets must change together, or values land in
 * the wrong fields.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.ComicRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMIC_RECORD_BEAN".
 * <p>
 * Key: the Long id in column "_id". A new record gets its row id back on the first insert,
 * so later saves of the same instance replace that row; DBManger finds a record by BOOK_ID
 * and USER_ID.
 */
public class ComicRecordBeanDao extends AbstractDao<ComicRecordBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "COMIC_RECORD_BEAN";

    /**
     * Properties of entity ComicRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * Flagged as the primary key; its column is INTEGER PRIMARY KEY, which SQLite treats as
         * the rowid, so a NULL id on insert gets a new number.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        /**
         * Collection, Download, IsCache and AutomaticBuy are primitive booleans stored in NOT NULL
         * INTEGER columns as 1 for true and 0 for false.
         */
        public final static Property Collection = new Property(3, boolean.class, "collection", false, "COLLECTION");
        public final static Property Download = new Property(4, boolean.class, "download", false, "DOWNLOAD");
        public final static Property IsCache = new Property(5, boolean.class, "isCache", false, "IS_CACHE");
        /**
         * Unlike its neighbours, OpenPush is an int, so any value, not just 0 or 1, is stored and
         * read back unchanged.
         */
        public final static Property OpenPush = new Property(6, int.class, "openPush", false, "OPEN_PUSH");
        public final static Property AutomaticBuy = new Property(7, boolean.class, "automaticBuy", false, "AUTOMATIC_BUY");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property Detail = new Property(9, String.class, "detail", false, "DETAIL");
    }


    public ComicRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public ComicRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds on a database that already has the table,
        // so repeating the call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"NUMBER\" TEXT," + // 2: number
                "\"COLLECTION\" INTEGER NOT NULL ," + // 3: collection
                "\"DOWNLOAD\" INTEGER NOT NULL ," + // 4: download
                "\"IS_CACHE\" INTEGER NOT NULL ," + // 5: isCache
                "\"OPEN_PUSH\" INTEGER NOT NULL ," + // 6: openPush
                "\"AUTOMATIC_BUY\" INTEGER NOT NULL ," + // 7: automaticBuy
                "\"USER_ID\" TEXT," + // 8: userId
                "\"DETAIL\" TEXT);"); // 9: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ComicRecordBean entity) {
        // A statement may serve several entities; clearing first makes a skipped null field bind
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so an insert lets SQLite choose the row id and
        // updateKeyAfterInsert then stores it.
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
        // Booleans become 1L or 0L; e.g. collection true and download false bind 1 and 0 at
        // indexes 4 and 5.
        stmt.bindLong(4, entity.getCollection() ? 1L: 0L);
        stmt.bindLong(5, entity.getDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(7, entity.getOpenPush());
        stmt.bindLong(8, entity.getAutomaticBuy() ? 1L: 0L);

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(10, detail);
        }
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComicRecordBean entity) {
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
        stmt.bindLong(4, entity.getCollection() ? 1L: 0L);
        stmt.bindLong(5, entity.getDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(7, entity.getOpenPush());
        stmt.bindLong(8, entity.getAutomaticBuy() ? 1L: 0L);

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(10, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ComicRecordBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // nullable columns become null, and boolean columns count any nonzero value as true, e.g.
        // a stored 2 reads as true.
        ComicRecordBean entity = new ComicRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.getShort(offset + 3) != 0, // collection
            cursor.getShort(offset + 4) != 0, // download
            cursor.getShort(offset + 5) != 0, // isCache
            cursor.getInt(offset + 6), // openPush
            cursor.getShort(offset + 7) != 0, // automaticBuy
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicRecordBean entity, int offset) {
        // Overwrites every field of an existing instance, including setting strings and the id
        // back to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCollection(cursor.getShort(offset + 3) != 0);
        entity.setDownload(cursor.getShort(offset + 4) != 0);
        entity.setIsCache(cursor.getShort(offset + 5) != 0);
        entity.setOpenPush(cursor.getInt(offset + 6));
        entity.setAutomaticBuy(cursor.getShort(offset + 7) != 0);
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(ComicRecordBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it into the entity makes hasKey true
        // afterwards, e.g. a first insert returning 7 leaves getId() at 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ComicRecordBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComicRecordBean entity) {
        // Calls getId() directly, so unlike getKey it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so entities are treated as mutable; updateKeyAfterInsert and the in-place
        // readEntity both write into existing instances.
        return true;
    }

}
