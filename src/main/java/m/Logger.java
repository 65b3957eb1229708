/*
 * Writes debug messages under the tag "Adapters", only when the build's DEBUG flag is set.
 */
package m;

import android.util.Log;

import com.jh.pangle.BuildConfig;

public class Logger {
    private static final String TAG = "Adapters";

    public static void LogDByDebug(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
