/*
 * Passes when the array is non-null with at least one element, per ArrayUtils.isNotEmpty. A null
 * or zero-length array fails, so orElseThrow throws.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import org.apache.commons.lang3.ArrayUtils;

public final class ArrayIsNotEmptyChecker<T> extends ReferenceValueChecker<T[]> {

    public static <T> ArrayIsNotEmptyChecker<T> of(T[] value) {
        return new ArrayIsNotEmptyChecker<>(value);
    }

    private ArrayIsNotEmptyChecker(T[] value) {
        super(value);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return ArrayUtils.isNotEmpty(value);
    }

}
