/*
 * Shared base for checkers of a reference value. Subclasses test the inherited value field in
 * isRequiredConditionMet, and orElseThrow returns that value when it holds or throws the
 * supplier's exception.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import java.util.Objects;
import java.util.function.Supplier;

import org.valdenix.cardhouse.commons.validation.value.ReferenceValue;

public abstract class ReferenceValueChecker<T> extends ReferenceValue<T> implements ValueChecker {

    ReferenceValueChecker(T value) {
        super(value);
    }

    public final <X extends RuntimeException> T orElseThrow(Supplier<X> supplier) {
        Objects.requireNonNull(supplier);

        if (isRequiredConditionMet()) {
            return value;
        } else {
            throw supplier.get();
        }
    }

    /**
     * Left non-final so subclasses can change the exception type, and the default is
     * IllegalArgumentException.
     */
    public T orElseThrowWithMessage(String message) {
        return orElseThrow(() -> new IllegalArgumentException(message));
    }

}
