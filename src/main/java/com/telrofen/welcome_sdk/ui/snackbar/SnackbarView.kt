package com.telrofen.welcome_sdk.ui.snackbar

import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.welcome.Content

/**
 * The snackbar of the retry prompt: the SDK's snackbar ([Content]) showing the message, with the
 * action label (if any) as the button that dismisses it.
 */
@Composable
fun SnackbarView(message: String, dismiss: () -> Unit, actionLabel: String?) {
    Content(actionLabel, dismiss, message)
}
