/*
 * Exposes FaceInfoDao through an abstract accessor that Room's generated subclass implements;
 * callers get the DAO from a built database instance.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;

/**
 * The SDK's Room database (version 2): the face templates kept for face login and the record
 * table. Room.databaseBuilder finds its implementation, WelcomeDatabase_Impl, by name.
 */
public abstract class WelcomeDatabase extends RoomDatabase {

    public abstract FaceInfoDao faceInfoDao();
}
