/*
 * Wraps an array and builds its not-empty checker at construction; a null or zero-length array
 * fails that check.
 */
package org.valdenix.cardhouse.commons.validation.value;

import org.valdenix.cardhouse.commons.validation.checker.ArrayIsNotEmptyChecker;

public final class ArrayValue<T> {

    public final ArrayIsNotEmptyChecker<T> isNotEmpty;

    public static <T> ArrayValue<T> of(T[] value) {
        return new ArrayValue<>(value);
    }

    private ArrayValue(T[] value) {
        isNotEmpty = ArrayIsNotEmptyChecker.of(value);
    }

}
