/*
 * Connects seven views of a CURP-entry layout to fields on a GenerateCurpFragment and forwards
 * their events to the fragment's handler methods. The constructor handles each view in the same
 * way: it looks the view up by resource id with Utils.findRequiredView, casts it with
 * Utils.castView into the matching fragment field, and attaches a TextWatcher, an item-selected
 * listener or a debounced click listener. The description strings passed to those ButterKnife
 * helpers are built at runtime by decodeIndexed or decodeKeyed. Both methods call helper methods
 * found by reflection and stored in ReflectionCache.cache under integer keys, so each Method is
 * looked up once. unbind reverses the text-watcher part of the binding and can run only once per
 * instance.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.protection.strings.DecodeState;
import com.protection.strings.XorState;
import com.protection.strings.cache.ReflectionCache;
import com.telrofen.welcome_sdk.ResourceIds;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds the bound fragment from construction until unbind. Also holds the three text watchers it
 * added, so that unbind can remove those same instances.
 */
public class GenerateCurpFragment_ViewBinding implements Unbinder {
  /**
   * Read by decodeMethodName as the table of byte deltas, and by decodeIndexed and decodeKeyed
   * when building the first argument of decodeMethodName. It is assigned in the static initializer
   * before any decode method can run.
   */
  public static byte[] keyBytes = null;
  /**
   * flowCounter and flowStep are updated modulo 128 inside the decode methods. No output of either
   * decode method is derived from them.
   */
  private static int flowCounter;
  private static int flowStep;
  /**
   * Chooses the input path in decodeIndexed. The byte path runs whenever useByteInput is true and
   * returns before the char-flag test. The indices path is taken only when useByteInput is false
   * and useCharInput is false.
   */
  private static boolean useCharInput;
  private static boolean useByteInput;
  /**
   * Passed as the only argument to the reflective helper whose int result becomes the shift
   * subtracted from every table character in decodeIndexed.
   */
  private static int offsetSeed;
  /**
   * Base table for decodeIndexed. Each entry is mapped through a reflective char helper before
   * use, and the mapped copy is held in a local variable, so this array itself is never modified.
   */
  private static char[] charTable;
  /**
   * intKey, charKey and longKey are each XORed with the same 64-bit constant inside decodeKeyed
   * and then combined into every output character.
   */
  private static int intKey;
  private static char charKey;
  private static long longKey;
  /**
   * Kept as fields because removeTextChangedListener needs the same instance that was added in the
   * constructor.
   */
  private TextWatcher nameWatcher;
  private TextWatcher firstLastNameWatcher;
  private TextWatcher secondLastNameWatcher;

  static {
    // initKeyBytes runs first, so keyBytes is assigned before any later code in this class can
    // read it.
    initKeyBytes();
    flowCounter = 0;
    flowStep = 1;
    useCharInput = true;
    useByteInput = true;
    offsetSeed = -281996505;
    charTable = new char[]{};
    intKey = 1847161140;
    charKey = '\u01be';
    longKey = 5279885296609329598L;
  }

  /**
   * Null after unbind. The unbind method uses this null value to detect a second call.
   */
  private GenerateCurpFragment target;

  @Override
  public void unbind() {
    // Copies the field into a local first, so the field can be cleared while the views are still
    // reachable through the local.
    GenerateCurpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the listeners are removed. If any later step throws, a repeated unbind still
    // fails fast instead of running the same steps again.
    this.target = null;
    ((TextView) target.editTextName).removeTextChangedListener(nameWatcher);
    ((TextView) target.editTextFirstLastName).removeTextChangedListener(firstLastNameWatcher);
    ((TextView) target.editTextSecondLastName).removeTextChangedListener(secondLastNameWatcher);
    // Fields are set to null only after the watchers are removed, because the removal calls read
    // these same fields. The item-selected and click listeners stay attached to their views.
    target.editTextName = null;
    target.editTextFirstLastName = null;
    target.editTextSecondLastName = null;
    target.dropDownGender = null;
    target.textViewBirthDate = null;
    target.dropDownState = null;
    target.btnContinue = null;
  }

  /**
   * Binds the views in a fixed order: name, first last name, second last name, gender, birth date,
   * state, continue. Any view that is missing or has the wrong type stops the constructor at that
   * point, leaving the later fields unassigned.
   */
  public GenerateCurpFragment_ViewBinding(final GenerateCurpFragment fragment, View source) {
    this.target = fragment;
    // Each view uses two decoded strings: one for the lookup by id and one for the cast into the
    // fragment field. ButterKnife uses these strings when it reports a missing view or a type
    // mismatch.
    int nameId = ResourceIds.editTextName;
    float maxVolume = AudioTrack.getMaxVolume();
    // The expression (x > 0 ? 1 : x == 0 ? 0 : -1) is the sign of x. It appears throughout this
    // file, where platform return values are turned into small integers added to fixed offsets.
    int nameViewOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
    Object[] nameViewDescription = new Object[1];
    decodeIndexed(null, null, nameViewOffset, "", nameViewDescription);
    // findRequiredView throws IllegalStateException when no view with this id exists under source.
    View nameView = Utils.findRequiredView(source, nameId, ((String) nameViewDescription[0]).intern());
    int nameFieldOffset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
    Object[] nameFieldDescription = new Object[1];
    decodeIndexed(null, null, nameFieldOffset, "", nameFieldDescription);
    // castView checks the found view against EditText and stores it. A view of another type causes
    // an IllegalStateException here instead of a later ClassCastException.
    fragment.editTextName = Utils.castView(nameView, nameId, ((String) nameFieldDescription[0]).intern(), EditText.class);
    // The counter and step fields in each anonymous listener are static. Their values are
    // therefore shared by every instance of that listener class, and they are only used to choose
    // a branch.
    nameWatcher = new TextWatcher() {
      private static int counter;
      private static int step = 1;

      @Override
      public void afterTextChanged(Editable editable) {
        // Each callback adds a constant to one of the two fields, stores the result modulo 128 in
        // the other field, and then branches on its parity.
        int next = step + 107;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
          try {
            ((Object) null).hashCode();
            return;
          } catch (Throwable error) {
            throw error;
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int next = counter + 3;
        step = next % 128;
        int parity = next % 2;
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both branches call fragment.nameChanged(), so the fragment is told about every text
        // change whatever the parity.
        int next = counter + 15;
        step = next % 128;
        if ((next % 2 == 0 ? 97 : 73) != 73) {
          fragment.nameChanged();
          try {
            ((Object) null).hashCode();
          } catch (Throwable error) {
            throw error;
          }
        } else {
          fragment.nameChanged();
        }
      }
    };
    ((TextView) nameView).addTextChangedListener(nameWatcher);

    int firstLastNameId = ResourceIds.editTextFirstLastName;
    int firstLastNameViewOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
    Object[] firstLastNameViewDescription = new Object[1];
    decodeIndexed(null, null, firstLastNameViewOffset, "", firstLastNameViewDescription);
    View firstLastNameView = Utils.findRequiredView(source, firstLastNameId, ((String) firstLastNameViewDescription[0]).intern());
    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The offset is
    // therefore -16777089 + 16777216 = 127.
    int firstLastNameFieldOffset = -16777089 - Color.rgb(0, 0, 0);
    Object[] firstLastNameFieldDescription = new Object[1];
    decodeIndexed(null, null, firstLastNameFieldOffset, "", firstLastNameFieldDescription);
    fragment.editTextFirstLastName = Utils.castView(firstLastNameView, firstLastNameId, ((String) firstLastNameFieldDescription[0]).intern(), EditText.class);
    // Forwards onTextChanged to firstLastNameChanged. The other two callbacks only update this
    // listener's counter and step.
    firstLastNameWatcher = new TextWatcher() {
      private static int counter;
      private static int step = 1;

      @Override
      public void afterTextChanged(Editable editable) {
        int next = counter + 85;
        step = next % 128;
        if ((next % 2 == 0 ? 49 : 79) != 79) {
          try {
            ((Object) null).hashCode();
            return;
          } catch (Throwable error) {
            throw error;
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int next = step + 41;
        counter = next % 128;
        int parity = next % 2;
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // For example, with counter at 0, next is 1, which is odd and selects the else branch.
        // That branch makes the plain call to firstLastNameChanged.
        int next = counter + 1;
        step = next % 128;
        if ((next % 2 == 0 ? 85 : 95) != 95) {
          fragment.firstLastNameChanged();
          try {
            int crash = 55 / 0;
          } catch (Throwable error) {
            throw error;
          }
        } else {
          fragment.firstLastNameChanged();
        }
        // A second update after the forwarding call, so step and counter both move on each text
        // change.
        int following = step + 125;
        counter = following % 128;
        int parity = following % 2;
      }
    };
    ((TextView) firstLastNameView).addTextChangedListener(firstLastNameWatcher);

    int secondLastNameId = ResourceIds.editTextSecondLastName;
    double secondLastNameDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // This view's lookup uses decodeIndexed, but its cast description below uses decodeKeyed. Each
    // string is produced by its own call, with no value shared between them.
    int secondLastNameViewOffset = 127 - (secondLastNameDegrees > 0.0 ? 1 : secondLastNameDegrees == 0.0 ? 0 : -1);
    Object[] secondLastNameViewDescription = new Object[1];
    decodeIndexed(null, null, secondLastNameViewOffset, "", secondLastNameViewDescription);
    View secondLastNameView = Utils.findRequiredView(source, secondLastNameId, ((String) secondLastNameViewDescription[0]).intern());
    // For decodeKeyed, the shift is added to the third index-key character and the mask is XORed
    // into the first value-key character before decoding starts.
    int secondLastNameFieldShift = ViewConfiguration.getPressedStateDuration() >> 16;
    // Color.argb(0, 0, 0, 0) is 0, so the mask is the char 11094.
    char secondLastNameFieldMask = (char) (11094 - Color.argb(0, 0, 0, 0));
    Object[] secondLastNameFieldDescription = new Object[1];
    decodeKeyed(secondLastNameFieldShift, "", secondLastNameFieldMask, "", "", secondLastNameFieldDescription);
    fragment.editTextSecondLastName = Utils.castView(secondLastNameView, secondLastNameId, ((String) secondLastNameFieldDescription[0]).intern(), EditText.class);
    // Only onTextChanged reaches the fragment. beforeTextChanged and afterTextChanged just advance
    // this listener's own static fields.
    secondLastNameWatcher = new TextWatcher() {
      private static int counter;
      private static int step = 1;

      @Override
      public void afterTextChanged(Editable editable) {
        int next = step + 81;
        counter = next % 128;
        int parity = next % 2;
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int next = step + 29;
        counter = next % 128;
        if ((next % 2 != 0 ? 77 : 30) != 77) {
          return;
        }
        try {
          int crash = 69 / 0;
          return;
        } catch (Throwable error) {
          throw error;
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both branches call secondLastNameChanged.
        int next = counter + 83;
        step = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
          fragment.secondLastNameChanged();
          try {
            int crash = 5 / 0;
          } catch (Throwable error) {
            throw error;
          }
        } else {
          fragment.secondLastNameChanged();
        }
      }
    };
    ((TextView) secondLastNameView).addTextChangedListener(secondLastNameWatcher);

    int genderId = ResourceIds.dropDownGender;
    double genderDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // Sign of the converted degrees, used as the shift for the gender lookup description.
    int genderViewShift = genderDegrees > 0.0 ? 1 : genderDegrees == 0.0 ? 0 : -1;
    char genderViewMask = (char) (14537 - AndroidCharacter.getMirror('0'));
    Object[] genderViewDescription = new Object[1];
    decodeKeyed(genderViewShift, "", genderViewMask, "", "", genderViewDescription);
    View genderView = Utils.findRequiredView(source, genderId, ((String) genderViewDescription[0]).intern());
    int capsMode = TextUtils.getCapsMode("", 0, 0);
    char genderFieldMask = (char) ExpandableListView.getPackedPositionType(0L);
    Object[] genderFieldDescription = new Object[1];
    decodeKeyed(capsMode, "", genderFieldMask, "", "", genderFieldDescription);
    // The gender and state dropdowns are cast to Spinner, but their listeners are attached through
    // the AdapterView view type.
    fragment.dropDownGender = Utils.castView(genderView, genderId, ((String) genderFieldDescription[0]).intern(), Spinner.class);
    ((AdapterView) genderView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // onItemSelected forwards to onGenderSelected without the position. onNothingSelected does
      // not call the fragment.
      private static int counter;
      private static int step = 1;

      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        // For example, starting from step 1, next is 108, which is even. That selects the plain
        // call to onGenderSelected, and counter becomes 108.
        int next = step + 107;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
          fragment.onGenderSelected();
          try {
            int crash = 54 / 0;
          } catch (Throwable error) {
            throw error;
          }
        } else {
          fragment.onGenderSelected();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        int next = counter + 111;
        step = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
          return;
        }
        try {
          ((Object) null).hashCode();
          return;
        } catch (Throwable error) {
          throw error;
        }
      }
    });

    // The birth-date entry is a TextView, not an input field. The user picks a date by tapping it,
    // which calls selectBirthDate.
    int birthDateId = ResourceIds.textViewBirthDate;
    int trimmedLength = TextUtils.getTrimmedLength("");
    char birthDateViewMask = (char) (13760 - TextUtils.lastIndexOf("", '0', 0));
    Object[] birthDateViewDescription = new Object[1];
    decodeKeyed(trimmedLength, "", birthDateViewMask, "", "", birthDateViewDescription);
    View birthDateView = Utils.findRequiredView(source, birthDateId, ((String) birthDateViewDescription[0]).intern());
    // ViewConfiguration.getJumpTapTimeout() is a small millisecond count, so shifting it right by
    // 16 gives 0.
    int birthDateFieldShift = -868775361 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    // The sign of the scroll friction minus 1. With the positive default friction this gives 0.
    char birthDateFieldMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
    Object[] birthDateFieldDescription = new Object[1];
    decodeKeyed(birthDateFieldShift, "", birthDateFieldMask, "", "", birthDateFieldDescription);
    fragment.textViewBirthDate = Utils.castView(birthDateView, birthDateId, ((String) birthDateFieldDescription[0]).intern(), TextView.class);
    // DebouncingOnClickListener drops further clicks until the re-enable it posts after the first
    // click has run. This keeps a fast double tap from opening the picker twice.
    birthDateView.setOnClickListener(new DebouncingOnClickListener() {
      private static int counter;
      private static int step = 1;

      @Override
      public void doClick(View clicked) {
        // selectBirthDate is called on every click that gets through. The counter updates before
        // and after it do not affect the call.
        int next = step + 17;
        counter = next % 128;
        int parity = next % 2;
        fragment.selectBirthDate();
        int following = counter + 97;
        step = following % 128;
        int followingParity = following % 2;
      }
    });

    int stateId = ResourceIds.dropDownState;
    int stateViewOffset = 127 - View.getDefaultSize(0, 0);
    Object[] stateViewDescription = new Object[1];
    decodeIndexed(null, null, stateViewOffset, "", stateViewDescription);
    View stateView = Utils.findRequiredView(source, stateId, ((String) stateViewDescription[0]).intern());
    // View.MeasureSpec.getMode(0) masks off the top two bits of 0, which gives 0, so the offset is
    // 127.
    int stateFieldOffset = 127 - View.MeasureSpec.getMode(0);
    Object[] stateFieldDescription = new Object[1];
    decodeIndexed(null, null, stateFieldOffset, "", stateFieldDescription);
    fragment.dropDownState = Utils.castView(stateView, stateId, ((String) stateFieldDescription[0]).intern(), Spinner.class);
    ((AdapterView) stateView).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Unlike the other listeners, this one stores no counter. Its computed values stay in locals
      // and step never changes from 1.
      private static int step = 1;

      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        // Because step is always 1, next is always 50, which is even, so onItemSelected always
        // takes the first branch.
        int next = step + 49;
        int nextCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
          // Passes the selected position, so the fragment receives the index into the spinner's
          // adapter.
          fragment.onStateSelected(position);
        } else {
          fragment.onStateSelected(position);
          try {
            ((Object) null).hashCode();
          } catch (Throwable error) {
            throw error;
          }
        }
        int following = step + 5;
        int followingCounter = following % 128;
        int followingParity = following % 2;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        int next = step + 61;
        int nextCounter = next % 128;
        int parity = next % 2;
      }
    });

    // The continue button is bound the same way as the other views. Its click handler is debounced
    // like the birth-date view.
    int continueId = ResourceIds.btnContinue;
    int continueViewShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 661494195;
    char continueViewMask = (char) (58542 - AndroidCharacter.getMirror('0'));
    Object[] continueViewDescription = new Object[1];
    decodeKeyed(continueViewShift, "", continueViewMask, "", "", continueViewDescription);
    View continueView = Utils.findRequiredView(source, continueId, ((String) continueViewDescription[0]).intern());
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // elapsedRealtimeNanos is positive on a running device, so this evaluates to 934987032. The
    // same kind of sign test is applied to uptimeMillis on the next lines.
    int continueFieldShift = 934987033 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    long uptimeMillis = SystemClock.uptimeMillis();
    char continueFieldMask = (char) (31288 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    Object[] continueFieldDescription = new Object[1];
    decodeKeyed(continueFieldShift, "", continueFieldMask, "", "", continueFieldDescription);
    fragment.btnContinue = Utils.castView(continueView, continueId, ((String) continueFieldDescription[0]).intern(), Button.class);
    // Both branches call onBtnContinueClicked.
    continueView.setOnClickListener(new DebouncingOnClickListener() {
      private static int step = 1;

      @Override
      public void doClick(View clicked) {
        int next = step + 75;
        int nextCounter = next % 128;
        if ((next % 2 != 0 ? 93 : 80) != 93) {
          fragment.onBtnContinueClicked();
        } else {
          fragment.onBtnContinueClicked();
          try {
            int crash = 21 / 0;
          } catch (Throwable error) {
            throw error;
          }
        }
      }
    });
  }

  // Builds a string by looking up characters of the char table through reflectively resolved helpers.
  private static void decodeIndexed(int[] indices, String chars, int offset, String bytes, Object[] out) {
    // The indices, chars and bytes inputs are alternatives. Only one is read, chosen by
    // useByteInput and useCharInput.
    try {
      byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
      Object charSource;
      if ((chars != null ? 0 : 1) != 1) {
        charSource = chars.toCharArray();
        int next = flowCounter + 11;
        flowStep = next % 128;
        int parity = next % 2;
      } else {
        charSource = chars;
      }
      char[] charInput = (char[]) charSource;
      // Shares the loop position and length with the reflective step helper, which is given this
      // object.
      DecodeState state = new DecodeState();
      char[] table = charTable;
      // When charTable is non-null, every entry is replaced by the result of a one-argument char
      // helper, and the mapped copy becomes the table used below.
      if ((table != null ? 59 : 32) == 59) {
        int length = table.length;
        char[] mapped = new char[length];
        for (int index = 0; index < length; index++) {
          char original = table[index];
          char charValue;
          try {
            Object[] args = {(int) original};
            Map<Integer, Object> cache = ReflectionCache.cache;
            // Looks up the cached Method under a fixed integer key. When the key is missing, it
            // resolves the class, builds the method name and stores the Method, so later calls
            // skip getMethod.
            Object method = cache.get(-356544116);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(Color.green(0) + 873,
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                  (char) (64635 - KeyEvent.getDeadChar(0, 0)));
              byte first = (byte) -keyBytes[3];
              byte second = (byte) 0;
              Object[] name = new Object[1];
              decodeMethodName(first, second, (byte) second, name);
              method = type.getMethod((String) name[0], int.class);
              cache.put(-356544116, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable error) {
            // Reflective calls wrap the target's exception in InvocationTargetException. Throwing
            // the cause lets the helper's own exception reach the caller.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
          mapped[index] = charValue;
        }
        table = mapped;
      }
      // The shift comes from the helper method called with offsetSeed. It is computed once per
      // call and subtracted from every table character.
      int seed = offsetSeed;
      int shift;
      try {
        Object[] args = {seed};
        Map<Integer, Object> cache = ReflectionCache.cache;
        Object method = cache.get(-958951840);
        if (method == null) {
          int classIndex = ExpandableListView.getPackedPositionChild(0L) + 1252;
          int classLength = Gravity.getAbsoluteGravity(0, 0) + 19;
          float scrollFriction = ViewConfiguration.getScrollFriction();
          Class type = (Class) ReflectionCache.resolveClass(classIndex, classLength,
              (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
          byte zero = (byte) 0;
          Object[] name = new Object[1];
          decodeMethodName((byte) 11, zero, (byte) zero, name);
          method = type.getMethod((String) name[0], int.class);
          cache.put(-958951840, method);
        }
        shift = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable error) {
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Byte path. It reads the input in reverse: position p uses byte length-1-p, adds offset,
      // indexes the table and subtracts shift.
      if (useByteInput) {
        int next = flowCounter + 85;
        flowStep = next % 128;
        int parity = next % 2;
        char[] decoded = new char[state.length = byteInput.length];
        state.index = 0;
        while (true) {
          int position = state.index;
          int length = state.length;
          // The loop only ends when the reflective helper, given the same state object twice,
          // advances state.index. This path does not increment it itself.
          if (position < length) {
            length--;
            decoded[position] = (char) (table[byteInput[length - position] + offset] - shift);
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map<Integer, Object> cache = ReflectionCache.cache;
              Object method = cache.get(1349624526);
              if (method == null) {
                Class type = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 523,
                    TextUtils.getTrimmedLength("") + 18,
                    (char) ExpandableListView.getPackedPositionGroup(0L));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeMethodName((byte) 10, zero, (byte) zero, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                cache.put(1349624526, method);
              }
              ((Method) method).invoke(null, args);
              // Skips to the next iteration without writing out. The output is assigned only once
              // position reaches length.
              continue;
            } catch (Throwable error) {
              Throwable cause = error.getCause();
              if (cause != null) {
                throw cause;
              }
              throw error;
            }
          }
          out[0] = new String(decoded);
          return;
        }
      }
      // Indices path. The index is reduced by offset instead of increased, and the loop moves
      // position itself without the reflective step.
      if ((useCharInput ? 97 : 51) != 97) {
        char[] decoded = new char[state.length = indices.length];
        int position = 0;
        while (true) {
          state.index = position;
          position = state.index;
          int length = state.length;
          if (position >= length) {
            break;
          }
          length--;
          decoded[position] = (char) (table[indices[length - position] - offset] - shift);
          position++;
        }
        out[0] = new String(decoded);
        return;
      }
      // Char path. It follows the same reverse-order rule as the byte path, subtracts offset, and
      // relies on the reflective step to advance state.index.
      char[] decoded = new char[state.length = charInput.length];
      state.index = 0;
      while (true) {
        int position = state.index;
        int length = state.length;
        if ((position < length ? 50 : 33) != 33) {
          length--;
          decoded[position] = (char) (table[charInput[length - position] - offset] - shift);
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Map<Integer, Object> cache = ReflectionCache.cache;
            Object method = cache.get(1349624526);
            if (method == null) {
              int classIndex = Color.red(0) + 522;
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class type = (Class) ReflectionCache.resolveClass(classIndex,
                  (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                  + 18, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
              byte zero = (byte) 0;
              Object[] name = new Object[1];
              decodeMethodName((byte) 10, zero, (byte) zero, name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              cache.put(1349624526, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        out[0] = new String(decoded);
        return;
      }
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions from the reflective calls leave this method without a
      // throws clause.
      throw rethrow(thrown);
    }
  }

  // Builds a string by mixing the input with two key arrays and the static xor keys.
  private static void decodeKeyed(int keyShift, String indexKey, char keyMask, String valueKey, String input, Object[] out) {
    // The flowStep and flowCounter updates here only change those static fields and do not affect
    // the result.
    try {
      int next = flowStep + 109;
      flowCounter = next % 128;
      int parity = next % 2;
      int odd = 1;
      Object inputSource;
      if ((input != null ? 1 : 0) != 0) {
        inputSource = input.toCharArray();
        int step = flowStep + 77;
        flowCounter = step % 128;
        int stepParity = step % 2;
      } else {
        inputSource = input;
      }
      char[] inputChars = (char[]) inputSource;
      char[] valueKeyChars = (char[]) (valueKey != null ? valueKey.toCharArray() : valueKey);
      char[] indexKeyChars = (char[]) (indexKey != null ? indexKey.toCharArray() : indexKey);
      XorState state = new XorState();
      // The key strings are copied into fresh arrays before changes are made, so the local arrays
      // can be changed freely. values[state.index % 4] needs at least four value characters, and
      // indexes[2] needs at least three index characters.
      int valueLength = valueKeyChars.length;
      char[] values = new char[valueLength];
      int indexLength = indexKeyChars.length;
      char[] indexes = new char[indexLength];
      System.arraycopy(valueKeyChars, 0, values, 0, valueLength);
      System.arraycopy(indexKeyChars, 0, indexes, 0, indexLength);
      values[0] ^= keyMask;
      indexes[2] += (char) keyShift;
      int length = inputChars.length;
      char[] decoded = new char[length];
      state.index = 0;
      while (true) {
        // Exit test. When state.index reaches the input length, the collected characters become
        // the result in out[0].
        if ((state.index < length ? 49 : 30) != 49) {
          String result = new String(decoded);
          int step = flowStep + 27;
          flowCounter = step % 128;
          if ((step % 2 == 0 ? 0 : odd) != 0) {
            try {
              ((Object) null).hashCode();
              out[0] = result;
              return;
            } catch (Throwable error) {
              throw error;
            }
          }
          out[0] = result;
          return;
        }
        Map<Integer, Object> cache;
        int firstIndex;
        try {
          // firstIndex and secondIndex are read from state through two separate one-argument
          // helpers. They pick which index and value slots are read and overwritten on this round.
          Object[] args = {state};
          cache = ReflectionCache.cache;
          Object method = cache.get(1778797213);
          if (method == null) {
            Class type = (Class) ReflectionCache.resolveClass(1251 - View.getDefaultSize(0, 0),
                19 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (-1 - android.os.Process.getGidForName("")));
            byte first = (byte) 3;
            byte second = (byte) (first - 3);
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            method = type.getMethod((String) name[0], Object.class);
            cache.put(1778797213, method);
          }
          firstIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        int secondIndex;
        try {
          Object[] args = {state};
          Object method = cache.get(319711181);
          if (method == null) {
            int classIndex = 1215 - Color.green(0);
            float minVolume = AudioTrack.getMinVolume();
            Class type = (Class) ReflectionCache.resolveClass(classIndex, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19,
                (char) View.resolveSize(0, 0));
            byte first = (byte) keyBytes.length;
            byte second = (byte) (first - 4);
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            method = type.getMethod((String) name[0], Object.class);
            cache.put(319711181, method);
          }
          secondIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // The value slot chosen by position modulo 4, multiplied by 32718, is passed with state
        // and an index character to a three-argument helper. That helper's effect on state
        // supplies state.value below.
        int mixed = values[state.index % 4] * 32718;
        char indexChar = indexes[firstIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) indexChar;
          args[1] = mixed;
          args[0] = state;
          Object method = cache.get(1851941350);
          if (method == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float pointLength = PointF.length(0.0F, 0.0F);
            Class type = (Class) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 447,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 25,
                (char) TextUtils.getOffsetBefore("", 0));
            byte first = (byte) 2;
            byte second = (byte) (first - 2);
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            String methodName = (String) name[0];
            Class[] parameterTypes = new Class[3];
            parameterTypes[0] = Object.class;
            parameterTypes[2] = parameterTypes[1] = int.class;
            method = type.getMethod(methodName, parameterTypes);
            cache.put(1851941350, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // Second mixing step. Its char result overwrites indexes[secondIndex], and
        // values[secondIndex] takes state.value. This is how each output character depends on the
        // earlier rounds.
        int scaled = values[secondIndex] * 32718;
        char nextIndexChar = indexes[firstIndex];
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = (int) nextIndexChar;
          args[0] = scaled;
          Object method = cache.get(1023029907);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float complexToFloat = TypedValue.complexToFloat(0);
            Class type = (Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 964,
                19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (char) (46193 - TextUtils.lastIndexOf("", '0', 0, 0)));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            String methodName = (String) name[0];
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = type.getMethod(methodName, parameterTypes);
            cache.put(1023029907, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        indexes[secondIndex] = charValue;
        values[secondIndex] = state.value;
        int position = state.index;
        char inputChar = inputChars[position];
        // Each output character is the new value slot XOR the input character, XOR the three
        // static keys after each is XORed with the same constant. The cast to char keeps only the
        // low 16 bits.
        long mixedKey = values[secondIndex] ^ inputChar ^ (longKey ^ 0x4945ebb4073501beL);
        decoded[position] = (char) (int) ((int) (intKey ^ 0x4945ebb4073501beL) ^ mixedKey ^ (char) (int) (charKey ^ 0x4945ebb4073501beL));
        // The only place state.index advances in this loop.
        state.index = position + 1;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes the name of a reflectively called helper method from the key bytes.
  private static void decodeMethodName(byte first, byte second, byte third, Object[] out) {
    // The start index is 4 - 3*second, the name length is 1 - 3*third, and the first character is
    // 118 - first. With third 0, the name is one character long and the loop returns before
    // reading source.
    int index = 4 - second * 3;
    int length = 1 - third * 3;
    byte[] source = GenerateCurpFragment_ViewBinding.keyBytes;
    int value = 118 - first;
    byte[] result = new byte[length];
    int position;
    // When keyBytes is null, the first character is derived from the start index and length
    // instead of from first.
    if (source == null) {
      int previous = index;
      index++;
      value = previous + -length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      // Each character is the previous one minus the next delta from source, and reading continues
      // forward from the start index.
      int nextPosition = position + 1;
      result[position] = (byte) value;
      if (nextPosition == length) {
        // new String(bytes, hibyte) with hibyte 0 maps each byte to the char (b & 0xff), with no
        // charset involved.
        out[0] = new String(result, 0);
        return;
      }
      byte delta = source[index];
      index++;
      value += -delta;
      position = nextPosition;
    }
  }

  static void initKeyBytes() {
    // Called from the static initializer, so keyBytes is assigned when the class loads.
    keyBytes = new byte[]{};
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast means any throwable, checked or not, propagates unchanged. The
    // RuntimeException return type lets callers write throw rethrow(t), and the method never
    // returns normally.
    throw (T) thrown;
  }
}
