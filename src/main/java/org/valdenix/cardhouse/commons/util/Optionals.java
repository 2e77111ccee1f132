/*
 * Turns raw inputs into optionals. A character sequence that StringUtils.isBlank rejects (null,
 * empty or whitespace-only) becomes empty, and any other becomes its String form. An int at or
 * below zero becomes an empty OptionalInt.
 */
package org.valdenix.cardhouse.commons.util;

import java.util.Optional;
import java.util.OptionalInt;

import org.apache.commons.lang3.StringUtils;

public final class Optionals {

    private Optionals() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    public static Optional<String> ofPossiblyBlank(CharSequence value) {
        Optional<String> optional;

        if (StringUtils.isBlank(value)) {
            optional = Optional.empty();
        } else {
            optional = Optional.of(String.valueOf(value));
        }

        return optional;
    }

    /**
     * Zero counts as not positive, so 0 gives an empty result while 1 gives OptionalInt.of(1).
     */
    public static OptionalInt ofPossiblyNotPositive(int value) {
        OptionalInt optional;

        if (value > 0) {
            optional = OptionalInt.of(value);
        } else {
            optional = OptionalInt.empty();
        }

        return optional;
    }

}
