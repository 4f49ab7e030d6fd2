/*
 * Shared extractors factory instance whose two factory methods delegate to static helpers, one
 * taking no input and one taking a URI and a map.
 */
package app.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.Map;

import defaults.ExtractorsUtil;

public final class DefaultExtractorsFactory implements l_2 {
    public static final DefaultExtractorsFactory instance = new DefaultExtractorsFactory();

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c.d();
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsUtil.createExtractorsForUri(this, uri, map);
    }
}
