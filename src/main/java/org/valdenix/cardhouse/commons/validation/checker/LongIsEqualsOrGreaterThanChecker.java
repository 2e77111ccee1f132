/*
 * Passes when the value is at least the compare value, by combining the equal-to and greater-than
 * checkers.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public final class LongIsEqualsOrGreaterThanChecker extends AbstractLongCompareChecker {

    public static LongIsEqualsOrGreaterThanChecker of(long value, long compareValue) {
        return new LongIsEqualsOrGreaterThanChecker(value, compareValue);
    }

    private LongIsEqualsOrGreaterThanChecker(long value, long compareValue) {
        super(value, compareValue);
    }

    /**
     * Builds two throwaway checkers on the same operands and ORs their results. For 5 against 5
     * equality passes, for 6 against 5 greater-than passes, and for 4 against 5 both fail.
     */
    @Override
    public boolean isRequiredConditionMet() {
        LongIsEqualToChecker equalToChecker = LongIsEqualToChecker.of(getValue(), getCompareValue());
        LongIsGreaterThanChecker greaterThanChecker = LongIsGreaterThanChecker.of(getValue(), getCompareValue());

        return equalToChecker.isRequiredConditionMet() || greaterThanChecker.isRequiredConditionMet();
    }

}
