// Stand-in for a class of the ExoPlayer that the AppLovin SDK bundles, under the obfuscated name
// app/media/util/MediaEncryptionUtils.java uses (the SDK is not served by the registries here):
// only its nested type, which that file takes as a parameter.
package com.applovin.exoplayer2.g;

public class a_2 {
    public interface a_3 {
    }
}
