/*
 * Passes when the wrapped reference is non-null, and orElseThrow then returns it.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public final class ObjectNotNullChecker<T> extends ReferenceValueChecker<T> {

    public static <T> ObjectNotNullChecker<T> of(T value) {
        return new ObjectNotNullChecker<>(value);
    }

    private ObjectNotNullChecker(T value) {
        super(value);
    }

    /**
     * Overrides the base default, so a failed check with a message throws NullPointerException
     * instead of IllegalArgumentException.
     */
    @Override
    public final T orElseThrowWithMessage(String message) {
        return orElseThrow(() -> new NullPointerException(message));
    }

    @Override
    public boolean isRequiredConditionMet() {
        return value != null;
    }

}
