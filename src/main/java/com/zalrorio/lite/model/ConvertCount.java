package com.zalrorio.lite.model;

/**
 * One row of the ConvertCount table.
 */
public final class ConvertCount {
    public int count;
    public int id;
}
