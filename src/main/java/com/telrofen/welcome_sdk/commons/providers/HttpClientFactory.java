/*
 * Builds the OkHttp clients and Retrofit adapters the SDK talks to its backend with. Small factory
 * methods create the header, connectivity, progress, logging and pinning interceptors.
 * buildHttpClient assembles them into a builder with 30-second timeouts, and TLS settings come
 * from the listener when one is given. buildClient finishes that builder as it is, while
 * buildPinnedClient first adds certificate pinning. createDefaultRetrofit and
 * createAlternateRetrofit wrap a finished client for EnvironmentsConfig.baseUrl. The static
 * counters are shared by every instance and rewritten on nearly every call, and decodeString and
 * decodeBytes produce the log tag, the log messages and the reflective method names.
 */
package com.telrofen.welcome_sdk.commons.providers;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.EnvironmentsConfig;
import com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback;
import com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.runtime.support.cache.ReflectionCache;
import com.runtime.support.isShowCloseButton;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the HTTP clients, interceptors and API adapters used by the SDK.
 */
public class HttpClientFactory {
  /**
   * Byte table read by decodeBytes. The static initializer sets it to an empty array through
   * initEncodedBytes, so it is non-null once the class has loaded unless something reassigns this
   * public field.
   */
  public static byte[] encodedBytes = null;
  /**
   * Read only by decodeString.
   */
  private static int seedCounter;
  /**
   * callCounter and branchCounter are written alternately: most methods set one to (the other + a
   * constant) % 128, which keeps both in 0–127.
   */
  private static int callCounter;
  private static int branchCounter;
  /**
   * Passed as the second int argument to the reflective helper for every character decodeString
   * produces.
   */
  private static int decodeKey;
  /**
   * Returned by getListener. buildHttpClient does not read it and takes its listener as a
   * parameter instead.
   */
  IncodeWelcome.WelcomeListener listener;
  /**
   * When true, buildHttpClient adds the logging interceptor ahead of all the others.
   */
  boolean loggingEnabled;

  static {
    // Runs first so the byte table exists before any static or instance method can reach
    // decodeBytes.
    initEncodedBytes();
    seedCounter = 0;
    callCounter = 0;
    branchCounter = 1;
    decodeKey = 2002404916;
  }

  /**
   * Only stores its arguments. No client is built until one of the build methods is called.
   */
  public HttpClientFactory(IncodeWelcome.WelcomeListener listener, boolean loggingEnabled) {
    this.listener = listener;
    this.loggingEnabled = loggingEnabled;
  }

  /**
   * Decodes an obfuscated string through reflectively loaded helper methods and stores it in {@code out[0]}.
   */
  private static void decodeString(int length, int offset, String encoded, boolean reverse, int rotation, Object[] out) {
    // Every throwable from the steps below, checked or not, leaves through sneakyThrow in the
    // catch at the end.
    try {
      // A null encoded string yields a null source, so any length above 0 fails on the first read.
      // Length 0 with null gives an empty result.
      char[] source = (char[]) ((encoded != null ? 98 : 62) != 62 ? encoded.toCharArray() : encoded);
      // The cursor carries the loop index in values and the rotation in getCameraFacing. The loop
      // has no other step that changes values, so it ends only if the helper called with the
      // cursor moves values to length.
      isShowCloseButton cursor = new isShowCloseButton();
      char[] decoded = new char[length];
      cursor.values = 0;
      while (true) {
        int index = cursor.values;
        // Once the index reaches length, control falls through to rotation, reversal and the
        // result.
        if ((index < length ? 0 : 1) != 1) {
          // Adds offset to each source char, for example source char 5 with offset 3 gives 8
          // before the helper runs. The source must hold at least length chars.
          decoded[index] = (char) (offset + (cursor.valueOf = source[index]));
          char current = decoded[index];
          int key = decodeKey;
          Map<Integer, Object> cache;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) current;
            cache = ReflectionCache.cache;
            // The helper Method is looked up once and cached in ReflectionCache.cache under a
            // fixed id, so later characters and later calls skip the reflection lookup.
            Object method = cache.get(708296591);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass(628 - TextUtils.indexOf("", '0'),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41,
                  (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              // The helper's method name comes from decodeBytes with count 0.
              decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
              String methodName = (String) nameOut[0];
              Class[] paramTypes = new Class[2];
              paramTypes[1] = paramTypes[0] = int.class;
              method = helperClass.getMethod(methodName, paramTypes);
              cache.put(708296591, method);
            }
            // The helper receives (char, decodeKey) and returns the char that replaces the offset
            // value at 147.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps the helper's own exception in its cause. Rethrowing the cause
            // surfaces the original exception, and the reflective failure itself is rethrown when
            // there is none.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decoded[index] = charValue;
          try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            // This second helper takes the cursor twice. It is cached under its own id, and the
            // reversal loop shares that cache entry.
            Object method = cache.get(463980894);
            if (method == null) {
              int classId = 404 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class helperClass = (Class) ReflectionCache.loadClass(classId,
                  44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                  (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                  + 54374));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decodeBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
              cache.put(463980894, method);
            }
            ((Method) method).invoke(null, args);
            // Goes back to the top of the loop for the next index as updated through the cursor.
            continue;
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // Rotates left by rotation: chars [shift, length) move to the front and [0, shift) to the
        // end. For example "abcde" with rotation 2 becomes "cdeab". A rotation greater than length
        // makes arraycopy throw.
        if (rotation > 0) {
          cursor.getCameraFacing = rotation;
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          int shift = cursor.getCameraFacing;
          System.arraycopy(copy, 0, decoded, length - shift, shift);
          int shiftAgain = cursor.getCameraFacing;
          System.arraycopy(copy, shiftAgain, decoded, 0, length - shiftAgain);
          int step = seedCounter + 95;
          int wrapped = step % 128;
          int parity = step % 2;
        }
        // Reversal runs after rotation, so "cdeab" from the example above ends as "baedc".
        if (reverse) {
          char[] reversed = new char[length];
          cursor.values = 0;
          int step = seedCounter + 59;
          int wrapped = step % 128;
          int parity = step % 2;
          while (true) {
            int position = cursor.values;
            // Copies from the end of decoded. As in the first loop, only the helper call can
            // advance cursor.values.
            if (position < length) {
              reversed[position] = decoded[length - position - 1];
              try {
                Object[] args = new Object[2];
                args[1] = cursor;
                args[0] = cursor;
                Map<Integer, Object> cache = ReflectionCache.cache;
                Object method = cache.get(463980894);
                if (method == null) {
                  int classId = 404 - (ViewConfiguration.getScrollBarSize() >> 8);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class helperClass = (Class) ReflectionCache.loadClass(classId,
                      (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 43,
                      (char) (54373 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  cache.put(463980894, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            // decoded is swapped for the reversed copy only after every position has been filled.
            decoded = reversed;
            break;
          }
        }
        // Callers pass a one-element array and read the string back from its slot 0.
        out[0] = new String(decoded);
        return;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a short string from {@link #encodedBytes} and stores it in {@code out[0]}.
   */
  private static void decodeBytes(int base, byte count, int shift, Object[] out) {
    // The first byte starts from 72 - shift * 7, and the table is read from base * 4 + 4 onward.
    int value = 72 - shift * 7;
    int position = base * 4 + 4;
    byte[] table = HttpClientFactory.encodedBytes;
    // Output length is count * 3 + 1. Every caller passes count 0, so size is 1, the loop stores
    // the starting value and returns before reading the table. That is why an empty table does not
    // fail.
    int size = count * 3 + 1;
    byte[] bytes = new byte[size];
    int index;
    // The null-table branch shifts the read position by one and sets value to size - value.
    if (table == null) {
      index = 0;
      position++;
      value = size + -value;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (++index == size) {
        // The String(byte[], int) constructor takes the given high byte, so with 0 each char is
        // the byte's value read as 0–255.
        out[0] = new String(bytes, 0);
        return;
      }
      byte delta = table[position];
      position++;
      // Each later byte is the previous one minus the next table entry.
      value += -delta;
    }
  }

  /**
   * Builds an adapter whose calls go through the given client against url. The RxJava2 adapter
   * lets API interfaces return Rx types.
   */
  private Retrofit createRetrofit(OkHttpClient client, String url) {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(url);
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    builder.client(client);
    Retrofit apiAdapter = builder.build();
    int step = HttpClientFactory.branchCounter + 61;
    callCounter = step % 128;
    if ((step % 2 != 0 ? 1 : 0) != 0) {
      try {
        int fault = 97 / 0;
        return apiAdapter;
      } catch (Throwable e) {
        throw e;
      }
    }
    return apiAdapter;
  }

  /**
   * Called from the static initializer before any decoding can run.
   */
  static void initEncodedBytes() {
    encodedBytes = new byte[]{};
  }

  /**
   * Returns a builder rather than a client so buildPinnedClient can add a network interceptor and
   * pinning before building.
   */
  OkHttpClient.Builder buildHttpClient(ProgressCallback progressListener, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.WelcomeListener welcomeListener) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // True exactly when loggingEnabled is set. Added first, the logging interceptor runs
    // outermost, so it logs requests before connectivity, header and progress interceptors act on
    // them.
    if ((loggingEnabled ? 0 : 1) == 0) {
      int step = HttpClientFactory.branchCounter + 55;
      callCounter = step % 128;
      int odd = step % 2 != 0 ? 1 : 0;
      builder.addInterceptor(loggingInterceptor);
      if (odd != 0) {
        try {
          int fault = 40 / 0;
        } catch (Throwable e) {
          throw e;
        }
      }
    }
    // With a listener, the client takes the listener's socket factory, trust manager and hostname
    // verifier. Without one, only a debug line is logged and OkHttp's default TLS setup stays in
    // force.
    if (welcomeListener != null) {
      int step = HttpClientFactory.branchCounter + 63;
      callCounter = step % 128;
      int parity = step % 2;
      int tagLength = 13 - Color.blue(0);
      int tagOffset = 121 - KeyEvent.normalizeMetaState(0);
      int tagRotation = View.MeasureSpec.getMode(0) + 5;
      Object[] tagOut;
      Object[] tagResult = tagOut = new Object[1];
      decodeString(tagLength, tagOffset, "", true, tagRotation, tagOut);
      // The tag and the message both come from decodeString and are written with Log.d.
      String tag = ((String) tagResult[0]).intern();
      int messageLength = (ViewConfiguration.getEdgeSlop() >> 16) + 31;
      int messageOffset = KeyEvent.keyCodeFromString("") + 115;
      int messageRotation = 4 - Color.green(0);
      Object[] messageOut;
      Object[] messageResult = messageOut = new Object[1];
      decodeString(messageLength, messageOffset,
          "",
          false, messageRotation, messageOut);
      Log.d(tag, ((String) messageResult[0]).intern());
      // The two-argument form sets the socket factory together with the trust manager that goes
      // with it.
      builder.sslSocketFactory(welcomeListener.getSslSocketFactory(), welcomeListener.getTrustManager());
      builder.hostnameVerifier(welcomeListener.getHostnameVerifier());
    } else {
      int tagLength = Color.alpha(0) + 13;
      int tagOffset = Drawable.resolveOpacity(0, 0) + 121;
      int tagRotation = MotionEvent.axisFromString("") + 6;
      Object[] tagOut;
      Object[] tagResult = tagOut = new Object[1];
      decodeString(tagLength, tagOffset, "", true, tagRotation, tagOut);
      String tag = ((String) tagResult[0]).intern();
      int messageLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35;
      int messageOffset = MotionEvent.axisFromString("") + 114;
      int messageRotation = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      Object[] messageOut;
      Object[] messageResult = messageOut = new Object[1];
      decodeString(messageLength, messageOffset,
          "",
          true, messageRotation, messageOut);
      Log.d(tag, ((String) messageResult[0]).intern());
    }
    // Application interceptors run in the order added: connectivity, then header, then progress.
    builder.addInterceptor(connectivityInterceptor);
    builder.addInterceptor(headerInterceptor);
    builder.addInterceptor(progressListener);
    // Connect, read and write each get their own 30-second limit.
    TimeUnit unit = TimeUnit.SECONDS;
    builder.connectTimeout(30L, unit);
    builder.readTimeout(30L, unit);
    builder.writeTimeout(30L, unit);
    return builder;
  }

  /**
   * Returns a new HeaderInterceptor on each call.
   */
  HeaderInterceptor newClientConfig() {
    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    int step = callCounter + 43;
    branchCounter = step % 128;
    int parity = step % 2;
    return headerInterceptor;
  }

  ConnectivityInterceptor createApplicationComponent(Application application) {
    // The interceptor is bound to the application object passed in.
    ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
    int step = branchCounter + 57;
    callCounter = step % 128;
    int parity = step % 2;
    return connectivityInterceptor;
  }

  PublishSubject<IntPair> createProgressSubject() {
    int step = branchCounter + 115;
    callCounter = step % 128;
    int parity = step % 2;
    // A PublishSubject keeps nothing, so progress emitted before a subscriber arrives is lost.
    PublishSubject<IntPair> progressSubject = PublishSubject.create();
    int nextStep = branchCounter + 19;
    callCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return progressSubject;
  }

  ProgressCallback createProgressListener(PublishSubject<IntPair> progressSubject) {
    ProgressCallback progressCallback = new ProgressCallback((id, bytesRead, contentLength, done) -> {
      int tick = HttpClientFactory.branchCounter + 123;
      callCounter = tick % 128;
      int tickParity = tick % 2;
      // The percentage is computed only when something is subscribed.
      if (progressSubject.hasObservers()) {
        // The float division gives, for example, 512 of 2048 bytes → 25. A contentLength of 0
        // gives Integer.MAX_VALUE for bytesRead above 0 and 0 for bytesRead 0, and a negative
        // length gives a negative percentage.
        int round = Math.round(bytesRead * 100.0F / contentLength);
        progressSubject.onNext(new IntPair(id, round));
      }
      int nextTick = callCounter + 21;
      HttpClientFactory.branchCounter = nextTick % 128;
      if ((nextTick % 2 == 0 ? 55 : 42) != 55) {
        return;
      }
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable e) {
        throw e;
      }
    });
    int step = branchCounter + 41;
    callCounter = step % 128;
    int parity = step % 2;
    return progressCallback;
  }

  HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // BODY logs request and response lines, headers and full bodies.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    int step = HttpClientFactory.branchCounter + 23;
    callCounter = step % 128;
    if ((step % 2 != 0 ? 67 : 17) != 17) {
      try {
        ((Object) null).hashCode();
        return loggingInterceptor;
      } catch (Throwable e) {
        throw e;
      }
    }
    return loggingInterceptor;
  }

  /**
   * Builds the same client as buildClient plus pinning. The caller must supply the
   * SslPinningInterceptor, normally from newRetryConfig.
   */
  OkHttpClient buildPinnedClient(ProgressCallback progressListener, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.WelcomeListener welcomeListener, SslPinningInterceptor sslPinningInterceptor) {
    int step = branchCounter + 63;
    callCounter = step % 128;
    int parity = step % 2;
    OkHttpClient.Builder builder = buildHttpClient(progressListener, loggingInterceptor, headerInterceptor, connectivityInterceptor, welcomeListener);
    // Added as a network interceptor because only that level has the live connection and its
    // handshake.
    builder.addNetworkInterceptor(sslPinningInterceptor);
    // Pinning is configured against EnvironmentsConfig.baseUrl on the same builder before build().
    NetworkUtils.enableSSLPinning(builder, EnvironmentsConfig.baseUrl);
    OkHttpClient build = builder.build();
    int nextStep = callCounter + 121;
    branchCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return build;
  }

  /**
   * The same interceptors, timeouts and TLS choice as the pinned client, without any pinning.
   */
  OkHttpClient buildClient(ProgressCallback progressListener, HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.WelcomeListener welcomeListener) {
    int step = HttpClientFactory.branchCounter + 63;
    callCounter = step % 128;
    int parity = step % 2;
    OkHttpClient build = buildHttpClient(progressListener, loggingInterceptor, headerInterceptor, connectivityInterceptor, welcomeListener).build();
    int nextStep = callCounter + 115;
    HttpClientFactory.branchCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 68 : 70) != 68) {
      return build;
    }
    try {
      int fault = 77 / 0;
      return build;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Both branches produce the same adapter for EnvironmentsConfig.baseUrl, and the client passed
   * in decides whether calls are pinned.
   */
  Retrofit createDefaultRetrofit(OkHttpClient client) {
    int step = HttpClientFactory.branchCounter + 55;
    callCounter = step % 128;
    Retrofit createRetrofit;
    if ((step % 2 != 0 ? 69 : 79) != 79) {
      createRetrofit = createRetrofit(client, EnvironmentsConfig.baseUrl);
      try {
        int fault = 39 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      createRetrofit = createRetrofit(client, EnvironmentsConfig.baseUrl);
    }
    return createRetrofit;
  }

  /**
   * Uses the same base URL as createDefaultRetrofit. Only the counter it updates differs.
   */
  Retrofit createAlternateRetrofit(OkHttpClient client) {
    int step = callCounter + 67;
    HttpClientFactory.branchCounter = step % 128;
    Retrofit createRetrofit;
    if ((step % 2 == 0 ? 42 : 8) != 8) {
      createRetrofit = createRetrofit(client, EnvironmentsConfig.baseUrl);
      try {
        int fault = 6 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      createRetrofit = createRetrofit(client, EnvironmentsConfig.baseUrl);
    }
    return createRetrofit;
  }

  /**
   * Returns the listener given to the constructor.
   */
  IncodeWelcome.WelcomeListener getListener() {
    int counter = callCounter;
    int step = counter + 41;
    branchCounter = step % 128;
    int parity = step % 2;
    IncodeWelcome.WelcomeListener welcomeListener = this.listener;
    int nextStep = counter + 125;
    branchCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return welcomeListener;
  }

  /**
   * Each call makes a new interceptor with its own empty pin map, so clients built with different
   * instances learn and check pins separately.
   */
  SslPinningInterceptor newRetryConfig() {
    SslPinningInterceptor sslPinningInterceptor = new SslPinningInterceptor();
    int step = callCounter + 59;
    HttpClientFactory.branchCounter = step % 128;
    if ((step % 2 == 0 ? 1 : 0) != 1) {
      return sslPinningInterceptor;
    }
    try {
      int fault = 80 / 0;
      return sslPinningInterceptor;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is rethrown unchanged. Returning
    // RuntimeException lets callers write "throw sneakyThrow(...)" to end a path.
    throw (T) thrown;
  }
}
