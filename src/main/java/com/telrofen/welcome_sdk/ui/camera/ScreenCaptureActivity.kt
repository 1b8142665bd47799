/*
 * Runs an optional screen-recording step for a screen. startScreenCaptureIfRequired checks the
 * shared IncodeWelcome state, and startScreenCapture then either requests a runtime permission or
 * launches the system screen-capture consent intent. Both result callbacks feed back into that
 * flow: a granted permission re-enters startScreenCapture, a refused one shows an InfoDialog, and
 * the consent outcome is stored in IncodeWelcome.screenCaptureResult before the SDK proceeds or
 * fails. The permission name, service name, dialog tag and error message are all rebuilt at run
 * time by decodeString from key values and tables set once in the companion object.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.projection.MediaProjectionManager
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.stringcrypt.decoder.DecodeState
import com.stringcrypt.decoder.reflect.ReflectionCache
import com.telrofen.welcome_sdk.DrawableRes
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResourceIdsGroupI
import com.telrofen.welcome_sdk.base.BaseScreenActivity
import com.telrofen.welcome_sdk.base.dialog.InfoDialog
import com.telrofen.welcome_sdk.commons.exceptions.PermissionDeniedException
import com.telrofen.welcome_sdk.modules.ScreenState

import java.lang.reflect.Method

/**
 * Subclasses inherit startScreenCaptureIfRequired as the only public entry into the capture flow;
 * the two overridden callbacks continue it after system dialogs return.
 */
abstract class ScreenCaptureActivity : BaseScreenActivity() {

  /**
   * Requests the one permission whose name decodeString builds from the five keys below; the
   * answer arrives in onRequestPermissionsResult under request code 1014.
   */
  private fun requestPermission() {
    val permissions = arrayOfNulls<String>(1)
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    // Each key is a fixed constant adjusted by a platform query, and decodeString consumes only
    // the combined value, so changing either part changes the decoded text.
    val seed = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1221349840
    val mask = (118 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
    val offset = (KeyEvent.getMaxKeyCode() shr 16) - 1669992760
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val lengthKey = -71 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
    val shift = (-13 - KeyEvent.normalizeMetaState(0)).toShort()
    val decoded = arrayOfNulls<Any>(1)
    decodeString(seed, mask, offset, lengthKey, shift, decoded)
    // The single array slot holds the decoded name; intern returns the canonical String instance
    // for it.
    permissions[0] = (decoded[0] as String).intern()
    ActivityCompat.requestPermissions(this, permissions, 1014)
  }

  /**
   * Shown when the permission is still missing after the request; the InfoDialog uses a fixed icon
   * and two resource ids, and its fragment tag is a decoded string.
   */
  private fun setupComposeContent() {
    val dialog = InfoDialog.newInstance(DrawableRes.dialogIcon, ResourceIdsGroupI.ResIdLowerY, ResourceIdsGroupI.ResIdLowerX)
    val fragmentManager = supportFragmentManager
    val seed = (ViewConfiguration.getTouchSlop() shr 8) + 1221349824
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val mask = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 107).toByte()
    val offset = (android.os.Process.myPid() shr 22) - 1669992629
    val lengthKey = -72 - Drawable.resolveOpacity(0, 0)
    val shift = (-36 - View.MeasureSpec.getMode(0)).toShort()
    val decoded = arrayOfNulls<Any>(1)
    decodeString(seed, mask, offset, lengthKey, shift, decoded)
    dialog.show(fragmentManager, (decoded[0] as String).intern())
  }

  /**
   * Looks up a system service by a decoded name and casts it to MediaProjectionManager, so the
   * decoded name must resolve to that service type or the cast throws.
   */
  private fun requestMediaProjection() {
    val seed = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1221349853
    val uptimeMillis = SystemClock.uptimeMillis()
    val offset = -1669992729 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
    val lengthKey = -72 - View.MeasureSpec.getMode(0)
    val shift = (ImageFormat.getBitsPerPixel(0) + 121).toShort()
    val decoded = arrayOfNulls<Any>(1)
    // Here the mask key is passed inline: the sign of uptimeMillis minus 24, narrowed to a byte.
    decodeString(seed, ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 24).toByte(), offset, lengthKey, shift, decoded)
    val systemService = getSystemService((decoded[0] as String).intern())
    if (systemService != null) {
      // Request code 1005 ties this launch to onActivityResult, which stores the outcome in
      // IncodeWelcome.screenCaptureResult.
      startActivityForResult((systemService as MediaProjectionManager).createScreenCaptureIntent(), 1005)
      return
    }
    // Reached only when getSystemService returned null; the decoded text becomes the message of
    // the NullPointerException thrown to the caller.
    val messageSeed = View.resolveSize(0, 0) + 1221349854
    val messageMask = (-16777160 - Color.rgb(0, 0, 0)).toByte()
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val messageOffset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1669992714
    val messageLengthKey = KeyEvent.getModifierMetaStateMask().toByte() - 71
    val messageShift = (-63 - (KeyEvent.getMaxKeyCode() shr 16)).toShort()
    val message = arrayOfNulls<Any>(1)
    decodeString(messageSeed, messageMask, messageOffset, messageLengthKey, messageShift, message)
    throw NullPointerException((message[0] as String).intern())
  }

  /**
   * Order matters: NEW_RECORDING first clears any stored consent result, so a cancellation left by
   * an earlier attempt cannot block a fresh recording.
   */
  private fun startScreenCapture() {
    if (IncodeWelcome.instance().screenState == ScreenState.NEW_RECORDING) {
      IncodeWelcome.screenCaptureResult = null
    }
    val pendingResult = IncodeWelcome.screenCaptureResult
    if (pendingResult != null) {
      // A stored cancellation stops the flow silently without asking again; any other stored
      // result falls through and is reused below.
      if (pendingResult.resultCode == Activity.RESULT_CANCELED) {
        return
      }
    }
    if (hasPermission()) {
      // With no stored result the consent intent is launched; with a stored non-cancelled result
      // the earlier consent is reused and the SDK proceeds at once.
      if (hasNoPendingResult()) {
        requestMediaProjection()
        return
      }
      IncodeWelcome.instance().proceed()
      return
    }
    // Without the permission, the flow resumes only through onRequestPermissionsResult, which
    // calls back into this method once the permission is held.
    requestPermission()
  }

  /**
   * Grant state is read fresh on each call, so the answer reflects the current grant and not the
   * one at request time.
   */
  private fun hasPermission(): Boolean {
    val seed = View.MeasureSpec.getSize(0) + 1221349841
    val mask = (117 - ExpandableListView.getPackedPositionChild(0L)).toByte()
    val offset = -1669992760 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
    val lengthKey = -72 - View.MeasureSpec.getMode(0)
    val shift = (Color.argb(0, 0, 0, 0) - 13).toShort()
    val decoded = arrayOfNulls<Any>(1)
    decodeString(seed, mask, offset, lengthKey, shift, decoded)
    if (ContextCompat.checkSelfPermission(this, (decoded[0] as String).intern()) != PackageManager.PERMISSION_GRANTED) {
      return false
    }
    return true
  }

  /**
   * Does nothing when no screen state is set or the SDK says to skip capture; otherwise
   * isScreenCaptureRequired decides by state.
   */
  fun startScreenCaptureIfRequired() {
    if (IncodeWelcome.instance().screenState != null && !IncodeWelcome.instance().shouldSkipScreenCapture()) {
      if (!isScreenCaptureRequired()) {
        return
      }
      startScreenCapture()
    }
  }

  /**
   * Every result for request code 1005 is stored, whatever its code, so a later startScreenCapture
   * can see a cancellation. On RESULT_OK the SDK proceeds only if the permissions policy allows
   * it. On any other code it fails with PermissionDeniedException and closes this activity only if
   * the policy says to fail; otherwise nothing further happens.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 1005) {
      IncodeWelcome.screenCaptureResult = IncodeWelcome.ActivityResultData(data, resultCode)
      if (resultCode == Activity.RESULT_OK) {
        if (IncodeWelcome.instance().permissions().shouldProceedOnGrant()) {
          IncodeWelcome.instance().proceed()
          return
        }
      } else if (IncodeWelcome.instance().permissions().shouldFailOnDenial()) {
        IncodeWelcome.instance().fail(PermissionDeniedException())
        this.finish()
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The grantResults array is not read; hasPermission re-checks the live grant state instead.
    if (requestCode == 1014) {
      if (!hasPermission()) {
        this.setupComposeContent()
      } else {
        this.startScreenCapture()
      }
    }
  }

  /**
   * Key values and tables here are set once in init and shared by every instance; decodeString and
   * decodeName only read them.
   */
  companion object {
    /**
     * keyOffset and keySalt appear in decodeString both raw, as reflective-call arguments, and
     * XORed with the 64-bit constant when positions and lengths are computed.
     */
    private var keyOffset: Int = 0
    private var keySalt: Int = 0
    private var keyMask2: Int = 0
    /**
     * Byte table that decodeString reads backwards, one entry per character after the first.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedShorts: ShortArray? = null
    /**
     * decodeName starts each name from a base value and adds entries of this array as
     * per-character deltas.
     */
    var keyBytes: ByteArray? = null

    init {
      keyBytes = byteArrayOf(86, 36, 101, 15)
      keyOffset = -930799624
      keySalt = -1425076601
      keyMask2 = 473735248
      encodedBytes = byteArrayOf(24, -67, 64, 102, -81, 97, -70, 81, 66, 71, 85, 82, -97, 3, 86, -67, 77, 67, 73, 87, 90, 72, 80,
          -127, 9, 90, 89, 88, 69, 77, 72, 9, 94, -73, 100, 64, 95, 90, 90, 92, -77, 64, 95, 89, -76, 94, 89, -51,
          -76, -59, -67, -54, -76, -85, -26, -58, -67, -52, -88, -59, -62, -62, -60, -103, -42, 63, -68, -58, -97,
          -90, -9, -58, -67, -52, -88, -59, -62, -62, -60, -71, 121, -12, 63, -68, -58, 63, -122, -15, -62, -63,
          -60, -75, -51, -76, 120, 2, -52, -50, -68, 107, 11, -73, -50, -66, 120, 6, -58, -72, 117, 8, -62, 107,
          19, -72, -87, -59, 122, 2, -70, 121, 19, -68, -72, -73, -76, -59, 122, 11, -73, -50, -66, 13, 79, 83,
          123, 99, 117, 126, 69, 92, 26, 77, 119, 78, 126, 80, 74, 116, 123, 69, 93)
    }

    /**
     * True when no consent outcome is stored, either because none was requested yet or because
     * NEW_RECORDING cleared it.
     */
    private fun hasNoPendingResult(): Boolean {
      return IncodeWelcome.screenCaptureResult == null
    }

    /**
     * True for exactly NEW_RECORDING, RECORDING and CONTINUED_RECORDING; any other state,
     * including null, gives false.
     */
    private fun isScreenCaptureRequired(): Boolean {
      if (IncodeWelcome.instance().screenState == ScreenState.NEW_RECORDING) {
        return true
      }
      if (IncodeWelcome.instance().screenState != ScreenState.RECORDING) {
        if (IncodeWelcome.instance().screenState == ScreenState.CONTINUED_RECORDING) {
          return true
        }
        return false
      }
      return true
    }

    // Rebuilds an obfuscated string from the encoded tables and stores it in out[0].
    private fun decodeString(seed: Int, mask: Byte, offset: Int, lengthKey: Int, shift: Short, out: Array<Any?>) {
      val state = DecodeState()
      val builder = StringBuilder()
      val salt = keySalt
      // The length comes from a two-int static method found once by reflection and cached in
      // ReflectionCache.methodCache under -1340065474, called with lengthKey and keySalt. A result
      // of -1 means the length must instead be read from the table.
      var length: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = salt
        args[0] = lengthKey
        val cache = ReflectionCache.methodCache
        var method = cache[-1340065474]
        if (method == null) {
          val target = ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 825, Color.red(0) + 48,
              (35585 - View.resolveSizeAndState(0, 0, 0)).toChar()) as Class<*>
          val first: Byte = -1
          val second = (-first).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeName(first.toInt(), second, (second - 1).toByte(), name)
          method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          cache.put(-1340065474, method)
        }
        (method as Method).invoke(null, *args) as Int
      } catch (e: Throwable) {
        // Rethrows the cause so callers see the exception raised inside the reflected method
        // rather than its reflection wrapper; with no cause the original throwable is rethrown.
        throw e.cause ?: e
      }
      val encoded = length == -1
      // Each byte of encodedBytes is first passed through a one-int reflective method cached under
      // 931066196, and the results form a separate copy.
      if (encoded) {
        var table = encodedBytes
        if (table != null) {
          val size = table.size
          val decodedTable = ByteArray(size)
          var index = 0
          while (index < size) {
            val value = table[index]
            val decodedValue = try {
              val args = arrayOf<Any?>(value.toInt())
              val cache = ReflectionCache.methodCache
              var method = cache[931066196]
              if (method == null) {
                val first = 228 - TextUtils.indexOf("", "", 0, 0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val target = ReflectionCache.loadClass(first,
                    37 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 30919).toChar()) as Class<*>
                val minusOne: Byte = -1
                val zero = (minusOne + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(minusOne.toInt(), zero, zero, name)
                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache.put(931066196, method)
              }
              (method as Method).invoke(null, *args) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            decodedTable[index] = decodedValue
            index++
          }
          table = decodedTable
        }
        if (table != null) {
          val source = encodedBytes
          val offsetKey = keyOffset
          // The table index of the length entry comes from offset and keyOffset through the same
          // cached two-int method used for the length above.
          val position = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = offsetKey
            args[0] = offset
            val cache = ReflectionCache.methodCache
            var method = cache[-1340065474]
            if (method == null) {
              val target = ReflectionCache.loadClass(825 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                  48 - KeyEvent.normalizeMetaState(0),
                  ((ViewConfiguration.getPressedStateDuration() shr 16) + 35585).toChar()) as Class<*>
              val first: Byte = -1
              val second = (-first).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeName(first.toInt(), second, (second - 1).toByte(), name)
              method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              cache.put(-1340065474, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The table entry and keySalt are each XORed with the constant, added, and narrowed to a
          // signed byte, so the length falls in -128..127.
          length = ((source!![position].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte() +
              (keySalt.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toByte().toInt()
        } else {
          length = ((encodedShorts!![offset + (keyOffset.toLong() xor 0x25b44a50ab0f0ec0L).toInt()].toLong()
              xor 0x25b44a50ab0f0ec0L).toInt().toShort() +
              (keySalt.toLong() xor 0x25b44a50ab0f0ec0L).toInt()).toShort().toInt()
        }
      }
      // With a length of zero or less no characters are produced and out[0] receives an empty
      // string.
      if (length > 0) {
        val start = offset + length - 2 + (keyOffset.toLong() xor 0x25b44a50ab0f0ec0L).toInt()
        // Reading starts one entry further on when the length came from the table.
        state.position = start + (if (encoded) 1 else 0)
        val maskKey = keyMask2
        // The first character comes from a static method named f, cached under 54129100 and given
        // state, seed, keyMask2 and builder. Its result is cast to StringBuilder and
        // state.currentChar is appended, so it must return a StringBuilder and leave the first
        // character in state.currentChar.
        val result = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = builder
          args[2] = maskKey
          args[1] = seed
          args[0] = state
          val cache = ReflectionCache.methodCache
          var method = cache[54129100]
          if (method == null) {
            val target = ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1576,
                android.os.Process.getGidForName("") + 44, (Color.rgb(0, 0, 0) + 16777216).toChar()) as Class<*>
            method = target.getMethod("f", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
            cache.put(54129100, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (result as StringBuilder).append(state.currentChar)
        state.lastChar = state.currentChar
        var table = encodedBytes
        if (table != null) {
          val size = table.size
          val decodedTable = ByteArray(size)
          var index = 0
          while (index < size) {
            decodedTable[index] = (table[index].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
            index++
          }
          table = decodedTable
        }
        // Only whether a byte table exists matters below: it selects the byte path over the short
        // path.
        val useBytes = table != null
        state.count = 1
        // Each further character is the previous one plus ((entry + shift) narrowed, XOR mask),
        // reading from state.position downwards until length characters exist. For example,
        // previous char 97, entry 3, shift 0 and mask 0 give 100.
        while (state.count < length) {
          if (!useBytes) {
            val value = (encodedShorts!![state.position--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toShort()
            state.currentChar = state.lastChar + ((value + shift).toShort().toInt() xor mask.toInt())
          } else {
            val value = (encodedBytes!![state.position--].toLong() xor 0x25b44a50ab0f0ec0L).toInt().toByte()
            state.currentChar = state.lastChar + ((value + shift).toByte().toInt() xor mask.toInt())
          }
          builder.append(state.currentChar)
          state.lastChar = state.currentChar
          state.count++
        }
      }
      out[0] = builder.toString()
    }

    // Rebuilds a short reflective member name from keyBytes and stores it in out[0].
    private fun decodeName(start: Int, base: Byte, sizeKey: Byte, out: Array<Any?>) {
      val deltas = keyBytes
      var value = 106 - base
      val size = 1 - sizeKey * 2
      var position = start + 4
      val bytes = ByteArray(size)
      var index = -1
      val last = size - 1
      if (deltas == null) {
        value = position + last
        index = -1
      }
      while (true) {
        index++
        position++
        bytes[index] = value.toByte()
        if (index == last) {
          // This String constructor sets each char to (hibyte << 8) | (byte & 0xff); with hibyte 0
          // every char lies in 0..255.
          out[0] = java.lang.String(bytes, 0).toString()
          return
        }
        value += deltas!![position]
      }
    }
  }

}
