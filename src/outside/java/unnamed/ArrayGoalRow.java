/*
 * Goal row of an equation system that keeps its variables in an array, each variable carrying nine
 * strength levels. pickNextVariable chooses the unchecked variable whose strengths are lowest when
 * compared from level 8 down. updateFromRow adds a scaled row into the goal and drops that row's
 * own variable. addVariable and removeVariable keep the array ordered and each variable's inGoal
 * flag in step. The candidate holder is repointed at whichever variable is being worked on.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayGoalRow extends SolverRow {
    /**
     * Live variables occupy indexes 0 to variableCount - 1; tempVariables is scratch space used
     * only while re-sorting.
     */
    public RowVariable[] variables;
    public RowVariable[] tempVariables;
    public int variableCount;
    public KindHolder candidate;

    public ArrayGoalRow(NumberPlateScreenController numberPlateScreenController) {
        super(numberPlateScreenController);
    }

    /**
     * Returns null when no unchecked variable qualifies. The first pick must have its highest
     * non-zero strength negative; a later variable replaces it only if lower at the first
     * differing level from 8 down, so ties keep the earlier one. Example: if A has 0 at level 8
     * and -1 at level 7, then B with -2 at level 8 wins, since -2 < 0.
     */
    @Override
    public final RowVariable pickNextVariable(boolean[] checkedIndexes) {
        int chosenIndex = -1;
        outer:
        for (int i = 0; i < this.variableCount; i++) {
            RowVariable[] vars = this.variables;
            RowVariable variable = vars[i];
            // checkedIndexes is indexed by variable id, so it must be longer than the largest id
            // in the row.
            if (!checkedIndexes[variable.id]) {
                KindHolder u = this.candidate;
                u.current = variable;
                int j = 8;
                if (chosenIndex == -1) {
                    // First pick: the highest non-zero strength must be negative
                    while (true) {
                        if (j < 0) {
                            continue outer;
                        }
                        float value = ((RowVariable) u.current).strengths[j];
                        if (value > 0.0f) {
                            continue outer;
                        }
                        if (value < 0.0f) {
                            break;
                        }
                        j--;
                    }
                } else {
                    // Replace the pick only if this variable compares lower on the first differing strength
                    RowVariable chosen = vars[chosenIndex];
                    while (true) {
                        if (j >= 0) {
                            float chosenValue = chosen.strengths[j];
                            float value = ((RowVariable) u.current).strengths[j];
                            if (value == chosenValue) {
                                j--;
                                continue;
                            }
                            if (value < chosenValue) {
                                break;
                            }
                        }
                        continue outer;
                    }
                }
                chosenIndex = i;
            }
        }
        if (chosenIndex == -1) {
            return null;
        } else {
            return this.variables[chosenIndex];
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.variableCount == 0;
    }

    /**
     * Each entry's variable gets row.variable's strengths times the entry amount: these replace
     * the strengths of a variable not yet in the goal and are added to those of one already in it.
     * Finally row.variable itself is removed. A row without a variable leaves the goal untouched.
     */
    @Override
    public final void updateFromRow(EquationSystem system, SolverRow row, boolean flag) {
        RowVariable variable = row.variable;
        if (variable == null) return;
        float[] values = variable.strengths;
        RowEntries variables = row.entries;
        int totalSize = variables.size();

        for (int i = 0; i < totalSize; i++) {
            RowVariable variableEntry = variables.variableAt(i);
            float amount = variables.valueAt(i);
            KindHolder u = this.candidate;
            u.current = variableEntry;
            if (!variableEntry.inGoal) {
                for (int j = 0; j < 9; j++) {
                    float f = values[j];
                    if (f != 0.0f) {
                        float newValue = f * amount;
                        // Products below 1.0E-4 in magnitude count as zero; for example, strength
                        // 0.5 times amount 0.0001 gives 0.00005, which is stored as 0.
                        if (Math.abs(newValue) < 1.0E-4f) {
                            newValue = 0.0f;
                        }
                        ((RowVariable) u.current).strengths[j] = newValue;
                    } else {
                        ((RowVariable) u.current).strengths[j] = 0.0f;
                    }
                }
                // A new variable is added even when all nine products came out zero.
                addVariable(variableEntry);
            } else {
                boolean allNearZero = true;
                for (int j = 0; j < 9; j++) {
                    float[] arr = ((RowVariable) u.current).strengths;
                    arr[j] = arr[j] + values[j] * amount;
                    if (Math.abs(arr[j]) < 1.0E-4f) {
                        ((RowVariable) u.current).strengths[j] = 0.0f;
                    } else {
                        allNearZero = false;
                    }
                }
                // A variable whose nine summed strengths all cancel to zero leaves the goal.
                if (allNearZero) {
                    ((ArrayGoalRow) u.container).removeVariable((RowVariable) u.current);
                }
            }
            this.constantValue += row.constantValue * amount;
        }
        removeVariable(variable);
    }

    /**
     * Appends without a duplicate check; updateFromRow only calls it for variables whose inGoal is
     * false. It then marks the variable as in the goal and attaches it to this row.
     */
    public final void addVariable(RowVariable variable) {
        // When full, variables doubles its capacity and tempVariables gets twice that, so 8 slots
        // become 16 and 32.
        if (this.variableCount + 1 > this.variables.length) {
            RowVariable[] copy = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = copy;
            RowVariable[] temp = Arrays.copyOf(copy, copy.length * 2);
            this.tempVariables = temp;
        }
        RowVariable[] currentVars = this.variables;
        int index = this.variableCount;
        currentVars[index] = variable;
        this.variableCount = index + 1;
        // A re-sort with SwitchComparator runs only when the new id is below the previous last id;
        // it sorts a copy in tempVariables and copies the result back.
        if (this.variableCount > 1 && currentVars[this.variableCount - 2].id > variable.id) {
            int j = 0;
            while (true) {
                if (j >= this.variableCount) break;
                this.tempVariables[j] = this.variables[j];
                j++;
            }
            Arrays.sort(this.tempVariables, 0, this.variableCount, new SwitchComparator(12));
            for (int k = 0; k < this.variableCount; k++) {
                this.variables[k] = this.tempVariables[k];
            }
        }
        variable.inGoal = true;
        variable.attachTo(this);
    }

    /**
     * Finds the variable by reference, shifts later entries left by one so their order holds, and
     * clears inGoal; an absent variable changes nothing, its flag included.
     */
    public final void removeVariable(RowVariable variable) {
        for (int k = 0; k < this.variableCount; k++) {
            if (this.variables[k] == variable) {
                int idx = k;
                while (true) {
                    if (idx >= this.variableCount - 1) break;
                    RowVariable[] tmp = this.variables;
                    int nextIdx = idx + 1;
                    tmp[idx] = this.variables[nextIdx];
                    idx = nextIdx;
                }
                this.variableCount--;
                variable.inGoal = false;
                return;
            }
        }
    }

    /**
     * Prints the constant, then each variable through the shared holder, which is repointed at
     * each variable in turn.
     */
    @Override
    public final String toString() {
        KindHolder u = this.candidate;
        String result = " goal -> (" + this.constantValue + ") : ";
        String s = result;
        for (int i = 0; i < this.variableCount; i++) {
            u.current = this.variables[i];
            s = s + u + " ";
        }
        return s;
    }
}
