/*
 * Holds one long and offers a field per comparison. isPositive is a ready-built checker, while the
 * other fields are SecondOperand lambdas that build their checker only once value(m) supplies the
 * compare value. Every checker reads the held number through getValue. IsEqualTo is a
 * SecondOperand itself and also offers orIsGreaterThan, which gives chains such as
 * isEqualTo.value(m) and isEqualTo.orIsGreaterThan.value(m).
 */
package org.valdenix.cardhouse.commons.validation.value;

import org.valdenix.cardhouse.commons.validation.checker.LongIsEqualToChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsEqualsOrGreaterThanChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsGreaterThanChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsLessThanChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsNotEqualToChecker;
import org.valdenix.cardhouse.commons.validation.checker.LongIsPositiveChecker;

/**
 * Hands on the long checkers, as in Assert.that.value(n).isEqualTo.orIsGreaterThan.value(m).
 */
public final class LongValue extends AbstractLongValue {

    /**
     * Field initializers run after super(value) has stored the value, so getValue already returns
     * it here.
     */
    public final LongIsPositiveChecker isPositive = LongIsPositiveChecker.of(getValue());

    public final SecondOperand<LongIsGreaterThanChecker> isGreaterThan = compareValue -> LongIsGreaterThanChecker.of(getValue(), compareValue);

    public final SecondOperand<LongIsLessThanChecker> isLessThan = compareValue -> LongIsLessThanChecker.of(getValue(), compareValue);

    public final IsEqualTo isEqualTo = new IsEqualTo();

    public final SecondOperand<LongIsNotEqualToChecker> isNotEqualTo = compareValue -> LongIsNotEqualToChecker.of(getValue(), compareValue);

    public static LongValue of(long value) {
        return new LongValue(value);
    }

    private LongValue(long value) {
        super(value);
    }

    /**
     * Takes the value that the checked value is compared against and gives the checker.
     */
    @FunctionalInterface
    public interface SecondOperand<C> {

        C value(long compareValue);

    }

    /**
     * An inner class, not a static one, so its lambda and value method can call the enclosing
     * getValue.
     */
    public final class IsEqualTo implements SecondOperand<LongIsEqualToChecker> {

        public final SecondOperand<LongIsEqualsOrGreaterThanChecker> orIsGreaterThan =
                compareValue -> LongIsEqualsOrGreaterThanChecker.of(getValue(), compareValue);

        private IsEqualTo() { }

        @Override
        public LongIsEqualToChecker value(long compareValue) {
            return LongIsEqualToChecker.of(getValue(), compareValue);
        }

    }

}
