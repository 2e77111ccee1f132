/*
 * Passes on exact equality. The class is non-final with a package-private constructor, which lets
 * LongIsNotEqualToChecker extend it and negate the result.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public class LongIsEqualToChecker extends AbstractLongCompareChecker {

    LongIsEqualToChecker(long value, long compareValue) {
        super(value, compareValue);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return getValue() == getCompareValue();
    }

    public static LongIsEqualToChecker of(long value, long compareValue) {
        return new LongIsEqualToChecker(value, compareValue);
    }

}
