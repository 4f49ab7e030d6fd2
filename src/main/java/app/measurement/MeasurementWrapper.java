/*
 * Adapts a zzdf to the zzjz interface by forwarding every call to the same-named overload on the
 * wrapped delegate with the arguments unchanged, and returning its result as is. The wrapper keeps
 * no state of its own and adds no checks, conversions or threading, so its behaviour is entirely
 * the delegate's.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementWrapper implements zzjz {

    /**
     * Set once in the constructor and never null-checked, so a null delegate fails with a
     * NullPointerException on the first forwarded call, not at construction.
     */
    public final zzdf delegate;

    public MeasurementWrapper(final zzdf delegate){
        this.delegate = delegate;
    }

    /**
     * The zza overloads differ only by parameter list, and each binds to the delegate overload
     * with the identical signature, so changing a parameter type here can silently route the call
     * to a different delegate method.
     */
    @Override
    public final int zza(final String s) {
        return this.delegate.zza(s);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    /**
     * Nullable results, including null, are handed back to the caller unchanged.
     */
    @Override
    @Nullable
    public final Object zza(final int i) {
        return this.delegate.zza(i);
    }

    @Override
    public final List<Bundle> zza(@Nullable final String s, @Nullable final String s2) {
        return this.delegate.zza(s, s2);
    }

    @Override
    public final Map<String, Object> zza(@Nullable final String s, @Nullable final String s2, final boolean b) {
        return this.delegate.zza(s, s2, b);
    }

    @Override
    public final void zza(final String s, @Nullable final String s2, @Nullable final Bundle bundle) {
        this.delegate.zza(s, s2, bundle);
    }

    @Override
    public final void zza(final String s, final String s2, final Bundle bundle, final long n) {
        this.delegate.zza(s, s2, bundle, n);
    }

    @Override
    public final void zza(final Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zza(final zzil zzil) {
        this.delegate.zza(zzil);
    }

    @Override
    public final void zza(final zzim zzim) {
        this.delegate.zza(zzim);
    }

    @Override
    public final void zzb(final String s) {
        this.delegate.zzb(s);
    }

    @Override
    public final void zzb(final String s, final String s2, final Bundle bundle) {
        this.delegate.zzb(s, s2, bundle);
    }

    @Override
    public final void zzb(final zzil zzil) {
        this.delegate.zzb(zzil);
    }

    @Override
    public final void zzc(final String s) {
        this.delegate.zzc(s);
    }

    @Override
    @Nullable
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    @Nullable
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzi();
    }
}
