/*
 * Shows the outcome of an ID scan on a summary screen: the front image and, for anything other
 * than a passport, the back image, each marked valid or invalid by a presenter status. onCreate
 * builds a component that injects the presenter, binds the dimension fields, then starts the
 * presenter. setIdType lays out the frame and hands each side to a guide method. Each guide method
 * loads the stored image through loadScanPreview, which sizes it to the screen. The action button
 * ends the screen with RESULT_OK, while the back key can end it by reporting a user cancellation
 * to the SDK flow callback.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindDimen
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telrofen.welcome_sdk.Dimens
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResourceIdsGroupI
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.view.click
import com.telrofen.welcome_sdk.databinding.FrameScreenBinding
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.modules.IdScan.ScanStep
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import androidx.transition.TransitionManager
import javax.inject.Inject

class ReferredToExecutiveActivity : BaseScreenActivity(), ReferredPresenter {

    override val screenName = ScreenName.ID_SUMMARY
    override val modules = Modules.ID

    /**
     * Filled by the component built in onCreate, so it must not be read before that injection
     * runs.
     */
    @Inject
    lateinit var presenter: ReferredPresenterHolder
    private lateinit var binding: FrameScreenBinding

    /**
     * These dimension fields stay 0 until ButterKnife.bind runs in onCreate. They are public
     * JvmFields because ButterKnife writes the fields directly.
     */
    @BindDimen(Dimens.previewFrameMarginX) @JvmField
    var previewFrameMarginX: Int = 0

    @BindDimen(Dimens.previewFrameThickness) @JvmField
    var previewFrameThickness: Int = 0

    @BindDimen(Dimens.roundedRectangleRadius) @JvmField
    var roundedRectangleRadius: Int = 0

    /**
     * Drives only the back-side views icon3 and leftPanel. Hiding them uses GONE, so they also
     * stop taking layout space.
     */
    private fun setPreviewVisibility(visible: Boolean) {
        if (visible) {
            binding.includedBinding.icon3.visibility = View.VISIBLE
            binding.includedBinding.leftPanel.visibility = View.VISIBLE

            // Set paddings
            binding.includedBinding.icon3.setPadding(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
            )

            // Set margins
            val params = binding.includedBinding.leftPanel.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
            )
            binding.includedBinding.leftPanel.layoutParams = params
        } else {
            binding.includedBinding.icon3.visibility = View.GONE
            binding.includedBinding.leftPanel.visibility = View.GONE
        }
    }

    private fun showFrontGuide(idType: IdType) {
        // Any nonzero status counts as a failed front scan. Only the invalid text depends on the
        // ID type, with a separate message for passports.
        if (presenter.scanStatus != 0) {
            binding.includedBinding.icon1.setBackgroundResource(DrawableRes.previewFrameInvalid)
            binding.includedBinding.icon2.setImageResource(DrawableRes.checkIconInvalid)
            binding.includedBinding.label1.setText(
                if (idType == IdType.PASSPORT)
                    ResourceIdsGroupI.frontScanInvalidPassport else
                        ResourceIdsGroupI.frontScanInvalidId)
        } else {
            binding.includedBinding.icon1.setBackgroundResource(DrawableRes.previewFrameValid)
            binding.includedBinding.icon2.setImageResource(DrawableRes.checkIconValid)
            binding.includedBinding.label1.setText(ResourceIdsGroupI.frontScanValid)
        }
        loadScanPreview(idType, ScanStep.FRONT, binding.includedBinding.icon1)
    }

    private fun showBackGuide(idType: IdType) {
        // Same pattern as the front guide, but the outcome is read from presenter.status and drawn
        // into the back-side views.
        if (presenter.status != 0) {
            binding.includedBinding.icon3.setBackgroundResource(DrawableRes.previewFrameInvalid)
            binding.includedBinding.icon4.setImageResource(DrawableRes.checkIconInvalid)
            binding.includedBinding.label2.setText(ResourceIdsGroupI.backScanInvalid)
        } else {
            binding.includedBinding.icon3.setBackgroundResource(DrawableRes.previewFrameValid)
            binding.includedBinding.icon4.setImageResource(DrawableRes.checkIconValid)
            binding.includedBinding.label2.setText(ResourceIdsGroupI.backScanValid)
        }
        loadScanPreview(idType, ScanStep.BACK, binding.includedBinding.icon3)
    }

    private fun loadScanPreview(
        idType: IdType,
        scanStep: ScanStep,
        imageFilePreview: ImageView
    ) {
        val imageFile = presenter.getImageFile(idType, scanStep)

        // A missing file and a file that cannot be decoded both end in the empty-preview layout
        // below.
        var bitmap: Bitmap? = if (imageFile.exists()) BitmapUtils.getBitmapFromFile(imageFile) else null

        if (bitmap == null) {
            fillEmptyPreview(imageFilePreview)
            return
        }
        // Rotate bitmap if it is not horizontal
        if (bitmap.height > bitmap.width) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, 90.0f)
        }
        bitmap?.let { bm ->
            val frameThickness = previewFrameThickness
            val ratio = bm.width.toFloat() / bm.height
            // Images narrower than this ratio are shown at a reduced width
            val maxRatio = 0.75f
            // Available width is the screen width minus both outer margins and both frame borders.
            // Example: 1080 − 2·40 − 2·8 = 984. Any ratio below 0.75 scales that width by
            // ratio/0.75, so a 0.6 image gets 984·0.8 = 787.
            val correctedWidth =
                (getScreenWidth() - previewFrameMarginX * 2 - frameThickness * 2).let {
                    return@let if (ratio < maxRatio) {
                        (it * (ratio / maxRatio)).toInt()
                    } else {
                        it
                    }
                }
            // The height keeps the image's aspect ratio. For a 1600×1000 bitmap (ratio 1.6), width
            // 984 gives height 615, and adding the borders gives a 1000×631 view.
            val correctedHeight = (correctedWidth / ratio).toInt()
            val targetWidth = correctedWidth + frameThickness * 2
            val targetHeight = correctedHeight + frameThickness * 2
            // Expresses the corner radius in source-bitmap pixels, because the rounding is applied
            // to the full-size bitmap. With height 1000 shown at 615, a radius of 20 becomes about
            // 32.
            val sourceScale = bm.height.toFloat() / correctedHeight
            val radius: Int = (roundedRectangleRadius * sourceScale).toInt()

            Glide.with(this)
                .load(bm)
                .transform(RoundedCorners(radius))
                .into(imageFilePreview)

            // Queued on the view so the size change runs after the current layout work, not in the
            // middle of it.
            imageFilePreview.post {
                resizePreview(imageFilePreview, targetWidth, targetHeight)
            }
        }
    }

    /**
     * No image is loaded here. The view only gets the empty-preview margins on both sides.
     */
    private fun fillEmptyPreview(imageFilePreview: ImageView) {
        val params = imageFilePreview.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = resources.getDimension(Dimens.emptyPreviewMargin).toInt()
        params.marginEnd = resources.getDimension(Dimens.emptyPreviewMargin).toInt()
        imageFilePreview.layoutParams = params
    }

    private fun resizePreview(
        imageFilePreview: ImageView,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val params = imageFilePreview.layoutParams as ConstraintLayout.LayoutParams
        params.width = targetWidth
        params.height = targetHeight
        imageFilePreview.layoutParams = params
    }

    override fun onBackPressed() {
        // Only the dialog callback path reports a cancellation. What triggers the callback is
        // decided by onExitRequested in the base class.
        onExitRequested { dialog, id -> onCancelClicked(this, dialog, id) }
    }

    override fun onDestroy() {
        // The presenter is released before the base teardown.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        val componentBuilder = ReferredComponentImpl.newBuilder()
        componentBuilder.setRepository(IncodeWelcome.getInstance().getFacialRepository())
        componentBuilder.setDataProvider(ReferredDataProvider(this))
        // The component must inject the presenter before presenter.start is called below.
        componentBuilder.build().inject(this)

        // Binding happens before the presenter starts, because setIdType and the preview sizing
        // read these dimensions.
        ButterKnife.bind(this)

        presenter.start()

        // Continuing sets RESULT_OK for the activity that started this screen, then closes through
        // dismiss.
        binding.actionButton.setOnClickListener {
            binding.actionButton.click()
            this.setResult(RESULT_OK)
            dismiss()
        }
    }

    override fun setIdType(idType: IdType) {
        binding.contentFrame.visibility = View.VISIBLE
        // Visibility and padding changes made to the content frame after this call are animated as
        // one transition.
        TransitionManager.beginDelayedTransition(binding.contentFrame)
        binding.includedBinding.icon1.setPadding(
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness
        )
        val params = binding.includedBinding.root.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness,
            previewFrameThickness
        )
        binding.includedBinding.root.layoutParams = params
        showFrontGuide(idType)
        // Passports have no back side, so the back preview is hidden and never loaded. Every other
        // type shows the back guide too.
        if (idType == IdType.PASSPORT) {
            setPreviewVisibility(false)
        } else {
            setPreviewVisibility(true)
            showBackGuide(idType)
        }
    }

    override fun dismiss() {
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            // Started for a result with request code 1. The caller receives RESULT_OK when the
            // user continues.
            activity.startActivityForResult(Intent(activity, ReferredToExecutiveActivity::class.java), 1)
        }
    }

    private fun onCancelClicked(
        activity: ReferredToExecutiveActivity,
        dialog: DialogInterface,
        id: Int
    ) {
        // Reports USER_CANCELLED through the SDK flow callback before closing. The dialog and id
        // arguments are not used.
        IncodeWelcome.getInstance().flowCallback.onResult(
            IdProcessResult(
                ResultCode.USER_CANCELLED
            )
        )
        activity.finish()
    }
}
