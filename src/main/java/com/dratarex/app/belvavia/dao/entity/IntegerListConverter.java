package com.dratarex.app.belvavia.dao.entity;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores AskUnreadInfo.unReadMsgIds as comma-separated text.
 */
public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(databaseValue)) {
            return list;
        }
        for (String id : databaseValue.split(",")) {
            list.add(Integer.valueOf(id));
        }
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return TextUtils.join(",", entityProperty);
    }
}
