package ru.mibevia.numbers.migration.v17;

/**
 * A history entry as stored before version 18: the plate data wrapped in a mask. The v18
 * migration keeps only plateData.
 */
public class OldRussianPlateMask {
    public NewPlateDataV18 plateData;
}
