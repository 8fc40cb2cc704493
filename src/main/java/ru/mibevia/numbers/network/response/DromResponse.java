/*
 * Generic response envelope holding a success flag, a payload of type T and an integer code, all
 * public and mutable.
 */
package ru.mibevia.numbers.network.response;

public class DromResponse<T> {
    public boolean success;
    public T data;
    public int code;
}
