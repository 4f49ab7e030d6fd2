// Stand-in for ExtractorsFactory of the ExoPlayer that the AppLovin SDK bundles (the SDK is not
// served by the registries here): the two methods app/player/DefaultExtractorsFactory.java overrides.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
