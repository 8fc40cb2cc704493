/*
 * Intercepts encoded images on their way to the wrapped consumer: only a last, non-null result
 * with neither the 2 nor the 8 flag bit set and a known image format is handed to the cache with
 * the options. When the cache returns a new reference, a new EncodedImage built on it with the
 * original's metadata is forwarded after progress is set to 1; otherwise the original image goes
 * on unchanged. Each reference opened here is closed in a finally block once it is no longer
 * needed.
 */
package unnamed;

// Passes the last result through the image cache before forwarding it
public final class TranscodingConsumer extends DelegatingConsumer
{
    public final ImageCache transcoder;
    public final CacheKey2 transcodeOptions;
    public final boolean allowTranscode;
    public final boolean isFinal;

    public TranscodingConsumer(BaseConsumer consumer, ImageCache imageTranscoderOwner, CacheKey2 transcodeOptions2, boolean allowTranscode2) {
        super(consumer);
        this.transcoder = imageTranscoderOwner;
        this.transcodeOptions = transcodeOptions2;
        this.allowTranscode = allowTranscode2;
        // isFinal is always true, so allowTranscode alone decides whether the cache is called.
        this.isFinal = true;
    }

    @Override
    public final void onNewResultImpl(int flags, Object newResult) {
        Trace2.isTracing();
        try
        {
            EncodedImage originalEncodedImage = (EncodedImage) newResult;
            // E.g. flags 1 qualifies, flags 3 or 9 do not because 0xa masks the 2 and 8 bits, and
            // flags 0 is not a last result.
            if (!BaseConsumer.isNotLastFlag(flags) && originalEncodedImage != null && (flags & 0xa) == 0)
            {
                originalEncodedImage.parseMetadataIfNeeded();
                if (originalEncodedImage.imageFormat != ImageFormat.UNKNOWN)
                {
                    // The clone is a reference owned here and released in the finally below even
                    // if the cache throws; null means the buffer is unavailable and the original
                    // is forwarded.
                    CloseableReference closeable = CloseableReference.cloneOrNull(originalEncodedImage.pooledByteBufferRef);
                    if (closeable != null)
                    {
                        CloseableReference newEncodedImageRef = null;
                        try
                        {
                            if (this.isFinal && this.allowTranscode)
                            {
                                newEncodedImageRef = this.transcoder.cache(this.transcodeOptions, closeable);
                            }
                        }
                        finally
                        {
                            closeable.close();
                        }
                        if (newEncodedImageRef != null)
                        {
                            EncodedImage newEncodedImage = null;
                            try
                            {
                                newEncodedImage = new EncodedImage(newEncodedImageRef);
                                newEncodedImage.copyMetaDataFrom(originalEncodedImage);
                            }
                            finally
                            {
                                // The cache's reference is closed once the image is built; the
                                // built image itself is closed after delivery.
                                newEncodedImageRef.close();
                            }
                            try
                            {
                                this.consumer.setProgress(1.0f);
                                this.consumer.onNewResult(flags, newEncodedImage);
                            }
                            finally
                            {
                                newEncodedImage.close();
                            }
                            return;
                        }
                    }
                    // Reached when the clone is null or the cache returned no reference.
                    this.consumer.onNewResult(flags, originalEncodedImage);
                    return;
                }
            }
            this.consumer.onNewResult(flags, originalEncodedImage);
        } finally
        {
            Trace2.isTracing();
        }
    }
}
