// Stand-in for Extractor of the ExoPlayer that the AppLovin SDK bundles (the SDK is not served by
// the registries here): only the type that app/player/DefaultExtractorsFactory.java names.
package com.applovin.exoplayer2.e;

public interface Extractor {
}
