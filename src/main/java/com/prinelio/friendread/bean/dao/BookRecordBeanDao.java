/*
 * Maps BookRecordBean objects to rows of a seven-column SQLite table for greenDAO. Every column is
 * nullable TEXT except the book id, which is the TEXT primary key. AbstractDao drives the flow:
 * createTable builds the schema, bindValues fills a prepared statement from a bean, and readKey
 * and the two readEntity methods turn a cursor row back into a key or a bean. Column order is the
 * shared contract: the Properties ordinals, the createTable list, the one-based bind indexes and
 * the cursor offsets must all move together when a column is added or reordered.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_RECORD_BEAN".
 * <p>
 * Key: the book id, a TEXT primary key in column "BOOK_ID", so insertOrReplace keeps one
 * reading record per book and DBManger.getReadRecord loads it by that id.
 */
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    /**
     * Table name as used in SQL; createTable and dropTable repeat it as a quoted literal, so a
     * rename must change those strings too.
     */
    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    /**
     * Properties of entity BookRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * Only Book_id has the primary-key flag set; it is ordinal 0, which is why readKey reads
         * the first column of the entity's slice of a row.
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        /**
         * Part_id and Part_page are String here and TEXT in this table, whereas COLL_BOOK_BEAN
         * stores them as INTEGER, so values copied between the two need converting.
         */
        public final static Property Part_id = new Property(1, String.class, "part_id", false, "PART_ID");
        public final static Property Part_page = new Property(2, String.class, "part_page", false, "PART_PAGE");
        public final static Property Update_time = new Property(3, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Book_name = new Property(4, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Part_title = new Property(5, String.class, "part_title", false, "PART_TITLE");
        public final static Property Data_type = new Property(6, String.class, "data_type", false, "DATA_TYPE");
    }


    public BookRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps "IF NOT EXISTS" apart from the quoted table name; with false
        // the statement is a plain CREATE TABLE, which SQLite rejects if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOOK_ID is NOT NULL, so a bean whose book id is null cannot be inserted: bindValues
        // leaves parameter 1 as NULL and SQLite raises a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"PART_ID\" TEXT," + // 1: part_id
                "\"PART_PAGE\" TEXT," + // 2: part_page
                "\"UPDATE_TIME\" TEXT," + // 3: update_time
                "\"BOOK_NAME\" TEXT," + // 4: book_name
                "\"PART_TITLE\" TEXT," + // 5: part_title
                "\"DATA_TYPE\" TEXT);"); // 6: data_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Clearing comes first because greenDAO reuses the statement; without it a null field
        // skipped below would keep the previous bean's value instead of becoming NULL.
        stmt.clearBindings();

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }

        // getPart_id turns null or empty into "0", so that is what gets stored.
        String part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindString(2, part_id);
        }

        String part_page = entity.getPart_page();
        if (part_page != null) {
            stmt.bindString(3, part_page);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }

        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(5, book_name);
        }

        String part_title = entity.getPart_title();
        if (part_title != null) {
            stmt.bindString(6, part_title);
        }

        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(7, data_type);
        }
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        stmt.clearBindings();

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }

        String part_id = entity.getPart_id();
        if (part_id != null) {
            stmt.bindString(2, part_id);
        }

        String part_page = entity.getPart_page();
        if (part_page != null) {
            stmt.bindString(3, part_page);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(4, update_time);
        }

        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(5, book_name);
        }

        String part_title = entity.getPart_title();
        if (part_title != null) {
            stmt.bindString(6, part_title);
        }

        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(7, data_type);
        }
    }

    /**
     * Reads the key from offset + 0; offset is where this entity's columns begin in the cursor, 0
     * for a plain query and later for a joined one. A NULL key yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new bean through the seven-argument constructor, whose parameter order must match
     * the column order; each column gives null when the cursor reports SQL NULL.
     */
    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        BookRecordBean entity = new BookRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // part_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // part_page
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // part_title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // data_type
        );
        return entity;
    }

    /**
     * Refreshes an existing bean in place from the same offsets, overwriting every field including
     * the key.
     */
    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPart_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPart_page(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPart_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /**
     * The book id comes from the caller rather than from SQLite, so the returned row id is ignored
     * and the key is the bean's own id.
     */
    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        return entity.getBook_id();
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(BookRecordBean entity) {
        if(entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so it needs a non-null argument; a bean without
     * a book id counts as having no key.
     */
    @Override
    public boolean hasKey(BookRecordBean entity) {
        return entity.getBook_id() != null;
    }

    /**
     * The bean is mutable, as the in-place readEntity shows by setting every field, so this
     * reports true.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
