/*
 * Holds a backup file's name, size and date as strings set through setters. FileAdapter parses
 * size and date with Long.parseLong, so both must be decimal numbers or binding the row throws.
 */
package models;

/**
 * One backup file as listed by ImportActivity. Size is a decimal string of bytes and the date a
 * decimal string of epoch milliseconds.
 */
public class FileInfo {
    private String fileName;
    private String fileSize;
    private String fileDate;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }
}
