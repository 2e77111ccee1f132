/*
 * Passes only when the value is strictly greater than the compare value, so equal operands fail: 5
 * against 5 gives false, while 6 against 5 gives true.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public final class LongIsGreaterThanChecker extends AbstractLongCompareChecker {

    public static LongIsGreaterThanChecker of(long value, long compareValue) {
        return new LongIsGreaterThanChecker(value, compareValue);
    }

    private LongIsGreaterThanChecker(long value, long compareValue) {
        super(value, compareValue);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return getValue() > getCompareValue();
    }

}
