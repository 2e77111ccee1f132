/*
 * Checks that a collection holds at least one element. CollectionUtils.isNotEmpty fails null and
 * empty alike, and the type parameter T lets orElseThrow return the caller's own collection type.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public final class CollectionIsNotEmptyChecker<T extends Collection<?>> extends ReferenceValueChecker<T> {

    public static <T extends Collection<?>> CollectionIsNotEmptyChecker<T> of(T value) {
        return new CollectionIsNotEmptyChecker<>(value);
    }

    private CollectionIsNotEmptyChecker(T value) {
        super(value);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return CollectionUtils.isNotEmpty(value);
    }

}
