/*
 * Passes when the map has at least one entry. MapUtils.isNotEmpty treats a null map as empty, so
 * null fails rather than throwing, and T keeps the caller's map type for orElseThrow.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public final class MapIsNotEmptyChecker<T extends Map<?, ?>> extends ReferenceValueChecker<T> {

    public static <T extends Map<?, ?>> MapIsNotEmptyChecker<T> of(T value) {
        return new MapIsNotEmptyChecker<>(value);
    }

    private MapIsNotEmptyChecker(T value) {
        super(value);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return MapUtils.isNotEmpty(value);
    }

}
