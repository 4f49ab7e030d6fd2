// Stand-in for a class of the ExoPlayer that the AppLovin SDK bundles, under the obfuscated name
// app/media/util/MediaEncryptionUtils.java uses (the SDK is not served by the registries here):
// only the type, which that file returns.
package com.applovin.exoplayer2;

public class v_2 {
}
