// Stand-in for Firebase Analytics / Google Play services measurement
// (com.google.firebase:firebase-analytics), which no registry here serves. Called members only,
// under the obfuscated names the app calls; analytics calls are accepted and dropped.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdf;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client that logged events go to. */
    public final zzdf b = new zzdf();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
