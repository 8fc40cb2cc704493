/*
 * Supplies default insets behavior: every inset getter returns db1.e, the flags m and n are false,
 * setters do nothing, and a, b and c return the wrapped ym3 unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

/**
 * Base insets implementation that reports no insets.
 */
public class vm3 {
    public static final ym3 b;
    public final ym3 a;

    static {
        int i = Build.VERSION.SDK_INT;
        // The shared empty instance b is built once: a builder is chosen by SDK level (34, 30, 29
        // or lower) and the chained conversion calls are run on it.
        b = (i >= 34 ? new nm3() : i >= 30 ? new mm3() : i >= 29 ? new lm3() : new km3()).b().a.a().a.b().a.c();
    }

    public vm3(ym3 a) {
        this.a = a;
    }

    public ym3 a() {
        return a;
    }

    public ym3 b() {
        return a;
    }

    public ym3 c() {
        return a;
    }

    public void d(View view) {
    }

    public bd0 e() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof vm3)) {
            return false;
        }

        vm3 other = (vm3) o;
        // equals and hashCode use the same five values, n, m, j, h and e, so subclasses that
        // override them stay consistent.
        return this.n() == other.n()
                && this.m() == other.m()
                && Objects.equals(this.j(), other.j())
                && Objects.equals(this.h(), other.h())
                && Objects.equals(this.e(), other.e());
    }

    public db1 f(int i) {
        return db1.e;
    }

    /**
     * g, i and k all default to j.
     */
    public db1 g() {
        return this.j();
    }

    public db1 h() {
        return db1.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(n(), m(), j(), h(), e());
    }

    public db1 i() {
        return this.j();
    }

    public db1 j() {
        return db1.e;
    }

    public db1 k() {
        return this.j();
    }

    public ym3 l(int i, int i1, int i2, int i3) {
        return b;
    }

    public boolean m() {
        return false;
    }

    public boolean n() {
        return false;
    }

    public boolean o(int i) {
        return true;
    }

    public void p(db1[] dbs) {
    }

    public void q(ym3 ym) {
    }

    public void r(db1 db) {
    }

    public void s(int i) {
    }
}
