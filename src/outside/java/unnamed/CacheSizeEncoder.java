/*
 * Firebase object encoder that writes a storage metrics object as two fields, the current and the
 * maximum cache size in bytes, tagged 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class CacheSizeEncoder implements ObjectEncoder {
    /**
     * Holds no per-call state, so one shared instance serves every encode call.
     */
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor currentCacheSizeField = ConstraintWidgetUtils.tagged(1, FieldDescriptor.builder("currentCacheSizeBytes"));
    public static final FieldDescriptor maxCacheSizeField = ConstraintWidgetUtils.tagged(2, FieldDescriptor.builder("maxCacheSizeBytes"));

    @Override
    public void encode(Object value, Object target) throws IOException {
        StorageMetrics metrics = (StorageMetrics) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        // Field a is written under the current-size descriptor and field b under the maximum-size
        // descriptor, in tag order.
        context.add(currentCacheSizeField, metrics.a);
        context.add(maxCacheSizeField, metrics.b);
    }
}
