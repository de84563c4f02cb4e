/*
 * Adapts a zzef to the zzhy interface. Every method forwards its arguments unchanged to one zzef
 * method and returns that method's result, if any, as it is. The class holds no state besides the
 * delegate. The pairing does not follow the method names, for example zzg calls zzi, zzh calls zzm
 * and zzx calls zzP, so any change to either interface must keep each pairing intact.
 */
package measurement.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzhy {
    public final zzef delegate;

    public MeasurementDelegate(zzef delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int zza(String string) {
        return this.delegate.zza(string);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    @Nullable
    public final Object zzg(int i) {
        // The index is passed straight through, and a null result reaches the caller as null.
        return this.delegate.zzi(i);
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    @Nullable
    public final String zzk() {
        return this.delegate.zzp();
    }

    /**
     * Both strings may be null and are handed on as they are. The raw List comes back without any
     * copying or typing.
     */
    @Override
    public final List zzm(@Nullable String string, @Nullable String string2) {
        return this.delegate.zzq(string, string2);
    }

    /**
     * The boolean is forwarded in the same position as the third argument.
     */
    @Override
    public final Map zzo(@Nullable String string, @Nullable String string2, boolean bl) {
        return this.delegate.zzr(string, string2, bl);
    }

    @Override
    public final void zzp(String string) {
        this.delegate.zzv(string);
    }

    @Override
    public final void zzq(String string, @Nullable String string2, @Nullable Bundle bundle) {
        this.delegate.zzw(string, string2, bundle);
    }

    @Override
    public final void zzr(String string) {
        this.delegate.zzx(string);
    }

    @Override
    public final void zzs(String string, String string2, Bundle bundle) {
        this.delegate.zzz(string, string2, bundle);
    }

    @Override
    public final void zzt(String string, String string2, Bundle bundle, long l) {
        // The long is passed as the fourth argument, after the two strings and the Bundle.
        this.delegate.zzA(string, string2, bundle, l);
    }

    @Override
    public final void zzu(zzgs zzgs) {
        this.delegate.zzC(zzgs);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzgr zzgr) {
        this.delegate.zzK(zzgr);
    }

    @Override
    public final void zzx(zzgs zzgs) {
        // zzu and zzx both take a zzgs but forward to different methods, zzC and zzP, so they must
        // not be swapped.
        this.delegate.zzP(zzgs);
    }
}
