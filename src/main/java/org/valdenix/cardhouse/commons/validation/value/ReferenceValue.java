package org.valdenix.cardhouse.commons.validation.value;

/**
 * Base of the values that wrap a reference. The value may be null.
 */
public abstract class ReferenceValue<T> {

    protected final T value;

    protected ReferenceValue(T value) {
        this.value = value;
    }

}
