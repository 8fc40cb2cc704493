package io.fotoapparat.k;

/**
 * Stand-in for Fotoapparat's ScaleType under the shrunk name the scanner uses (io.fotoapparat.k.g).
 */
public enum g {
    CenterCrop
}
