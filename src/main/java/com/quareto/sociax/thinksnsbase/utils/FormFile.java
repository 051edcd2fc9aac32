/*
 * Value holder for one file in a multipart form post, set once in the constructor and read through
 * getters.
 */
package com.quareto.sociax.thinksnsbase.utils;

import java.io.InputStream;

/**
 * A file part of a form post: its content, file name, part name and content type.
 */
public class FormFile {
    /**
     * The stream is only held here: nothing in this class reads or closes it.
     */
    private InputStream inStream;
    private String fileName;
    private String parameterName;
    private String contentType;

    public FormFile(InputStream inStream, String fileName, String parameterName, String contentType) {
        this.inStream = inStream;
        this.fileName = fileName;
        this.parameterName = parameterName;
        this.contentType = contentType;
    }

    public InputStream getInStream() {
        return inStream;
    }

    public String getFileName() {
        return fileName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }
}
