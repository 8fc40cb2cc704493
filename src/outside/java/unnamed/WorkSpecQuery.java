/*
 * Runs one of two SQL lookups on the connection passed to invoke, chosen by queryType, with
 * argument bound as the only parameter. Type 0 returns the distinct tags recorded for the work
 * spec whose id is argument. Every other value returns an id and state entry for each work spec
 * registered under the name argument. The statement is closed in a finally block after all rows
 * are stepped. Any throwable is passed on unchanged through rethrow, so checked exceptions escape
 * even though invoke declares none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpecQuery implements ThrowingFunction {
    /**
     * 0 selects the tag query; any other value selects the name query.
     */
    public final int queryType;
    public final String argument;

    public WorkSpecQuery(String argument, int queryType) {
        this.queryType = queryType;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (queryType) {
                case 0: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    List<String> ids = new ArrayList<>();
                    String query = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
                    SqlStatement statement = connection.prepareStatement(query);
                    try {
                        // Parameters are numbered from 1, while column reads below start at 0.
                        statement.bindString(1, argument);
                        while (statement.step()) {
                            ids.add(statement.getString(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return ids;
                }
                default: {
                    DatabaseConnection connection2 = (DatabaseConnection) obj;
                    List<WorkStateEntry> workStateEntries = new ArrayList<>();
                    String query2 = "SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)";
                    SqlStatement statement = connection2.prepareStatement(query2);
                    try {
                        statement.bindString(1, argument);
                        while (statement.step()) {
                            String id = statement.getString(0);
                            // The state column is an integer, converted by MiscUtils.toWorkState.
                            WorkState state = MiscUtils.toWorkState((int) statement.getLong(1));
                            WorkStateEntry entry = new WorkStateEntry();
                            entry.id = id;
                            entry.state = state;
                            workStateEntries.add(entry);
                        }
                    } finally {
                        statement.close();
                    }
                    return workStateEntries;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; writing it as the operand of throw lets the compiler accept
            // this branch as ending the method.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
