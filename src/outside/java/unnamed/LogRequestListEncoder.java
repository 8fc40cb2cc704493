/*
 * Firebase ObjectEncoder that writes a log request as a single field named logRequest, holding its
 * event list. The shared instance and descriptor are created once.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestListEncoder implements ObjectEncoder {
    public static final LogRequestListEncoder instance = new LogRequestListEncoder();
    public static final FieldDescriptor logRequestDescriptor = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        pk logRequest = (pk) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The incoming pk is read through LogRequestHolder, so objects that are not
        // LogRequestHolder instances fail here with ClassCastException.
        ArrayList logEvents = ((LogRequestHolder) logRequest).logEvents;
        objectEncoderContext.add(logRequestDescriptor, logEvents);
    }
}
