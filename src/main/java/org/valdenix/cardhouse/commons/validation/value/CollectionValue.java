/*
 * Wraps a collection and builds its not-empty checker at construction. The type parameter keeps
 * the caller's collection type, so a passing check hands back the same List.
 */
package org.valdenix.cardhouse.commons.validation.value;

import java.util.Collection;

import org.valdenix.cardhouse.commons.validation.checker.CollectionIsNotEmptyChecker;

public final class CollectionValue<T extends Collection<?>> {

    public final CollectionIsNotEmptyChecker<T> isNotEmpty;

    public static <T extends Collection<?>> CollectionValue<T> of(T value) {
        return new CollectionValue<>(value);
    }

    private CollectionValue(T value) {
        isNotEmpty = CollectionIsNotEmptyChecker.of(value);
    }

}
