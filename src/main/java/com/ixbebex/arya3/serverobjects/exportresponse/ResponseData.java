/*
 * Holds three strings, a path, a fileName and a fileExt, each with its own getter and setter. The
 * values are kept as separate pieces, and nothing here joins them into one file location.
 */
package com.ixbebex.arya3.serverobjects.exportresponse;

public class ResponseData {
    private String path;
    private String fileName;
    /**
     * Stored as given, so whether it includes a leading dot depends on the value set.
     */
    private String fileExt;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    @Override
    public String toString() {
        // Prints all three parts, with null for any that were never set.
        return "ClassPojo [path = " + path + ", fileName = " + fileName + ", fileExt = " + fileExt + "]";
    }
}
