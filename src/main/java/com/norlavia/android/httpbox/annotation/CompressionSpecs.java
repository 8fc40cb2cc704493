package com.norlavia.android.httpbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.ImageFormat;

/**
 * Compression settings for an image field.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CompressionSpecs {

    /**
     * Compression level.
     *
     * @return compression level.
     */
    int compressionLevel();

    /**
     * Uploading file format.
     * By default - JPEG.
     *
     * @return image format.
     */
    ImageFormat type() default ImageFormat.JPEG;
}
