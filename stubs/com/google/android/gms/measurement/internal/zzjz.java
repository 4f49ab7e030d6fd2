// Stand-in for Firebase Analytics / Google Play services measurement
// (com.google.firebase:firebase-analytics), which no registry here serves. Called members only,
// under the obfuscated names the app calls; analytics calls are accepted and dropped.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzjz {
    int zza(String s);

    long zza();

    Object zza(int i);

    List<Bundle> zza(String s, String s2);

    Map<String, Object> zza(String s, String s2, boolean b);

    void zza(String s, String s2, Bundle bundle);

    void zza(String s, String s2, Bundle bundle, long n);

    void zza(Bundle bundle);

    void zza(zzil listener);

    void zza(zzim interceptor);

    void zzb(String s);

    void zzb(String s, String s2, Bundle bundle);

    void zzb(zzil listener);

    void zzc(String s);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}
