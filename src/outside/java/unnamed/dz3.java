/*
 * Message class with presence bits in zze: each static setter stores a field and sets its bit,
 * each clearer restores the default and drops the bit, and D to H test the bits. The zzk list
 * starts as the shared list w44.o and is swapped for a mutable copy before the first write. k
 * answers the base class's numbered requests with the default instance, new objects or byte 1.
 */
package unnamed;

import java.util.ArrayList;

public final class dz3 extends c34 {
    private static final dz3 zza = new dz3();
    private int zze;
    private long zzh;
    private float zzi;
    private double zzj;
    private String zzf = "";
    private String zzg = "";
    private k34 zzk = w44.o;

    static {
        // Registers the default instance with the base class when the class loads.
        c34.j(dz3.class, zza);
    }

    public static void A(final dz3 message, final dz3 item) {
        final k34 items = message.zzk;
        // the shared list is copied before the first write
        if (!((t14) items).l) {
            message.zzk = c34.h(items);
        }
        message.zzk.add(item);
    }

    public static void B(final dz3 message, final ArrayList values) {
        final k34 items = message.zzk;
        if (!((t14) items).l) {
            message.zzk = c34.h(items);
        }
        s14.a(values, message.zzk);
    }

    public static void C(final dz3 message) {
        message.zzk = w44.o;
    }

    public static cz3 p() {
        return (cz3) dz3.zza.d();
    }

    public static void t(final dz3 message, final String value) {
        // Rejects a null value with NullPointerException before setting bit 1; u has no such
        // check.
        value.getClass();
        message.zze |= 1;
        message.zzf = value;
    }

    public static void u(final dz3 message, final String value) {
        message.zze |= 2;
        message.zzg = value;
    }

    public static void v(final dz3 message) {
        message.zze &= ~2;
        // Restores the default instance's value rather than a literal, so it follows whatever the
        // default holds.
        message.zzg = dz3.zza.zzg;
    }

    public static void w(final dz3 message, final long value) {
        message.zze |= 4;
        message.zzh = value;
    }

    public static void x(final dz3 message) {
        message.zze &= ~4;
        message.zzh = 0L;
    }

    public static void y(final dz3 message, final double value) {
        message.zze |= 0x10;
        message.zzj = value;
    }

    public static void z(final dz3 message) {
        message.zze &= ~0x10;
        message.zzj = 0.0;
    }

    public final boolean D() {
        return (this.zze & 0x10) != 0;
    }

    public final boolean E() {
        return (this.zze & 8) != 0;
    }

    public final boolean F() {
        return (this.zze & 4) != 0;
    }

    public final boolean G() {
        return (this.zze & 1) != 0;
    }

    public final boolean H() {
        return (this.zze & 2) != 0;
    }

    @Override
    public final Object k(final int method) {
        // Dispatches on method minus one: 1 gives the byte 1, 3 a y44 built on the default
        // instance, 4 a new message, 5 a new cz3 on the default, 6 the default instance itself,
        // and every other value null.
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return dz3.zza;
            }
            case 4: {
                return new cz3(dz3.zza);
            }
            case 3: {
                return new dz3();
            }
            case 2: {
                return new y44(dz3.zza, "", new Object[] { "", "", "", "", "", "", "", dz3.class });
            }
            case 0:
        }
        return (byte) 1;
    }

    public final double l() {
        return this.zzj;
    }

    public final float m() {
        return this.zzi;
    }

    public final int n() {
        return this.zzk.size();
    }

    public final long o() {
        return this.zzh;
    }

    public final String q() {
        return this.zzf;
    }

    public final String r() {
        return this.zzg;
    }

    public final k34 s() {
        return this.zzk;
    }
}
