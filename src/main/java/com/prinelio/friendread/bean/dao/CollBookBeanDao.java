/*
 * Maps CollBookBean objects to rows of a seventeen-column SQLite table for greenDAO, keyed by a
 * TEXT book id. Most fields are nullable TEXT, but part_id, part_page and is_renew are Java ints
 * stored as INTEGER NOT NULL, so they are always bound and always read without a null check.
 * AbstractDao calls bindValues to fill prepared statements from a bean and readKey or readEntity
 * to rebuild keys and beans from cursor rows. The Properties ordinals, the createTable list, the
 * one-based bind indexes and the cursor offsets all describe the same order and must change
 * together.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLL_BOOK_BEAN".
 * <p>
 * Key: the book id, a TEXT primary key in column "BOOK_ID"; DBManger loads and deletes
 * shelf books by it. Columns follow the 17-argument constructor, so IS_PUSH comes last.
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    /**
     * Same name as the quoted literal in createTable and dropTable; the two must stay identical.
     */
    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property, which is why readKey and the first
         * constructor argument both read offset 0.
         */
        public final static Property Book_id = new Property(0, String.class, "book_id", true, "BOOK_ID");
        public final static Property Book_author = new Property(1, String.class, "book_author", false, "BOOK_AUTHOR");
        public final static Property Book_name = new Property(2, String.class, "book_name", false, "BOOK_NAME");
        public final static Property Book_images = new Property(3, String.class, "book_images", false, "BOOK_IMAGES");
        public final static Property Book_status = new Property(4, String.class, "book_status", false, "BOOK_STATUS");
        public final static Property Update_time = new Property(5, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Part = new Property(6, String.class, "part", false, "PART");
        public final static Property Book_introduction = new Property(7, String.class, "book_introduction", false, "BOOK_INTRODUCTION");
        /**
         * The Java name partCount maps to column PART_COUNT; SQL and query builders see the column
         * name, not the field name.
         */
        public final static Property PartCount = new Property(8, String.class, "partCount", false, "PART_COUNT");
        /**
         * is_top is held as a String, not a boolean, so queries on it compare text values.
         */
        public final static Property Is_top = new Property(9, String.class, "is_top", false, "IS_TOP");
        /**
         * Part_id, Part_page and Is_renew use int.class; these three are the primitive columns and
         * can never hold NULL.
         */
        public final static Property Part_id = new Property(10, int.class, "part_id", false, "PART_ID");
        public final static Property Part_page = new Property(11, int.class, "part_page", false, "PART_PAGE");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property Book_share = new Property(13, String.class, "book_share", false, "BOOK_SHARE");
        public final static Property Is_renew = new Property(14, int.class, "is_renew", false, "IS_RENEW");
        public final static Property PathLocal = new Property(15, String.class, "pathLocal", false, "PATH_LOCAL");
        /**
         * Is_push sits at ordinal 16 after PathLocal, so it binds at index 17 and reads at offset
         * 16; a column added after it would take ordinal 17 and bind index 18.
         */
        public final static Property Is_push = new Property(16, String.class, "is_push", false, "IS_PUSH");
    }


    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE throws when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three INTEGER NOT NULL columns match the primitive fields; the TEXT columns accept
        // NULL because their bind steps are skipped for null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: book_id
                "\"BOOK_AUTHOR\" TEXT," + // 1: book_author
                "\"BOOK_NAME\" TEXT," + // 2: book_name
                "\"BOOK_IMAGES\" TEXT," + // 3: book_images
                "\"BOOK_STATUS\" TEXT," + // 4: book_status
                "\"UPDATE_TIME\" TEXT," + // 5: update_time
                "\"PART\" TEXT," + // 6: part
                "\"BOOK_INTRODUCTION\" TEXT," + // 7: book_introduction
                "\"PART_COUNT\" TEXT," + // 8: partCount
                "\"IS_TOP\" TEXT," + // 9: is_top
                "\"PART_ID\" INTEGER NOT NULL ," + // 10: part_id
                "\"PART_PAGE\" INTEGER NOT NULL ," + // 11: part_page
                "\"TYPE\" TEXT," + // 12: type
                "\"BOOK_SHARE\" TEXT," + // 13: book_share
                "\"IS_RENEW\" INTEGER NOT NULL ," + // 14: is_renew
                "\"PATH_LOCAL\" TEXT," + // 15: pathLocal
                "\"IS_PUSH\" TEXT);"); // 16: is_push
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error for a missing table; without it execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Clearing matters because greenDAO reuses the statement; any parameter skipped below for
        // a null value would otherwise keep the last bound value.
        stmt.clearBindings();

        // A null book id leaves parameter 1 unbound, and the NOT NULL primary key then makes the
        // insert fail.
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }

        String book_author = entity.getBook_author();
        if (book_author != null) {
            stmt.bindString(2, book_author);
        }

        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(3, book_name);
        }

        String book_images = entity.getBook_images();
        if (book_images != null) {
            stmt.bindString(4, book_images);
        }

        String book_status = entity.getBook_status();
        if (book_status != null) {
            stmt.bindString(5, book_status);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }

        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(7, part);
        }

        String book_introduction = entity.getBook_introduction();
        if (book_introduction != null) {
            stmt.bindString(8, book_introduction);
        }

        String partCount = entity.getPartCount();
        if (partCount != null) {
            stmt.bindString(9, partCount);
        }

        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(10, is_top);
        }
        // The int fields are widened to long and bound unconditionally, so a bean never given
        // these values stores 0. Bind indexes run one above ordinals: part_id, ordinal 10, goes to
        // parameter 11.
        stmt.bindLong(11, entity.getPart_id());
        stmt.bindLong(12, entity.getPart_page());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }

        String book_share = entity.getBook_share();
        if (book_share != null) {
            stmt.bindString(14, book_share);
        }
        // is_renew is likewise always written, at parameter 15 for ordinal 14.
        stmt.bindLong(15, entity.getIs_renew());

        String pathLocal = entity.getPathLocal();
        if (pathLocal != null) {
            stmt.bindString(16, pathLocal);
        }

        // The last bind index is 17, equal to the column count; the SQLiteStatement overload below
        // must end at the same index.
        String is_push = entity.getIs_push();
        if (is_push != null) {
            stmt.bindString(17, is_push);
        }
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        stmt.clearBindings();

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(1, book_id);
        }

        String book_author = entity.getBook_author();
        if (book_author != null) {
            stmt.bindString(2, book_author);
        }

        String book_name = entity.getBook_name();
        if (book_name != null) {
            stmt.bindString(3, book_name);
        }

        String book_images = entity.getBook_images();
        if (book_images != null) {
            stmt.bindString(4, book_images);
        }

        String book_status = entity.getBook_status();
        if (book_status != null) {
            stmt.bindString(5, book_status);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(6, update_time);
        }

        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(7, part);
        }

        String book_introduction = entity.getBook_introduction();
        if (book_introduction != null) {
            stmt.bindString(8, book_introduction);
        }

        String partCount = entity.getPartCount();
        if (partCount != null) {
            stmt.bindString(9, partCount);
        }

        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(10, is_top);
        }
        stmt.bindLong(11, entity.getPart_id());
        stmt.bindLong(12, entity.getPart_page());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }

        String book_share = entity.getBook_share();
        if (book_share != null) {
            stmt.bindString(14, book_share);
        }
        stmt.bindLong(15, entity.getIs_renew());

        String pathLocal = entity.getPathLocal();
        if (pathLocal != null) {
            stmt.bindString(16, pathLocal);
        }

        String is_push = entity.getIs_push();
        if (is_push != null) {
            stmt.bindString(17, is_push);
        }
    }

    /**
     * Reads the key from offset + 0; offset is where this entity's columns start in the cursor, 0
     * unless the query joins other tables.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Constructs the bean with seventeen positional arguments in column order; for a row starting
     * at offset 0, offset + 10 is PART_ID and offset + 16 is IS_PUSH. The int columns use getInt
     * with no null check, which relies on their NOT NULL constraint.
     */
    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        CollBookBean entity = new CollBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // book_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_author
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // book_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // book_images
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // book_status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // update_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // part
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // book_introduction
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // partCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_top
            cursor.getInt(offset + 10), // part_id
            cursor.getInt(offset + 11), // part_page
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // book_share
            cursor.getInt(offset + 14), // is_renew
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pathLocal
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // is_push
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing bean from the row; it must list the same offsets as
     * the constructor path above, or a refreshed bean would differ from a freshly loaded one.
     */
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        entity.setBook_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBook_author(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBook_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBook_images(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_status(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPart(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBook_introduction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPartCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_top(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPart_id(cursor.getInt(offset + 10));
        entity.setPart_page(cursor.getInt(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBook_share(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_renew(cursor.getInt(offset + 14));
        entity.setPathLocal(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_push(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    /**
     * The key is the caller-supplied book id, so the row id SQLite returns for the insert is not
     * used.
     */
    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        return entity.getBook_id();
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(CollBookBean entity) {
        if(entity != null) {
            return entity.getBook_id();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; a bean whose book id is null counts as having no key.
     */
    @Override
    public boolean hasKey(CollBookBean entity) {
        return entity.getBook_id() != null;
    }

    /**
     * Returns true because the bean has setters for every column, which the in-place readEntity
     * relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
