/*
 * Maps BookChapterBean objects to a nine-column table for greenDAO, and createTable builds a
 * unique (BOOK_ID, NUMBER) index along with the table. bindValues writes an entity into an insert
 * or update statement in column order. readEntity fills a bean from a cursor row through its
 * setters, and the key hooks carry the SQLite row id back into the bean. The boolean column is
 * stored as 0 or 1.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_CHAPTER_BEAN".
 * <p>
 * Key: the Long id in column "_id". The chapters come from the server without one, so a
 * unique index on (BOOK_ID, NUMBER) makes insertOrReplace overwrite a book's stored chapter
 * instead of adding a second row each time the list is saved. canRead is not stored: it is
 * worked out again after every load.
 */
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * The ordinal is the column's position in createTable, bindValues (minus one) and readEntity.
     */
    public static class Properties {
        /**
         * The property order fixes each column's index everywhere: Number is ordinal 1, so it
         * binds to slot 2 and is read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, long.class, "number", false, "NUMBER");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Unreadble = new Property(3, boolean.class, "unreadble", false, "UNREADBLE");
        public final static Property Book_id = new Property(4, String.class, "book_id", false, "BOOK_ID");
        public final static Property Start = new Property(5, long.class, "start", false, "START");
        public final static Property End = new Property(6, long.class, "end", false, "END");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Update_time = new Property(8, long.class, "update_time", false, "UPDATE_TIME");
    }


    public BookChapterBeanDao(DaoConfig config) {
        super(config);
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (number, unreadble, start, end, update_time) get NOT NULL columns
        // because bindValues always writes them; only _id and the text columns may be NULL. In the
        // unique index SQLite treats NULL BOOK_ID values as distinct, so chapters without a book
        // id never replace one another, and the index uses the same IF NOT EXISTS choice as the
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: number
                "\"TITLE\" TEXT," + // 2: title
                "\"UNREADBLE\" INTEGER NOT NULL ," + // 3: unreadble
                "\"BOOK_ID\" TEXT," + // 4: book_id
                "\"START\" INTEGER NOT NULL ," + // 5: start
                "\"END\" INTEGER NOT NULL ," + // 6: end
                "\"CONTENT\" TEXT," + // 7: content
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 8: update_time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BOOK_CHAPTER_BEAN_BOOK_ID_NUMBER ON \"BOOK_CHAPTER_BEAN\"" +
                " (\"BOOK_ID\" ASC,\"NUMBER\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity in column order; bind indexes are one-based. Null strings and ids stay
     * unbound (NULL) after clearBindings, primitives are always written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Cleared first because greenDAO reuses statements; without this, a value bound for the
        // previous entity could stay in a column left unbound here.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // SQLite has no boolean type: true is written as 1 and false as 0, and readEntity turns
        // any non-zero value back into true.
        stmt.bindLong(4, entity.getUnreadble() ? 1L: 0L);

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(5, book_id);
        }
        stmt.bindLong(6, entity.getStart());
        stmt.bindLong(7, entity.getEnd());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        // Example: chapter 12 of book "b1", titled "Ch 12", readable, with no content yet, binds
        // 12 to slot 2, "Ch 12" to slot 3, 0 to slot 4 and "b1" to slot 5, and leaves slots 1 and
        // 8 NULL.
        stmt.bindLong(9, entity.getUpdate_time());
    }

    /** Same mapping as the DatabaseStatement overload; keep both in step. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getUnreadble() ? 1L: 0L);

        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(5, book_id);
        }
        stmt.bindLong(6, entity.getStart());
        stmt.bindLong(7, entity.getEnd());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        stmt.bindLong(9, entity.getUpdate_time());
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
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Each column is read at offset plus its ordinal. The id and text columns are tested with
        // isNull so that a NULL comes back as null rather than as a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnreadble(cursor.getShort(offset + 3) != 0);
        entity.setBook_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart(cursor.getLong(offset + 5));
        entity.setEnd(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate_time(cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // When insertOrReplace hits the (BOOK_ID, NUMBER) index, SQLite deletes the old row and
        // inserts a new one, so the id set here may differ from the one the chapter's old row had.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookChapterBean entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        // A bean read from the server has no id, so it counts as not yet stored until an insert
        // sets one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run update and refresh on these beans.
        return true;
    }

}
