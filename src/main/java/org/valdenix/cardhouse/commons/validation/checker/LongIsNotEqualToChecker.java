/*
 * Inverts the inherited equality test, so it passes whenever the two values differ: 3 against 5
 * passes, while 5 against 5 fails.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public final class LongIsNotEqualToChecker extends LongIsEqualToChecker {

    public static LongIsNotEqualToChecker of(long value, long compareValue) {
        return new LongIsNotEqualToChecker(value, compareValue);
    }

    private LongIsNotEqualToChecker(long value, long compareValue) {
        super(value, compareValue);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return ! super.isRequiredConditionMet();
    }

}
