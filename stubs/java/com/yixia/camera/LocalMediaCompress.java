/*
 * Stand-in for Yixia's LocalMediaCompress (com.yixia.camera), a video encoder no registry serves:
 * writes the "compressed" video beside the original as a copy of it; it encodes nothing.
 */
package com.yixia.camera;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class LocalMediaCompress {

    /**
     * The path of the compressed file, or the original's when it can't be written.
     */
    public static String compressLocalVideo(String path) {
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(source.getParentFile(),
                (dot < 0 ? name : name.substring(0, dot)) + "_compressed" + (dot < 0 ? "" : name.substring(dot)));
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
