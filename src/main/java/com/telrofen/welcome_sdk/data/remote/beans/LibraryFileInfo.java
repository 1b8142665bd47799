/*
 * Mutable holder for one library file entry, filled through its setters after the no-argument
 * constructor; no setter checks its input, so an unset name or checksum stays null and an unset
 * size stays zero.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * One file of a downloadable library set: its name, checksum and size in bytes.
 */
public final class LibraryFileInfo {
    private String fileName;
    private String checksum;
    private long fileSize;

    public LibraryFileInfo() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
