package com.dratarex.app.belvavia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADVISORY_CHAT_INFO".
*/
public class AdvisoryChatInfoDao extends AbstractDao<AdvisoryChatInfo, Long> {

    public static final String TABLENAME = "ADVISORY_CHAT_INFO";

    /**
     * Properties of entity AdvisoryChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, int.class, "msgId", false, "msgId");
        public final static Property MsgTag = new Property(2, String.class, "msgTag", false, "msgTag");
        public final static Property DoctUser = new Property(3, int.class, "doctUser", false, "doctUser");
        public final static Property Content = new Property(4, String.class, "content", false, "content");
        public final static Property Size = new Property(5, int.class, "size", false, "size");
        public final static Property ShowDate = new Property(6, boolean.class, "showDate", false, "showDate");
        public final static Property MsgTime = new Property(7, long.class, "msgTime", false, "msgTime");
        public final static Property MsgState = new Property(8, int.class, "msgState", false, "msgState");
        public final static Property QuestionId = new Property(9, int.class, "questionId", false, "questionId");
        public final static Property MsgType = new Property(10, int.class, "msgType", false, "msgType");
        public final static Property IsLocalMsg = new Property(11, boolean.class, "isLocalMsg", false, "isLocalMsg");
    }


    public AdvisoryChatInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AdvisoryChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVISORY_CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"msgId\" INTEGER NOT NULL ," + // 1: msgId
                "\"msgTag\" TEXT," + // 2: msgTag
                "\"doctUser\" INTEGER NOT NULL ," + // 3: doctUser
                "\"content\" TEXT," + // 4: content
                "\"size\" INTEGER NOT NULL ," + // 5: size
                "\"showDate\" INTEGER NOT NULL ," + // 6: showDate
                "\"msgTime\" INTEGER NOT NULL ," + // 7: msgTime
                "\"msgState\" INTEGER NOT NULL ," + // 8: msgState
                "\"questionId\" INTEGER NOT NULL ," + // 9: questionId
                "\"msgType\" INTEGER NOT NULL ," + // 10: msgType
                "\"isLocalMsg\" INTEGER NOT NULL );"); // 11: isLocalMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVISORY_CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvisoryChatInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
 
        String msgTag = entity.getMsgTag();
        if (msgTag != null) {
            stmt.bindString(3, msgTag);
        }
        stmt.bindLong(4, entity.getDoctUser());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSize());
        stmt.bindLong(7, entity.getShowDate() ? 1L: 0L);
        stmt.bindLong(8, entity.getMsgTime());
        stmt.bindLong(9, entity.getMsgState());
        stmt.bindLong(10, entity.getQuestionId());
        stmt.bindLong(11, entity.getMsgType());
        stmt.bindLong(12, entity.getIsLocalMsg() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvisoryChatInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
 
        String msgTag = entity.getMsgTag();
        if (msgTag != null) {
            stmt.bindString(3, msgTag);
        }
        stmt.bindLong(4, entity.getDoctUser());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSize());
        stmt.bindLong(7, entity.getShowDate() ? 1L: 0L);
        stmt.bindLong(8, entity.getMsgTime());
        stmt.bindLong(9, entity.getMsgState());
        stmt.bindLong(10, entity.getQuestionId());
        stmt.bindLong(11, entity.getMsgType());
        stmt.bindLong(12, entity.getIsLocalMsg() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdvisoryChatInfo readEntity(Cursor cursor, int offset) {
        AdvisoryChatInfo entity = new AdvisoryChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgTag
            cursor.getInt(offset + 3), // doctUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // size
            cursor.getShort(offset + 6) != 0, // showDate
            cursor.getLong(offset + 7), // msgTime
            cursor.getInt(offset + 8), // msgState
            cursor.getInt(offset + 9), // questionId
            cursor.getInt(offset + 10), // msgType
            cursor.getShort(offset + 11) != 0 // isLocalMsg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdvisoryChatInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getInt(offset + 1));
        entity.setMsgTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctUser(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSize(cursor.getInt(offset + 5));
        entity.setShowDate(cursor.getShort(offset + 6) != 0);
        entity.setMsgTime(cursor.getLong(offset + 7));
        entity.setMsgState(cursor.getInt(offset + 8));
        entity.setQuestionId(cursor.getInt(offset + 9));
        entity.setMsgType(cursor.getInt(offset + 10));
        entity.setIsLocalMsg(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdvisoryChatInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdvisoryChatInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvisoryChatInfo entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
