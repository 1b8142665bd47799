/*
 * Chat pane of the video conference screen. newInstance stores the interviewer name and the chat
 * file path in the fragment arguments under keys decoded at run time, and onCreate decodes the
 * same keys to read them back. onCreateView binds the views, sets the header, builds the adapter
 * from the host activity's participants list and the chat file, and enables the send button only
 * for non-blank input. Between onStart and onStop, each item from the activity's observeMuteState
 * stream reloads the list and scrolls to the end, while sending pushes a new SessionInfo to the
 * activity.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.StringRes;
import com.protection.runtime.CharCounter;
import com.protection.runtime.loader.ReflectionCache;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

public class VideoConferenceChatFragment extends Fragment {
  // Round keys of the string cipher.
  private static char key2;
  private static char key3;
  private static char key0;
  private static char key1;
  /**
   * Byte deltas read by buildName; initTable sets this to an empty array, so buildName may only be
   * given arguments whose size ends the loop before any table read.
   */
  public static byte[] nameTable = null;
  private static int cipherStep;
  private static int cipherState;
  private static int flowStep;
  private static int flowState;

  /**
   * Bound by ButterKnife in onCreateView and null until then.
   */
  @BindView(ResourceIds.rvChat) RecyclerView rvChat;
  @BindView(ResourceIds.tvInterviewerName) TextView tvInterviewerName;
  @BindView(ResourceIds.etChat) EditText etChat;
  @BindView(ResourceIds.btnSend) Button btnSend;
  /**
   * Filled in onCreate from the arguments written by newInstance.
   */
  private String interviewerName;
  private File chatFile;
  private ChatAdapter chatAdapter;
  /**
   * Holds the subscriptions made in onStart; onStop clears them.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Set from the host activity in onStart, before the subscription that reads it is made.
   */
  private List<SessionInfo> messages;

  static {
    // initTable and initKeys must run before any decrypt call, because decrypt reads the keys and,
    // through buildName, the table.
    initTable();
    cipherStep = 0;
    cipherState = 1;
    flowStep = 0;
    flowState = 1;
    initKeys();
    ExpandableListView.getPackedPositionForChild(0, 0);
    ViewConfiguration.getFadingEdgeLength();
    int i = flowStep + 83;
    flowState = i % 128;
    if ((i % 2 == 0 ? 67 : 57) != 57) {
      try {
        int i1 = 28 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  /**
   * Decodes an obfuscated string with a 16-round block cipher and stores its
   * first {@code length} characters in {@code out[0]}.
   */
  private static void decrypt(String encoded, int length, Object[] out) {
    try {
      int i1 = cipherState + 103;
      cipherStep = i1 % 128;
      int i2 = i1 % 2;
      Object source;
      // A null input leaves source null, so reading the length of input below throws
      // NullPointerException, which sneakyThrow passes on.
      if (encoded != null) {
        source = encoded.toCharArray();
        int i3 = cipherState + 17;
        cipherStep = i3 % 128;
        int i4 = i3 % 2;
      } else {
        source = encoded;
      }
      char[] input = (char[]) source;
      CharCounter counter = new CharCounter();
      char[] output = new char[input.length];
      counter.valueOf = 0;
      char[] block = new char[2];
      int i5 = cipherStep + 79;
      cipherState = i5 % 128;
      int i6 = i5 % 2;
      // Each pass takes the pair at counter.valueOf; the code here never increments it and relies
      // on the reflectively invoked method below to move it on.
      blocks:
      while (true) {
        int index = counter.valueOf;
        if (index < input.length) {
          block[0] = input[index];
          index++;
          // Reads the pair's second char, so an input with an odd number of chars throws
          // ArrayIndexOutOfBoundsException at its last char.
          block[1] = input[index];
          // sum starts at 58224 and drops by 40503 each round, so round 0 uses 58224, round 1 uses
          // 17721 and round 2 uses -22782.
          int sum = 58224;
          int round = 0;
          while (true) {
            // After 16 rounds the pair is written to output at the position it was read from, the
            // counter is passed to the cached method, and the outer loop restarts.
            if ((round < 16 ? 1 : 0) != 1) {
              int position = counter.valueOf;
              output[position] = block[0];
              output[position + 1] = block[1];
              try {
                Object[] args = new Object[2];
                args[1] = counter;
                args[0] = counter;
                Map<Integer, Object> cache = ReflectionCache.cache;
                // Methods are cached in ReflectionCache.cache under an integer key; only the first
                // call loads the class and looks up the method, and later calls reuse the stored
                // Method.
                Object method = cache.get(1505494523);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class loaded = (Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1) + 592,
                      18 - View.MeasureSpec.getMode(0),
                      (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                  byte offset = (byte) 0;
                  byte seed = (byte) offset;
                  Object[] name = new Object[1];
                  buildName(offset, seed, (byte) seed, name);
                  method = loaded.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(1505494523, method);
                }
                ((Method) method).invoke(null, args);
                continue blocks;
              } catch (Throwable e) {
                // Reflection wraps the invoked method's own exception, so its cause is rethrown to
                // surface the original failure; other throwables propagate unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            // Each round first replaces block[1]: the helper receives the old block[1], a value
            // mixing block[0] with sum and key0, block[0] shifted right by 5, and key1, and
            // returns the new char.
            char right = block[1];
            int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (key0 ^ 0x3c95ce71e0e828eL);
            int shifted = block[0] >>> 5;
            char roundKey = VideoConferenceChatFragment.key1;
            Map<Integer, Object> cache;
            char charValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) roundKey;
              args[2] = shifted;
              args[1] = mixed;
              args[0] = (int) right;
              cache = ReflectionCache.cache;
              Object method = cache.get(-1039995665);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass(1506 - (ViewConfiguration.getTapTimeout() >> 16),
                    TextUtils.getOffsetAfter("", 0) + 37,
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                method = loaded.getMethod("", types);
                cache.put(-1039995665, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            block[1] = charValue;
            // The second half mirrors the first with roles swapped: block[0] is recomputed from
            // the new block[1], key2 and key3, so both chars of the pair change every round.
            char left = block[0];
            int mixed1 = block[1] + sum ^ (block[1] << 4) + (char) (int) (key2 ^ 0x3c95ce71e0e828eL);
            int shifted1 = block[1] >>> 5;
            char roundKey1 = VideoConferenceChatFragment.key3;
            char charValue1;
            try {
              Object[] args = new Object[4];
              args[3] = (int) roundKey1;
              args[2] = shifted1;
              args[1] = mixed1;
              args[0] = (int) left;
              // Uses the same cache key as the first half, so the method stored there is normally
              // found without a second lookup.
              Object method = cache.get(-1039995665);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass(1506 - View.combineMeasuredStates(0, 0),
                    TextUtils.indexOf("", '0') + 38,
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                Class[] types = new Class[4];
                Class<Integer> intType = int.class;
                types[0] = intType;
                types[1] = intType;
                types[2] = intType;
                types[3] = intType;
                method = loaded.getMethod("", types);
                cache.put(-1039995665, method);
              }
              charValue1 = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            block[0] = charValue1;
            sum -= 40503;
            int i12 = cipherStep + 23;
            cipherState = i12 % 128;
            int i13 = i12 % 2;
            round++;
          }
        }
        // Reached once the index passes the end of the input; only the first length chars are
        // kept, so length must not exceed the input's char count or the String constructor throws.
        out[0] = new String(output, 0, length);
        return;
      }
    } catch (Throwable undeclared) {
      // Rethrows any failure without wrapping, including checked ones from reflection, even though
      // decrypt declares none.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from the byte table and stores it in out[0].
  private static void buildName(byte offset, int sizeSeed, int valueSeed, Object[] out) {
    // With the all-zero arguments that decrypt passes, index is 4, value 122 and size 1, so the
    // loop writes one byte and returns before touching the table.
    int index = offset * 3 + 4;
    int value = 122 - valueSeed * 2;
    byte[] table = VideoConferenceChatFragment.nameTable;
    int size = 1 - sizeSeed * 4;
    byte[] bytes = new byte[size];
    int pos;
    // The start shifts only when the table is null: index moves up by one and value grows by size.
    if (table == null) {
      index++;
      pos = 0;
      value = size + value;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == size) {
        // Uses the String(byte[], int hibyte) constructor with hibyte 0, so each char carries its
        // byte in the low eight bits.
        out[0] = new String(bytes, 0);
        return;
      }
      // Each further byte is the previous value plus the next table delta, read at an index that
      // keeps increasing.
      byte delta = table[index];
      index++;
      pos = next;
      value += delta;
    }
  }

  /**
   * Sets the four round keys; the static initializer calls it after initTable and before any
   * decrypt.
   */
  static void initKeys() {
    key3 = '\uf01f';
    key1 = '\ueec4';
    key2 = '\uab2f';
    key0 = '\u045a';
  }

  /**
   * Runs for each item the activity's observeMuteState stream emits: it logs a decoded message,
   * reloads the adapter and scrolls to the newest entry.
   */
  private void onMessagesUpdated(Boolean isFreeToTalk) {
    int i = flowStep + 77;
    flowState = i % 128;
    int i1 = i % 2;
    int length = TextUtils.indexOf("", '0', 0) + 29;
    Object[] decoded = new Object[1];
    decrypt("",
        length, decoded);
    Timber.d(((String) decoded[0]).intern());
    chatAdapter.reload();
    // Targets the last index, so with 3 messages it scrolls to position 2.
    rvChat.scrollToPosition(messages.size() - 1);
    int i3 = flowState + 109;
    flowStep = i3 % 128;
    int i5 = i3 % 2;
  }

  /**
   * Gives nameTable an empty, non-null array, so buildName takes its non-null branch and must
   * finish before it reads any entry.
   */
  static void initTable() {
    nameTable = new byte[]{};
  }

  /**
   * Intended way to create the fragment, because onCreate reads both arguments back and a fragment
   * built without them fails there on a null bundle.
   */
  public static VideoConferenceChatFragment newInstance(String interviewerName, File chatFile) {
    VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
    Bundle bundle = new Bundle();
    int firstLength = 17 - ExpandableListView.getPackedPositionChild(0L);
    Object[] firstKey = new Object[1];
    decrypt("",
        firstLength, firstKey);
    // Both keys are decoded at run time, and onCreate decodes the same keys to read the values, so
    // each pair of calls must stay in step.
    bundle.putString(((String) firstKey[0]).intern(), interviewerName);
    int secondLength = 17 - Color.red(0);
    Object[] secondKey = new Object[1];
    decrypt("",
        secondLength, secondKey);
    // The file travels as its absolute path string and onCreate rebuilds a File from it; a null
    // chatFile throws here.
    bundle.putString(((String) secondKey[0]).intern(), chatFile.getAbsolutePath());
    fragment.setArguments(bundle);
    int i2 = flowState + 83;
    flowStep = i2 % 128;
    if ((i2 % 2 != 0 ? 1 : 0) != 1) {
      return fragment;
    }
    try {
      int length = ((Object[]) null).length;
      return fragment;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The framework keeps fragment arguments across recreation, so this read also works after a
    // configuration change.
    Bundle bundle = getArguments();
    float complexToFloat = TypedValue.complexToFloat(0);
    int firstLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18;
    Object[] firstKey = new Object[1];
    decrypt("",
        firstLength, firstKey);
    interviewerName = (String) bundle.get(((String) firstKey[0]).intern());
    Bundle arguments = getArguments();
    int secondLength = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
    Object[] secondKey = new Object[1];
    decrypt("",
        secondLength, secondKey);
    String chatFileName = (String) arguments.get(((String) secondKey[0]).intern());
    // A missing path key yields null here, and new File(null) throws NullPointerException.
    chatFile = new File(chatFileName);
    int i2 = flowState + 75;
    flowStep = i2 % 128;
    int i3 = i2 % 2;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {

    // Inflates without attaching the view; the container only supplies layout params.
    View view = inflater.inflate(LayoutIds.CHAT_FRAGMENT, container, false);

    // Binding must come before any use of the annotated view fields below.
    ButterKnife.bind(this, view);

    tvInterviewerName.setText(
      getString(StringRes.INTERVIEWER_NAME_FORMAT, interviewerName)
    );

    // Lays the list out vertically in the host activity's context.
    rvChat.setLayoutManager(new LinearLayoutManager(requireActivity()));

    // The host must be a VideoConferenceActivity, otherwise this cast throws ClassCastException;
    // the adapter receives the activity's participants list and the chat file.
    chatAdapter = new ChatAdapter(
      ((VideoConferenceActivity) requireActivity()).getParticipants(),
      chatFile
    );

    rvChat.setAdapter(chatAdapter);

    // Keeps the send button in step with the input, enabled with the TEXT_ENABLED colour only
    // while the trimmed text is non-empty.
    etChat.addTextChangedListener(new TextWatcher() {
      private static int watcherStep;
      private static int watcherState = 1;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i3 = watcherState + 47;
        watcherStep = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 67) != 67) {
          try {
            int length = ((Object[]) null).length;
            return;
          } catch (Throwable e) {
            throw e;
          }
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i6 = watcherStep + 95;
        watcherState = i6 % 128;
        int i7 = i6 % 2 == 0 ? 48 : 26;
        // Counts the text after trimming, so input of three spaces gives 0 and leaves the button
        // disabled in the TEXT_DISABLED colour.
        int length = s.toString().trim().length();
        if (i7 != 26) {
          int nonEmpty;
          try {
            int length1 = ((Object[]) null).length;
            nonEmpty = length == 0 ? 0 : 1;
          } catch (Throwable e) {
            throw e;
          }
          if (nonEmpty == 0) {
            btnSend.setEnabled(false);
            btnSend.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.TEXT_DISABLED));
            return;
          }
        } else if (length == 0) {
          btnSend.setEnabled(false);
          btnSend.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.TEXT_DISABLED));
          return;
        }
        btnSend.setEnabled(true);
        btnSend.setTextColor(ContextCompat.getColor(requireActivity(), ColorRes.TEXT_ENABLED));
        int i8 = watcherState + 1;
        watcherStep = i8 % 128;
        int i9 = i8 % 2;
      }

      @Override
      public void afterTextChanged(Editable s) {
        int i = watcherState + 45;
        watcherStep = i % 128;
        if ((i % 2 != 0 ? 17 : 34) != 17) {
          return;
        }
        try {
          int length = ((Object[]) null).length;
          return;
        } catch (Throwable e) {
          throw e;
        }
      }
    });

    int i = flowStep + 11;
    flowState = i % 128;
    int i1 = i % 2;
    return view;
  }

  @Override
  public void onStart() {
    int i = flowState + 41;
    flowStep = i % 128;
    int i1 = i % 2;
    super.onStart();
    // messages is assigned before subscribing, so the first emission already finds the list.
    VideoConferenceActivity activity = (VideoConferenceActivity) requireActivity();
    messages = activity.getParticipants();
    // Adding the subscription to disposables lets onStop end it; without observeOn,
    // onMessagesUpdated runs on whatever thread the stream emits on.
    disposables.add(
      activity
        .observeMuteState()
        .subscribe(isFreeToTalk -> onMessagesUpdated(isFreeToTalk))
    );
    int i2 = flowState + 5;
    flowStep = i2 % 128;
    if ((i2 % 2 != 0 ? 1 : 0) != 1) {
      return;
    }
    try {
      ((Object) null).hashCode();
      return;
    } catch (Throwable e) {
      throw e;
    }
  }

  @OnClick
  public void onBtnSendClicked() {
    // Builds a message from the untrimmed text, the current time in milliseconds and
    // SessionSettings.self, and pushes it into the subject returned by observeParticipants.
    SessionInfo message = new SessionInfo(
      etChat.getText().toString(),
      new Date().getTime(),
      SessionSettings.self
    );
    ((VideoConferenceActivity) requireActivity()).observeParticipants().onNext(message);
    // Clearing the field makes the text watcher see empty text, which disables the send button
    // again.
    etChat.setText("");
    int i = flowState + 27;
    flowStep = i % 128;
    if ((i % 2 != 0 ? 54 : 40) != 40) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  @Override
  public void onStop() {
    int i = flowState + 57;
    flowStep = i % 128;
    int i1 = i % 2 != 0 ? 0 : 1;
    super.onStop();
    if (i1 != 1) {
      disposables.clear();
      try {
        int i2 = 92 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      // Uses clear rather than dispose, so the same CompositeDisposable still accepts new
      // subscriptions when onStart runs again.
      disposables.clear();
    }
    int i3 = flowStep + 7;
    flowState = i3 % 128;
    int i4 = i3 % 2;
  }

  /**
   * Casts to the type parameter T, which erases to Throwable, so any throwable, checked ones
   * included, leaves callers unchecked; the RuntimeException return type only lets callers write
   * throw sneakyThrow(...), and the method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
