package com.telrofen.welcome_sdk.commons.view

import android.util.Patterns
import android.widget.EditText

fun EditText.isValidEmail(): Boolean {
	return text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

fun EditText.isNotEmpty(): Boolean {
	return text.isNotEmpty()
}

/** The checks above as static calls, under the name the screens call them by. */
object InputValidator {
	@JvmStatic
	fun isValidEmail(editText: EditText) = editText.isValidEmail()

	@JvmStatic
	fun isNotEmpty(editText: EditText) = editText.isNotEmpty()
}
