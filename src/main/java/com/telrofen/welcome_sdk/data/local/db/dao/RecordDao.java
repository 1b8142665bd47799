package com.telrofen.welcome_sdk.data.local.db.dao;

/**
 * Access to the database's record table; no query on it is used by the SDK yet.
 */
public interface RecordDao {
}
