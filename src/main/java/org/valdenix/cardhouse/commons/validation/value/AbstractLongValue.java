package org.valdenix.cardhouse.commons.validation.value;

/**
 * Base of the values that wrap a long.
 */
public abstract class AbstractLongValue {

    private final long value;

    protected AbstractLongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

}
