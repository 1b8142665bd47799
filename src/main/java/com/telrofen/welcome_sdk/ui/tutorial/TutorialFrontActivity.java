/*
 * Shows a paged tutorial before the front of an ID is captured, then hands the capture settings on
 * to a validation screen. start() packs a phase and a category into an intent, and onCreate
 * injects the presenter, binds the views, reads those and further extras, and makes the continue
 * label follow the last page. Continue moves page by page and, on the last page, proceeds just as
 * skip does: proceed(true) forwards the stored extras to targetActivity and finishes. Back on the
 * first page asks to exit and then reports an abort. Every extra key is a string built at runtime
 * by extraKey.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.guard.runtime.LoopCounter;
import com.guard.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.FrontPagerAdapter;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

public class TutorialFrontActivity extends BaseScreenActivity implements BackComponent {
  /**
   * Byte table read by decodeName, which walks it to build helper method names; the static
   * initializer fills it through initNameData.
   */
  public static byte[] nameData = null;
  /**
   * Source characters for decodeString; a key of length n at offset o reads entries o to o+n-1.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument to the per-character mixing helper in decodeString.
   */
  private static long decodeSeed;

  @BindView(ResourceIds.viewPager) ViewPager viewPager;
  @BindView(ResourceIds.btnContinue) Button btnContinue;
  @BindView(ResourceIds.btnSkip) Button btnSkip;

  private IdCategory idCategory;
  private boolean isFlowRestart;
  private FrontPagerAdapter pagerAdapter;
  private Class<? extends BaseValidationActivity> targetActivity;
  private ValidationPhase validationPhase;
  private boolean isReturning;
  private IdScan.AutocaptureUXMode autocaptureMode;
  private IdScan.ScanStep scanStep;
  private boolean isTutorialReplay;
  /**
   * Filled by inject() in onCreate and used only on the abort path of proceed.
   */
  @Inject RetryIdScanPresenter navigator;

  static {
    // initNameData runs before encodedChars and decodeSeed are set, and class initialization
    // completes before start() or any extraKey call can run.
    initNameData();
    encodedChars = new char[]{};
    decodeSeed = -3991705143635025738L;
  }

  static void initNameData() {
    nameData = new byte[]{};
  }

  /** Opens the tutorial of an ID's front; its capture then takes the given phase and category. */
  public static void start(Context context, ValidationPhase validationPhase, IdCategory idCategory) {
    Intent intent = new Intent(context, TutorialFrontActivity.class);
    // The phase is read back and forwarded under the same (22, 750, 147) triple, so putting and
    // getting must use identical arguments to produce the same key.
    intent.putExtra(extraKey(22, (char) 750, 147), validationPhase);
    intent.putExtra(extraKey(15, (char) 0, 0), idCategory);
    // Android requires a new task when an activity is started from a context that is not an
    // Activity, such as an application context.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.tutorialFrontLayout);
    // Injection must happen before ButterKnife.bind and before any click can reach proceed, since
    // navigator is set here.
    TutorialFrontPresenter.Builder builder = TutorialFrontPresenter.builder();
    builder.setComponent(IncodeWelcome.getInstance().getComponent());
    builder.setView(new ScanViewHolder(TutorialFrontActivity.this));
    builder.build().inject(this);
    ButterKnife.bind(this);

    // Posting defers the width equalization until after layout, when both buttons have measured
    // sizes.
    btnSkip.post(() -> equalizeButtons());

    // Extras that start() does not supply fall back to false for the booleans and to null for the
    // others.
    idCategory = (IdCategory) getIntent().getSerializableExtra(extraKey(15, (char) 0, 0));
    isFlowRestart = getIntent().getBooleanExtra(extraKey(32, (char) 0, 15), false);
    isReturning = getIntent().getBooleanExtra(extraKey(32, (char) 867, 47), false);
    autocaptureMode = getIntent().getParcelableExtra(extraKey(22, (char) 50284, 79));
    scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(extraKey(13, (char) 0, 101));
    isTutorialReplay = getIntent().getBooleanExtra(extraKey(13, (char) 0, 114), false);

    EventUtils.sendTutorialShownEvent(IncodeWelcome.getInstance().getComponent().getRepository(),
        TutorialFrontActivity.this, idCategory);

    pagerAdapter = new FrontPagerAdapter(
        getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // With three pages the label switches at position 2 and switches back when the user
        // returns to 0 or 1.
        if (position == pagerAdapter.getCount() - 1) {
          btnContinue.setText(ResourceIdsGroupI.ResIdLowerF);
        } else {
          btnContinue.setText(ResourceIdsGroupI.ResIdLowerE);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    // The class extra is cast without a check, and when it is absent the default
    // ValidationActivity is used.
    targetActivity =
        (Class<? extends BaseValidationActivity>) getIntent().getSerializableExtra(
            extraKey(20, (char) 0, 127));

    if (targetActivity == null) {
      targetActivity = ValidationActivity.class;
    }

    validationPhase = (ValidationPhase) getIntent().getSerializableExtra(extraKey(22, (char) 750, 147));
  }

  /**
   * Runs once the buttons are laid out; the widths of both are equalized, and then the width of
   * btnContinue is fixed, so later label changes keep that width.
   */
  private void equalizeButtons() {
    LayoutUtils.equalizeWidths(btnSkip, btnContinue);
    LayoutUtils.setFixedWidth(btnContinue);
  }

  /**
   * Both buttons stay disabled from then on, so a second tap cannot start the next screen or
   * report the abort twice.
   */
  private void updateButtonStates() {
    btnContinue.setEnabled(false);
    btnSkip.setEnabled(false);
  }

  private void proceed(boolean goToValidation) {
    updateButtonStates();
    if (goToValidation) {
      Intent intent = new Intent(this, targetActivity);
      // Only a null phase is left out; the other extras are put even when their values are null.
      if (validationPhase != null) intent.putExtra(extraKey(22, (char) 750, 147), validationPhase);
      intent.putExtra(extraKey(15, (char) 0, 0), idCategory);
      intent.putExtra(extraKey(32, (char) 0, 15), isFlowRestart);
      intent.putExtra(extraKey(32, (char) 867, 47), isReturning);
      intent.putExtra(extraKey(22, (char) 50284, 79), autocaptureMode);
      intent.putExtra(extraKey(13, (char) 0, 101), scanStep);
      intent.putExtra(extraKey(13, (char) 0, 114), isTutorialReplay);
      startActivity(intent);
      // Finishing removes the tutorial, so back from the validation screen does not return here.
      finish();
    } else {
      navigator.reportScanAbort();
    }
  }

  /**
   * With three pages, taps on pages 0 and 1 advance, and a tap on page 2 proceeds to validation.
   */
  @OnClick public void btnContinueClicked() {
    if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
      proceed(true);
      EventUtils.sendContinueEvent(getSessionState(), this);
    } else {
      viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
  }

  /**
   * Skip proceeds from any page, the same as continue on the last page.
   */
  @OnClick public void btnSkipClicked() {
    proceed(true);
    EventUtils.sendContinueEvent(getSessionState(), this);
  }

  @Override public Modules getModules() {
    return Modules.ID;
  }

  @Override public ScreenName getScreenName() {
    return ScreenName.FRONT_ID_CAPTURE_TUTORIAL;
  }

  @Override public void onBackPressed() {
    // Back steps one page left; only on page 0 does it ask the base class for an exit
    // confirmation.
    if (viewPager.getCurrentItem() == 0) {
      onExitRequested((dialog, which) -> onExitConfirmed(dialog, which));
    } else {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
  }

  /**
   * The dialog and the button index are ignored; confirming always aborts the scan.
   */
  private void onExitConfirmed(DialogInterface dialog, int which) {
    proceed(false);
  }

  /**
   * The triple selects a slice of encodedChars, and interning makes equal keys share one String
   * instance.
   */
  private static String extraKey(int length, char key, int offset) {
    Object[] out = new Object[1];
    decodeString(length, key, offset, out);
    return ((String) out[0]).intern();
  }

  // Decodes a string of the given length from encodedChars, starting at offset,
  // through helper methods that are looked up reflectively and cached.
  private static void decodeString(int length, char key, int offset, Object[] out) {
    try {
      // The counter drives both loops and is moved only through advance(), never by a plain
      // increment.
      LoopCounter counter = new LoopCounter();
      long[] decoded = new long[length];
      counter.index = 0;
      while (counter.index < length) {
        int index = counter.index;
        char encoded = encodedChars[offset + index];
        Map<Integer, Object> methods;
        long value;
        try {
          Object[] args = {(int) encoded};
          methods = ReflectionCache.methods;
          // Each helper Method is cached under a fixed integer key, so the lookup by class and
          // decoded name happens only on the first miss.
          Object method = methods.get(-133930281);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass(984, 45, (char) 13182);
            Object[] name = new Object[1];
            decodeName((short) 0, (byte) 0, (byte) 0, name);
            method = type.getMethod((String) name[0], int.class);
            methods.put(-133930281, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a helper's exception in InvocationTargetException, and unwrapping it
          // rethrows the helper's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long position = counter.index;
        long seed = decodeSeed;
        long mixed;
        try {
          // The arguments are filled so that the call receives (value, position, decodeSeed, key)
          // in that order.
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = seed;
          args[1] = position;
          args[0] = value;
          Object method = methods.get(-606456589);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass(1342, 38, (char) 37153);
            Class<?>[] parameterTypes = new Class<?>[4];
            parameterTypes[0] = long.class;
            parameterTypes[1] = long.class;
            parameterTypes[2] = long.class;
            parameterTypes[3] = int.class;
            method = type.getMethod("", parameterTypes);
            methods.put(-606456589, method);
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = mixed;
        advance(counter);
      }

      char[] chars = new char[length];
      counter.index = 0;
      while (counter.index < length) {
        int index = counter.index;
        // The second pass narrows each mixed long to a char, keeping only its low 16 bits.
        chars[index] = (char) (int) decoded[index];
        advance(counter);
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // rethrow lets checked throwables escape a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Moves the counter on by calling the cached helper with the counter as both arguments.
  private static void advance(LoopCounter counter) throws Throwable {
    // The same counter object is passed as both arguments, and the helper updates the counter in
    // place.
    try {
      Object[] args = new Object[2];
      args[1] = counter;
      args[0] = counter;
      Map<Integer, Object> methods = ReflectionCache.methods;
      Object method = methods.get(-1614599003);
      if (method == null) {
        Class<?> type = (Class<?>) ReflectionCache.loadClass(1048, 19, (char) 0);
        Object[] name = new Object[1];
        decodeName((short) 0, (byte) 0, (byte) 1, name);
        method = type.getMethod((String) name[0], Object.class, Object.class);
        methods.put(-1614599003, method);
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

  /**
   * Builds length*2+1 bytes, starting at seed*6+98 and adding data[position] for each later byte;
   * with length 0 only one byte is produced, so seed 0 gives 98 and seed 1 gives 104, and the
   * table is never read.
   */
  private static void decodeName(short length, byte start, byte seed, Object[] out) {
    int position = 4 - start * 2;
    int size = length * 2 + 1;
    int value = seed * 6 + 98;
    byte[] data = nameData;
    byte[] bytes = new byte[size];
    int count = 0;
    // When the table is null, the start value is shifted by position and position moves one step
    // on before the loop.
    if (data == null) {
      value = position + value;
      position++;
    }
    while (true) {
      bytes[count] = (byte) value;
      if (++count == size) {
        // The hibyte constructor maps each byte to a char in the range 0 to 255, with a zero high
        // byte.
        out[0] = new String(bytes, 0);
        return;
      }
      byte step = data[position];
      position++;
      value = step + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
