/*
 * Binder interface whose implementer receives a result Bundle through deliverResult.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback2 extends IInterface {
    void deliverResult(Bundle bundle);
}
