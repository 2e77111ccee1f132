package org.valdenix.cardhouse.commons.validation.value;

/**
 * Base of the reference checkers; holds the checked value, which may be null.
 */
public abstract class ReferenceValue<T> {

    protected final T value;

    protected ReferenceValue(T value) {
        this.value = value;
    }

}
