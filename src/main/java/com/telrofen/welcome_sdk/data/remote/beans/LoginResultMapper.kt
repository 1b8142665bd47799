/*
 * Maps a face-login reply onto the host-facing FaceLoginResult, passing the match flag by position
 * and the customer, interview, token and transaction ids by name. externalId, spoofAttempt,
 * existingUser and hasFaceMask are not carried over.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

object LoginResultMapper {

    /** The face login result the host gets from a login reply; the reply names no interview token. */
    @JvmStatic
    fun toFaceLoginResult(login: ResponseFaceLogin): FaceLoginResult = FaceLoginResult(
        login.faceMatch,
        customerUUID = login.customerId,
        interviewId = login.interviewId,
        token = login.token,
        transactionId = login.transactionId
    )
}
