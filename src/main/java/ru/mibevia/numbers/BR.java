package ru.mibevia.numbers;

/**
 * Data-binding field ids of the app's bindings (as DataBinderMapperImpl's keys list them).
 */
public class BR {
    public static final int _all = 0;
}
