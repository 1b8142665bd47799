/*
 * getRequiredConverters returns an immutable empty list, so the database registers no converter
 * for this DAO.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import java.util.Collections;
import java.util.List;

/**
 * RecordDao as Room generates it: it needs no type converters.
 */
public final class RecordDaoImpl implements RecordDao {

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
