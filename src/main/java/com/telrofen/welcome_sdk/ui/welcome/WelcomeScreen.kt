/*
 * Draws a rectangular Compose snackbar whose colors, text sizes, weights, fonts, icon and icon
 * description all come from the SDK's resource classes rather than literal values. The message
 * side shows the icon, a 12 dp gap and the subtitle. The action side appears only when a title is
 * given, and tapping it calls continueAction. Both sides sit in 88 dp rows with content centered
 * vertically, so they line up.
 */
@file:JvmName("WelcomeScreen")

package com.telrofen.welcome_sdk.ui.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.ColorRes
import com.telrofen.welcome_sdk.Dimens
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.FontRes
import com.telrofen.welcome_sdk.IntegerRes
import com.telrofen.welcome_sdk.StringRes

/**
 * A null title removes the whole action area, while subtitle is required and always shown.
 */
@Composable
fun Content(title: String?, continueAction: () -> Unit, subtitle: String) {
    val backgroundColor = colorResource(id = ColorRes.snackbarBackground)
    val messageColor = colorResource(id = ColorRes.snackbarMessage)
    // dimensionResource yields Dp, and taking its raw value reuses the number as sp, so a 14 dp
    // dimension becomes 14.sp and follows the user's font scale.
    val messageFontSize = dimensionResource(id = Dimens.snackbarMessageTextSize).value.sp
    // The integer resource is taken as a font weight, and FontWeight throws
    // IllegalArgumentException unless the value lies in 1..1000.
    val messageFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(IntegerRes.snackbarMessageFontWeight)
    )
    val messageFontFamily = FontFamily(Font(FontRes.snackbarMessage))
    val actionColor = colorResource(id = ColorRes.snackbarAction)
    val actionFontSize = dimensionResource(id = Dimens.snackbarActionTextSize).value.sp
    val actionFontWeight = FontWeight(
        LocalContext.current.resources.getInteger(IntegerRes.snackbarActionFontWeight)
    )
    val actionFontFamily = FontFamily(Font(FontRes.snackbarAction))

    Snackbar(
        action = {
            if (title != null) {
                Row(
                    modifier = Modifier.height(88.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The button is not disabled after a tap, so each click calls continueAction
                    // again.
                    TextButton(onClick = { continueAction() }) {
                        Text(
                            text = title,
                            color = actionColor,
                            fontSize = actionFontSize,
                            fontWeight = actionFontWeight,
                            fontFamily = actionFontFamily,
                            style = TextStyle(textDecoration = TextDecoration.Underline)
                        )
                    }
                    // Labels of up to 14 characters get a trailing gap
                    if (title.length <= 14) {
                        // For example, an 8-character label gets the 32 dp gap, while a
                        // 15-character label ends flush with the snackbar edge.
                        Spacer(modifier = Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        backgroundColor = backgroundColor
    ) {
        Row(
            modifier = Modifier.height(88.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = DrawableRes.snackbarIcon),
                contentDescription = stringResource(id = StringRes.snackbarIconDescription)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // With maxLines 1 and Ellipsis, a long subtitle is cut off with an ellipsis instead of
            // wrapping onto a second line.
            Text(
                text = subtitle,
                color = messageColor,
                fontSize = messageFontSize,
                fontWeight = messageFontWeight,
                fontFamily = messageFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
