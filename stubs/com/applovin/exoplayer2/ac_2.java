// Stand-in for a class of the ExoPlayer that the AppLovin SDK bundles, under the obfuscated name
// app/media/util/MediaEncryptionUtils.java uses (the SDK is not served by the registries here):
// only its nested builder type, which that file takes as a parameter.
package com.applovin.exoplayer2;

public class ac_2 {
    public static class a_2 {
    }
}
