// Stand-in for Firebase Analytics / Google Play services measurement
// (com.google.firebase:firebase-analytics), which no registry here serves. Called members only,
// under the obfuscated names the app calls; analytics calls are accepted and dropped.
package com.google.android.gms.measurement.internal;

public interface zzim {
}
