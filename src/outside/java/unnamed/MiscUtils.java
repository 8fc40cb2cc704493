/*
 * Holds static helpers used across the app and an abstract instance contract. The static side
 * decodes UTF-8 sequences, throwing protobuf's InvalidProtocolBufferException on malformed input.
 * It also reads streams and serialized byte arrays into int arrays, URI sets and requests, and
 * converts stored ints to and from work enums. Further helpers binary-search sorted arrays, pick
 * image sample sizes and format nanosecond durations. The abstract side declares title, icon,
 * expand, check and show or dismiss hooks that a subclass must supply, and a few members default
 * to false, null or nothing. The converters hand bad input to Connectivity or CoroutineMarker and
 * then return null or 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class MiscUtils {
    /**
     * Shared zero-length arrays, so callers that need an empty result need not allocate one.
     */
    public static final int[] emptyInts = new int[0];
    public static final long[] emptyLongs = new long[0];
    public static final Object[] emptyObjects = new Object[0];
    public static final TypedDelegate noValue = new TypedDelegate(15,"NO_VALUE");
    public abstract void setTitle(String title);

    public abstract void setTitleRes(int titleRes);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setIconWithAlpha(Drawable drawable, float f);

    public abstract void collapse();

    public abstract void reset();

    /**
     * Optional hooks: a subclass overrides these only when it has a custom background, handles
     * keys, creates sessions or reacts to detach.
     */
    public boolean hasCustomBackground() {
        return false;
    }

    public abstract void setEnabledState(boolean z);

    public abstract void setExpanded(boolean z);
    public boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public ActionSession createSessionFor(ServiceHolder3 assetPathClient) {
        return null;
    }

    public void onDetach() {
    }

    public abstract Context getContext();

    public abstract float measureIcon(Drawable drawable);

    // True when the byte is not a UTF-8 continuation byte.
    public static boolean isNotTrailByte(byte b) {
        // Signed -65 is 0xBF, the highest continuation byte, so 0x80 to 0xBF (-128 to -65) give
        // false and ASCII or lead bytes give true.
        return b > -65;
    }

    /**
     * Creates the shared cache with 25 on the first call; cache reads null until then, so callers
     * must run this first.
     */
    public static final void initCache() {
        if (MiscUtils.cache == null) {
            synchronized (MiscUtils.class) {
                cache = new Consumer(25);
            }
        }
    }
    public static Consumer cache;

    /**
     * Reads 8 KB chunks until read returns -1; a read of 0 bytes simply loops again. The output
     * buffer starts at the larger of 8192 and available(), so a stream reporting 20000 bytes needs
     * no regrowth. The stream is not closed here.
     */
    public static final byte[] readStreamFully(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        byte[] bArr = new byte[8192];
        int i = inputStream.read(bArr);
        while (i >= 0) {
            byteArrayOutputStream.write(bArr, 0, i);
            i = inputStream.read(bArr);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }
    /**
     * A ThrowableHolder becomes a failure result that carries its cause; any other object, null
     * included, is returned unchanged.
     */
    public static final Object unwrapValue(Object obj) {
        return obj instanceof ThrowableHolder ? ResultWrapper.failure(((ThrowableHolder) obj).cause) : obj;
    }

    /**
     * Resolves the attribute with references followed (third argument true) and returns null when
     * the theme lacks it, so callers must check.
     */
    public static TypedValue resolveThemeValue(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveThemeBoolean(Context context, int i, boolean z) {
        TypedValue typedValueResolveThemeValue = resolveThemeValue(context, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; a missing attribute or any other type yields the
        // default z, otherwise any non-zero data counts as true.
        return (typedValueResolveThemeValue == null || typedValueResolveThemeValue.type != 18) ? z : typedValueResolveThemeValue.data != 0;
    }

    public static final boolean startsWithBytes(byte[] bArr, byte[] bArr2) {
        bArr.getClass();
        bArr2.getClass();
        // True when bArr begins with bArr2; an empty bArr2 matches and a bArr2 longer than bArr
        // gives false.
        return regionMatches(0, bArr, bArr2);
    }


    public static final int stateToInt(WorkState state) {
        state.getClass();
        // Stores the enum as its ordinal: ordinals 0 to 5 return themselves, and anything else
        // goes to CoroutineMarker.fail and yields 0.
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal != 5) {
            CoroutineMarker.fail();
            return 0;
        }
        return 5;
    }

    /**
     * An empty array yields a request built from null. Otherwise the stream holds a count and that
     * many ints, then a second count and its ints, and the second array is passed first. Example:
     * 2, 10, 20, then 1, 5 gives buildNetworkRequest({5}, {10, 20}).
     */
    public static final NetworkRequest2 deserializeIntPairs(byte[] bArr) throws IOException {
        bArr.getClass();
        if (bArr.length == 0) {
            return new NetworkRequest2(null);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        NetworkRequest2 networkRequest;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try {
                int i = objectInputStream.readInt();
                final int[] iArr2 = new int[i];
                for (int i2 = 0; i2 < i; i2++) {
                    iArr2[i2] = objectInputStream.readInt();
                }
                int i3 = objectInputStream.readInt();
                final int[] iArr3 = new int[i3];
                for (int i4 = 0; i4 < i3; i4++) {
                    iArr3[i4] = objectInputStream.readInt();
                }
                networkRequest = NetworkRequestFactory.buildNetworkRequest(iArr3, iArr2);
            } catch (Throwable th) {
                // A failure closes the stream through closeFinally, which receives the original
                // throwable, and then rethrows it; on success the inner stream closes before the
                // outer one.
                Closeables.closeFinally(objectInputStream, th);
                throw th;
            }
            objectInputStream.close();
        } catch (Throwable th) {
            Closeables.closeFinally(byteArrayInputStream, th);
            throw th;
        }
        byteArrayInputStream.close();
        return networkRequest;
    }


    /**
     * A negative capacity goes to rejectArgument with the value appended. Zero capacity is
     * accepted only with SUSPEND; any other strategy goes to failWithValue and returns null.
     * Example: (0, SUSPEND) and (4, any strategy) build a BaseTask whose first argument is 0,
     * while (0, another strategy) fails.
     */
    public static final BaseTask createSharedFlow(int extraBufferCapacity, OverflowStrategy onBufferOverflow) {
        if (extraBufferCapacity >= 0) {
            if (extraBufferCapacity > 0 || onBufferOverflow == OverflowStrategy.SUSPEND) {
                return new BaseTask(0, extraBufferCapacity < 0 ? Integer.MAX_VALUE : extraBufferCapacity, onBufferOverflow);
            }
            CoroutineMarker.failWithValue(onBufferOverflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ");
            return null;
        }
        Connectivity.rejectArgument(HashUtils.appendNumber(extraBufferCapacity,"extraBufferCapacity cannot be negative, but was "));
        return null;
    }

    /**
     * Same test as isNotTrailByte.
     */
    public static boolean isNotTrailingByte(byte byt) {
        return byt > -65;
    }

    public static BaseTask createDefaultFlow() {
        return createSharedFlow(0,OverflowStrategy.SUSPEND);
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair.
    public static void decode4ByteUtf8(byte b, byte b2, byte b3, byte b4, char[] cArr, int i) throws InvalidProtocolBufferException {
        // The shift test refuses a lead and second-byte pair that is overlong (below U+10000) or
        // above U+10FFFF, for example F0 followed by 0x80 to 0x8F, or F4 followed by 0x90 or more.
        if (isNotTrailByte(b2) || (((b2 + 112) + (b << 28)) >> 30) != 0 || isNotTrailByte(b3) || isNotTrailByte(b4)) {
            throw InvalidProtocolBufferException.b();
        }
        // The three low bits of the lead and six bits from each trail byte form a 21-bit code
        // point. 55232 is 0xD800 minus 0x40, which folds in the subtraction of 0x10000 before the
        // split into high and low ten bits. Example: F0 9F 98 80 gives 0x1F600, stored as chars
        // 0xD83D and 0xDE00.
        int i2 = ((b2 & 63) << 12) | ((b & 7) << 18) | ((b3 & 63) << 6) | (b4 & 63);
        cArr[i] = (char) ((i2 >>> 10) + 55232);
        cArr[i + 1] = (char) ((i2 & 1023) + 56320);
    }

    public static void decode2ByteUtf8(byte b, byte b2, char[] cArr, int i) throws InvalidProtocolBufferException {
        // Leads below 0xC2 (signed -62) would put values under 0x80 into two bytes, so they are
        // refused. Example: C3 A9 gives 0xE9.
        if (b < -62 || isNotTrailByte(b2)) {
            throw InvalidProtocolBufferException.b();
        }
        cArr[i] = (char) (((b & 31) << 6) | (b2 & 63));
    }

    public static void decode3ByteUtf8(byte b, byte b2, byte b3, char[] cArr, int i) throws InvalidProtocolBufferException {
        // E0 with a second byte below 0xA0 would be overlong, and ED with 0xA0 or more would
        // encode a surrogate, so both throw. Example: E2 82 AC gives 0x20AC.
        if (isNotTrailByte(b2) || ((b == -32 && b2 < -96) || ((b == -19 && b2 >= -96) || isNotTrailByte(b3)))) {
            throw InvalidProtocolBufferException.b();
        }
        cArr[i] = (char) (((b & 15) << 12) | ((b2 & 63) << 6) | (b3 & 63));
    }

    public static final void logTransaction(Logger logger, TransactionInfo spec, TransactionHeader detection, String activityName) {
        // Writes one fine-level line: the header name, activityName left-aligned in 22 columns, a
        // colon and the spec name.
        logger.fine(detection.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{activityName}, 1)) + ": " + spec.name);
    }

    // The array length is expected to be a power of two.
    public static final void setSlot(Object[] objArr, long j, Object obj) {
        // The mask keeps the index in range for any j, negative ones included; with length 8, j =
        // 13 writes slot 5 and j = 21 overwrites the same slot.
        objArr[((int) j) & (objArr.length - 1)] = obj;
    }

    public static final byte[] asciiBytes(String str) {
        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            Charset charsetForName = Charset.forName("ASCII");
            charsetForName.getClass();
            // getBytes with a Charset puts the charset's replacement byte in place of characters
            // outside ASCII rather than throwing.
            byte[] bytes = str.getBytes(charsetForName);
            bytes.getClass();
            return bytes;
        } catch (UnsupportedEncodingException e) {
            IdGenerator.failWithCause("ASCII not found!", e);
            return null;
        }
    }

    /**
     * Searches the first i elements of an ascending iArr for i2 and returns the index, or
     * ~insertionPoint when absent. Example: {1, 3, 5} with i = 3 and key 4 ends with low at 2 and
     * returns -3. With duplicate keys, any matching index may come back, and >>> 1 keeps the
     * midpoint right even if the sum overflows.
     */
    public static final int binarySearchInt(int i, int i2, int[] iArr) {
        iArr.getClass();
        int i3 = 0;
        int i4 = i - 1;
        while (i3 <= i4) {
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i3 = i5 + 1;
            } else {
                if (i6 <= i2) {
                    return i5;
                }
                i4 = i5 - 1;
            }
        }
        return ~i3;
    }
    /**
     * Same search over longs, but the arguments come as array, length, key, unlike
     * binarySearchInt.
     */
    public static final int binarySearchLong(long[] jArr, int i, long key) {
        jArr.getClass();
        int i2 = 0;
        int i3 = i - 1;
        while (i2 <= i3) {
            int i4 = (i3 + i2) >>> 1;
            long j = jArr[i4];
            if (j < key) {
                i2 = i4 + 1;
            } else {
                if (j <= key) {
                    return i4;
                }
                i3 = i4 - 1;
            }
        }
        return ~i2;
    }

    /**
     * Reads a count, then for each entry a UTF string parsed as a Uri and a boolean, adding
     * UriEntry(flag, uri) in stream order. An empty array gives an empty set. An IOException while
     * reading is printed and the entries added so far are still returned; other throwables close
     * the byte stream and propagate.
     */
    public static final LinkedHashSet deserializeUriSet(byte[] bArr) throws IOException {
        bArr.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (bArr.length == 0) {
            return linkedHashSet;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        try {
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                try {
                    int i = objectInputStream.readInt();
                    for (int i2 = 0; i2 < i; i2++) {
                        Uri uri = Uri.parse(objectInputStream.readUTF());
                        boolean flag = objectInputStream.readBoolean();
                        linkedHashSet.add(new UriEntry(flag, Objects.requireNonNull(uri)));
                    }
                } catch (Throwable th) {
                    Closeables.closeFinally(objectInputStream, th);
                    throw th;
                }
                objectInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            Closeables.closeFinally(byteArrayInputStream, th);
            throw th;
        }
        byteArrayInputStream.close();
        return linkedHashSet;
    }

    /**
     * Chooses a decode sample size. An invalid image gives 1. Otherwise the size comes from how
     * far the requested imageSize lies below the image, and is then raised until the larger image
     * side divided by it fits imageSize.maxPixels, or maxBitmapDimension when imageSize is null.
     */
    public static final int calculateInSampleSize(RotationOptions rotationOptions, ImageSize imageSize, EncodedImage encodedImage, int maxBitmapDimension) {
        rotationOptions.getClass();
        encodedImage.getClass();
        if (!EncodedImage.isValid(encodedImage)) {
            return 1;
        }
        if (!EncodedImage.isValid(encodedImage)) {
            IdGenerator.failCheck("Check failed.");
            return 0;
        }
        int sampleSize = 1;
        int nextSize = 2;
        float ratio = 1.0F;
        if (imageSize != null) {
            int width = imageSize.width;
            int height = imageSize.height;
            if (height > 0 && width > 0) {
                encodedImage.ensureMetadata();
                if (encodedImage.width != 0) {
                    encodedImage.ensureMetadata();
                    if (encodedImage.height != 0) {
                        int rotation;
                        // Rotation -1 means the angle comes from the image metadata and must be a
                        // right angle; any other option counts as 0. For 90 or 270, width and
                        // height swap so the ratio compares the displayed orientation.
                        if (rotationOptions.rotation == -1) {
                            encodedImage.ensureMetadata();
                            rotation = encodedImage.rotationAngle;
                            if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
                                IdGenerator.failCheck("Check failed.");
                                return 0;
                            }
                        } else {
                            rotation = 0;
                        }
                        boolean swapped = rotation == 90 || rotation == 270;
                        int imageWidth;
                        if (swapped) {
                            encodedImage.ensureMetadata();
                            imageWidth = encodedImage.height;
                        } else {
                            encodedImage.ensureMetadata();
                            imageWidth = encodedImage.width;
                        }
                        int imageHeight;
                        if (swapped) {
                            encodedImage.ensureMetadata();
                            imageHeight = encodedImage.width;
                        } else {
                            encodedImage.ensureMetadata();
                            imageHeight = encodedImage.height;
                        }
                        // The ratio is the larger of the two scale factors, so the side that
                        // shrinks least decides. Example: 500x500 requested from a 2000x1000 image
                        // gives 0.25 and 0.5, so the ratio is 0.5.
                        float widthRatio = (float) width / imageWidth;
                        float heightRatio = (float) height / imageHeight;
                        if (widthRatio < heightRatio) {
                            ratio = heightRatio;
                        } else {
                            ratio = widthRatio;
                        }
                        Object[] objArr = {width, height, imageWidth, imageHeight, widthRatio, heightRatio, ratio};
                        FLog.INSTANCE.getClass();
                        if (AppConfigurator.isLogLevelEnabled(2)) {
                            AppConfigurator.logMessage(2, "DownsampleUtil", String.format(null, "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f", objArr));
                        }
                    }
                }
            }
        }
        encodedImage.ensureMetadata();
        // Ratios above 2/3 keep sample 1, as does a null imageSize, since its ratio stays 1. For
        // JPEG the loop stops at the smallest power of two s with (4/3)/(2s) <= ratio: a ratio of
        // 0.5 gives 2 and 0.2 gives 4.
        if (encodedImage.imageFormat == ImageFormat.JPEG) {
            // Power-of-two sample sizes
            if (!(ratio > 0.6666667F)) {
                double d;
                do {
                    sampleSize = nextSize;
                    nextSize = sampleSize * 2;
                    d = 1.0 / nextSize;
                } while (!(d * 0.3333333432674408 + d <= ratio));
            }
        } else if (!(ratio > 0.6666667F)) {
            while (true) {
                double d = nextSize;
                if (1.0 / (Math.pow(d, 2.0) - d) * 0.3333333432674408 + 1.0 / d <= ratio) {
                    sampleSize = nextSize - 1;
                    break;
                }
                nextSize++;
            }
        }
        encodedImage.ensureMetadata();
        int imageHeight = encodedImage.height;
        encodedImage.ensureMetadata();
        int maxDimension = Math.max(imageHeight, encodedImage.width);
        float maxSize = imageSize != null ? imageSize.maxPixels : maxBitmapDimension;
        // Uses integer division; JPEG doubles the sample and other formats add one until the side
        // fits. Example: a 4000-pixel side with a limit of 2048 and sample 1 ends at 2 either way.
        while (maxDimension / sampleSize > maxSize) {
            encodedImage.ensureMetadata();
            if (encodedImage.imageFormat == ImageFormat.JPEG) {
                sampleSize *= 2;
                continue;
            }
            sampleSize++;
        }
        return sampleSize;
    }

    /**
     * Reads j as nanoseconds and picks µs, ms or s so that the rounded count stays under 1000,
     * right-aligned in six columns. Rounding is half away from zero: 999499 stays 999 µs, 999500
     * becomes 1 ms and -1500 becomes -2 µs.
     */
    public static final String formatDuration(long j) {
        return String.format("%6s", Arrays.copyOf(new Object[]{j <= -999500000 ? ConstraintWidgetUtils.appendLong(new StringBuilder(), (j - 500000000) / ((long) 1000000000), " s ") : j <= -999500 ? ConstraintWidgetUtils.appendLong(new StringBuilder(), (j - 500000) / 1000000, " ms") : j <= 0 ? ConstraintWidgetUtils.appendLong(new StringBuilder(), (j - 500) / 1000, " µs") : j < 999500 ? ConstraintWidgetUtils.appendLong(new StringBuilder(), (j + 500) / 1000, " µs") : j < 999500000 ? ConstraintWidgetUtils.appendLong(new StringBuilder(), (j + 500000) / 1000000, " ms") : ConstraintWidgetUtils.appendLong(new StringBuilder(), (j + 500000000) / ((long) 1000000000), " s ")}, 1));
    }


    public static final Channel createBufferedChannel(NetworkProvider networkProvider, CoroutineContext coroutineContext, int i, OverflowStrategy overflowStrategy) {
        // Capacity 0 or -3 with SUSPEND returns networkProvider unchanged; every other combination
        // wraps it in a new BufferedChannelImpl with the given context, capacity and strategy.
        return (((i == 0) || (i == -3)) && overflowStrategy == OverflowStrategy.SUSPEND) ? networkProvider : new BufferedChannelImpl(networkProvider,coroutineContext,i,overflowStrategy,1);
    }


    /**
     * Finds the last value reached stepping from i toward i2 by i3, with each modulo kept
     * non-negative. Example: 0 to 10 by 3 gives 10 − 1 = 9, and 10 down to 0 by -3 gives 0 + 1 =
     * 1. When i is already at or past i2 the result is i2, and a step of 0 goes to rejectValue.
     */
    public static final int getProgressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i >= i2) {
                return i2;
            }
            int i4 = i2 % i3;
            if (i4 < 0) {
                i4 += i3;
            }
            int i5 = i % i3;
            int diff = (i4 - (i5 < 0 ? i5 + i3 : i5)) % i3;
            return i2 - (diff < 0 ? diff + i3 : diff);
        }
        if (i3 >= 0) {
            Connectivity.rejectValue("Step is zero.");
            return 0;
        }
        if (i <= i2) {
            return i2;
        }
        int i6 = -i3;
        int i7 = i % i6;
        if (i7 < 0) {
            i7 += i6;
        }
        int i8 = i2 % i6;
        int diff = (i7 - (i8 < 0 ? i8 + i6 : i8)) % i6;
        return i2 + (diff < 0 ? diff + i6 : diff);
    }

    /**
     * True when bArr2 occurs in bArr at offset i, and false if it would run past the end. Each
     * index of bArr2 comes from an IntRange iterator, and the first mismatch stops the loop.
     * Example: offset 2 into {1, 2, 3, 4} matches {3, 4}.
     */
    public static final boolean regionMatches(int i, byte[] bArr, byte[] bArr2) {
        bArr.getClass();
        bArr2.getClass();
        if (bArr2.length + i > bArr.length) {
            return false;
        }
        IntStepRange range = new IntRange(0,bArr2.length - 1,1);
        if ((range instanceof Collection) && ((Collection) range).isEmpty()) {
            return true;
        }
        Iterator it = range.iterator();
        int next;
        do {
            IntProgressionIterator intProgressionIterator = (IntProgressionIterator) it;
            if (!intProgressionIterator.hasNext) {
                return true;
            }
            next = intProgressionIterator.nextInt();
        } while (bArr[i + next] == bArr2[next]);
        return false;
    }


    /**
     * Known codes return their constant; any other value goes to Connectivity.rejectValue with a
     * message naming it, and null is returned. The two converters below follow the same pattern.
     */
    public static final BackoffPolicy toBackoffPolicy(int i) {
        if (i == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (i == 1) {
            return BackoffPolicy.LINEAR;
        }
        Connectivity.rejectValue(ConstraintWidgetUtils.surroundNumber(i,"Could not convert ", " to BackoffPolicy"));
        return null;
    }

    public static final NetworkType toNetworkType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Code 5 is accepted only on API level 30 and above; on older devices
                            // it is rejected like an unknown code.
                            if (Build.VERSION.SDK_INT >= 30 && i == 5) {
                                return NetworkType.TEMPORARILY_UNMETERED;
                            }
                            Connectivity.rejectValue(ConstraintWidgetUtils.surroundNumber(i,"Could not convert ", " to NetworkType"));
                            return null;
                        }
                        return NetworkType.METERED;
                    }
                    return NetworkType.NOT_ROAMING;
                }
                return NetworkType.UNMETERED;
            }
            return NetworkType.CONNECTED;
        }
        return NetworkType.NOT_REQUIRED;
    }

    public static final WorkQuotaPolicy toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return WorkQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        if (i == 1) {
            return WorkQuotaPolicy.DROP_WORK_REQUEST;
        }
        Connectivity.rejectValue(ConstraintWidgetUtils.surroundNumber(i,"Could not convert ", " to OutOfQuotaPolicy"));
        return null;
    }

    public static final WorkState toWorkState(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                return WorkState.CANCELLED;
                            }
                            Connectivity.rejectValue(ConstraintWidgetUtils.surroundNumber(i,"Could not convert ", " to State"));
                            return null;
                        }
                        return WorkState.BLOCKED;
                    }
                    return WorkState.FAILED;
                }
                return WorkState.SUCCEEDED;
            }
            return WorkState.RUNNING;
        }
        return WorkState.ENQUEUED;
    }

    public abstract void setCancelable(boolean z);

    public abstract void setChecked(boolean z);

    public abstract void setIcon(Drawable drawable);

    public abstract boolean handleKeyDown(int keyCode, KeyEvent event);

    public abstract void dismiss();

    /**
     * isActive and isSelected default to false for subclasses without those states.
     */
    public boolean isActive() {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

    public abstract int getContentHeight();

    public abstract boolean isShowing();
}
