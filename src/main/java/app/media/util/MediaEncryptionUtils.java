/*
 * Static helpers whose two getters return null for any argument and whose setter does nothing.
 * Callers therefore get no encryption info and no key, and the builder they pass is left as it
 * was.
 */
package app.media.util;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.v_2;

public final class MediaEncryptionUtils {

    @Nullable
    public static v_2 getEncryptionInfo(com.applovin.exoplayer2.g.a_2.a_3 mediaSource) {
        return null;
    }

    public static void setEncryptionInfo(com.applovin.exoplayer2.g.a_2.a_3 mediaSource,
                                         ac_2.a_2 builder) {
    }

    @Nullable
    public static byte[] getEncryptionKey(com.applovin.exoplayer2.g.a_2.a_3 mediaSource) {
        return null;
    }
}
