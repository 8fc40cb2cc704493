/*
 * Suspend-lambda body that prepares one SQL statement from the database driver, hands it to the
 * block, closes it and returns the block's value. create copies the captured database, sql and
 * block onto a fresh instance bound to the given continuation, and invoke builds that copy and
 * runs its invokeSuspend with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DatabaseBlockLambda extends ArityLambda implements ThrowingFunction {
    public final SqlDatabase database;
    public final String sql;
    public final ThrowingFunction block;

    public DatabaseBlockLambda(SqlDatabase database, String sql, ThrowingFunction block, Continuation completion) {
        super(1, completion);
        this.database = database;
        this.sql = sql;
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new DatabaseBlockLambda(this.database, this.sql, this.block, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((DatabaseBlockLambda) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked by ResultWrapper.throwOnFailure before any statement is
        // prepared.
        ResultWrapper.throwOnFailure(result);
        SqlStatement statement = this.database.driver.prepare(this.sql);
        ThrowingFunction block = this.block;
        Object value;
        // Runs the block on the statement and always closes it afterwards
        try {
            value = block.invoke(statement);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
        return value;
    }
}
