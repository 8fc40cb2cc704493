/*
 * Failure listener for a composition load: it receives the error as an Object and casts it to
 * Throwable. Socket, closed-channel, interrupted-I/O, protocol, SSL, unknown-host and
 * unknown-service exceptions are logged through Logger3 as warnings. Any other error is rethrown
 * wrapped in IllegalStateException.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultListener2 {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        CompositionErrorHandler compositionErrorHandler = LottieAnimationView.B;
        Matrix matrix = PathMath.matrix;
        // Network failures are only logged; anything else is treated as a parse error.
        if (th instanceof SocketException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof ClosedChannelException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof InterruptedIOException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof ProtocolException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof SSLException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof UnknownHostException) {
            Logger3.warning("Unable to load composition.", th);
        } else if (th instanceof UnknownServiceException) {
            Logger3.warning("Unable to load composition.", th);
        } else {
            // Wrapping keeps the original throwable as the cause, so its stack trace survives; the
            // exception escapes from onResult to whatever invoked the listener.
            throw new IllegalStateException("Unable to parse composition", th);
        }
    }
}
