/*
 * Wraps a map and builds its not-empty checker at construction, keeping the map's own type; null
 * and empty maps fail.
 */
package org.valdenix.cardhouse.commons.validation.value;

import java.util.Map;

import org.valdenix.cardhouse.commons.validation.checker.MapIsNotEmptyChecker;

public final class MapValue<T extends Map<?, ?>> {

    public final MapIsNotEmptyChecker<T> isNotEmpty;

    public static <T extends Map<?, ?>> MapValue<T> of(T value) {
        return new MapValue<>(value);
    }

    private MapValue(T value) {
        isNotEmpty = MapIsNotEmptyChecker.of(value);
    }

}
