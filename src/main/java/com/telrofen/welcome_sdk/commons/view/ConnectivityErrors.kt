package com.telrofen.welcome_sdk.commons.view

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException

fun Throwable.isNoConnectivity(): Boolean {
	return (this is NoConnectivityException)
}
