/*
 * Builds the immutable constraint objects that ObjectPropertyValidator consults: a flag saying
 * whether null is allowed, and a checker applied to non-null values. The builder starts from the
 * interface's default behaviour, where null is not allowed and any non-null value passes. Callers
 * can then allow null or replace the checker before calling build. isValidValue itself rejects
 * null, so whether null is accepted is decided only through canBeNull.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.constraints;

import java.util.function.Function;

import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.ObjectPropertyValidator;

public final class ObjectPropertyValidatorConstraints<T> implements ObjectPropertyValidator.Constraints<T> {
    private final boolean canBeNull;
    private final Function<T, Boolean> valueChecker;

    /**
     * Same as building with no setters called: null is rejected and any non-null value is
     * accepted.
     */
    public static<T> ObjectPropertyValidator.Constraints<T> createForNotNull() {
        Builder<T> builder = createBuilder();
        return builder.build();
    }

    public static<T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    /**
     * Only Builder.build calls this, and setValueChecker refuses null, so the assertion holds for
     * built instances.
     */
    private ObjectPropertyValidatorConstraints(boolean canBeNull, Function<T, Boolean> valueChecker) {
        assert valueChecker != null;

        this.canBeNull = canBeNull;
        this.valueChecker = valueChecker;
    }

    @Override
    public boolean isValidValue(T value) {
        // Null short-circuits to false before the checker runs, so a supplied checker is never
        // handed null.
        return (value != null) && valueChecker.apply(value);
    }

    @Override
    public boolean canBeNull() {
        return canBeNull;
    }

    public static final class Builder<T> {
        private boolean canBeNull;
        private Function<T, Boolean> valueChecker;

        private Builder() {
            // An anonymous implementation with no overrides exposes the interface defaults, so the
            // builder copies canBeNull false and the non-null check from there.
            ObjectPropertyValidator.Constraints<T> defaultImpl = new ObjectPropertyValidator.Constraints<T>() {};
            canBeNull = defaultImpl.canBeNull();
            valueChecker = defaultImpl::isValidValue;
        }

        public Builder<T> setCanBeNull() {
            canBeNull = true;
            return this;
        }

        public Builder<T> setValueChecker(Function<T, Boolean> valueChecker) {
            // Rejects null here rather than at build time, so the builder never holds a null
            // checker.
            this.valueChecker = Assert.that.object(valueChecker).isNotNull.orElseThrowWithMessage("'valueChecker' must not be <null>.");
            return this;
        }

        public ObjectPropertyValidator.Constraints<T> build() {
            return new ObjectPropertyValidatorConstraints<>(canBeNull, valueChecker);
        }
    }
}
