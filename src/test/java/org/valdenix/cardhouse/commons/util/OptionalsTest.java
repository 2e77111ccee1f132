/*
 * Tests the Optionals helpers. ofPossiblyBlank gives empty for null or whitespace-only text and
 * otherwise the text untrimmed; ofPossiblyNotPositive gives empty for zero and the value for one.
 */
package org.valdenix.cardhouse.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;
import java.util.OptionalInt;

import org.junit.jupiter.api.Test;

class OptionalsTest {

    @Test
    void ofPossiblyBlankKeepsOnlyTextThatIsNotBlankAndUntrimmed() {
        assertEquals(Optional.empty(), Optionals.ofPossiblyBlank(null));
        assertEquals(Optional.empty(), Optionals.ofPossiblyBlank(" \t"));
        // StringBuilder equality is by identity, so this only holds if the builder is turned into
        // the String " a ", spaces kept.
        assertEquals(Optional.of(" a "), Optionals.ofPossiblyBlank(new StringBuilder(" a ")));
    }

    @Test
    void ofPossiblyNotPositiveKeepsOnlyValuesAboveZero() {
        assertEquals(OptionalInt.empty(), Optionals.ofPossiblyNotPositive(0));
        assertEquals(OptionalInt.of(1), Optionals.ofPossiblyNotPositive(1));
    }

}
