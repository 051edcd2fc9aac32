/*
 * Supplies string fields that CrashReport copies under custom when it first builds its JSON.
 */
package im.fir.sdk;

import java.util.Map;

/**
 * Gives the app's own fields to send with a report.
 */
public interface CustomDataProvider {
    Map<String, String> getCustomData();
}
