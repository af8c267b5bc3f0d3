/*
 * Maps BookChapterContentBean objects, the stored text of each chapter, to a six-column table for
 * greenDAO, with a unique (BOOK_ID, PART_ID) index built along with it. bindValues writes a bean
 * into a statement in column order, and readEntity fills a new or existing bean from a cursor row
 * through its setters. updateKeyAfterInsert copies the SQLite row id back into the bean.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookChapterContentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_CONTENT_BEAN".
 * <p>
 * Key: the Long id in column "_id". Content arrives without one, so a unique index on
 * (BOOK_ID, PART_ID) makes insertOrReplace keep one row per chapter: newer text with a new
 * VERIFY replaces the old row, which keeps DBManger.bookChapterContentIsCache's row count
 * equal to the number of cached chapters.
 */
public class BookChapterContentBeanDao extends AbstractDao<BookChapterContentBean, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_CONTENT_BEAN";

    /**
     * Properties of entity BookChapterContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * The property order fixes each column's index everywhere: Part_id is ordinal 1, so it
         * binds to slot 2 and is read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Part_id = new Property(1, long.class, "part_id", false, "PART_ID");
        public final static Property Book_id = new Property(2, String.class, "book_id", false, "BOOK_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Book_content = new Property(4, String.class, "book_content", false, "BOOK_CONTENT");
        public final static Property Verify = new Property(5, String.class, "verify", false, "VERIFY");
    }


    public BookChapterContentBeanDao(DaoConfig config) {
        super(config);
    }

    public BookChapterContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PART_ID is NOT NULL because the bean holds it as a primitive long, and VERIFY, the last
        // column, may be NULL. The unique index on BOOK_ID and PART_ID is what insertOrReplace
        // collides on; rows with a NULL BOOK_ID never collide, since SQLite treats NULLs in a
        // unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_CONTENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PART_ID\" INTEGER NOT NULL ," + // 1: part_id
                "\"BOOK_ID\" TEXT," + // 2: book_id
                "\"TITLE\" TEXT," + // 3: title
                "\"BOOK_CONTENT\" TEXT," + // 4: book_content
                "\"VERIFY\" TEXT);"); // 5: verify
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_CHAPTER_CONTENT_BEAN_BOOK_ID_PART_ID ON \"BOOK_CHAPTER_CONTENT_BEAN\"" +
                " (\"BOOK_ID\" ASC,\"PART_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterContentBean entity) {
        // Cleared first because greenDAO reuses statements; without this, a value bound for the
        // previous entity could stay in a column left unbound here.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // part_id is always bound, so a bean whose part_id was never set is stored as part 0.
        stmt.bindLong(2, entity.getPart_id());

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(3, book_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String book_content = entity.getBook_content();
        if (book_content != null) {
            stmt.bindString(5, book_content);
        }

        String verify = entity.getVerify();
        if (verify != null) {
            // Example: the text of part 5 of book "b1" with verify "v2" binds 5, "b1", the title,
            // the text and "v2" to slots 2 to 6 and leaves slot 1 NULL; if part 5 of "b1" is
            // already stored, that row is replaced.
            stmt.bindString(6, verify);
        }
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterContentBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPart_id());

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(3, book_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String book_content = entity.getBook_content();
        if (book_content != null) {
            stmt.bindString(5, book_content);
        }

        String verify = entity.getVerify();
        if (verify != null) {
            stmt.bindString(6, verify);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The bean has no constructor taking every column (it has no id parameter), so the row is
     * read through the setters.
     */
    @Override
    public BookChapterContentBean readEntity(Cursor cursor, int offset) {
        BookChapterContentBean entity = new BookChapterContentBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterContentBean entity, int offset) {
        // Each column is read at offset plus its ordinal. Only PART_ID skips the isNull test,
        // because its column can't be NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPart_id(cursor.getLong(offset + 1));
        entity.setBook_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBook_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVerify(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(BookChapterContentBean entity, long rowId) {
        // After an insert, or a replace through the unique index, the row id SQLite assigned
        // becomes the bean's id; a replaced chapter may therefore come back with an id different
        // from its old row's.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookChapterContentBean entity) {
        // A null bean gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterContentBean entity) {
        // Content fetched from the server has no id, so it counts as not yet stored until an
        // insert sets one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update and refresh on these beans.
        return true;
    }

}
