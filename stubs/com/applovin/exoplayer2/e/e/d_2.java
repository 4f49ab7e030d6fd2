// Stand-in for an extractor class of the ExoPlayer that the AppLovin SDK bundles, under the
// obfuscated name its callers use (the SDK is not served by the registries here): the static list of
// extractors that app/player/DefaultExtractorsFactory.java returns. It holds none.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.Extractor;

public final class d_2 {
    public static Extractor[] i() {
        return new Extractor[0];
    }
}
