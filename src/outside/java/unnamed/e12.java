/*
 * Zero-argument callback bound to a k12 owner, with kind m picking the action: kind 1 clears the
 * owner's c field after a backward scan, and every other kind calls the owner's c(). Each call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import java.util.ListIterator;

public final class e12 extends dg1 implements my0
{
    public final int m;
    public final k12 n;
    
    public e12(final k12 owner, final int kind) {
        super(0);
        this.m = kind;
        this.n = owner;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.m;
        final Unit unit = Unit.INSTANCE;
        final k12 owner = this.n;
        switch (kind) {
            case 0: {
                owner.c();
                return unit;
            }
            case 1: {
                final df entries = owner.b;
                // The iterator starts at position b() of the entries, so previous() walks from
                // there toward the front; an exhausted scan leaves the candidate null.
                final ListIterator listIterator = entries.listIterator(entries.b());
                Object candidate;
                // searches backwards for the last entry whose flag is set
                do {
                    if (!listIterator.hasPrevious()) {
                        candidate = null;
                        break;
                    }
                    candidate = listIterator.previous();
                } while (!((c0)candidate).a);
                final c0 found = (c0)candidate;
                owner.c = null;
                return unit;
            }
            default: {
                owner.c();
                return unit;
            }
        }
    }
}
