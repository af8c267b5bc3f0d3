/*
 * Maps BookChapterAdRecord objects to rows of a four-column SQLite table for greenDAO. createTable
 * and dropTable manage the schema, bindValues turns an entity into statement arguments, and
 * readEntity and readKey turn a cursor row back into one. The key hooks let greenDAO track which
 * row an object belongs to. All of them share the column order fixed in Properties, so changing a
 * column in one place means changing it everywhere.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookChapterAdRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_AD_RECORD".
 * <p>
 * Key: the Long id in column "_id". A record built without an id gets the SQLite row id on
 * insert, so each saveReadChapterAdRecord call adds a row; clearReadChapterAdRecord removes
 * the ones older than seven days by TIME.
 */
public class BookChapterAdRecordDao extends AbstractDao<BookChapterAdRecord, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_AD_RECORD";

    /**
     * Properties of entity BookChapterAdRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as the key (fourth argument true), and readKey reads it
         * from the same first column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public BookChapterAdRecordDao(DaoConfig config) {
        super(config);
    }

    public BookChapterAdRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that leaves
        // it NULL gets the next free number. TIME is NOT NULL because the entity holds a primitive
        // long, which always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_AD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"NUMBER\" TEXT," + // 2: number
                "\"TIME\" INTEGER NOT NULL );"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_AD_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterAdRecord entity) {
        // Cleared first because greenDAO reuses statements; without this, a value bound for the
        // previous entity could stay in a column left unbound here.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Each bind slot is the column ordinal plus one: id goes to slot 1 and time to slot 4.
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
        // Example: a record with no id, book_id "b1", number "3" and time 5000 leaves slot 1 NULL
        // and binds "b1", "3" and 5000 to slots 2 to 4.
        stmt.bindLong(4, entity.getTime());
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterAdRecord entity) {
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
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset
        // itself; for a plain query on this table it is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookChapterAdRecord readEntity(Cursor cursor, int offset) {
        // Uses the entity's all-column constructor. A NULL id or NULL text comes back as null,
        // while TIME is read directly because its column can't hold NULL.
        BookChapterAdRecord entity = new BookChapterAdRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterAdRecord entity, int offset) {
        // Refills an object greenDAO already holds, for example on refresh. With an offset of 2,
        // TIME would be read from cursor column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(BookChapterAdRecord entity, long rowId) {
        // After an insert, the row id SQLite assigned becomes the entity's id, so the saved record
        // can be updated or deleted later; for example, a row id of 7 sets id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookChapterAdRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterAdRecord entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws; a record without
        // an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update and refresh on these records.
        return true;
    }

}
