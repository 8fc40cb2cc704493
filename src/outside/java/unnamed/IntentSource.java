/*
 * Groups several unrelated helpers in one final class whose instances differ only by their integer
 * id. The static methods build an image cache folder and a ConfigBuilder backed by a pool that is
 * created once per AppContainer and then shared. As a Configurator it registers encoders, as a
 * PointReader it turns the reader's next value into a PointF or delegates, and as a RangeCopier it
 * copies bytes. The thirteen final presets carry ids 1 to 13, so choosing an instance chooses a
 * getValue branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import ru.mibevia.numbers.profile.personalization.color.picker.ui.colors.ColorVariantView;

public final class IntentSource implements Configurator, PointReader, ValueSupplier, RangeCopier {
    /**
     * The FileCache2 is created before its folder exists; mkdirs and a "tmp" file are then
     * attempted, and an IOException goes to errorReporter while the cache is still returned.
     */
    public static FileCache2 createImageCache(Context context, ErrorReporter errorReporter) {
        // These getClass calls make a null context or reporter throw NullPointerException before
        // any file work.
        context.getClass();
        errorReporter.getClass();
        File file = new File(context.getApplicationContext().getCacheDir(), "image_cache");
        FileCache2 fileCache2 = new FileCache2(17, file);
        try {
            file.mkdirs();
            new File(file, "tmp").createNewFile();
        } catch (IOException e) {
            errorReporter.report(e);
        }
        return fileCache2;
    }

    public final int id;

    public IntentSource(int id) {
        this.id = id;
    }

    public static ConfigBuilder buildConfig(AppContainer appContainer) {
        appContainer.getClass();
        // The unlocked test skips the lock once sender is set, and the second test under the lock
        // stops two racing callers from each building a pool.
        if (appContainer.sender == null) {
            synchronized (appContainer) {
                if (appContainer.sender == null) {
                    ResourcePool pool = appContainer.createPool();
                    pool.getClass();
                    SwitchCallable callable = new SwitchCallable(29, pool);
                    appContainer.sender = new MessageSender(callable);
                }
            }
        }
        // Each call returns a new ConfigBuilder, but all of them share the container's one pool;
        // the casts throw ClassCastException if sender or its pool has another type.
        ResourcePool resourcePool = (ResourcePool) ((MessageSender) appContainer.sender).pool;
        resourcePool.getClass();
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.adapter = new ResourcePoolAdapter(resourcePool);
        return configBuilder;
    }

    /**
     * Has no initializer, so it holds null until assigned.
     */
    public static IntentSource instance;
    public static final IntentSource instance1 = new IntentSource(1);
    public static final IntentSource instance2 = new IntentSource(2);
    public static final IntentSource instance3 = new IntentSource(3);
    public static final IntentSource instance4 = new IntentSource(4);
    public static final IntentSource instance5 = new IntentSource(5);
    public static final IntentSource instance6 = new IntentSource(6);
    public static final IntentSource instance7 = new IntentSource(7);
    public static final IntentSource instance8 = new IntentSource(8);
    public static final IntentSource instance9 = new IntentSource(9);
    public static final IntentSource instance10 = new IntentSource(10);
    public static final IntentSource instance11 = new IntentSource(11);
    public static final IntentSource instance12 = new IntentSource(12);
    public static final IntentSource instance13 = new IntentSource(13);

    /**
     * The third argument works as a length, not an end index: from 2 and to 3 copy bytes 2 to 4.
     * Past the array end, Arrays.copyOfRange pads with zero bytes.
     */
    @Override
    public byte[] copyRange(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to + from);
    }
    @Override
    public void configure(EncoderConfig config) {
        config.registerEncoder(ProtobufEncoderHolder.class, yg.a);
        config.registerEncoder(RequestRecord.class, RequestEncoder.INSTANCE);
        config.registerEncoder(SessionRecord.class, SessionEncoder.INSTANCE);
        config.registerEncoder(ListPage.class, ListPageEncoder.INSTANCE);
        config.registerEncoder(PageRecord.class, PageEncoder.INSTANCE);
        config.registerEncoder(ErrorRecord.class, ErrorEncoder.INSTANCE);
        config.registerEncoder(CacheSizeRecord.class, CacheSizeEncoder.INSTANCE);
    }
    @Override
    public Object readPoint(TokenReader reader, float scale) {
        // Peeking consumes nothing, so tokens 1 and 3 hand the whole read to JsonValues.parseValue
        // with the same scale.
        int token = reader.peek();
        if (token == 1) {
            return JsonValues.parseValue(reader, scale);
        }
        if (token == 3) {
            return JsonValues.parseValue(reader, scale);
        }
        // The next two numbers become x and y, each times scale, and further values at that level
        // are skipped; 10, 20, 30 at scale 2 give PointF(20, 40).
        if (token == 7) {
            float x = (float) reader.nextDouble() * scale;
            float y = (float) reader.nextDouble() * scale;
            while (reader.hasNext()) {
                reader.skip();
            }
            return new PointF(x, y);
        }
        // Any other token is logged and gives null, so callers must handle a null point.
        Connectivity.warn("Cannot convert json to point. Next token is ".concat(HashUtils.typeName(token)));
        return null;
    }
    @Override
    public Object getValue() {
        // Ids 5 to 12 each read one flag; every other id, including instance1 to instance4 and
        // instance13, reads BooleanFlags4.ENABLED. Each branch first calls getClass on its
        // provider's value, failing with NullPointerException if it is null.
        switch (this.id) {
            case 5: {
                List list = Flags.names;
                LazyDelegateHolder holder = LazyDelegateHolder.INSTANCE;
                holder.provideValue().getClass();
                Long value = (Long) LongFlags.PRIMARY_LONG.get();
                value.getClass();
                return value;
            }
            case 6: {
                List list = Flags.names;
                LazyDelegateHolder holder = LazyDelegateHolder.INSTANCE;
                holder.provideValue().getClass();
                Long value = (Long) LongFlags.SECONDARY_LONG.get();
                value.getClass();
                return value;
            }
            case 7: {
                List list = Flags.names;
                LazyDelegateHolder holder = LazyDelegateHolder.INSTANCE;
                holder.provideValue().getClass();
                // Narrowing to int wraps large values, so 4294967297 becomes 1, and the result is
                // a boxed Integer.
                return (int) ((Long) LongFlags.PRIMARY_COUNT.get()).longValue();
            }
            case 8: {
                List list = Flags.names;
                ConfigHolder holder = ConfigHolder.INSTANCE;
                ((BooleanFlags1) holder.provider.provideValue()).getClass();
                Boolean value = (Boolean) BooleanFlags1.ENABLED.get();
                value.getClass();
                return value;
            }
            case 9: {
                List list = Flags.names;
                LazyDelegateHolder holder = LazyDelegateHolder.INSTANCE;
                holder.provideValue().getClass();
                return (int) ((Long) LongFlags.SECONDARY_COUNT.get()).longValue();
            }
            case 10: {
                List list = Flags.names;
                ValueHolder1 holder = ValueHolder1.INSTANCE;
                holder.provideValue().getClass();
                Boolean value = (Boolean) BooleanFlags2.ENABLED.get();
                value.getClass();
                return value;
            }
            case 11: {
                List list = Flags.names;
                ValueHolder2 holder = ValueHolder2.INSTANCE;
                holder.provideValue().getClass();
                Boolean value = (Boolean) BooleanFlags3.ENABLED.get();
                value.getClass();
                return value;
            }
            case 12: {
                List list = Flags.names;
                LazyDelegateHolder holder = LazyDelegateHolder.INSTANCE;
                holder.provideValue().getClass();
                return (int) ((Long) LongFlags.TERTIARY_COUNT.get()).longValue();
            }
            default: {
                List list = Flags.names;
                SingletonSupplier holder = SingletonSupplier.INSTANCE;
                ((BooleanFlags4) holder.provider.provideValue()).getClass();
                Boolean value = (Boolean) BooleanFlags4.ENABLED.get();
                value.getClass();
                return value;
            }
        }
    }


}
