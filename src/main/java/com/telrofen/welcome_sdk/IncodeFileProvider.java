/*
 * Subclasses the androidx FileProvider with no changes of its own; @Keep stops shrinking from
 * removing it.
 */
package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class IncodeFileProvider extends FileProvider {
}
