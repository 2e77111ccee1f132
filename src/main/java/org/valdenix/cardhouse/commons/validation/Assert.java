/*
 * Entry point for fluent argument checks. The shared That instance wraps an array, collection,
 * map, object, string, int or long in its matching value type. Separately, that(Supplier)
 * evaluates a boolean condition at once and returns a ThatCondition, whose orElseThrow methods
 * raise an exception when that condition was false.
 */
package org.valdenix.cardhouse.commons.validation;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import org.valdenix.cardhouse.commons.validation.value.ArrayValue;
import org.valdenix.cardhouse.commons.validation.value.CollectionValue;
import org.valdenix.cardhouse.commons.validation.value.IntValue;
import org.valdenix.cardhouse.commons.validation.value.LongValue;
import org.valdenix.cardhouse.commons.validation.value.MapValue;
import org.valdenix.cardhouse.commons.validation.value.ObjectValue;
import org.valdenix.cardhouse.commons.validation.value.StringValue;

public final class Assert {

    public static final That that = new That();

    /**
     * The supplier is called exactly once, here, so the result reflects state at this call, not
     * when orElseThrow runs later. A null supplier fails with NullPointerException, and a null
     * Boolean result fails when it is unboxed.
     */
    public static ThatCondition that(Supplier<Boolean> supplier) {
        return new ThatCondition(Objects
                .requireNonNull(supplier)
                .get());
    }

    private Assert() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    public static final class That {

        private That() { }

        public final <T> ArrayValue<T> array(T[] value) {
            return ArrayValue.of(value);
        }

        public final <T extends Collection<?>> CollectionValue<T> collection(T value) {
            return CollectionValue.of(value);
        }

        public final <T extends Map<?, ?>> MapValue<T> map(T value) {
            return MapValue.of(value);
        }

        public final <T> ObjectValue<T> object(T value) {
            return ObjectValue.of(value);
        }

        /**
         * Overloaded with value(long), and an int argument resolves to this one, so a long must be
         * typed as long to reach LongValue.
         */
        public final IntValue value(int value) {
            return IntValue.of(value);
        }

        public StringValue string(String value) {
            return StringValue.of(value);
        }

        public LongValue value(long value) {
            return LongValue.of(value);
        }

    }

    public static final class ThatCondition {

        private final boolean expressionResult;

        private ThatCondition(boolean expressionResult) {
            this.expressionResult = expressionResult;
        }

        /**
         * The supplier is null-checked even when the condition held, but is only invoked on
         * failure, so the exception is built lazily.
         */
        public <X extends RuntimeException> void orElseThrow(Supplier<X> supplier) {
            Objects.requireNonNull(supplier);

            if (!expressionResult) {
                throw supplier.get();
            }
        }

        public void orElseThrowWithMessage(String message) {
            orElseThrow(() -> new IllegalArgumentException(message));
        }

    }

}
