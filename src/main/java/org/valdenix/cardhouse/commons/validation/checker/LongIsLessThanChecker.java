/*
 * Passes only when the value is strictly below the compare value: 4 against 5 passes, while 5
 * against 5 fails. Its constructor is public, so it can also be built without the factory.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public final class LongIsLessThanChecker extends AbstractLongCompareChecker {

    public static LongIsLessThanChecker of(long value, long compareValue) {
        return new LongIsLessThanChecker(value, compareValue);
    }

    public LongIsLessThanChecker(long value, long compareValue) {
        super(value, compareValue);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return getValue() < getCompareValue();
    }

}
