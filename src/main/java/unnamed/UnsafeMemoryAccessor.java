/*
 * Wraps a sun.misc.Unsafe instance behind offset-based field and array accessors: the int, long
 * and Object operations and the offset queries forward to Unsafe directly, while subclasses supply
 * the boolean, byte, float and double operations. Offsets come from objectFieldOffset, or from
 * arrayBaseOffset plus an index times arrayIndexScale, and are then passed to the get and put
 * methods together with the target object.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeMemoryAccessor {
    public final Unsafe unsafe;

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int arrayBaseOffset(Class aClass) {
        return unsafe.arrayBaseOffset(aClass);
    }

    public final int arrayIndexScale(Class aClass) {
        return unsafe.arrayIndexScale(aClass);
    }

    /**
     * Parameter order here is (offset, object) while Unsafe takes (object, offset), so each getter
     * swaps them; putInt takes the value first and putObject the offset first, so callers must
     * follow each signature.
     */
    public final long getLong(long offset, Object object) {
        return unsafe.getLong(object, offset);
    }

    public final Object getObject(long offset, Object object) {
        return unsafe.getObject(object, offset);
    }

    public final int getInt(long offset, Object object) {
        return unsafe.getInt(object, offset);
    }

    public abstract boolean getBoolean(long offset, Object object);

    public final void putObject(long offset, Object object, Object newValue) {
        unsafe.putObject(object, offset, newValue);
    }

    public final void putLong(Object object, long offset, long newValue) {
        unsafe.putLong(object, offset, newValue);
    }

    public final void putInt(int i, long offset, Object object) {
        unsafe.putInt(object, offset, i);
    }

    public final long objectFieldOffset(Field field) {
        return unsafe.objectFieldOffset(field);
    }

    public abstract void putDouble(Object object, long offset, double newValue);

    public abstract double getDouble(long offset, Object target);

    public abstract void putFloat(Object object, long offset, float newValue);

    public abstract float getFloat(long offset, Object target);

    public abstract void putByte(Object object, long offset, byte newValue);

    public abstract void putBoolean(Object object, long offset, boolean newValue);
}
