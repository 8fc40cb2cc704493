package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * A when over a closed set of cases that matched none of them.
 */
public abstract class Branches {

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
