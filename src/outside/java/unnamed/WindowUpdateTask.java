/*
 * Sends an HTTP/2 window update for one stream through the connection's writer, raising that
 * stream's flow-control window by the given increment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.io.IOException;

public final class WindowUpdateTask implements Function0
{
    public final ConnectionState connection;
    /**
     * Stream 0 addresses the whole connection in HTTP/2.
     */
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(final ConnectionState connection, final int streamId, final long windowSizeIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final Object invoke() {
        final ConnectionState connection = this.connection;
        final int streamId = this.streamId;
        final long windowSizeIncrement = this.windowSizeIncrement;
        try {
            connection.writer.windowUpdate(windowSizeIncrement, streamId);
            return Unit.INSTANCE;
        }
        catch (IOException cause) {
            // A failed write closes the whole connection with PROTOCOL_ERROR for both codes and
            // the cause, and the task still returns Unit, so callers never see the exception.
            final dj0 protocolError = dj0.PROTOCOL_ERROR;
            connection.close(protocolError, protocolError, cause);
            return Unit.INSTANCE;
        }
    }
}
