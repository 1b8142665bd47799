/*
 * Lookups return Maybe and changes return Completable, so callers observe either a query's result
 * or a write's completion without any value.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Face templates stored for face login. Nothing runs until the returned source is subscribed.
 */
public interface FaceInfoDao {

    /** The templates of one customer. */
    Maybe<List<FaceInfo>> findFaceInfos(String customerUUID);

    /**
     * Stores several templates in one call; insertFaceInfo stores a single one.
     */
    Completable insertFaceInfos(List<FaceInfo> faceInfos);

    /** Removes the template with the given id. */
    Completable updateFaceInfos(String templateId);

    /** Removes every template. */
    Completable deleteFaceInfos();

    /**
     * Unlike findFaceInfos, this is not filtered by customer and returns the templates of every
     * customer.
     */
    Maybe<List<FaceInfo>> findAllFaceInfos();

    Completable insertFaceInfo(FaceInfo faceInfo);
}
