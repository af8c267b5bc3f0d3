/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN table for greenDAO, keyed by a string
 * id. Four places describe the same 21 columns in the same order: the Properties ordinals, the
 * column order in createTable, the cursor offsets in the readEntity methods, and the statement
 * indexes in bindValues (ordinal plus one). A column change has to be made in all four together.
 * AbstractDao calls bindValues when writing, readEntity and readKey when loading rows, and getKey,
 * hasKey and updateKeyAfterInsert to track identity. The static createTable and dropTable set up
 * and remove the schema.
 */
package com.prinelio.friendread.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prinelio.friendread.bean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * Table name; it matches the quoted name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (fourth argument true). Its ordinal 0 makes it the
         * first column and the first cursor offset, so readKey reads it at offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        /**
         * int and long properties map to INTEGER NOT NULL columns and String ones to nullable TEXT
         * columns. For example, User_coin, ordinal 2, is bound at index 3 and read at offset + 2.
         */
        public final static Property User_coin = new Property(2, int.class, "user_coin", false, "USER_COIN");
        public final static Property User_sex = new Property(3, int.class, "user_sex", false, "USER_SEX");
        public final static Property User_nick = new Property(4, String.class, "user_nick", false, "USER_NICK");
        public final static Property User_img = new Property(5, String.class, "user_img", false, "USER_IMG");
        public final static Property User_age = new Property(6, String.class, "user_age", false, "USER_AGE");
        public final static Property User_trait = new Property(7, String.class, "user_trait", false, "USER_TRAIT");
        public final static Property User_career = new Property(8, String.class, "user_career", false, "USER_CAREER");
        public final static Property User_education = new Property(9, String.class, "user_education", false, "USER_EDUCATION");
        public final static Property User_introduction = new Property(10, String.class, "user_introduction", false, "USER_INTRODUCTION");
        public final static Property Is_sign = new Property(11, int.class, "is_sign", false, "IS_SIGN");
        public final static Property Is_wx = new Property(12, int.class, "is_wx", false, "IS_WX");
        public final static Property Is_qq = new Property(13, int.class, "is_qq", false, "IS_QQ");
        public final static Property Pid = new Property(14, int.class, "pid", false, "PID");
        /**
         * Read_time, Expire_time and Book_coin are long, so they are bound and read with long
         * calls; the other integer fields are read with getInt.
         */
        public final static Property Read_time = new Property(15, long.class, "read_time", false, "READ_TIME");
        public final static Property Expire_time = new Property(16, long.class, "expire_time", false, "EXPIRE_TIME");
        public final static Property Token = new Property(17, String.class, "token", false, "TOKEN");
        public final static Property User_rank = new Property(18, int.class, "user_rank", false, "USER_RANK");
        public final static Property Vip_expire = new Property(19, String.class, "vip_expire", false, "VIP_EXPIRE");
        public final static Property Book_coin = new Property(20, long.class, "book_coin", false, "BOOK_COIN");
    }


    /**
     * Builds the DAO from its config alone, with no DaoSession passed.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses; it passes its cloned config with the identity scope already set.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call runs without error on a database that already has the
        // table; with false, SQLite rejects a second create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals because rows are read by position.
        // ID is TEXT PRIMARY KEY NOT NULL, so a row cannot be stored without a string id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_NAME\" TEXT," + // 1: user_name
                "\"USER_COIN\" INTEGER NOT NULL ," + // 2: user_coin
                "\"USER_SEX\" INTEGER NOT NULL ," + // 3: user_sex
                "\"USER_NICK\" TEXT," + // 4: user_nick
                "\"USER_IMG\" TEXT," + // 5: user_img
                "\"USER_AGE\" TEXT," + // 6: user_age
                "\"USER_TRAIT\" TEXT," + // 7: user_trait
                "\"USER_CAREER\" TEXT," + // 8: user_career
                "\"USER_EDUCATION\" TEXT," + // 9: user_education
                "\"USER_INTRODUCTION\" TEXT," + // 10: user_introduction
                "\"IS_SIGN\" INTEGER NOT NULL ," + // 11: is_sign
                "\"IS_WX\" INTEGER NOT NULL ," + // 12: is_wx
                "\"IS_QQ\" INTEGER NOT NULL ," + // 13: is_qq
                "\"PID\" INTEGER NOT NULL ," + // 14: pid
                "\"READ_TIME\" INTEGER NOT NULL ," + // 15: read_time
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 16: expire_time
                "\"TOKEN\" TEXT," + // 17: token
                "\"USER_RANK\" INTEGER NOT NULL ," + // 18: user_rank
                "\"VIP_EXPIRE\" TEXT," + // 19: vip_expire
                "\"BOOK_COIN\" INTEGER NOT NULL );"); // 20: book_coin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true, the drop is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Statements are reused across entities, so the bindings are cleared first. Any nullable
        // field skipped below then binds as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which the NOT NULL primary key column rejects on
        // insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
        // Primitive fields are bound every time, with no null check, matching their NOT NULL
        // columns. The index is ordinal plus one, so user_coin (ordinal 2) goes to parameter 3.
        stmt.bindLong(3, entity.getUser_coin());
        stmt.bindLong(4, entity.getUser_sex());
 
        String user_nick = entity.getUser_nick();
        if (user_nick != null) {
            stmt.bindString(5, user_nick);
        }
 
        String user_img = entity.getUser_img();
        if (user_img != null) {
            stmt.bindString(6, user_img);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(7, user_age);
        }
 
        String user_trait = entity.getUser_trait();
        if (user_trait != null) {
            stmt.bindString(8, user_trait);
        }
 
        String user_career = entity.getUser_career();
        if (user_career != null) {
            stmt.bindString(9, user_career);
        }
 
        String user_education = entity.getUser_education();
        if (user_education != null) {
            stmt.bindString(10, user_education);
        }
 
        String user_introduction = entity.getUser_introduction();
        if (user_introduction != null) {
            stmt.bindString(11, user_introduction);
        }
        // is_sign, is_wx and is_qq are ints bound through bindLong; SQLite stores them in INTEGER
        // columns either way.
        stmt.bindLong(12, entity.getIs_sign());
        stmt.bindLong(13, entity.getIs_wx());
        stmt.bindLong(14, entity.getIs_qq());
        stmt.bindLong(15, entity.getPid());
        // read_time and expire_time, ordinals 15 and 16, go to parameters 16 and 17 as longs.
        stmt.bindLong(16, entity.getRead_time());
        stmt.bindLong(17, entity.getExpire_time());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
        stmt.bindLong(19, entity.getUser_rank());
 
        String vip_expire = entity.getVip_expire();
        if (vip_expire != null) {
            stmt.bindString(20, vip_expire);
        }
        // book_coin, ordinal 20, fills the last parameter, 21, matching the 21 columns.
        stmt.bindLong(21, entity.getBook_coin());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement.
        // Either may be used for this table, so the two must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
        stmt.bindLong(3, entity.getUser_coin());
        stmt.bindLong(4, entity.getUser_sex());
 
        String user_nick = entity.getUser_nick();
        if (user_nick != null) {
            stmt.bindString(5, user_nick);
        }
 
        String user_img = entity.getUser_img();
        if (user_img != null) {
            stmt.bindString(6, user_img);
        }
 
        String user_age = entity.getUser_age();
        if (user_age != null) {
            stmt.bindString(7, user_age);
        }
 
        String user_trait = entity.getUser_trait();
        if (user_trait != null) {
            stmt.bindString(8, user_trait);
        }
 
        String user_career = entity.getUser_career();
        if (user_career != null) {
            stmt.bindString(9, user_career);
        }
 
        String user_education = entity.getUser_education();
        if (user_education != null) {
            stmt.bindString(10, user_education);
        }
 
        String user_introduction = entity.getUser_introduction();
        if (user_introduction != null) {
            stmt.bindString(11, user_introduction);
        }
        stmt.bindLong(12, entity.getIs_sign());
        stmt.bindLong(13, entity.getIs_wx());
        stmt.bindLong(14, entity.getIs_qq());
        stmt.bindLong(15, entity.getPid());
        stmt.bindLong(16, entity.getRead_time());
        stmt.bindLong(17, entity.getExpire_time());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(18, token);
        }
        stmt.bindLong(19, entity.getUser_rank());
 
        String vip_expire = entity.getVip_expire();
        if (vip_expire != null) {
            stmt.bindString(20, vip_expire);
        }
        stmt.bindLong(21, entity.getBook_coin());
    }

    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // The key is the entity's own string id, not the SQLite row id, so rowId is ignored and
        // the id is returned as it is.
        return entity.getId();
    }
    
    @Override
    public String getKey(UserInfoBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // The entity must not be null here, since getId is called on it directly; the result is
        // true only when an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for this type; greenDAO consults it when deciding whether an entity may be
        // updated.
        return true;
    }
    
    /**
     * Reads only the key column (ordinal 0, the string id) at offset; a NULL there gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column, so this reads one entity from a row that
        // may hold other columns before it. With offset 0, token comes from column 17. Primitive
        // columns are read without null checks and rely on their NOT NULL schema.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_name
            cursor.getInt(offset + 2), // user_coin
            cursor.getInt(offset + 3), // user_sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_nick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_age
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_trait
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_career
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // user_education
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_introduction
            cursor.getInt(offset + 11), // is_sign
            cursor.getInt(offset + 12), // is_wx
            cursor.getInt(offset + 13), // is_qq
            cursor.getInt(offset + 14), // pid
            cursor.getLong(offset + 15), // read_time
            cursor.getLong(offset + 16), // expire_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // token
            cursor.getInt(offset + 18), // user_rank
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vip_expire
            cursor.getLong(offset + 20) // book_coin
        );
        return entity;
    }
     
    /**
     * Refills an entity the caller already holds, using the same offsets and null handling as the
     * constructor-based readEntity, so the object keeps its identity while its fields are
     * replaced.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_coin(cursor.getInt(offset + 2));
        entity.setUser_sex(cursor.getInt(offset + 3));
        entity.setUser_nick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_age(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_trait(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_career(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_education(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_introduction(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_sign(cursor.getInt(offset + 11));
        entity.setIs_wx(cursor.getInt(offset + 12));
        entity.setIs_qq(cursor.getInt(offset + 13));
        entity.setPid(cursor.getInt(offset + 14));
        entity.setRead_time(cursor.getLong(offset + 15));
        entity.setExpire_time(cursor.getLong(offset + 16));
        entity.setToken(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_rank(cursor.getInt(offset + 18));
        entity.setVip_expire(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The last of the 21 columns read, at offset + 20.
        entity.setBook_coin(cursor.getLong(offset + 20));
     }
    
}
