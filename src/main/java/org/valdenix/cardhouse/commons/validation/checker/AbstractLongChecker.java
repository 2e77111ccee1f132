/*
 * Base for checkers of a single long. Subclasses supply isRequiredConditionMet, and orElseThrow
 * returns the wrapped value when the condition holds or throws the supplied exception otherwise,
 * so a caller can validate and assign in one expression.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import java.util.Objects;
import java.util.function.Supplier;

import org.valdenix.cardhouse.commons.validation.value.AbstractLongValue;

public abstract class AbstractLongChecker
        extends AbstractLongValue
        implements ValueChecker {

    // Convenience method for choosing a ZeroHandlingMode
    public static ZeroHandlingMode inclusiveZero() {
        return ZeroHandlingMode.ZERO_INCLUSIVE;
    }

    AbstractLongChecker(long value) {
        super(value);
    }

    public final <X extends RuntimeException> long orElseThrow(Supplier<X> supplier) {
        Objects.requireNonNull(supplier);

        if (isRequiredConditionMet()) {
            return getValue();
        } else {
            throw supplier.get();
        }
    }

    /**
     * A failed check becomes an IllegalArgumentException carrying the given message.
     */
    public final long orElseThrowWithMessage(String message) {
        return orElseThrow(() -> new IllegalArgumentException(message));
    }

}
