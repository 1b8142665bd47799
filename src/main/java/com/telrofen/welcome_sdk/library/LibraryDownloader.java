/*
 * Turns the server's list of library files into a stream of stored-byte percentages. download()
 * sends the device's first supported ABI and its SDK level to fetchAccount, then hands the entries
 * to download(entries, directory), which walks them one at a time. One AtomicLong counts stored
 * bytes across all entries. A file already present adds its whole size at once, while fetch adds
 * each chunk that saveStream reports.
 */
package com.telrofen.welcome_sdk.library;

import android.app.Application;
import android.os.Build;

import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.LibraryFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Observable;

/**
 * Fetches the native libraries the SDK loads at run time, through the session's repository: the
 * server lists the library files for this device (name, checksum, size), and each file that is
 * not stored yet with that size and checksum is downloaded, checked and kept in the folder the
 * model loaders read from. A file that fails the check is deleted and fails the download.
 */
public final class LibraryDownloader {
    private final Application application;
    private final WelcomeDataRepository repository;

    public LibraryDownloader(Application application, WelcomeDataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Emits the share of the listed bytes that is stored, in percent, and completes once every
     * listed file is there.
     */
    public Observable<Integer> download() {
        // The folder is chosen when the file set arrives, because getLibraryDirectory runs inside
        // the concatMap lambda.
        return repository.fetchAccount(Build.SUPPORTED_ABIS[0], String.valueOf(Build.VERSION.SDK_INT))
                .concatMap(set -> download(set.getEntries(), getLibraryDirectory()));
    }

    /** The folder of the model files: external files when the storage is ready, as the model loaders choose. */
    private File getLibraryDirectory() {
        return FileUtils.isExternalStorageReady() ? application.getExternalFilesDir(null) : application.getFilesDir();
    }

    Observable<Integer> download(List<LibraryFileInfo> entries, File directory) {
        // The sum of the listed sizes is the 100% mark. For example, files of 300 and 700 bytes
        // give a total of 1000.
        long listed = 0;
        for (LibraryFileInfo entry : entries) {
            listed += entry.getFileSize();
        }
        long total = listed;
        // Shared by every entry and by fetch's chunk callbacks. concatMap handles one entry at a
        // time, so the count only grows.
        AtomicLong stored = new AtomicLong();
        // With a total of 1000, a stored 300-byte file emits 300, which maps to 30. Chunks of 400
        // and 300 then give 70 and 100. The product is computed in long before the int cast. If
        // the sizes sum to 0, every emission maps to 100 instead of dividing by zero, and an empty
        // list just completes. distinctUntilChanged drops repeated percentages.
        return Observable.fromIterable(entries)
                .concatMap(entry -> isStored(entry, directory)
                        ? Observable.just(stored.addAndGet(entry.getFileSize()))
                        : fetch(entry, directory, stored))
                .map(bytes -> total == 0 ? 100 : (int) (bytes * 100 / total))
                .distinctUntilChanged();
    }

    /** Downloads the file (its name is its address on the server) and keeps it only if it passes the check. */
    private Observable<Long> fetch(LibraryFileInfo entry, File directory, AtomicLong stored) {
        return repository.fetchResult(entry.getFileName()).concatMap(body -> Observable.<Long>create(emitter -> {
            // Each reported chunk is added to the shared count and emitted, so progress moves
            // during the download.
            boolean saved = FileUtils.saveStream(entry.getFileName(), directory.getPath(), body.byteStream(),
                    bytes -> emitter.onNext(stored.addAndGet(bytes)));
            // Even after a good save, the file is read back and hashed, so a truncated or altered
            // file is caught.
            if (saved && isStored(entry, directory)) {
                emitter.onComplete();
                return;
            }
            // A failed file is removed before the error, so no partial file stays behind.
            FileUtils.deleteFile(directory, entry.getFileName());
            // The error ends the whole stream, so later entries are not fetched.
            emitter.onError(new IOException("Library file refused: " + entry.getFileName()));
        }));
    }

    /** Whether the file is stored with the listed size and checksum. */
    private static boolean isStored(LibraryFileInfo entry, File directory) throws IOException {
        File file = new File(directory, entry.getFileName());
        // The cheap existence and length checks come first, and && skips hashing when either
        // fails. equalsIgnoreCase accepts upper-case hex from the server.
        return file.isFile() && file.length() == entry.getFileSize()
                && entry.getChecksum().equalsIgnoreCase(checksum(file));
    }

    /** The hex SHA-1 digest of the file, the 40-digit form of the SDK's digests. */
    private static String checksum(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is an algorithm every Java platform must provide. The checked exception is
            // rewrapped to fit the IOException signature.
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            // Hashing in 8 KB pieces keeps a large library out of memory.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps leading zeros, so byte 0x0a becomes "0a" and a 20-byte digest gives 40
            // characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
