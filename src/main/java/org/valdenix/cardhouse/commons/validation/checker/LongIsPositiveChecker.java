/*
 * Checks that a long is positive, with a ZeroHandlingMode deciding whether zero counts. The
 * one-argument factory excludes zero, and inclusiveZero() from the base class offers the other
 * mode.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import org.valdenix.cardhouse.commons.validation.Assert;

public final class LongIsPositiveChecker extends AbstractLongChecker {

    public static LongIsPositiveChecker of(long value) {
        return of(value, ZeroHandlingMode.ZERO_EXCLUSIVE);
    }

    public static LongIsPositiveChecker of(long value, ZeroHandlingMode mode) {
        return new LongIsPositiveChecker(value, mode);
    }

    private final ZeroHandlingMode mode;

    private LongIsPositiveChecker(long value, ZeroHandlingMode mode) {
        super(value);

        // The mode is checked for null here, so isRequiredConditionMet compares it without a null
        // case.
        this.mode = Assert.that.object(mode).isNotNull.orElseThrowWithMessage("'mode' must not be NULL.");
    }

    @Override
    public boolean isRequiredConditionMet() {
        boolean isPositive;

        // Under ZERO_INCLUSIVE, 0 passes. Under ZERO_EXCLUSIVE, 0 fails. Negative values fail
        // under both.
        if (mode == ZeroHandlingMode.ZERO_INCLUSIVE) {
            isPositive = getValue() >= 0;
        } else {
            isPositive = getValue() > 0;
        }

        return isPositive;
    }

}
