/*
 * Builds the native ID capture kit from a model file and exposes it as an Observable.
 * createCaptureKit picks external or internal app storage and checks a stored preference through
 * hasStoredVersionChanged. It then passes that result to FileUtils.extractResourceIfMissing with
 * the raw model resource, constructs IdCaptureKitAndroid from the returned file, runs
 * syncPreferenceState when the check reported a change, and deletes a file when cleanup is
 * enabled. Preference keys, file names and log messages are produced at runtime by decryptChars or
 * decryptString, which route characters through methods found by reflection and cached in
 * ReflectionCache. The static counters stateA to stateD are shared by all calls, updated without
 * synchronization, and each write stores a value modulo 128.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.strings.DecodeCursor;
import com.guard.strings.DecodePosition;
import com.guard.strings.cache.ReflectionCache;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dagger.Lazy;
import io.reactivex.Observable;

public class ModelLoader {
  /**
   * Mask applied in decryptChars together with a fixed constant; it is assigned in the static
   * initializer before any decode can run.
   */
  private static long xorKey;

  /**
   * stateA and stateB are counters rewritten by the two decoders. Each write takes a small sum
   * modulo 128, so the stored value stays between 0 and 127.
   */
  private static int stateA;

  private static int stateB;

  /**
   * When non-null, decryptString maps every entry through a reflective single-argument method
   * before slicing. The static initializer sets it to an empty array.
   */
  private static char[] charTable;

  /**
   * Read by buildKeyString. Only a null table changes its output, by subtracting the adjusted
   * byte3 from the first byte.
   */
  public static byte[] byteTable = null;

  /**
   * stateC and stateD are counters updated by the instance methods and the observeKit callables,
   * using the same modulo-128 rule as stateA and stateB.
   */
  private static int stateC;

  private static int stateD;

  public ModelLoader() {
  }

  /**
   * Turns arg into a char array and runs each char through a cached reflective transform, with
   * cursor.pool set to the seed arr. Each resulting long is XOR-masked, then narrowed to a char,
   * and the finished string is placed in out[0]. Any Throwable, including an unwrapped reflective
   * cause, leaves through rethrowUnchecked.
   */
  private static void decryptChars(String arg, int arr, Object[] out) {
    try {
      Object source;
      if (arg != null) {
        int counter = stateA + 107;
        stateB = counter % 128;
        if (counter % 2 == 0) {
          source = arg.toCharArray();
          int fault = 77 / 0;
        } else {
          source = arg.toCharArray();
        }
        counter = stateA + 7;
        stateB = counter % 128;
      } else {
        source = arg;
      }
      // From here on only the char array form of arg is used. cursor carries the seed in pool and
      // the current position in index across every reflective call.
      char[] arrs = (char[]) source;
      DecodeCursor cursor = new DecodeCursor();
      cursor.pool = arr;
      int length = arrs.length;
      long[] decoded = new long[length];
      cursor.index = 0;
      int counter = stateB + 81;
      stateA = counter % 128;
      while (cursor.index < arrs.length) {
        int i = cursor.index;
        char ch = arrs[i];
        Map<Integer, Object> cache;
        long value;
        // Each character is transformed by a method resolved reflectively and cached by id
        try {
          Object[] args = {(int) ch, cursor, cursor};
          cache = ReflectionCache.cache;
          Object method = cache.get(-32782552);
          // Resolution happens only on the first miss for this id. loadClass receives three
          // computed arguments and buildKeyString supplies the method name, and later calls reuse
          // the stored Method.
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 160,
                View.getDefaultSize(0, 0) + 30,
                (char) (28335 - (ViewConfiguration.getTouchSlop() >> 8)));
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            buildKeyString(zero, (byte) (zero | 0x2d), (byte) -1, name);
            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
            cache.put(-32782552, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps exceptions from the target in InvocationTargetException.
          // Rethrowing the cause surfaces the transform's own exception, and the outer catch
          // passes it on unchecked.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Each transform result is XORed with xorKey ^ 0xCAD5A7237598FA90L, so changing either
        // constant changes every decoded character.
        decoded[i] = value ^ (xorKey ^ 0xCAD5A7237598FA90L);
        // Advances the cursor
        try {
          Object[] args = {cursor, cursor};
          // The loop ends only because this call moves cursor.index forward. The same cache id is
          // reused by the second loop, so both passes share one stepping method.
          Object method = cache.get(-1362531101);
          if (method == null) {
            int first = ExpandableListView.getPackedPositionChild(0L) + 874;
            int second = 17 - TextUtils.indexOf("", "", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 64635));
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            buildKeyString(zero, (byte) (zero | 0x2e), (byte) -1, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            cache.put(-1362531101, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      // The second pass narrows each long to its low 16 bits as a char. cursor.index is reset to 0
      // because the first pass left it at the array length.
      char[] result = new char[length];
      cursor.index = 0;
      counter = stateA + 93;
      stateB = counter % 128;
      while (cursor.index < arrs.length) {
        int i = cursor.index;
        result[i] = (char) (int) decoded[i];
        try {
          Object[] args = {cursor, cursor};
          Map<Integer, Object> cache = ReflectionCache.cache;
          // This id was stored by the first loop whenever that loop ran at least once, so this
          // lookup then hits and the loadClass branch is skipped.
          Object method = cache.get(-1362531101);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class<?> type = (Class<?>) ReflectionCache.loadClass((complexToFraction > 0.0F ? 1
                : complexToFraction == 0.0F ? 0 : -1) + 873, 17 - Color.alpha(0),
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 64635));
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            buildKeyString(zero, (byte) (zero | 0x2e), (byte) -1, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            cache.put(-1362531101, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }

      arg = new String(result);
      counter = stateB + 35;
      stateA = counter % 128;
      out[0] = arg;
    } catch (Throwable thrown) {
      // Lets checked exceptions from reflection escape a method that declares none. The caller of
      // decryptChars sees the original Throwable, not a wrapper.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Writes 1 - 3 * byte1 bytes and turns them into a String. Every caller here passes byte1 = 0,
   * so the array has length 1. The loop then stores byte2 + 67, minus (byte3 + 4) only when
   * byteTable is null, and breaks before it ever reads byteTable.
   */
  private static void buildKeyString(short byte1, short byte2, short byte3, Object[] out) {
    byte outInt[] = new byte[1 - byte1 * 3];

    byte[] byteTable = ModelLoader.byteTable;

    int byte2Int = byte2 + 67;

    int byte3Int = byte3 + 4;

    if (byteTable == null) {
      byte2Int += -byte3Int;
    }

    int index = 0;

    while (true) {
      // byte3Int is incremented before each store, so a longer array would read byteTable starting
      // one past byte3 + 4. Each later byte is the previous one minus that table entry.
      byte3Int++;

      outInt[index] = (byte) byte2Int;

      if (index == outInt.length - 1) {
        break;
      }
      byte flag2 = byteTable[byte3Int];

      byte2Int += -flag2;
      index++;
    }

    // Using the deprecated hibyte constructor with 0 maps each byte b to the char (b & 0xff), so
    // every char falls in 0 to 255.
    out[0] = new String(outInt, 0);
  }

  static void initTables() {
    // Leaves byteTable non-null, so buildKeyString never applies its null-case subtraction once
    // the class has initialized.
    byteTable = new byte[]{};
  }

  /**
   * Returns true when the stored value differs from the current one.
   */
  private boolean hasStoredVersionChanged(SharedPreferences sharedPreferences) {
    int counter = stateC + 125;
    stateD = counter % 128;
    String data1;
    String data2;
    int[] arr = {};
    Object[] out1 = new Object[1];
    // out1 receives the expected value, decoded with reverse set, and out2 receives the preference
    // key.
    decryptString(true, arr, "", out1);
    data1 = ((String) out1[0]).intern();
    int[] arr1 = {};
    Object[] out2 = new Object[1];
    decryptString(false, arr1, "", out2);
    data2 = ((String) out2[0]).intern();
    int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 32507;
    Object[] out3 = new Object[1];
    // out3 is the default that getString returns when the key is absent. A missing key therefore
    // counts as a change unless that default equals data1, ignoring case.
    decryptChars("", seed, out3);
    if (!data1.equalsIgnoreCase(sharedPreferences.getString(data2, ((String) out3[0]).intern()))) {
      int state = stateC;
      counter = state + 13;
      stateD = counter % 128;
      counter = state + 89;
      stateD = counter % 128;
      if (counter % 2 == 0) {
        int length = ((Object[]) null).length;
      }
      return true;
    }
    return false;
  }

  /**
   * Reads the stored preference value and identifies which of three known values it holds. It
   * deletes the file in targetDir that belongs to that value, then stores the current value under
   * the key. A value that matches none of the three leaves e at -1, so nothing is deleted, but the
   * preference is still rewritten.
   */
  private void syncPreferenceState(SharedPreferences sharedPreferences, File targetDir) {
    int counter = stateC + 5;
    stateD = counter % 128;
    int e = -1;
    String value;
    String data1, data2;
    String tmp1;
    int[] arr = {};
    Object[] out2 = new Object[1];
    decryptString(false, arr, "", out2);
    tmp1 = ((String) out2[0]).intern();
    int i = counter % 2 == 0
        ? 31975 >>> View.resolveSizeAndState(0, 0, 0)
        : 32507 - View.resolveSizeAndState(0, 0, 0);
    Object[] out1 = new Object[1];
    decryptChars("", i, out1);
    value = sharedPreferences.getString(tmp1, ((String) out1[0]).intern());
    // Switching on hashCode only narrows the candidates, and the equals check inside each case
    // confirms the match. A different string that shares a hash falls through with e still -1.
    switch (value.hashCode()) {
    case -869133439: {
      int[] arr2 = {};
      Object[] out = new Object[1];
      decryptString(true, arr2, "", out);
      if (value.equals(((String) out[0]).intern())) {
        e = 0x2;
      }
      break;
    }
    case 3707: {
      Object[] out = new Object[1];
      decryptChars("", TextUtils.getOffsetAfter("", 0) + 32507, out);
      if (value.equals(((String) out[0]).intern())) {
        counter = stateC + 79;
        stateD = counter % 128;
        // For example, a stored value whose hashCode is 3707 and which equals the decoded string
        // sets e to 0, and the first delete case below runs.
        e = 0x0;
      }
      break;
    }
    case 3708: {
      Object[] out = new Object[1];
      decryptChars("", (android.os.Process.myPid() >> 22) + 22073, out);
      if (value.equals(((String) out[0]).intern())) {
        e = 0x1;
      }
      break;
    }
    default:
      break;
    }
    Object t12;
    switch (e) {
    case 0x0: {
      int[] arr2 = {};
      Object[] out = new Object[1];
      decryptString(false, arr2, "", out);
      t12 = out[0];
      FileUtils.deleteFile(targetDir, ((String) t12).intern());
      break;
    }
    case 0x1: {
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int seed = 62984 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      Object[] out = new Object[1];
      decryptChars("", seed, out);
      t12 = out[0];
      FileUtils.deleteFile(targetDir, ((String) t12).intern());
      break;
    }
    case 0x2: {
      int[] arr2 = {};
      Object[] out3 = new Object[1];
      decryptString(false, arr2, "", out3);
      t12 = out3[0];
      FileUtils.deleteFile(targetDir, ((String) t12).intern());
      break;
    }
    default:
      break;
    }
    // The write comes after the delete, so it happens on every path through the switches.
    // SharedPreferences.apply commits to memory at once and persists to disk asynchronously.
    SharedPreferences.Editor edit = sharedPreferences.edit();
    int[] arr2 = {};
    Object[] out31 = new Object[1];
    decryptString(false, arr2, "", out31);
    data2 = (String) out31[0];
    int[] arr3 = {};
    Object[] out5 = new Object[1];
    decryptString(true, arr3, "", out5);
    data1 = (String) out5[0];
    // The key and value come from the same decryptString calls that hasStoredVersionChanged uses
    // for its key and expected value.
    edit.putString(data2.intern(), data1.intern()).apply();
  }

  IdCaptureKitAndroid createCaptureKit(Application application, SharedPreferences sharedPreferences) {
    final File targetDir;
    String data1, data2;
    // Reserves four cores, with a floor of two threads. For example, 8 processors give 4 threads,
    // while 4 or fewer give 2 because the difference falls below the minimum.
    int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 0x4, 0x2);
    int seed = 44131 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] out3 = new Object[1];
    decryptChars("", seed, out3);
    data1 = (String) out3[0];
    Timber.d(data1.intern(), threadCount);
    IdCaptureKitAndroid captureKit = null;
    // The model directory is the app's external files directory when FileUtils reports external
    // storage enabled, and the internal files directory otherwise.
    if (FileUtils.isExternalStorageEnabled()) {
      int counter = stateC + 7;
      stateD = counter % 128;
      targetDir = application.getExternalFilesDir(null);
      counter = stateC + 17;
      stateD = counter % 128;
    } else {
      targetDir = application.getFilesDir();
    }
    // The check must run before extraction, because its result is handed to
    // extractResourceIfMissing and later decides whether syncPreferenceState rewrites the
    // preference.
    boolean versionChanged = this.hasStoredVersionChanged(sharedPreferences);
    int[] arr1 = {};
    Object[] out2 = new Object[1];
    decryptString(false, arr1, "", out2);
    data2 = (String) out2[0];
    File modelFile = FileUtils.extractResourceIfMissing(application, targetDir, data2.intern(), com.telrofen.model_id_capture.R.raw.id_capture_model,
        versionChanged);

    // When no model file exists after extraction, the method returns null without trying to build
    // a kit.
    if (modelFile.exists()) {
      try {
        // If the constructor throws RecogKitInitException, captureKit stays null. The catch logs
        // the error and returns that null.
        captureKit = new IdCaptureKitAndroid(modelFile.getPath());
        captureKit.setNumThreads(threadCount, 0);
        if (versionChanged) {
          int counter = stateD + 35;
          stateC = counter % 128;
          // The preference is synced only after the kit was constructed from the file, so a failed
          // construction leaves the stored value unchanged for the next attempt.
          syncPreferenceState(sharedPreferences, targetDir);
          if (counter % 2 != 0) {
            int fault = 67 / 0;
          }
        }
        // With cleanup disabled, the kit is returned at once. Otherwise a file in targetDir is
        // deleted, the deletion result is logged, and the kit is still returned.
        if (!IncodeWelcome.getInstance().isCleanupEnabled()) {
          return captureKit;
        }
        int[] arr2 = {};
        Object[] out4 = new Object[1];
        decryptString(false, arr2, "", out4);
        boolean deleted = FileUtils.deleteFile(targetDir, ((String) out4[0]).intern());
        int[] arr3 = {};
        Object[] out5 = new Object[1];
        decryptString(false, arr3, "", out5);
        data1 = (String) out5[0];
        Timber.d(data1.intern(), deleted);
      } catch (RecogKitInitException e2) {
        int[] arr2 = {};
        Object[] out4 = new Object[1];
        decryptString(true, arr2, "", out4);
        data1 = (String) out4[0];
        Timber.e(e2, data1.intern());
        return captureKit;
      }
      int counter = stateD + 123;
      stateC = counter % 128;
      return captureKit;
    }

    return captureKit;
  }

  /**
   * fromCallable defers kitProvider.get() until subscription, so the Lazy is resolved on an io
   * thread and the kit is delivered on the main thread. Dagger's Lazy returns the same instance on
   * later gets. If get() returns null, RxJava 2 signals onError with a NullPointerException
   * instead of emitting an item.
   */
  Observable<IdCaptureKitAndroid> observeKit(Lazy<IdCaptureKitAndroid> kitProvider) {
    int counter = stateC + 101;
    stateD = counter % 128;
    Observable kitSource;
    if (counter % 2 != 0) {
      kitSource = Observable.fromCallable(() -> {
        int before = stateC + 49;
        stateD = before % 128;
        IdCaptureKitAndroid captureKit = kitProvider.get();
        int after = stateD + 109;
        stateC = after % 128;
        return captureKit;
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    } else {
      kitSource = Observable.fromCallable(() -> {
        int before = stateC + 49;
        stateD = before % 128;
        IdCaptureKitAndroid captureKit = kitProvider.get();
        int after = stateD + 109;
        stateC = after % 128;
        return captureKit;
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      int fault = 93 / 0;
    }
    counter = stateC + 65;
    stateD = counter % 128;
    return kitSource;
  }

  /**
   * arr holds four ints: the start offset i into the table, the length j, the amount k subtracted
   * at the end, and a rotation size. The steps run in a fixed order: map the table, slice j chars
   * from i, apply flag-selected transforms when bytes are present, rotate left by size, reverse
   * when asked, then subtract. The result string is placed in out[0].
   */
  private static void decryptString(boolean reverse, int[] arr, String string, Object[] out) {
    try {
      Object source = string;
      if (string != null) {
        int counter = stateA + 119;
        stateB = counter % 128;
        boolean fault = counter % 2 == 0;
        source = string.getBytes("");
        if (fault) {
          int length = ((Object[]) null).length;
        }
      }
      byte[] decodedBytes = (byte[]) source;
      DecodePosition position = new DecodePosition();
      int i = arr[0];
      int j = arr[1];
      int k = arr[2];
      int size = arr[3];
      // Mapping writes into a fresh array each call, so charTable itself is never modified.
      char[] chars = charTable;
      if (chars != null) {
        int counter = stateB + 35;
        stateA = counter % 128;
        int length = chars.length;
        char[] mapped = new char[length];
        for (int index = 0; index < length; index++) {
          char ch = chars[index];
          char mappedChar;
          try {
            Object[] args = {(int) ch};
            Map<Integer, Object> cache = ReflectionCache.cache;
            Object method = cache.get(1810493880);
            if (method == null) {
              int first = KeyEvent.keyCodeFromString("") + 928;
              int second = 37 - View.resolveSizeAndState(0, 0, 0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                  (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
              byte zero = (byte) 0;
              Object[] name = new Object[1];
              buildKeyString(zero, (byte) (zero | 0x36), (byte) -1, name);
              method = type.getMethod((String) name[0], int.class);
              cache.put(1810493880, method);
            }
            mappedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[index] = mappedChar;
        }
        chars = mapped;
      }
      char[] shiftedChars = new char[j];
      // This copy requires i + j to be no larger than the table length; otherwise System.arraycopy
      // throws IndexOutOfBoundsException, which leaves through rethrowUnchecked.
      System.arraycopy(chars, i, shiftedChars, 0x0, j);

      if (decodedBytes != null) {
        char[] xoredChars = new char[j];
        position.index = 0x0;
        char signbit = 0x0;
        while (position.index < j) {
          int current = position.index;
          int counter = stateB + 87;
          stateA = counter % 128;
          // A per-position flag in decodedBytes selects one of two reflective two-argument
          // transforms. The second argument is the previous output char, or 0 for the first
          // position.
          if (counter % 2 != 0 ? decodedBytes[current] == 0 : decodedBytes[current] == 1) {
            char ch = shiftedChars[current];
            char mappedChar;
            try {
              Object[] args = {(int) ch, (int) signbit};
              Map<Integer, Object> cache = ReflectionCache.cache;
              Object method = cache.get(1060317447);
              if (method == null) {
                int first = AndroidCharacter.getMirror('0') + 142;
                float maxVolume = AudioTrack.getMaxVolume();
                Class<?> type = (Class<?>) ReflectionCache.loadClass(first,
                    39 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                buildKeyString(zero, (byte) (zero | 0x34), (byte) -1, name);
                method = type.getMethod((String) name[0], int.class, int.class);
                cache.put(1060317447, method);
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            xoredChars[current] = mappedChar;
          } else {
            char ch = shiftedChars[current];
            char mappedChar;
            try {
              Object[] args = {(int) ch, (int) signbit};
              Map<Integer, Object> cache = ReflectionCache.cache;
              Object method = cache.get(-1587784126);
              if (method == null) {
                int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 317;
                int second = 43 - android.os.Process.getGidForName("");
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                    (char) (24827
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                buildKeyString(zero, zero, (byte) (zero - 1), name);
                method = type.getMethod((String) name[0], int.class, int.class);
                cache.put(-1587784126, method);
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            xoredChars[current] = mappedChar;
            counter = stateB + 117;
            stateA = counter % 128;
          }
          // Each output char becomes the chaining input for the next position, so the positions
          // must be processed strictly in order.
          signbit = xoredChars[position.index];
          // Advances the position
          try {
            Object[] args = {position, position};
            Map<Integer, Object> cache = ReflectionCache.cache;
            // As in decryptChars, the loop relies on this reflective call to advance
            // position.index. The later rotation, reverse and subtract loops increment it directly
            // instead.
            Object method = cache.get(-2059926071);
            if (method == null) {
              Class<?> type = (Class<?>) ReflectionCache.loadClass(142 - TextUtils.indexOf("", ""),
                  TextUtils.indexOf("", "") + 18,
                  (char) (8228 - KeyEvent.getDeadChar(0, 0)));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              Object[] name = new Object[1];
              buildKeyString(zero, one, (byte) -one, name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              cache.put(-2059926071, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        shiftedChars = xoredChars;
      }
      // This is a left rotation by size. For example, with j = 5 and size = 2, the chars abcde
      // become cdeab: the first two chars move to the tail and the remaining three shift to the
      // front.
      if (size > 0) {
        char[] swapBuffer = new char[j];
        System.arraycopy(shiftedChars, 0, swapBuffer, 0, j);
        System.arraycopy(swapBuffer, 0, shiftedChars, j - size, size);
        System.arraycopy(swapBuffer, size, shiftedChars, 0x0, j - size);
      }
      // Mirrors the array into a new buffer. Continuing the example, cdeab becomes baedc.
      if (reverse) {
        int counter = stateA + 121;
        stateB = counter % 128;
        char[] mirror = new char[j];
        position.index = 0x0;
        while (position.index < j) {
          counter = stateA + 71;
          stateB = counter % 128;
          mirror[position.index] = shiftedChars[j - position.index - 0x1];
          position.index++;
        }
        shiftedChars = mirror;
      }
      if (k > 0) {
        int counter = stateB + 25;
        stateA = counter % 128;
        position.index = 0;
        while (position.index < j) {
          counter = stateA + 79;
          stateB = counter % 128;
          // Subtracts k (arr[2]) from every char. The compound assignment narrows back to char, so
          // the result wraps modulo 65536; for example, code 100 with k = 3 becomes 97.
          shiftedChars[position.index] -= arr[2];
          position.index++;
        }
      }
      out[0] = new String(shiftedChars);
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Because the cast to T is erased, the original Throwable is thrown unchanged, checked or not.
   * The RuntimeException return type lets callers write throw rethrowUnchecked(...) so the
   * compiler treats that path as ending.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // These assignments run once, before any static method of the class can execute. The counters
    // start at 0 or 1, and the key and tables are ready before the first decode.
    stateA = 0x0;
    stateB = 0x1;
    stateC = 0x0;
    stateD = 0x1;
    xorKey = 3716429523188459300L;

    initTables();

    charTable = new char[]{};
  }
}
