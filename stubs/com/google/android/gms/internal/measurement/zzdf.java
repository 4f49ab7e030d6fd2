// Stand-in for Firebase Analytics / Google Play services measurement
// (com.google.firebase:firebase-analytics), which no registry here serves. Called members only,
// under the obfuscated names the app calls; analytics calls are accepted and dropped.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzdf {
    public void zza(String name, Bundle params) {
    }

    public int zza(String s) {
        return 0;
    }

    public long zza() {
        return 0L;
    }

    public Object zza(int i) {
        return null;
    }

    public List<Bundle> zza(String s, String s2) {
        return Collections.emptyList();
    }

    public Map<String, Object> zza(String s, String s2, boolean b) {
        return Collections.emptyMap();
    }

    public void zza(String s, String s2, Bundle bundle) {
    }

    public void zza(String s, String s2, Bundle bundle, long n) {
    }

    public void zza(Bundle bundle) {
    }

    public void zza(zzil listener) {
    }

    public void zza(zzim interceptor) {
    }

    public void zzb(String s) {
    }

    public void zzb(String s, String s2, Bundle bundle) {
    }

    public void zzb(zzil listener) {
    }

    public void zzc(String s) {
    }

    public String zzf() {
        return null;
    }

    public String zzg() {
        return null;
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }
}
