/*
 * Shows the outcome of a government ID validation. onCreateView inflates the layout and binds its
 * views. It then shows an error message for status codes 2 to 9, or fills in the overall status,
 * the selfie, the recognition confidence and one row per OCR-checked field. Static state holds a
 * byte key, an 18-entry int table and two pairs of counters. decryptString turns int arrays into
 * the strings used to look up row labels and values. It runs a 16-round Feistel loop whose subkeys
 * come from that table passed through a reflectively resolved method, and decodeMemberName builds
 * the names of the reflected methods. newInstance sets the image file and results directly on the
 * instance.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stringguard.cipher.CipherState;
import com.stringguard.cipher.cache.ReflectionCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.StringIds;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import androidx.core.util.Pair;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

public class GovernmentValidationResultsFragment extends Fragment {

    private static int cipherState;
    private static int cipherCounter;
    private static int guardCounter;
    private static int guardState;
    /**
     * Eighteen ints set by the static initializer. Each decryptString call first replaces this
     * table with the reflected method's result for every entry, then maps the new table once more
     * into its subkeys, so its contents change from one call to the next.
     */
    private static int[] encodedIds;

    /**
     * Sets the four-byte table that decodeMemberName reads; the static initializer calls this
     * before anything else.
     */
    static void initKey() {
        key = new byte[]{109, -40, -30, -8};
    }

    /**
     * Each int in array carries two 16-bit chars, high half first, so n ints give 2n chars,
     * decoded four at a time from two ints per block. count is how many of those chars go into
     * out[0], and must not exceed twice array.length. For example, the 12-int name table yields 24
     * chars, of which the first 21 are kept.
     */
    private static void decryptString(int[] array, int count, Object[] out) {
        try {
            int[] keyIds;
            // Sized for two chars per input int; each block writes four of them starting at twice
            // the block position.
            char[] outChars = new char[array.length * 2];

            CipherState obj = new CipherState();

            if (!(encodedIds == null)) {
                int step = cipherCounter + 15;
                cipherState = step % 128;
                int parity = step % 2;
                int[] ids = new int[encodedIds.length];
                for (int i = 0; i < ids.length; i++) {
                    try {
                        Object[] args = new Object[]{encodedIds[i]};
                        // The resolved Method is cached in ReflectionCache under a fixed key, so
                        // class resolution and name decoding happen only on the first lookup.
                        Method m = (Method) ReflectionCache.methods.get(1847172405);
                        if (m == null) {
                            Class target = (Class) ReflectionCache.resolveClass(521 - MotionEvent.axisFromString(""), View.MeasureSpec.getMode(0) + 18, (char) (TextUtils.indexOf("", '0') + 1));
                            Object[] name = new Object[1];
                            decodeMemberName(0, (byte) 0, (byte) 1, name);
                            m = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1847172405, m);
                        }
                        ids[i] = (int) m.invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps a failure of the invoked method, so its cause is thrown
                        // when present to surface the method's own exception; otherwise the
                        // throwable is rethrown as caught.
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }
                encodedIds = ids;
            }

            // The branch that takes encodedIds as null would leave keyIds null and fail at the
            // length read below; with the static initializer run, encodedIds is non-null here.
            if (encodedIds == null) {
                keyIds = encodedIds;
            } else {
                keyIds = new int[encodedIds.length];
                int step = cipherCounter + 39;
                cipherState = step % 128;
                int parity = step % 2;
                for (int i = 0; i < encodedIds.length; i++) {
                    try {
                        Object[] args = new Object[]{encodedIds[i]};
                        Method m = (Method) ReflectionCache.methods.get(1847172405);
                        if (m == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class target = (Class) ReflectionCache.resolveClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 521, 18 - View.resolveSizeAndState(0, 0, 0), (char) (TextUtils.lastIndexOf("", '0') + 1));
                            Object[] name = new Object[1];
                            decodeMemberName(0, (byte) 0, (byte) 1, name);
                            m = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1847172405, m);
                        }
                        keyIds[i] = (int) m.invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                }

            }

            // Working copy of the subkeys, handed to permuteSubkeys before and after each block so
            // any change it makes carries on to the next block. It needs at least 18 entries,
            // since rounds read indexes 0 to 15 and the final step reads 16 and 17.
            int[] intKey = new int[keyIds.length];
            System.arraycopy(keyIds, 0, intKey, 0, intKey.length);

            char[] buffer = new char[4];
            obj.position = 0;
            int blockStep = cipherState + 111;
            cipherCounter = blockStep % 128;
            int blockParity = blockStep % 2;
            // The position is advanced by the reflected call at the end of each block
            while (obj.position < array.length) {
                int loopStep = cipherCounter + 89;
                cipherState = loopStep % 128;
                int loopParity = loopStep % 2;
                // Splits the two ints of this block into four 16-bit chars, then rebuilds them
                // below into the 32-bit left and right halves.
                buffer[0] = (char) (array[obj.position] >> 16);
                buffer[1] = (char) array[obj.position];
                buffer[2] = (char) (array[obj.position + 1] >> 16);
                buffer[3] = (char) array[obj.position + 1];

                obj.left = (buffer[0] << 16) + buffer[1];
                obj.right = (buffer[2] << 16) + buffer[3];

                getIdBlurThresholdPermute(intKey);
                // Sixteen Feistel rounds
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with that round's subkey and runs it through
                    // roundFunction. The reflected method combines the result with the cipher
                    // state into the new right half while the old right half moves to the left.
                    int mixed = CipherState.roundFunction(obj.left ^= intKey[round]);
                    int next;
                    try {
                        Object[] args = new Object[]{obj, mixed, obj, obj};
                        Method m = (Method) ReflectionCache.methods.get(-908287010);
                        if (m == null) {
                            long uptime = SystemClock.elapsedRealtimeNanos();
                            Class target = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 1235, 18 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) (ViewConfiguration.getTapTimeout() >> 16));
                            Object[] name = new Object[1];
                            decodeMemberName(0, (byte) 0, (byte) 0, name);
                            m = target.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-908287010, m);
                        }
                        next = (int) m.invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) throw cause;
                        throw t;
                    }
                    obj.left = obj.right;
                    obj.right = next;
                }
                // Undoes the swap from the last round, then whitens the halves with the two extra
                // subkeys 16 and 17.
                int previousLeft = obj.left;
                obj.left = obj.right;
                obj.right = previousLeft;
                obj.right ^= intKey[16];
                obj.left ^= intKey[17];

                // The unsigned shift and char cast keep exactly 16 bits per char, so a negative
                // half does not spread its sign bit into the high char.
                buffer[0] = (char) (obj.left >>> 16);
                buffer[1] = (char) obj.left;
                buffer[2] = (char) (obj.right >>> 16);
                buffer[3] = (char) obj.right;

                getIdBlurThresholdPermute(intKey);

                outChars[obj.position * 2] = buffer[0];
                outChars[obj.position * 2 + 1] = buffer[1];
                outChars[obj.position * 2 + 2] = buffer[2];
                outChars[obj.position * 2 + 3] = buffer[3];
                try {
                    Object[] args = new Object[] {obj, obj};
                    Method m = (Method) ReflectionCache.methods.get(-1004191036);
                    if (m == null) {
                        Class target = (Class) ReflectionCache.resolveClass(825 - TextUtils.indexOf("", "", 0), TextUtils.lastIndexOf("", '0', 0, 0) + 49, (char) (Color.blue(0) + 35585));
                        Object[] name = new Object[1];
                        decodeMemberName(0, (byte) 0, (byte) 2, name);
                        m = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1004191036, m);
                    }
                    m.invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) throw cause;
                    throw t;
                }
            }
            // Only count chars are kept, which drops the trailing chars that pad the last
            // four-char block.
            out[0] = new String(outChars, 0, count);
            int endStep = cipherState + 49;
            cipherCounter = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void getIdBlurThresholdPermute(int[] subkeys) {
        CipherState.permuteSubkeys(subkeys);
    }

    /**
     * Builds a byte string of size * 2 + 1 bytes: the first byte is increment + 109 and each later
     * byte adds the next key byte, starting at index 4 + start * 4. With size 0, as at every call
     * here, the loop writes one byte, increment + 109, and returns before key is read. The String
     * constructor with high byte 0 turns each byte into one char.
     */
    private static void decodeMemberName(int size, byte start, byte increment, Object[] out) {
        byte[] tmp = new byte[size * 2 + 1];
        int count = increment + 109;
        int offset = 4 + start * 4;
        byte[] keys = key;
        int index = -1;
        int possiblePosition = size * 2;
        if (keys == null) {
            count += possiblePosition;
            offset++;
        }
        while (true) {
            index++;
            tmp[index] = (byte)count;
            if (index == possiblePosition) {
                out[0] = new String(tmp, 0);
                return;
            }
            count += keys[offset];
            offset++;
        }
    }


    /**
     * Set by initKey; decodeMemberName reads it whenever size is above zero.
     */
    public static byte[] key;

    /**
     * This and the other bound views are injected by ButterKnife.bind in onCreateView and are null
     * before it runs.
     */
    @BindView(ResourceIds.containerData)
    ViewGroup containerData;

    @BindView(ResourceIds.containerOcrValidation)
    ViewGroup containerOcrValidation;

    @BindView(ResourceIds.tvTitleOcrValidation)
    TextView tvTitleOcrValidation;

    @BindView(ResourceIds.tvOverallStatus)
    TextView tvOverallStatus;

    @BindView(ResourceIds.ivSelfie)
    RoundedCornersFixedWidthSquareImage ivSelfie;

    @BindView(ResourceIds.ivOverallStatus)
    ImageView ivOverallStatus;

    @BindView(ResourceIds.tvLabelMatchingResults)
    TextView tvLabelMatchingResults;

    @BindView(ResourceIds.pvRecognitionConfidence)
    PropertyViewBold pvRecognitionConfidence;

    @BindView(ResourceIds.tvError)
    TextView tvError;

    /**
     * Set by newInstance rather than passed through a Bundle. With setRetainInstance(true) the
     * instance is kept across configuration changes, but one built through the empty constructor
     * has both fields null.
     */
    private File imageFile;
    private GovernmentValidationResults results;

    /**
     * Maps codes 2 to 9 to their own error strings and any other code to the generic request
     * error. onCreateView calls it only for 2 to 9, so the default case does not arise from there.
     * It leaves containerData as the layout sets it.
     */
    private void showStatusError(int statusCode) {
        ivOverallStatus.setImageResource(DrawableRes.STATUS_ERROR);
        tvError.setVisibility(View.VISIBLE);
        int errorTextResId;

        switch (statusCode) {
            case 2:
                errorTextResId = StringIds.error_unknown;
                break;
            case 3:
                errorTextResId = StringIds.error_invalid_credential_id;
                break;
            case 4:
                errorTextResId = StringIds.error_invalid_document_type;
                break;
            case 5:
                errorTextResId = StringIds.error_missing_required_parameters;
                break;
            case 6: {
                errorTextResId = StringIds.error_interviewId_required;
                int step = guardCounter + 77;
                guardState = step % 128;
                int parity = step % 2;
                break;
            }
            case 7:
                errorTextResId = StringIds.error_authentication_required;
                break;
            case 8: {
                errorTextResId = StringIds.error_google_auth;
                int step = guardCounter + 109;
                guardState = step % 128;
                int parity = step % 2;
                break;
            }
            case 9: {
                errorTextResId = StringIds.error_authentication_expired_keys;
                int step = guardCounter + 45;
                guardState = step % 128;
                int parity = step % 2;
                break;
            }
            default:
                errorTextResId = StringIds.error_request;
                break;
        }

        tvError.setText(errorTextResId);
        int step = guardCounter + 95;
        guardState = step % 128;
        int parity = step % 2;
    }

    // Required, empty constructor
    public GovernmentValidationResultsFragment() {
    }

    /**
     * Fields are assigned before the fragment is attached, so onCreateView sees them on first
     * inflation.
     */
    public static GovernmentValidationResultsFragment newInstance(File imageFile,
                                                                 File documentFile,
                                                                 GovernmentValidationResults response) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.imageFile = imageFile;
        fragment.results = response;
        fragment.setRetainInstance(true);
        int step = guardCounter + 33;
        guardState = step % 128;
        if ((step % 2 == 0 ? '`' : (char)7) != 7) {
            try {
                int trap = 4 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return fragment;
    }

    /**
     * Both branches inflate and bind the same layout; which one runs depends only on the parity of
     * the counter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        int step = guardCounter + 125;
        guardState = step % 128;
        if (!(step % 2 == 0)) {
            view = inflater.inflate(LayoutIds.GOVERNMENT_VALIDATION_RESULTS, container, false);
            ButterKnife.bind(this, view);
            // With no results, for example when the fragment was created by the system through the
            // empty constructor, the bare layout is returned with nothing filled in.
            if (results == null) {
                return view;
            }
        } else {
            view = inflater.inflate(LayoutIds.GOVERNMENT_VALIDATION_RESULTS, container, false);
            ButterKnife.bind(this, view);
            if (results == null) {
                return view;
            }
        }

        // The status is a Pair whose second element is a Pair whose first element is a numeric
        // string. If any part is null or empty, the code stays 0 and bindResults runs. For
        // example, "7" gives 7, and the error view shows; "1" gives 1, and the results are bound.
        // A non-numeric string makes Integer.valueOf throw NumberFormatException.
        int statusCode = 0;
        if (results.getStatus() != null && (results.getStatus().second != null ? ')' : (char)8) != 8) {
            int statusStep = guardState + 123;
            guardCounter = statusStep % 128;
            int statusParity = statusStep % 2;
            if (!TextUtils.isEmpty((CharSequence) ((Pair) results.getStatus().second).first)) {
                int codeStep = guardState + 27;
                guardCounter = codeStep % 128;
                int codeParity = codeStep % 2;
                statusCode = Integer.valueOf((String) ((Pair) results.getStatus().second).first).intValue();
            }
        }

        switch (statusCode) {
            case 9:
            case 8:
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
                showStatusError(statusCode);
                break;
            default:
                bindResults(view.getContext());
                break;
        }

        return view;
    }

    /**
     * Fills the data container from results; it assumes the views are bound and results is
     * non-null, which onCreateView checks first.
     */
    private void bindResults(final Context context) {
        int step = guardState + 15;
        guardCounter = step % 128;
        int parity = step % 2;
        
        containerData.setVisibility(View.VISIBLE);

        ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
        tvOverallStatus.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        tvOverallStatus.setText(results.getOverallScore());
        // The match label is set only when a recognition confidence exists. A positive
        // ResultsStatus gives match, while a null or non-positive status gives no_match.
        boolean isMatch = false;
        if ((results.getRecognitionConfidence() != null ? (char)3 : 'N') != 'N') {
            if (results.getRecognitionConfidence().second != null && ((ResultsStatus) results.getRecognitionConfidence().second).isPositive()) {
                int matchStep = guardCounter + 111;
                guardState = matchStep % 128;
                int matchParity = matchStep % 2;
                isMatch = true;
            }
            int labelResId;
            if (isMatch) {
                int labelStep = guardCounter + 33;
                guardState = labelStep % 128;
                if (labelStep % 2 == 0) {
                    labelResId = StringIds.match;
                    int trap = 0 / 0;
                } else {
                    labelResId = StringIds.match;
                }
            } else {
                labelResId = StringIds.no_match;
            }
            tvLabelMatchingResults.setText(labelResId);
        }
        // Memory and disk caching are both off, so each bind reads imageFile afresh instead of
        // reusing a copy cached under the same path.
        Glide.with(this).load(imageFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(DrawableRes.PLACEHOLDER)
                .into(ivSelfie);

        // Gets the same Pair the label check used, which may be null.
        pvRecognitionConfidence.setValue(results.getRecognitionConfidence());

        // index counts every OCR key, including keys skipped because their Pair or its first value
        // is null, so row numbers can have gaps. With keys a, b and c where b maps to null, rows 1
        // and 3 are added, and index stays 0 only when the map is empty.
        int index = 0;
        for (String ocrKey : results.getOcrValidationMap().keySet()) {
            PropertyViewIcon propertyViewIcon = new PropertyViewIcon(getContext());
            index++;
            propertyViewIcon.setIndex(index);

            // Decrypted with the count 21 from the 24 chars the 12 ints give; the result is passed
            // with ocrKey to getTranslatedString to obtain the row label, and intern returns the
            // canonical String instance.
            int[] nameKeyData = {1464123906, -1123433854, -1100639224, -1545768341, 660377348, 1771115837, 898302945, -1987648896, -2016103600, 1044979918, 1008482986, -1607366351};
            Object[] nameKeyOut = new Object[1];
            decryptString(nameKeyData, TextUtils.getTrimmedLength("") + 21, nameKeyOut);
            propertyViewIcon.setName(ResourceUtils.getTranslatedString(getContext(), ((String) nameKeyOut[0]).intern(), ocrKey));
            final Pair item = (Pair) results.getOcrValidationMap().get(ocrKey);
            // A row is added only when the Pair and its first value are non-null; otherwise the
            // created view is dropped.
            if ((item != null ? 'O' : (char)19) != 19) {
                int itemStep = guardCounter + 105;
                guardState = itemStep % 128;
                int itemParity = itemStep % 2;
                if (item.first != null) {
                    int[] valueKeyData = {1464123906, -1123433854, -1100639224, -1545768341, 660377348, 1771115837, -1619868991, 733407616, -1015826148, 1079551925, -2133227362, -1491495879, 720497804, -342514138};
                    Object[] valueKeyOut = new Object[1];
                    // AndroidCharacter.getMirror returns '0' unchanged, since it has no mirrored
                    // form, so the count is 48 - 21 = 27 of the 28 chars the 14 ints give.
                    decryptString(valueKeyData, AndroidCharacter.getMirror('0') - 21, valueKeyOut);
                    // The value is lowercased with Locale.US, so the lookup does not depend on the
                    // device locale; a Turkish locale, for example, would map 'I' to a dotless i.
                    propertyViewIcon.setValue(new Pair<>(
                            ResourceUtils.getTranslatedString(getContext(), ((String) valueKeyOut[0]).intern(), ((String) item.first).toLowerCase(Locale.US)),
                           (ResultsStatus) item.second));
                    // Appends the row at the end with width MATCH_PARENT (-1) and height
                    // WRAP_CONTENT (-2).
                    containerOcrValidation.addView(propertyViewIcon, -1, -2);
                }
            }
            int nextStep = guardCounter + 41;
            guardState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        // The OCR section is hidden only when the map has no keys at all, even if every key was
        // skipped above.
        if (index == 0) {
            tvTitleOcrValidation.setVisibility(View.GONE);
            containerOcrValidation.setVisibility(View.GONE);
        }
    }


    static {
        // The key and the 18-entry table are set here, so decryptString and decodeMemberName find
        // them filled before any instance code runs; the 18 entries match the subkey indexes 0 to
        // 17 that decryptString reads.
        initKey();
        cipherState = 0;
        cipherCounter = 1;
        guardCounter = 0;
        guardState = 1;
        int[] ids = new int[18];
        ids[0] = 1982682201;
        ids[1] = -807736764;
        ids[2] = -787050437;
        ids[3] = 454017404;
        ids[4] = -697402057;
        ids[5] = -280521858;
        ids[6] = -895367543;
        ids[7] = 773080659;
        ids[8] = -1492253830;
        ids[9] = 1148938248;
        ids[10] = -1577285997;
        ids[11] = 1541808817;
        ids[12] = -2026982101;
        ids[13] = 768587582;
        ids[14] = 754209988;
        ids[15] = -153990556;
        ids[16] = 953053776;
        ids[17] = 1030991916;
        encodedIds = ids;
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown
     * unchanged without being declared; callers write throw rethrow(t) only to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
