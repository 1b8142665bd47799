/*
 * Merges recorded video segments into one MP4 file with the mp4parser muxer. buildCacheFile loads
 * tracks from a file beside the session id and from five numbered files under the back image
 * directory, keeps tracks whose handler matches a decoded name, and adds up their lengths in
 * seconds. The camera tracks are spaced out with silence tracks and joined after the session
 * tracks, each group as one AppendTrack on a single Movie, and the result is written to the
 * repository's file path. Paths, handler names, log texts and the file mode come from
 * decodeShifted and decodeBlocks, which fetch helper methods through ReflectionCache and keep them
 * under fixed keys.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.strings.BlockCounter
import com.guard.strings.CharCounter
import com.guard.strings.cache.ReflectionCache
import com.telrofen.welcome_sdk.data.WelcomeDataRepository
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.lang.reflect.Method
import kotlin.math.sign
import io.reactivex.Observable
import org.mp4parser.muxer.Movie
import org.mp4parser.muxer.Track
import org.mp4parser.muxer.builder.DefaultMp4Builder
import org.mp4parser.muxer.container.mp4.MovieCreator
import org.mp4parser.muxer.tracks.AppendTrack
import org.mp4parser.muxer.tracks.SilenceTrackImpl
import timber.log.Timber

object VideoSelfieController {

    /**
     * With a positive interval, each entry gets a SilenceTrackImpl of that many milliseconds
     * placed before it, and the first silence is then dropped so the list starts with real
     * content. For example, [A, B] becomes [silence, A, silence, B] and then [A, silence, B]. With
     * zero or a negative interval the list is returned unchanged.
     */
    private fun addDelayedCopies(entries: List<Track>, interval: Long): List<Track> {
        return if (interval > 0) {
            val flattenedList = ArrayList<Track>()
            entries.forEach { entry ->
                flattenedList.addAll(listOf(SilenceTrackImpl(entry, interval), entry))
            }
            flattenedList.drop(1)
        } else {
            entries
        }
    }

    private fun loadSegments(cameraDir: String): Pair<List<Track>, Double> {
        // Indices 0 through 4 are each joined to cameraDir with the same decoded suffix, so five
        // candidate files are tried. A missing or unreadable file adds an empty list and 0.0.
        val segmentLoads = (0..4).map { dirIndex ->
            loadFiltered(
                "$cameraDir/$dirIndex" + decodeShifted(
                    4 - (KeyEvent.getMaxKeyCode() shr 16),
                    235 - TextUtils.indexOf("", '0', 0, 0),
                    "",
                    false,
                    (Process.myTid() shr 22) + 4
                ).intern()
            ) { handlerMatches(it) }
        }
        // The fold keeps the tracks in index order and adds the weights. When no file loads, the
        // result is an empty list and 0.0.
        return segmentLoads.fold(Pair(emptyList<Track>(), 0.0)) { result, load ->
            Pair(result.first + load.first, result.second + load.second)
        }
    }

    /**
     * Returns the tracks that pass filter together with their summed entryWeight. A missing path,
     * a blank path and a failed parse all give the same empty list and 0.0, so callers cannot tell
     * these cases apart.
     */
    private fun loadFiltered(path: String, filter: (Track) -> Boolean): Pair<List<Track>, Double> {
        if (File(path).exists() && path.isNotBlank()) {
            val entries = readWithRetries(File(path), path)
            return if (entries != null) {
                val filtered = entries.tracks.filter(filter)
                // Each weight is duration divided by the track's timescale, which is the length in
                // seconds. For example, a duration of 90000 at timescale 30000 gives 3.0.
                val totalWeight = filtered.sumOf { entryWeight(it) }
                Pair(filtered, totalWeight)
            } else {
                Pair(emptyList(), 0.0)
            }
        } else {
            return Pair(emptyList(), 0.0)
        }
    }

    /**
     * Calls MovieCreator.build up to seven times. After each failure it logs the attempt number
     * and sleeps for backoffMs[attempt], so the sleeps add up to at most 18950 ms. It returns null
     * if every attempt fails or the file is absent.
     */
    private fun readWithRetries(file: File, path: String): Movie? {
        var parsed: Movie? = null
        if (file.exists()) {
            val backoffMs = longArrayOf(50, 100, 300, 1000, 2500, 5000, 10_000)
            var attempt = 0

            do {
                try {
                    Timber.w(decodeBlocks("", View.MeasureSpec.getMode(0) + 17).intern())
                    parsed = MovieCreator.build(path)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    Timber.d(decodeBlocks("", (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 13).intern())
                } catch (e: Exception) {
                    Timber.e(e, decodeBlocks("", 41 - Process.getElapsedCpuTime().sign).intern(), attempt)
                    // An interrupted sleep is ignored and the next attempt starts at once. The
                    // loop stops at seven attempts, which matches the seven backoff entries, so
                    // the index never runs past the array.
                    try { Thread.sleep(backoffMs[attempt]) } catch (ignored: InterruptedException) {}
                    attempt++
                }
            } while (parsed == null && attempt < 7)
        }

        return parsed
    }

    /**
     * Matches tracks in the session file against a decoded handler name. handlerMatches does the
     * same check for the camera segments.
     */
    private fun checkHandler(entry: Track) =
        entry.getHandler() == decodeBlocks("", Drawable.resolveOpacity(0, 0) + 4).intern()

    /**
     * The path is sessionId with a decoded suffix added. A null sessionId is joined as the text
     * "null" by Kotlin string concatenation.
     */
    private fun loadSelectedEntries(sessionId: String?): Pair<List<Track>, Double> =
        loadFiltered(
            sessionId + decodeShifted(
                TextUtils.lastIndexOf("", '0') + 5,
                Process.getElapsedCpuTime().sign + 235,
                "",
                false,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4
            ).intern()
        ) { checkHandler(it) }

    /** Decodes an obfuscated string: shifts and mixes each char, then optionally rotates and reverses the result. */
    private fun decodeShifted(length: Int, offset: Int, source: String, reverse: Boolean, rotation: Int): String {
        // Each output char is offset plus the source char, passed with keyS through a reflected
        // two-int method. source must hold at least length chars, since chars[index] is read for
        // every index below length.
        val chars = source.toCharArray()
        val counter = CharCounter()
        var result = CharArray(length)
        counter.index = 0
        // Nothing in the loop body changes counter.index except the reflected advance call, so the
        // loop ends only because that call moves the index forward.
        while (counter.index < length) {
            val index = counter.index
            counter.current = chars[index]
            result[index] = (offset + counter.current.code).toChar()
            val shifted = result[index]
            val cache = ReflectionCache.methods
            result[index] = try {
                // The looked-up Method is stored under a fixed key. Later calls then skip the
                // class load and getMethod as long as the cache still holds the entry.
                var mixMethod = cache[708296591]
                if (mixMethod == null) {
                    val mixClass = ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 629,
                        (Process.myTid() shr 22) + 41,
                        (1 - SystemClock.elapsedRealtime().sign).toChar()
                    ) as Class<*>
                    mixMethod = mixClass.getMethod(
                        decodeName(-1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[708296591] = mixMethod
                }
                (mixMethod as Method).invoke(null, shifted.code, keyS) as Char
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception, so the cause is rethrown to let
                // the real error reach the caller.
                throw e.cause ?: e
            }
            try {
                var advanceMethod = cache[463980894]
                if (advanceMethod == null) {
                    val advanceClass = ReflectionCache.loadClass(
                        404 - (Process.myPid() shr 22),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 44,
                        (54374 - Process.getElapsedCpuTime().sign).toChar()
                    ) as Class<*>
                    advanceMethod = advanceClass.getMethod(decodeName(-1, 0, 7), Any::class.java, Any::class.java)
                    cache[463980894] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates the result left by rotation places, and rotation must not exceed length. For
        // example, length 5 and rotation 2 turn "abcde" into "cdeab": copy[0..1] goes to the tail
        // and copy[2..4] to the front.
        if (rotation > 0) {
            counter.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - counter.rotation, counter.rotation)
            System.arraycopy(copy, counter.rotation, result, 0, length - counter.rotation)
        }
        // Reversal runs after the rotation, so the "cdeab" above would become "baedc".
        // counter.index is reset to 0 because the first loop left it at length.
        if (reverse) {
            val reversed = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                reversed[index] = result[length - index - 1]
                try {
                    val cache = ReflectionCache.methods
                    var advanceMethod = cache[463980894]
                    if (advanceMethod == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            404 - (ViewConfiguration.getEdgeSlop() shr 16),
                            45 - SystemClock.elapsedRealtimeNanos().sign,
                            (KeyEvent.normalizeMetaState(0) + 54373).toChar()
                        ) as Class<*>
                        advanceMethod = advanceClass.getMethod(decodeName(-1, 0, 7), Any::class.java, Any::class.java)
                        cache[463980894] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        return String(result)
    }

    /** Decodes an obfuscated string two chars at a time over 16 mixing rounds. */
    private fun decodeBlocks(source: String, length: Int): String {
        // Works on the source two chars at a time through 16 rounds. sum starts at 58224 and drops
        // by 40503 after each round, ending at -589824 in Int arithmetic. The source length must
        // be even, because chars[index + 1] is read for every pair.
        val chars = source.toCharArray()
        val counter = BlockCounter()
        val result = CharArray(chars.size)
        counter.index = 0
        val block = CharArray(2)
        while (counter.index < chars.size) {
            val index = counter.index
            block[0] = chars[index]
            block[1] = chars[index + 1]
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                // The key's char code is XORed with a Long constant and narrowed through Int to
                // Char, so only the low 16 bits are kept.
                val mixedLeft = ((block[0].code shl 4) +
                    (keyE.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code) xor (block[0].code + sum)
                val shiftedLeft = block[0].code ushr 5
                val cache = ReflectionCache.methods
                block[1] = try {
                    var roundMethod = cache[-1039995665]
                    if (roundMethod == null) {
                        val roundClass = ReflectionCache.loadClass(
                            1506 - TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", '0', 0, 0) + 38,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        roundMethod = roundClass.getMethod("", intType, intType, intType, intType)
                        cache[-1039995665] = roundMethod
                    }
                    (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyF.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val left = block[0]
                val mixedRight = (block[1].code + sum) xor
                    ((block[1].code shl 4) + (keyC.code.toLong() xor 0x3c95ce71e0e828eL).toInt().toChar().code)
                val shiftedRight = block[1].code ushr 5
                // This half is computed from block[1] as just updated above, so swapping the order
                // of the two updates would change every output.
                block[0] = try {
                    var roundMethod = cache[-1039995665]
                    if (roundMethod == null) {
                        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val roundClass = ReflectionCache.loadClass(
                            (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 1506,
                            Process.getGidForName("") + 38,
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar()
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        roundMethod = roundClass.getMethod("", intType, intType, intType, intType)
                        cache[-1039995665] = roundMethod
                    }
                    (roundMethod as Method).invoke(null, left.code, mixedRight, shiftedRight, keyD.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sum -= 40503
                round++
            }
            // After the 16 rounds, the pair is written back at the same positions it was read
            // from.
            result[counter.index] = block[0]
            result[counter.index + 1] = block[1]
            try {
                val cache = ReflectionCache.methods
                var advanceMethod = cache[1505494523]
                if (advanceMethod == null) {
                    val advanceClass = ReflectionCache.loadClass(
                        591 - ExpandableListView.getPackedPositionChild(0L),
                        (KeyEvent.getMaxKeyCode() shr 16) + 18,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    advanceMethod = advanceClass.getMethod(decodeName(-1, 0, 0x39), Any::class.java, Any::class.java)
                    cache[1505494523] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are returned, so length must not exceed the source size.
        return String(result, 0, length)
    }

    /** Builds a reflected method name from [keyBytes]. */
    private fun decodeName(start: Short, count: Short, seed: Byte): String {
        // The output is count * 3 + 1 bytes long. The first byte is seed + 65, and each later byte
        // subtracts the next keyBytes entry, starting at index start + 5. With count 0, as in
        // every call here, size is 1, so the loop returns after one byte and keyBytes is never
        // read.
        val size = count * 3 + 1
        val data = keyBytes
        var value = seed + 65
        var position = start + 4
        val bytes = ByteArray(size)
        var written = 0
        while (true) {
            bytes[written] = value.toByte()
            if (++written == size) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            value += -data[position]
        }
    }

    /**
     * LinkedHashSet keeps repositories in the order they were added and ignores a repository that
     * is added again.
     */
    private val registered = LinkedHashSet<WelcomeDataRepository>()

    /** Keeps the repository whose files this controller merges; a second call adds nothing. */
    @JvmStatic
    fun register(data: WelcomeDataRepository) {
        registered.add(data)
    }

    /** Appends [message] as a line to the repository's log file beside the recordings. */
    @JvmStatic
    fun logMessage(data: WelcomeDataRepository, message: String) {
        try {
            // buildLogTag is used as a file path. appendText creates the file if it is missing. A
            // failure is only logged, so logging never breaks the caller.
            File(data.buildLogTag()).appendText(message + "\n")
        } catch (e: Exception) { Timber.e(e) }
    }

    /**
     * AppendTrack plays the entries back to back as one track, so each call with a non-empty list
     * adds exactly one track to timeline. An empty list adds nothing.
     */
    @JvmStatic
    fun appendEntries(timeline: Movie, entries: List<Track>) {
        if (entries.isNotEmpty()) {
            val delayedEntry = AppendTrack(*entries.toTypedArray())
            timeline.addTrack(delayedEntry)
        }
    }

    @JvmStatic
    fun deleteCacheFile(data: WelcomeDataRepository, submissionId: String) {
        // The file lives directly under the back image directory. A missing file is left alone,
        // and the result of delete is ignored.
        val file = File("${data.getBackImageFile().path}/$submissionId")
        if (file.exists()) file.delete()
    }

    @JvmStatic
    fun clearCache(data: WelcomeDataRepository) {
        // All fifteen names are decoded before anything is deleted, so a decoding error throws
        // before any file is removed.
        val names = listOf(
            decodeShifted(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 15,
                View.resolveSizeAndState(0, 0, 0) + 251,
                "",
                false,
                KeyEvent.getDeadChar(0, 0) + 5
            ).intern(),
            decodeBlocks("", 27 - Color.argb(0, 0, 0, 0)).intern(),
            decodeBlocks("", View.resolveSizeAndState(0, 0, 0) + 5).intern(),
            decodeShifted(
                4 - Process.getGidForName(""),
                230 - Color.red(0),
                "",
                false,
                2 - TextUtils.lastIndexOf("", '0', 0)
            ).intern(),
            decodeBlocks("", (Process.myTid() shr 22) + 5).intern(),
            decodeBlocks("", KeyEvent.keyCodeFromString("") + 5).intern(),
            decodeShifted(
                5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                ViewConfiguration.getZoomControlsTimeout().sign + 230,
                "",
                false,
                -TextUtils.indexOf("", '0', 0, 0)
            ).intern(),
            decodeShifted(
                TextUtils.getTrimmedLength("") + 10,
                246 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                "",
                false,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 7
            ).intern(),
            decodeShifted(
                SystemClock.uptimeMillis().sign + 9,
                KeyEvent.normalizeMetaState(0) + 246,
                "",
                true,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 3
            ).intern(),
            decodeShifted(
                ViewConfiguration.getZoomControlsTimeout().sign + 9,
                247 - (ViewConfiguration.getScrollBarSize() shr 8),
                "",
                true,
                7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ).intern(),
            decodeShifted(
                10 - TextUtils.lastIndexOf("", '0', 0),
                View.MeasureSpec.getSize(0) + 264,
                "",
                false,
                5 - SystemClock.uptimeMillis().sign
            ).intern(),
            decodeBlocks("", ExpandableListView.getPackedPositionGroup(0L) + 10).intern(),
            decodeBlocks("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11).intern(),
            decodeShifted(
                9 - KeyEvent.normalizeMetaState(0),
                TextUtils.indexOf("", '0', 0, 0) + 264,
                "",
                false,
                3 - View.combineMeasuredStates(0, 0)
            ).intern(),
            decodeBlocks("", PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 8).intern()
        )
        // Each name goes through deleteCacheFile, so names that do not exist are skipped quietly.
        names.forEach { deleteCacheFile(data, it) }
    }

    /**
     * Defers building the merged video file to the returned source.
     */
    @JvmStatic
    fun createFileSingle(data: WelcomeDataRepository): Observable<File> = Observable.fromCallable { buildCacheFile(data) }

    /**
     * Splits the difference between the two second totals, in milliseconds, evenly across the gaps
     * between entries. For example, 12.0 and 4.0 with five entries give 8000 / 4 = 2000 ms. One
     * entry or none gives 0. A negative result means addDelayedCopies adds no silence, and toLong
     * drops any fraction.
     */
    private fun computeInterval(startTime: Double, endTime: Double, entries: List<Track>): Long {
        val duration = (startTime - endTime) * 1000.0
        val segments = entries.size - 1
        return if (segments > 0) (duration / segments).toLong() else 0L
    }

    /**
     * These key fields are read by decodeBlocks (keyC through keyF) and decodeShifted (keyS) in
     * every decoding step.
     */
    private var keyF: Char = '\u2f4f'
    private var keyC: Char = '\u95ca'
    private var keyD: Char = '\udbe8'
    private var keyE: Char = '\u9229'
    private var keyS: Int = 2002405048

    /**
     * Session tracks go first and camera tracks second. The camera group is added only when it has
     * tracks. If writeEntries throws, no File is returned and the exception reaches the caller.
     */
    private fun buildCacheFile(data: WelcomeDataRepository): File {
        val sessionId = data.getSessionId()
        val (refEntries, refStart) = loadSelectedEntries(sessionId)
        val cameraDir = data.getBackImageFile().path
        val (cameraEntries, cameraStart) = loadSegments(cameraDir)
        val timeline = Movie()
        appendEntries(timeline, refEntries)
        if (cameraEntries.isNotEmpty()) {
            // The spacing comes from the session tracks' total seconds minus the camera tracks'
            // total seconds, spread over the camera tracks.
            appendEntries(timeline, addDelayedCopies(cameraEntries, computeInterval(refStart, cameraStart, cameraEntries)))
        }

        val filePath = data.buildFilePath()
        writeEntries(filePath, timeline)
        return File(data.buildFilePath())
    }

    /**
     * decodeName indexes this array only when count is positive. With the zero count used here it
     * is never read, even though it is empty.
     */
    @JvmField
    val keyBytes: ByteArray = byteArrayOf()

    @JvmStatic
    fun writeEntries(cameraViewModel: String, timeline: Movie) {
        try {
            val mode = decodeShifted(
                50 - AndroidCharacter.getMirror('0').code,
                273 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                "",
                false,
                1 - (Process.myPid() shr 22)
            ).intern()
            RandomAccessFile(cameraViewModel, mode).channel.use { channel -> DefaultMp4Builder().build(timeline).writeContainer(channel) }
        } catch (e: Exception) {
            Timber.e(e)
            // A video that could not be written is not handed on as if it were.
            throw e
        }
    }

    private fun handlerMatches(entry: Track) =
        entry.getHandler() == decodeBlocks("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4).intern()

    /**
     * Reads the whole source file into memory and writes it to newFileName inside destDir,
     * replacing any file already there. Errors are logged but not rethrown, so the caller gets no
     * signal that the copy failed.
     */
    @JvmStatic
    fun copyFile(sourceFile: File, destDir: File, newFileName: String) {
        val destFile = File(destDir, newFileName)
        try {
            FileOutputStream(destFile).use { output ->
                val sourceBytes: ByteArray = sourceFile.readBytes()
                output.write(sourceBytes)
                output.flush()
            }
        } catch (e: Exception) {
            Timber.e(e, decodeBlocks("", ((Process.getThreadPriority(0) + 20) shr 6) + 27).intern())
        }
    }

    /**
     * Weight of an entry, summed per loaded file.
     */
    private fun entryWeight(entry: Track) = entry.duration.toDouble() / entry.trackMetaData.timescale
}
