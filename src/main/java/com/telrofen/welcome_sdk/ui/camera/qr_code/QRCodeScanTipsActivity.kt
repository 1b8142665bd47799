/*
 * Shows a QR scanning tips screen built from the Lottie screen layout. When its action button is
 * tapped, it opens QRCodeScanActivity and closes itself. The screen name and module reach
 * BaseScreenActivity through overrides.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.databinding.LottieScreenBinding
import com.telrofen.welcome_sdk.modules.Modules

class QRCodeScanTipsActivity : BaseScreenActivity() {

    override val screenName = ScreenName.QR_TUTORIAL

    override val modules = Modules.QR_SCAN

    /**
     * Assigned in onCreate before the click listener is set, so onTipsButtonClick always sees it
     * initialized.
     */
    private lateinit var binding: LottieScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LottieScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        with(binding) {
            actionButton.setOnClickListener { onTipsButtonClick() }
        }
    }

    private fun onTipsButtonClick() {
        binding.apply {
            // Disabling the button first keeps a second tap from launching another scan screen
            // before finish takes effect.
            actionButton.isEnabled = false
            startActivity(Intent(this@QRCodeScanTipsActivity, QRCodeScanActivity::class.java))
            finish()
        }
    }
}
