package org.valdenix.cardhouse.commons.validation.value;

import java.util.function.Supplier;

import org.valdenix.cardhouse.commons.validation.checker.AbstractLongChecker;

/**
 * The chains of LongValue for an int, decided by the same long checkers. A passing check hands
 * back the int, so the call can sit inside an assignment to an int.
 */
public final class IntValue {

    public final IntChecker isPositive;

    public final LongValue.SecondOperand<IntChecker> isGreaterThan;

    public final IsEqualTo isEqualTo;

    public static IntValue of(int value) {
        return new IntValue(value);
    }

    private IntValue(int value) {
        LongValue longValue = LongValue.of(value);

        isPositive = new IntChecker(longValue.isPositive);
        isGreaterThan = compareValue -> new IntChecker(longValue.isGreaterThan.value(compareValue));
        isEqualTo = new IsEqualTo(longValue.isEqualTo);
    }

    public static final class IsEqualTo {

        public final LongValue.SecondOperand<IntChecker> orIsGreaterThan;

        private IsEqualTo(LongValue.IsEqualTo isEqualTo) {
            orIsGreaterThan = compareValue -> new IntChecker(isEqualTo.orIsGreaterThan.value(compareValue));
        }

    }

    public static final class IntChecker {

        private final AbstractLongChecker checker;

        private IntChecker(AbstractLongChecker checker) {
            this.checker = checker;
        }

        /**
         * The checked value came from an int, so narrowing it back loses nothing.
         */
        public <X extends RuntimeException> int orElseThrow(Supplier<X> supplier) {
            return (int) checker.orElseThrow(supplier);
        }

        public int orElseThrowWithMessage(String message) {
            return (int) checker.orElseThrowWithMessage(message);
        }

    }

}
