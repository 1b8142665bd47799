/*
 * Binds the views, colours and dimensions of BaseValidationActivity onto that activity's fields,
 * in the style of a Butterknife view binding. The constructor looks up each view by id, wires the
 * shutter button to manualCapture, then reads the colour and dimension resources. Each view lookup
 * first obtains a description string from decode, which runs a keyed character transform over
 * static state: key, counter and the data byte table filled by initData in the static block.
 * Reflective method lookups made during decoding are stored in ReflectionCache, so later decodes
 * reuse them. unbind clears nothing.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import butterknife.internal.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.guard.strings.CharCipher;
import com.guard.strings.reflection.ReflectionCache;
import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.Dimens;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * View binding for {@link BaseValidationActivity}.
 */
public class BaseValidationActivity_ViewBinding implements Unbinder {
  /**
   * Byte table read by buildString; it is filled by initData before any other static use.
   */
  public static byte[] data = null;

  private static int counter;

  /**
   * Key that decode mixes into the transform; it is set in the static block, so every binding
   * reads the same value.
   */
  private static long key;

  static {
    // initData runs first so that data is already set when the constructor calls decode; counter
    // and key follow.
    initData();
    counter = 0;
    key = 5635181157487027895L;
  }

  /**
   * Each view is bound in turn: a field is assigned only after its lookup succeeds, so an
   * exception from a required lookup leaves the fields after it unassigned.
   */
  public BaseValidationActivity_ViewBinding(BaseValidationActivity activity, View view) {
    int vignetteId = ViewIds.vignette;
    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
    Object[] vignetteName = new Object[1];
    decode("", packedPositionType, vignetteName);
    // Butterknife's optional lookup returns null when the id is absent from the layout, so
    // mVignette may be null; the decoded string only serves as the description in lookup error
    // messages.
    activity.mVignette = Utils.findOptionalViewAsType(view, vignetteId, ((String) vignetteName[0]).intern(), VignetteView.class);
    int flashingBorderId = ViewIds.vignetteFlashingBorder;
    int scrollBarOffset = ViewConfiguration.getScrollBarSize() >> 8;
    Object[] flashingBorderName = new Object[1];
    decode("", scrollBarOffset, flashingBorderName);
    activity.mVignetteFlashingBorder = Utils.findOptionalViewAsType(view, flashingBorderId, ((String) flashingBorderName[0]).intern(),
        FlashingBorderView.class);
    // This field is set with a plain findViewById, with no description and no type check, so a
    // missing container leaves it null.
    activity.containerTitleAndCloseButton = view.findViewById(ViewIds.containerTitleAndCloseButton);
    int scanTitleId = ViewIds.idScanTitle;
    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
    Object[] scanTitleName = new Object[1];
    decode("", packedPositionGroup, scanTitleName);
    activity.mIdScanTitle = Utils.findOptionalViewAsType(view, scanTitleId, ((String) scanTitleName[0]).intern(), TextView.class);
    int passportOverlayId = ViewIds.ivPassportOverlay;
    int passportGroup = ExpandableListView.getPackedPositionGroup(0L);
    Object[] passportOverlayName = new Object[1];
    decode("", passportGroup, passportOverlayName);
    activity.ivPassportOverlay = Utils.findOptionalViewAsType(view, passportOverlayId, ((String) passportOverlayName[0]).intern(), ImageView.class);
    int idFrontOverlayId = ViewIds.ivIdFrontOverlay;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The offset is one minus the sign of the zoom timeout: a timeout of 3000 gives 1 - 1 = 0, and
    // a timeout of 0 gives 1.
    int zoomOffset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    Object[] idFrontOverlayName = new Object[1];
    decode("", zoomOffset, idFrontOverlayName);
    activity.ivIdFrontOverlay = Utils.findOptionalViewAsType(view, idFrontOverlayId, ((String) idFrontOverlayName[0]).intern(), ImageView.class);
    int documentOverlayId = ViewIds.ivDocumentOverlay;
    int mode = View.MeasureSpec.getMode(0);
    Object[] documentOverlayName = new Object[1];
    decode("", mode, documentOverlayName);
    activity.ivDocumentOverlay = Utils.findOptionalViewAsType(view, documentOverlayId, ((String) documentOverlayName[0]).intern(), ImageView.class);
    int shutterId = ViewIds.btnShutter;
    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
    Object[] shutterName = new Object[1];
    decode("", combineMeasuredStates, shutterName);
    // The shutter is the only required view here; Butterknife throws if btnShutter is missing,
    // which stops the binding before the listener and the resource fields are set.
    activity.btnShutter = Utils.findRequiredViewAsType(view, shutterId, ((String) shutterName[0]).intern(), Button.class);
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap calls manualCapture once.
    activity.btnShutter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.manualCapture();
      }
    });
    Context context = view.getContext();
    Resources resources = context.getResources();
    // Colours are resolved with the view's context when the binding is created, so the activity
    // keeps these values rather than the resource ids.
    activity.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    activity.colorWhite = ContextCompat.getColor(context, ColorRes.white);
    activity.colorAccent = ContextCompat.getColor(context, ColorRes.accent);
    activity.colorSuccess = ContextCompat.getColor(context, ColorRes.success);
    activity.vignetteBorderThickness = resources.getDimensionPixelSize(Dimens.vignetteBorderThickness);
    activity.vignetteCornerRadius = resources.getDimensionPixelSize(Dimens.vignetteCornerRadius);
  }

  /**
   * Decodes an obfuscated string and stores it in {@code result[0]}.
   */
  private static void decode(String source, int offset, Object[] result) {
    try {
      int step = counter + 39;
      int stepMod = step % 128;
      int parity = step % 2;
      // Equivalent to source != null: a null source passes a null array to the transform.
      char[] chars = (source != null ? 77 : 34) != 34 ? source.toCharArray() : null;
      CharCipher cipher = new CharCipher();
      // The transform output starts with four leading characters; the loop below starts at index 4
      // and the final string drops those four, so they act only as the mixing prefix.
      char[] buffer = CharCipher.transform(BaseValidationActivity_ViewBinding.key ^ 0x89d2dc9547494d05L, chars, offset);
      cipher.index = 4;
      // Each pass rewrites buffer[index] through the first reflective call, then the second call
      // is expected to advance cipher.index; index is re-read only from cipher, so the loop ends
      // once that call moves it past buffer.length.
      while (true) {
        int index = cipher.index;
        if ((index < buffer.length ? 31 : 0) != 0) {
          int position = cipher.outputIndex = index - 4;
          // The character is mixed with the prefix character at index % 4, so the four prefix
          // characters are reused in turn: index 9 mixes with buffer[1].
          long mixed = buffer[index] ^ buffer[index % 4];
          long positionValue = position;
          long keyValue = BaseValidationActivity_ViewBinding.key;
          Map<Integer, Object> cache;
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = keyValue;
            args[1] = positionValue;
            args[0] = mixed;
            cache = ReflectionCache.cache;
            // Resolved methods are stored in the shared ReflectionCache under fixed integer keys,
            // so class resolution and getMethod run only on the first decode; later calls reuse
            // the cached Method.
            Object method = cache.get(-2025521385);
            if (method == null) {
              int classIndex = -16776092 - Color.rgb(0, 0, 0);
              int nameLength = View.MeasureSpec.getSize(0) + 19;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class resolved = (Class) ReflectionCache.resolve(classIndex, nameLength,
                  (char) (27358 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
              byte first = (byte) (data[2] + 1);
              byte second = (byte) (first + 1);
              Object[] nameResult = new Object[1];
              buildString(first, second, (byte) second, nameResult);
              String methodName = (String) nameResult[0];
              Class[] parameterTypes = new Class[3];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              method = resolved.getMethod(methodName, parameterTypes);
              cache.put(-2025521385, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          buffer[index] = charValue;
          try {
            Object[] args = new Object[2];
            args[1] = cipher;
            args[0] = cipher;
            Object method = cache.get(436163777);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              method = ((Class) ReflectionCache.resolve(1440
                  - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                  (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32,
                  (char) (Color.alpha(0) + 4586))).getMethod("", Object.class, Object.class);
              cache.put(436163777, method);
            }
            ((Method) method).invoke(null, args);
            // After advancing the cipher the loop restarts at the top and re-reads cipher.index.
            continue;
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // The result drops the four prefix characters; a buffer of length 4 yields an empty
        // string.
        String decoded = new String(buffer, 4, buffer.length - 4);
        int nextStep = counter + 17;
        int nextMod = nextStep % 128;
        int nextParity = nextStep % 2;
        result[0] = decoded;
        return;
      }
    } catch (Throwable undeclared) {
      // rethrow propagates any Throwable, checked ones included, without wrapping it.
      throw rethrow(undeclared);
    }
  }

  private static void buildString(int start, short seed, byte length, Object[] result) {
    // The output holds length * 4 + 1 bytes: a length of 2 gives 9 bytes, indices 0 to 8, so the
    // loop stops after writing index 8.
    int size = length * 4 + 1;
    byte[] source = BaseValidationActivity_ViewBinding.data;
    int position = start + 4;
    // The first byte is derived from the seed alone; each later byte adds the next data entry to
    // the running value, with deltas read from data[start + 5] onward.
    int value = seed * 4 + 117;
    byte[] bytes = new byte[size];
    int last = size - 1;
    int index;
    if (source == null) {
      value += last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      // The cast keeps only the low eight bits, so the running sum wraps; a value of 300 is stored
      // as 44.
      bytes[index] = (byte) value;
      position++;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a char in the
        // range 0 to 255 without using a charset.
        result[0] = new String(bytes, 0);
        return;
      }
      byte delta = source[position];
      index++;
      value += delta;
    }
  }

  static void initData() {
    data = new byte[]{};
  }

  /**
   * T is inferred at the call site and erased at runtime, so the unchecked cast never fails and
   * the original throwable is thrown unchanged; the RuntimeException return type lets callers
   * write throw rethrow(e) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Nothing is released here, so the activity keeps its bound views and listener after unbind.
   */
  @Override
  public void unbind() {
  }
}
