/*
 * Factory for StringPropertyValidator.Constraints. Each static method checks its arguments and
 * returns a private subclass that fixes a Type tag and a length Interval. The validator switches
 * on that tag and reads the minimum and maximum from the interval. Every length-based subclass
 * also implements CanBeEmptyInvertible, whose andCanBeEmpty returns a new instance with the same
 * bounds but with empty values allowed. The generic return type lets a caller write
 * createForRange(2, 10).andCanBeEmpty() or use the result directly as Constraints.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.constraints;

import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator;

public abstract class StringPropertyValidatorConstraints implements StringPropertyValidator.Constraints {
    private final boolean canBeEmpty;
    private final Type type;
    private final Interval interval;

    /**
     * Gives NOT_EMPTY over [1, Integer.MAX_VALUE] with empty disallowed; it offers no
     * andCanBeEmpty variant.
     */
    public static StringPropertyValidator.Constraints createForNotEmpty() {
        return new CanNotBeEmptyConstraints();
    }

    /**
     * T is inferred at the call site, and the cast is unchecked because T is erased; the returned
     * object implements both bounds.
     */
    public static <T extends StringPropertyValidator.Constraints & CanBeEmptyInvertible> T createForFixedLength(int length) {
        // Rejects zero and negatives before Interval would, so the caller sees this message; for
        // example, length 4 yields the interval [4, 4].
        Assert.that.value(length).isPositive.orElseThrowWithMessage("'length' must be a positive value.");
        @SuppressWarnings("unchecked")
        T constraints = (T) new FixedLengthConstraints(length);
        return constraints;
    }

    public static <T extends StringPropertyValidator.Constraints & CanBeEmptyInvertible> T createForMinimumLength(int minimumLength) {
        // The minimum must exceed 1, so createForMinimumLength(1) throws; a minimum of 1 is what
        // createForNotEmpty already gives.
        Assert.that.value(minimumLength).isGreaterThan.value(1).orElseThrowWithMessage("'minimumLength' must be greater than '1'");
        @SuppressWarnings("unchecked")
        T constraints = (T) new MinimumLengthConstraints(minimumLength);
        return constraints;
    }

    public static <T extends StringPropertyValidator.Constraints & CanBeEmptyInvertible> T createForMaximumLength(int maximumLength) {
        // The maximum must also exceed 1, so 2 is the smallest maximum accepted.
        Assert.that.value(maximumLength).isGreaterThan.value(1).orElseThrowWithMessage("'maximumLength' must be greater than '1'.");
        @SuppressWarnings("unchecked")
        T constraints = (T) new MaximumLengthConstraints(maximumLength);
        return constraints;
    }

    public static <T extends StringPropertyValidator.Constraints & CanBeEmptyInvertible> T createForRange(int minimumLength, int maximumLength) {
        Assert.that.value(minimumLength).isGreaterThan.value(1).orElseThrowWithMessage("'minimumLength' must be greater than '1'.");
        // The comparison is strict, so createForRange(3, 3) throws; equal bounds can be expressed
        // only through createForFixedLength.
        Assert.that.value(maximumLength).isGreaterThan.value(minimumLength)
                .orElseThrowWithMessage("'maximumLength' must be greater than 'minimumLength'.");
        @SuppressWarnings("unchecked")
        T constraints = (T) new RangeConstraints(minimumLength, maximumLength);
        return constraints;
    }

    /**
     * Being private, this constructor can be reached only by the nested subclasses, which together
     * define the complete set of Type and Interval pairings.
     */
    private StringPropertyValidatorConstraints(boolean canBeEmpty, Type type, Interval interval) {
        assert type != null;
        assert interval != null;

        this.canBeEmpty = canBeEmpty;
        this.type = type;
        this.interval = interval;
    }

    @Override
    public boolean canBeEmpty() {
        return canBeEmpty;
    }

    @Override
    public int getMinimumLength() {
        return interval.getBegin();
    }

    @Override
    public int getMaximumLength() {
        return interval.getEnd();
    }

    @Override
    public Type getType() {
        return type;
    }

    private static final class CanNotBeEmptyConstraints extends StringPropertyValidatorConstraints {
        private CanNotBeEmptyConstraints() {
            // A lower bound of 1 matches what StringPropertyValidator treats as non-empty.
            super(false, Type.NOT_EMPTY, new Interval(1, Integer.MAX_VALUE));
        }
    }

    private static final class FixedLengthConstraints extends StringPropertyValidatorConstraints implements CanBeEmptyInvertible {
        private FixedLengthConstraints(int length) {
            this(false, length);
        }

        private FixedLengthConstraints(boolean canBeEmpty, int length) {
            super(canBeEmpty, Type.FIXED_LENGTH, new Interval(length, length));
        }

        @Override
        public StringPropertyValidator.Constraints andCanBeEmpty() {
            // Begin and end are equal for a fixed length, so reading the maximum recovers the
            // original length.
            return new FixedLengthConstraints(true, getMaximumLength());
        }
    }

    private static final class MinimumLengthConstraints extends StringPropertyValidatorConstraints implements CanBeEmptyInvertible {
        private MinimumLengthConstraints(int minimumLength) {
            this(false, minimumLength);
        }

        private MinimumLengthConstraints(boolean canBeEmpty, int minimumLength) {
            super(canBeEmpty, Type.MINIMUM_LENGTH, new Interval(minimumLength, Integer.MAX_VALUE));
        }

        @Override
        public StringPropertyValidator.Constraints andCanBeEmpty() {
            return new MinimumLengthConstraints(true, getMinimumLength());
        }
    }

    private static final class MaximumLengthConstraints extends StringPropertyValidatorConstraints implements CanBeEmptyInvertible {
        private MaximumLengthConstraints(int maximumLength) {
            this(false, maximumLength);
        }

        private MaximumLengthConstraints(boolean canBeEmpty, int maximumLength) {
            // The lower bound is 1 rather than 0 because Interval requires a positive begin; for
            // example, createForMaximumLength(5) yields [1, 5].
            super(canBeEmpty, Type.MAXIMUM_LENGTH, new Interval(1, maximumLength));
        }

        @Override
        public StringPropertyValidator.Constraints andCanBeEmpty() {
            return new MaximumLengthConstraints(true, getMaximumLength());
        }
    }

    private static final class RangeConstraints extends StringPropertyValidatorConstraints implements CanBeEmptyInvertible {
        private RangeConstraints(int minimumLength, int maximumLength) {
            this(false, minimumLength, maximumLength);
        }

        private RangeConstraints(boolean canBeEmpty, int minimumLength, int maximumLength) {
            super(canBeEmpty, Type.RANGE, new Interval(minimumLength, maximumLength));
        }

        @Override
        public StringPropertyValidator.Constraints andCanBeEmpty() {
            return new RangeConstraints(true, getMinimumLength(), getMaximumLength());
        }
    }

    /**
     * Holds begin >= 1 and end >= begin, enforced at construction; for example, (3, 2) throws.
     */
    private static final class Interval {
        private final int begin;
        private final int end;

        private Interval(int begin, int end) {
            this.begin = Assert.that.value(begin).isPositive.orElseThrowWithMessage("'begin' must be a positive value.");
            this.end = Assert.that.value(end).isEqualTo.orIsGreaterThan.value(begin)
                    .orElseThrowWithMessage("'end' must be equal to or greater than 'begin'.");
        }

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }
    }

    /**
     * Implemented by each length-based constraint class, so each factory result except
     * createForNotEmpty can be turned into a variant that also accepts empty values.
     */
    public interface CanBeEmptyInvertible {
        StringPropertyValidator.Constraints andCanBeEmpty();
    }
}
