/*
 * Holds the second operand for two-value long checks, and subclasses compare getValue() against
 * getCompareValue().
 */
package org.valdenix.cardhouse.commons.validation.checker;

abstract class AbstractLongCompareChecker extends AbstractLongChecker {

    private final long compareValue;

    AbstractLongCompareChecker(long value, long compareValue) {
        super(value);

        this.compareValue = compareValue;
    }

    long getCompareValue() {
        return compareValue;
    }

}
