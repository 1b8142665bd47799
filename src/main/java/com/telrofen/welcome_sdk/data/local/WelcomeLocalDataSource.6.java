package com.telrofen.welcome_sdk.data.local;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.util.List;

// Preference keys and default values are decoded at runtime through decodeString.
public final class WelcomeLocalDataSource implements SessionStore {

  public static byte[] cachedBytes = null;
  private static int decodeCursor;
  /**
   * callCounter and returnCounter are static, so every instance and every thread shares them. Each
   * update takes a sum modulo 128, so from a start of zero they stay in 0..127.
   */
  private static int callCounter;
  private static int returnCounter;
  private static char[] keyChars;
  private static long decodeSeed;
  private final SharedPreferences preferences;
  private final WelcomeDatabase database;

  @Override
  public final String getLastError() {
    int counter = returnCounter + 97;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    int keyLength = 17 - (KeyEvent.getMaxKeyCode() >> 16);
    int keyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 374;
    Object[] keyOut = new Object[1];
    // Preference keys are never literals. decodeString builds each key from a char, a length and
    // an offset and puts it in keyOut[0]. Here the arguments come to 0, 17 and 374, because
    // getKeyRepeatTimeout() and getMaxKeyCode() are both below 65536 and shift to 0. Thread
    // priorities run from -20 to 19, so priority + 20 is below 64 and also shifts to 0.
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // Returns null when nothing has been stored under the key.
    String value = prefs.getString(((String) keyOut[0]).intern(), null);
    int nextCounter = callCounter + 9;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return value;
  }

  @Override
  public final IdScanResult getCachedIdScanResult() {
    int counter = returnCounter + 23;
    callCounter = counter % 128;
    Object decoded;
    if ((counter % 2 != 0 ? 40 : 55) != 40) {
      char keyChar = (char) (-1 - TextUtils.indexOf("", '0'));
      int keyLength = 15 - (byte) KeyEvent.getModifierMetaStateMask();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int keyOffset = 1147 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
      Object[] keyOut = new Object[1];
      decodeString(keyChar, keyLength, keyOffset, keyOut);
      decoded = keyOut[0];
    } else {
      char keyChar = (char) (-1 >>> TextUtils.indexOf("", '('));
      int keyLength = (byte) KeyEvent.getModifierMetaStateMask() * 44;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int keyOffset = (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) * 6241;
      Object[] keyOut = new Object[1];
      decodeString(keyChar, keyLength, keyOffset, keyOut);
      decoded = keyOut[0];
    }
    // The decoded key names the stored ID scan result that loadIdScanResult reads back.
    return loadIdScanResult(((String) decoded).intern());
  }

  @Override
  public final void setFaceMatched(boolean isSuccessful) {
    int counter = returnCounter + 101;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (Color.green(0) + 65473);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // elapsedRealtimeNanos() is positive once the device has booted, so its sign adds 1 and the
    // key length is 42. Color.green(0) is 0, so the char argument is 65473.
    int keyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41;
    int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1331;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // apply() updates the in-memory preferences at once and writes to disk in the background. A
    // read straight after this call through the same SharedPreferences sees the new value, but no
    // disk failure is reported here.
    editor.putBoolean(((String) keyOut[0]).intern(), isSuccessful).apply();
    int nextCounter = callCounter + 77;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 72 : 89) != 72) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
      return;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final void setEmail(String value) {
    int counter = returnCounter + 65;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (50791 - Drawable.resolveOpacity(0, 0));
    int keyLength = 19 - (KeyEvent.getMaxKeyCode() >> 16);
    int keyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 896;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The key for the email is decoded separately from the one getEmail reads. Both must resolve
    // to the same string for a stored email to be found.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 53;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 1 : 0) != 1) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable error) {
        throw error;
      }
    }
  }

  @Override
  public final j.d.i_2<List<FaceInfo>> getFaces() {
    int counter = returnCounter + 17;
    callCounter = counter % 128;
    j.d.i_2<List<FaceInfo>> faces;
    if ((counter % 2 != 0 ? 88 : 0) != 0) {
      // Both branches build the same value from database.faces().getFaces(). Only the branch taken
      // depends on the counter's parity.
      faces = database.faces().getFaces().h(j.d.a0.a.c());
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable error) {
        throw error;
      }
    } else {
      faces = database.faces().getFaces().h(j.d.a0.a.c());
    }
    int nextCounter = callCounter + 111;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return faces;
  }

  @Override
  public final String getPhoneNumber() {
    int counter = callCounter + 73;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1065);
    int keyLength = 19 - KeyEvent.keyCodeFromString("");
    int keyOffset = 916 - TextUtils.lastIndexOf("", '0', 0);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    // Unlike getInterviewId and getLastError, the fallback here is itself a decoded string. A
    // missing phone number therefore does not come back as null.
    char defaultChar = (char) (2536 - Gravity.getAbsoluteGravity(0, 0));
    int defaultLength = 2 - TextUtils.getCapsMode("", 0, 0);
    int defaultOffset = 914 - TextUtils.indexOf("", '0', 0, 0);
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = returnCounter + 121;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 59 : 27) != 27) {
      try {
        ((Object) null).hashCode();
        return value;
      } catch (Throwable error) {
        throw error;
      }
    }
    return value;
  }

  @Override
  public final String getInterviewId() {
    int counter = callCounter + 111;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    int keyLength = View.getDefaultSize(0, 0) + 16;
    int keyOffset = 71 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // Returns null when no interview id has been stored.
    String value = prefs.getString(((String) keyOut[0]).intern(), null);
    int nextCounter = returnCounter + 13;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 48 : 24) != 48) {
      return value;
    }
    try {
      int quotient = 51 / 0;
      return value;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final String getEmail() {
    int counter = returnCounter + 89;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (50791 - KeyEvent.getDeadChar(0, 0));
    float maxVolume = AudioTrack.getMaxVolume();
    // getMaxVolume() is positive, so its sign subtracts 1 and the key length is 19.
    // elapsedRealtimeNanos() is positive too, which brings the offset to 896. These match the
    // length and offset setEmail passes to decodeString.
    int keyLength = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int keyOffset = 897 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    char defaultChar = (char) (2536 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    // The default uses length 2 and offset 915, the same arguments getLanguage passes for its
    // default. getScrollBarSize() is below 256, and a process id is below 2^22 in practice, so
    // both shifts give 0.
    int defaultLength = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
    int defaultOffset = 915 - (android.os.Process.myPid() >> 22);
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    // A missing email yields the decoded default rather than null.
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = callCounter + 87;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 10 : 13) != 10) {
      return value;
    }
    try {
      ((Object) null).hashCode();
      return value;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final String getLanguage() {
    int counter = returnCounter + 57;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    int zero = 0;
    char keyChar = (char) (ImageFormat.getBitsPerPixel(0) + 58452);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction(0, 0, 0) is 0, so the key length is 19. getBitsPerPixel(0) is -1 for an
    // unknown format, which makes the char argument 58451.
    int keyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
    int keyOffset = View.MeasureSpec.getMode(0) + 936;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    char defaultChar = (char) (2536 - (ViewConfiguration.getTouchSlop() >> 8));
    int defaultLength = KeyEvent.keyCodeFromString("") + 2;
    int defaultOffset = KeyEvent.normalizeMetaState(0) + 915;
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    // A missing language yields the decoded default rather than null.
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = returnCounter + 117;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 1 : zero) != 1) {
      try {
        int length = ((Object[]) null).length;
        return value;
      } catch (Throwable error) {
        throw error;
      }
    }
    return value;
  }

  @Override
  public final void setFirstName(String value) {
    int counter = callCounter + 27;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
    int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
    int keyOffset = 244 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The value goes to preferences and not the database. A null value removes the key, as
    // SharedPreferences.Editor.putString does for null.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 109;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

  @Override
  public final void setPhoneNumber(String value) {
    int counter = returnCounter + 15;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (Color.rgb(0, 0, 0) + 16778280);
    int keyLength = 19 - Drawable.resolveOpacity(0, 0);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int keyOffset = 917 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The key offset is 917 less the sign of a zero conversion, so it stays 917. The key must
    // match the one getPhoneNumber decodes for the value to be read back.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 39;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

  @Override
  public final FlowConfig getRemoteConfig() {
    SharedPreferences firstPrefs = preferences;
    char firstChar = (char) (48629 - Color.blue(0));
    long uptimeMillis = SystemClock.uptimeMillis();
    // uptimeMillis() is positive, so the length argument is 28.
    int firstLength = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    int firstOffset = 1009 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] firstKey = new Object[1];
    decodeString(firstChar, firstLength, firstOffset, firstKey);
    // The first two values fall back to 25 and the last two to 3 when their keys are missing.
    int firstValue = firstPrefs.getInt(((String) firstKey[0]).intern(), 25);
    SharedPreferences secondPrefs = preferences;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    char secondChar = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
    int secondLength = 32 - (ViewConfiguration.getEdgeSlop() >> 16);
    int secondOffset = TextUtils.indexOf("", "", 0, 0) + 1037;
    Object[] secondKey = new Object[1];
    decodeString(secondChar, secondLength, secondOffset, secondKey);
    int secondValue = secondPrefs.getInt(((String) secondKey[0]).intern(), 25);
    SharedPreferences thirdPrefs = preferences;
    long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
    char thirdChar = (char) ((packedPositionForChildAgain < 0L ? -1 : packedPositionForChildAgain == 0L ? 0 : 1) + 50936);
    int thirdLength = 28 - View.MeasureSpec.getMode(0);
    int thirdOffset = ExpandableListView.getPackedPositionChild(0L) + 1070;
    Object[] thirdKey = new Object[1];
    decodeString(thirdChar, thirdLength, thirdOffset, thirdKey);
    int thirdValue = thirdPrefs.getInt(((String) thirdKey[0]).intern(), 3);
    SharedPreferences fourthPrefs = preferences;
    char fourthChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // The comparison is against -1, so a thread time of 0 still counts as above and gives a length
    // of 32.
    int fourthLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 31;
    int fourthOffset = ExpandableListView.getPackedPositionType(0L) + 1097;
    Object[] fourthKey = new Object[1];
    decodeString(fourthChar, fourthLength, fourthOffset, fourthKey);
    int fourthValue = fourthPrefs.getInt(((String) fourthKey[0]).intern(), 3);
    // FlowConfig takes the four values by position, so the order of the reads must match its
    // constructor.
    FlowConfig flowConfig = new FlowConfig(firstValue, secondValue, thirdValue, fourthValue);
    int counter = callCounter + 125;
    returnCounter = counter % 128;
    int parity = counter % 2;
    return flowConfig;
  }

  @Override
  public final CommonConfig getCommonConfig() {
    CommonConfig.Builder builder = new CommonConfig.Builder();
    SharedPreferences closeButtonPrefs = preferences;
    char closeButtonChar = (char) (52060 - ExpandableListView.getPackedPositionGroup(0L));
    int closeButtonLength = 27 - (ViewConfiguration.getTouchSlop() >> 8);
    int closeButtonOffset = TextUtils.getOffsetAfter("", 0) + 534;
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonChar, closeButtonLength, closeButtonOffset, closeButtonKey);
    // Each setting is read under its own decoded key and chained into the builder. The defaults
    // apply when a key is missing: close button false, exit confirmation true, recognition 0.6,
    // spoof 0.5, mask 0.9, glare 0.3, blur 0.3, both auto-capture timeouts 25.
    CommonConfig.Builder withCloseButton = builder.setShowCloseButton(closeButtonPrefs.getBoolean(((String) closeButtonKey[0]).intern(), false));
    SharedPreferences exitPrefs = preferences;
    char exitChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int exitLength = 28 - (ViewConfiguration.getLongPressTimeout() >> 16);
    int exitOffset = 561 - View.resolveSize(0, 0);
    Object[] exitKey = new Object[1];
    decodeString(exitChar, exitLength, exitOffset, exitKey);
    CommonConfig.Builder withExitConfirmation = withCloseButton.setShowExitConfirmation(exitPrefs.getBoolean(((String) exitKey[0]).intern(), true));
    SharedPreferences recognitionPrefs = preferences;
    char recognitionChar = (char) (19400 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    int recognitionLength = 32 - Drawable.resolveOpacity(0, 0);
    int recognitionOffset = Drawable.resolveOpacity(0, 0) + 589;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionChar, recognitionLength, recognitionOffset, recognitionKey);
    CommonConfig.Builder withRecognitionThreshold = withExitConfirmation.setRecognitionThreshold(recognitionPrefs.getFloat(((String) recognitionKey[0]).intern(), 0.6F));
    SharedPreferences spoofPrefs = preferences;
    char spoofChar = (char) (27873 - TextUtils.indexOf("", "", 0, 0));
    int spoofLength = 26 - Color.blue(0);
    int spoofOffset = (KeyEvent.getMaxKeyCode() >> 16) + 621;
    Object[] spoofKey = new Object[1];
    decodeString(spoofChar, spoofLength, spoofOffset, spoofKey);
    CommonConfig.Builder withSpoofThreshold = withRecognitionThreshold.setSpoofThreshold(spoofPrefs.getFloat(((String) spoofKey[0]).intern(), 0.5F));
    SharedPreferences maskPrefs = preferences;
    char maskChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int maskLength = KeyEvent.normalizeMetaState(0) + 25;
    int maskOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 647;
    Object[] maskKey = new Object[1];
    decodeString(maskChar, maskLength, maskOffset, maskKey);
    CommonConfig.Builder withMaskThreshold = withSpoofThreshold.setMaskThreshold(maskPrefs.getFloat(((String) maskKey[0]).intern(), 0.9F));
    SharedPreferences glarePrefs = preferences;
    char glareChar = (char) (56719 - Color.argb(0, 0, 0, 0));
    int glareLength = TextUtils.lastIndexOf("", '0') + 29;
    int glareOffset = 672 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] glareKey = new Object[1];
    decodeString(glareChar, glareLength, glareOffset, glareKey);
    CommonConfig.Builder withGlareThreshold = withMaskThreshold.setIdGlareThreshold(glarePrefs.getFloat(((String) glareKey[0]).intern(), 0.3F));
    SharedPreferences blurPrefs = preferences;
    char blurChar = (char) (33526 - TextUtils.getOffsetAfter("", 0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int blurLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26;
    float maxVolume = AudioTrack.getMaxVolume();
    int blurOffset = 701 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] blurKey = new Object[1];
    decodeString(blurChar, blurLength, blurOffset, blurKey);
    CommonConfig.Builder withBlurThreshold = withGlareThreshold.setIdBlurThreshold(blurPrefs.getFloat(((String) blurKey[0]).intern(), 0.3F));
    SharedPreferences idTimeoutPrefs = preferences;
    char idTimeoutChar = (char) (57445 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    int idTimeoutLength = 31 - TextUtils.indexOf("", '0');
    int idTimeoutOffset = 727 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] idTimeoutKey = new Object[1];
    decodeString(idTimeoutChar, idTimeoutLength, idTimeoutOffset, idTimeoutKey);
    CommonConfig.Builder withIdTimeout = withBlurThreshold.setIdAutoCaptureTimeout(idTimeoutPrefs.getInt(((String) idTimeoutKey[0]).intern(), 25));
    SharedPreferences selfieTimeoutPrefs = preferences;
    char selfieTimeoutChar = (char) (View.MeasureSpec.getSize(0) + 42345);
    int selfieTimeoutLength = 36 - View.resolveSizeAndState(0, 0, 0);
    int selfieTimeoutOffset = Color.alpha(0) + 759;
    Object[] selfieTimeoutKey = new Object[1];
    decodeString(selfieTimeoutChar, selfieTimeoutLength, selfieTimeoutOffset, selfieTimeoutKey);
    CommonConfig.Builder withSelfieTimeout = withIdTimeout.setSelfieAutoCaptureTimeout(selfieTimeoutPrefs.getInt(((String) selfieTimeoutKey[0]).intern(), 25));
    SharedPreferences languagePrefs = preferences;
    char languageChar = (char) View.getDefaultSize(0, 0);
    int languageLength = TextUtils.indexOf("", "") + 32;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int languageOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 794;
    Object[] languageKey = new Object[1];
    decodeString(languageChar, languageLength, languageOffset, languageKey);
    // The language falls back to an empty string. The theme comes from loadThemeConfiguration()
    // and is attached before build().
    CommonConfig config = withSelfieTimeout.setLocalizationLanguage(languagePrefs.getString(((String) languageKey[0]).intern(), ""))
        .setThemeConfiguration(loadThemeConfiguration()).build();
    int counter = callCounter + 93;
    returnCounter = counter % 128;
    int parity = counter % 2;
    return config;
  }

  @Override
  public final void setLastName(String value) {
    int counter = returnCounter + 27;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (TextUtils.indexOf("", '0') + 1);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int keyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14;
    int keyOffset = 215 - (ViewConfiguration.getEdgeSlop() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // A null value removes the key, the same rule as in setFirstName.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = returnCounter + 73;
    callCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }
}
