/*
 * Only keeps a reference to a BackComponent view.
 */
package com.telrofen.welcome_sdk.ui.tutorial

class ScanViewHolder(val view: BackComponent)
