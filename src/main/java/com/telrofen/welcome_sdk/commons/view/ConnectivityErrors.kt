package com.telrofen.welcome_sdk.commons.view

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException

fun Throwable.isNoConnectivity(): Boolean {
	return (this is NoConnectivityException)
}

/** The check above as a static call, under the name the presenters call it by. */
object ConnectivityErrors {
	@JvmStatic
	fun isNoConnectivity(throwable: Throwable) = throwable.isNoConnectivity()
}
