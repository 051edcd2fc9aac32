/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves: hears how
 * much of a cached video is there.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
