/*
 * Identifies a work spec together with a generation number, so the same spec id at two generations
 * gives two distinct keys. The id must be non-null. Equality and hashing use both fields.
 */
package unnamed;

public final class WorkGenerationalId {

    public final String workSpecId;

    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId id = (WorkGenerationalId) other;
        if (!Objects2.areEqual(this.workSpecId, id.workSpecId)) {
            return false;
        }
        // Same id but a different generation, for example 0 and 1, gives unequal keys.
        if (this.generation != id.generation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31 and the generation's hash is added. Integer.hashCode of
        // an int is the int itself, so generation 2 adds exactly 2.
        int hashCode = this.workSpecId.hashCode() * 31;
        int i = this.generation;
        return Integer.hashCode(i) + hashCode;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
