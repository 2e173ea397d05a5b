/*
 * An immutable holder for one value that an analyzer returns, passed on to the scan callback.
 */
package com.base.scan;

/**
 * What an analyzer found in one frame or picture.
 */
public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
