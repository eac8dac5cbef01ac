package com.dratarex.app.belvavia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratarex.app.belvavia.dao.entity.AskUnreadInfo;
import com.dratarex.app.belvavia.dao.entity.IntegerListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ASK_UNREAD_INFO".
*/
public class AskUnreadInfoDao extends AbstractDao<AskUnreadInfo, Long> {

    public static final String TABLENAME = "ASK_UNREAD_INFO";

    /**
     * Properties of entity AskUnreadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SysUserId = new Property(1, int.class, "sysUserId", false, "sysUserId");
        public final static Property QuestionId = new Property(2, int.class, "questionId", false, "questionId");
        public final static Property UnReadNum = new Property(3, int.class, "unReadNum", false, "unReadNum");
        public final static Property UnReadMsgIds = new Property(4, String.class, "unReadMsgIds", false, "unReadMsgIds");
    }

    private final IntegerListConverter unReadMsgIdsConverter = new IntegerListConverter();

    public AskUnreadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AskUnreadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASK_UNREAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"sysUserId\" INTEGER NOT NULL ," + // 1: sysUserId
                "\"questionId\" INTEGER NOT NULL ," + // 2: questionId
                "\"unReadNum\" INTEGER NOT NULL ," + // 3: unReadNum
                "\"unReadMsgIds\" TEXT );"); // 4: unReadMsgIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASK_UNREAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AskUnreadInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSysUserId());
        stmt.bindLong(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getUnReadNum());
 
        List<Integer> unReadMsgIds = entity.getUnReadMsgIds();
        if (unReadMsgIds != null) {
            stmt.bindString(5, unReadMsgIdsConverter.convertToDatabaseValue(unReadMsgIds));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AskUnreadInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSysUserId());
        stmt.bindLong(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getUnReadNum());
 
        List<Integer> unReadMsgIds = entity.getUnReadMsgIds();
        if (unReadMsgIds != null) {
            stmt.bindString(5, unReadMsgIdsConverter.convertToDatabaseValue(unReadMsgIds));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AskUnreadInfo readEntity(Cursor cursor, int offset) {
        AskUnreadInfo entity = new AskUnreadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sysUserId
            cursor.getInt(offset + 2), // questionId
            cursor.getInt(offset + 3), // unReadNum
            cursor.isNull(offset + 4) ? null : unReadMsgIdsConverter.convertToEntityProperty(cursor.getString(offset + 4)) // unReadMsgIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AskUnreadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSysUserId(cursor.getInt(offset + 1));
        entity.setQuestionId(cursor.getInt(offset + 2));
        entity.setUnReadNum(cursor.getInt(offset + 3));
        entity.setUnReadMsgIds(cursor.isNull(offset + 4) ? null : unReadMsgIdsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AskUnreadInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AskUnreadInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AskUnreadInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
