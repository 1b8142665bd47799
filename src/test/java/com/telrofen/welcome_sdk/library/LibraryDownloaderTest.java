/*
 * Stores two files in the app's files directory, one matching its listing and one not, then
 * downloads both through a repository from ScreenFlow.repository. That repository's getResult
 * handler always fails, so it both records which files were requested and ends the download in
 * error. The test then checks the progress values, the error and the fetched names together.
 */
package com.telrofen.welcome_sdk.library;

import static org.junit.Assert.assertEquals;

import com.telrofen.welcome_sdk.ScreenFlow;
import com.telrofen.welcome_sdk.data.remote.beans.LibraryFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The downloader keeps a stored library file that has the listed size and checksum, and fetches
 * one whose stored copy differs; a failed fetch fails the download.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDownloaderTest {

    @Test
    public void onlyFilesNotStoredAsListedAreFetched() throws Exception {
        File directory = RuntimeEnvironment.getApplication().getFilesDir();
        LibraryFileInfo kept = stored(directory, "kept.bin", "model kept", "model kept");
        LibraryFileInfo stale = stored(directory, "stale.bin", "old model", "new model");
        List<String> fetched = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        // The handler for getResult records its first argument, the file name, and returns an
        // error observable, so no bytes are ever written.
        Function<Object[], Object> getResult = args -> {
            fetched.add((String) args[0]);
            return Observable.error(new IOException("offline"));
        };
        // calls is handed to the repository but never asserted on here.
        LibraryDownloader downloader = new LibraryDownloader(RuntimeEnvironment.getApplication(),
                ScreenFlow.repository(Collections.singletonMap("getResult", getResult), calls));

        TestObserver<Integer> progress = downloader.download(Arrays.asList(kept, stale), directory).test();

        // Exactly one progress value, 52, arrives, and then the IOException from the fetch ends
        // the stream with no further values.
        progress.assertValues(52).assertError(IOException.class);
        // kept.bin matches its listed size and checksum, so only stale.bin is requested.
        assertEquals(Collections.singletonList("stale.bin"), fetched);
    }

    /** Stores the content under the name and lists the file with the checksum of the listed content. */
    private static LibraryFileInfo stored(File directory, String name, String content, String listed) throws Exception {
        // Writes the content that is actually on disk, which may differ from the listed content.
        Files.write(new File(directory, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
        StringBuilder checksum = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(listed.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so each byte gives two lowercase hex digits and the SHA-1
            // checksum is 40 characters long.
            checksum.append(String.format("%02x", b));
        }
        LibraryFileInfo entry = new LibraryFileInfo();
        entry.setFileName(name);
        entry.setChecksum(checksum.toString());
        // String length equals the UTF-8 byte count only because these strings are ASCII. "old
        // model" and "new model" are both 9 bytes, so the stale file differs only by checksum.
        entry.setFileSize(listed.length());
        return entry;
    }
}
