/*
 * Suspension state for a coroutine driven by CameraResult.resume. invokeSuspend records the
 * incoming result, sets the sign bit of resumeState and calls owner.resume again with itself and
 * two null arguments. The camera, parameter and results fields are public and untouched here, so
 * resume is free to read and write them.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.hardware.Camera;

import java.util.List;

public final class CameraContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final CameraResult owner;
    public Camera.Parameters previousParameters;
    public Camera camera;
    public Camera.Parameters parameters;
    public List results;

    public CameraContinuation(CameraResult owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
