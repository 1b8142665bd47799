package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.CachedFile;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;
import p.h0;

/**
 * Remote API backed by paired clients: each kind of call has one instance for when NetworkUtils
 * requires a secured network and another for when it does not.
 */
public final class WelcomeApiClient implements RemoteApi {
	private static int counterB;
	private static int counterC;
	private static long lastTimestamp;

	private final OmniApi client;
	private final OmniApi plainClient;
	private final ConferenceQueueApi api;
	private final ConferenceQueueApi authClient;
	private final DownloadApi primaryStore;
	private final DownloadApi fallbackStore;

	/**
	 * Builds the face payload: device model, SDK level, centroidY, image size, face and landmark
	 * data when present, the two scores, extra1 when set, and the auth-mode fields. Returns null
	 * if any put fails, so callers must handle null.
	 */
	private static JSONObject buildFaceJson(float extra, float deviceId, FaceProcessingUtils.DetectionData centroidX, String centroidY, float extra1, float extra2, float averageNeighborDist, SelfieScan.FaceAuthMode authMode) {
		JSONObject jSONObject = new JSONObject();
		try {
			Object[] decoded = new Object[1];
			decodeString((char) (39992 - ExpandableListView.getPackedPositionGroup(0L)), Long.compare(SystemClock.elapsedRealtime(), 0L) + 9, 509 - Long.compare(SystemClock.elapsedRealtime(), 0L), decoded);
			// Each key is read from slot 0 of the array passed to decodeString. A fresh array per
			// key means a failed fill can never reuse the previous key.
			String key = ((String) decoded[0]).intern();
			decoded = new Object[1];
			decodeString((char) (View.MeasureSpec.getSize(0) + 56322), 8 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), 2384 - TextUtils.indexOf("", '0'), decoded);
			jSONObject.put(key, ((String) decoded[0]).intern());

			decoded = new Object[1];
			decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 9, (android.os.Process.myTid() >> 22) + 2392, decoded);
			jSONObject.put(((String) decoded[0]).intern(), Build.MODEL);

			char sdkKeyChar = (char) (-1 - android.os.Process.getGidForName(""));
			float pointLength = PointF.length(0.0F, 0.0F);
			decoded = new Object[1];
			decodeString(sdkKeyChar, 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2402, decoded);
			jSONObject.put(((String) decoded[0]).intern(), Build.VERSION.SDK_INT);

			decoded = new Object[1];
			decodeString((char) (57599 - TextUtils.lastIndexOf("", '0', 0, 0)), 18 - Color.green(0), 2408 - TextUtils.indexOf("", '0', 0, 0), decoded);
			jSONObject.put(((String) decoded[0]).intern(), centroidY);

			// The nested object holds the bitmap's width and height. It is attached under its own
			// key only after both values are put.
			JSONObject jSONObject2 = new JSONObject();
			char widthKeyChar = (char) KeyEvent.keyCodeFromString("");
			float maxVolume = AudioTrack.getMaxVolume();
			double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			decoded = new Object[1];
			decodeString(widthKeyChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4, 2044 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1), decoded);
			// centroidX.bitmap must be non-null. Only JSONException is caught, so a null bitmap
			// escapes as a NullPointerException.
			jSONObject2.put(((String) decoded[0]).intern(), centroidX.bitmap.getWidth());

			decoded = new Object[1];
			decodeString((char) (1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), 6 - TextUtils.indexOf("", "", 0, 0), android.os.Process.getGidForName("") + 2050, decoded);
			jSONObject2.put(((String) decoded[0]).intern(), centroidX.bitmap.getHeight());

			char sizeKeyChar = (char) (android.os.Process.getGidForName("") + 1);
			int sizeKeyLength = TextUtils.lastIndexOf("", '0') + 10;
			double quartSecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			decoded = new Object[1];
			decodeString(sizeKeyChar, sizeKeyLength, (quartSecDegrees2 > 0.0 ? 1 : quartSecDegrees2 == 0.0 ? 0 : -1) + 2427, decoded);
			jSONObject.put(((String) decoded[0]).intern(), jSONObject2);

			// Face and landmark fields are sent only when a face was detected. Inside this block
			// faceLandmarksState and its eye points are read without null checks.
			if (centroidX.face != null) {
				// A new object replaces the size object, which is already attached to the outer
				// payload, so the two never share fields.
				jSONObject2 = new JSONObject();
				decoded = new Object[1];
				decodeString((char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 40032), 1 - TextUtils.getTrimmedLength(""), 2041 - TextUtils.indexOf("", '0', 0, 0), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.face.rect.x);

				decoded = new Object[1];
				decodeString((char) (23048 - (ViewConfiguration.getLongPressTimeout() >> 16)), -android.os.Process.getGidForName(""), TextUtils.indexOf("", '0', 0) + 2044, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.face.rect.y);

				decoded = new Object[1];
				decodeString((char) TextUtils.indexOf("", ""), 5 - ExpandableListView.getPackedPositionType(0L), ExpandableListView.getPackedPositionType(0L) + 2044, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.face.rect.width);

				decoded = new Object[1];
				decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 6, (android.os.Process.myTid() >> 22) + 2049, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.face.rect.height);

				char leftEyeKeyChar = (char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L));
				float complexFloat = TypedValue.complexToFloat(0);
				decoded = new Object[1];
				decodeString(leftEyeKeyChar, 8 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1), 2056 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.faceLandmarksState.leftEye.x);

				decoded = new Object[1];
				decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1), View.MeasureSpec.makeMeasureSpec(0, 0) + 8, (android.os.Process.myTid() >> 22) + 2063, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.faceLandmarksState.leftEye.y);

				decoded = new Object[1];
				decodeString((char) (TextUtils.indexOf("", "") + 43182), 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16), android.os.Process.getGidForName("") + 2072, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.faceLandmarksState.rightEye.x);

				decoded = new Object[1];
				decodeString((char) (6499 - Color.blue(0)), 9 - View.MeasureSpec.makeMeasureSpec(0, 0), AndroidCharacter.getMirror('0') + 2032, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), centroidX.faceLandmarksState.rightEye.y);

				// Mouth point: the bottom point when detected, else the midpoint of both corners, else -1
				FaceProcessingUtils.FaceLandmarksState faceLandmarksState = centroidX.faceLandmarksState;
				// Prefers the detected bottom point. Otherwise it averages both corners, so
				// corners at (100, 200) and (140, 210) give (120, 205). With neither, both
				// coordinates are -1, which receivers must treat as "no mouth".
				float mouthX;
				float mouthY;
				if (faceLandmarksState.bottomMouthDetected) {
					PointF bottomMouth = faceLandmarksState.bottomMouth;
					mouthX = bottomMouth.x;
					mouthY = bottomMouth.y;
					counterC = (counterB + 11) % 128;
				} else if (faceLandmarksState.rightMouthDetected && faceLandmarksState.leftMouthDetected) {
					counterB = (counterC + 73) % 128;
					PointF rightMouth = faceLandmarksState.rightMouth;
					PointF leftMouth = faceLandmarksState.leftMouth;
					mouthX = (rightMouth.x + leftMouth.x) / 2.0F;
					mouthY = (rightMouth.y + leftMouth.y) / 2.0F;
				} else {
					mouthY = -1.0F;
					mouthX = -1.0F;
				}

				decoded = new Object[1];
				decodeString((char) (-1 - TextUtils.lastIndexOf("", '0')), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 5, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 2437, decoded);
				jSONObject2.put(((String) decoded[0]).intern(), mouthX);

				decoded = new Object[1];
				decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 6 - (ViewConfiguration.getWindowTouchSlop() >> 8), 2441 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), decoded);
				jSONObject2.put(((String) decoded[0]).intern(), mouthY);

				float pointLength2 = PointF.length(0.0F, 0.0F);
				decoded = new Object[1];
				decodeString((char) ((pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1) + 7919), 10 - TextUtils.lastIndexOf("", '0'), 2449 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), decoded);
				jSONObject.put(((String) decoded[0]).intern(), jSONObject2);
			}

			decoded = new Object[1];
			decodeString((char) (View.getDefaultSize(0, 0) + 29620), View.MeasureSpec.getMode(0) + 10, Color.red(0) + 2459, decoded);
			jSONObject.put(((String) decoded[0]).intern(), extra);

			decoded = new Object[1];
			decodeString((char) (24149 - TextUtils.getTrimmedLength("")), 10 - View.resolveSize(0, 0), 2469 - TextUtils.indexOf("", ""), decoded);
			jSONObject.put(((String) decoded[0]).intern(), deviceId);

			// extra1 is sent only when it is above -1, so callers pass -1 (or less) to omit the
			// field. For example, 0.0 is sent and -1.0 is not.
			if (extra1 > -1.0F) {
				decoded = new Object[1];
				decodeString((char) TextUtils.indexOf("", "", 0, 0), 21 - View.resolveSizeAndState(0, 0, 0), 2479 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), decoded);
				jSONObject.put(((String) decoded[0]).intern(), extra1);
				counterC = (counterB + 7) % 128;
			}

			// The mode is written as its lowercased enum name. HYBRID then adds extra2 and
			// averageNeighborDist under two keys. LOCAL adds averageNeighborDist under one key.
			// Any other mode adds nothing further, and a null mode skips this whole block.
			if (authMode != null) {
				float maxVolume2 = AudioTrack.getMaxVolume();
				decoded = new Object[1];
				decodeString((char) ((maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1) + 38516), TextUtils.indexOf("", "") + 20, TextUtils.indexOf("", "", 0, 0) + 2500, decoded);
				jSONObject.put(((String) decoded[0]).intern(), authMode.toString().toLowerCase());
				switch (authMode) {
					case HYBRID: {
						char firstKeyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
						float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						decoded = new Object[1];
						decodeString(firstKeyChar, (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 26, 2519 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
						jSONObject.put(((String) decoded[0]).intern(), extra2);

						char secondKeyChar = (char) (-1 - android.os.Process.getGidForName(""));
						float complexFloat2 = TypedValue.complexToFloat(0);
						decoded = new Object[1];
						decodeString(secondKeyChar, (complexFloat2 > 0.0F ? 1 : complexFloat2 == 0.0F ? 0 : -1) + 23, ExpandableListView.getPackedPositionChild(0L) + 2547, decoded);
						jSONObject.put(((String) decoded[0]).intern(), averageNeighborDist);
						return jSONObject;
					}
					case LOCAL: {
						decoded = new Object[1];
						decodeString((char) (KeyEvent.getMaxKeyCode() >> 16), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 22, 2546 - Color.alpha(0), decoded);
						jSONObject.put(((String) decoded[0]).intern(), averageNeighborDist);
						break;
					}
					default:
						return jSONObject;
				}
				counterB = (counterC + 55) % 128;
			}
			return jSONObject;
		} catch (JSONException e) {
			Object[] message = new Object[1];
			decodeString((char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1), 31 - (ViewConfiguration.getLongPressTimeout() >> 16), 2569 - ExpandableListView.getPackedPositionGroup(0L), message);
			t.a.a.e(e, ((String) message[0]).intern());
			return null;
		}
	}

	/**
	 * Face data goes to primaryStore only when NetworkUtils demands a secured network, and to
	 * fallbackStore otherwise.
	 */
	private DownloadApi getFaceDataStore() {
		int i = counterB + 107;
		counterC = i % 128;
		if (i % 2 == 0) {
			boolean hasToUseSecuredNetwork = NetworkUtils.hasToUseSecuredNetwork();
			int trap = 54 / 0;
			if (!hasToUseSecuredNetwork) {
				return fallbackStore;
			}
		} else if (!NetworkUtils.hasToUseSecuredNetwork()) {
			return fallbackStore;
		}
		counterC = (counterB + 41) % 128;
		return primaryStore;
	}

	/**
	 * Wraps the source as an upload entry under name and file. createFromSource takes the source
	 * first, unlike this method's parameter order.
	 */
	private static CachedFile createFaceUploadBean(String name, File file, h0 source) {
		int i = counterB + 89;
		counterC = i % 128;
		CachedFile result = CachedFile.createFromSource(source, name, file);
		i = counterB + 93;
		counterC = i % 128;
		if (i % 2 == 0) {
			((Object) null).hashCode();
		}
		return result;
	}

	/**
	 * Reads the image file, Base64-encodes the bitmap, and interleaves that text with a hex HMAC
	 * of the same text. The MAC covers the encoded string, not the raw file bytes.
	 */
	private static String encodeFileToBase64(File file) {
		int i = counterC + 33;
		counterB = i % 128;
		boolean odd = i % 2 != 0;
		// Bitmap loading and encoding run outside the try, so failures here are not caught by the
		// handler below.
		String base64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
		try {
			if (!odd) {
				return CryptoUtils.interleave(base64, CryptoUtils.hmacHex(base64, CryptoUtils.getKeyBytes()));
			}
			String result = CryptoUtils.interleave(base64, CryptoUtils.hmacHex(base64, CryptoUtils.getKeyBytes()));
			int trap = 17 / 0;
			return result;
		} catch (Exception e) {
			float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] message = new Object[1];
			decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22, 1279 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1), message);
			t.a.a.e(e, ((String) message[0]).intern());
			return null;
		}
	}

	/**
	 * Same choice as getFaceDataStore for the main API: client when a secured network is required,
	 * plainClient otherwise.
	 */
	private OmniApi getDataStore() {
		int i = counterC + 39;
		counterB = i % 128;
		if (!NetworkUtils.hasToUseSecuredNetwork()) {
			return plainClient;
		}
		OmniApi result = client;
		counterC = (counterB + 33) % 128;
		return result;
	}
}
