/*
 * Wraps a string and builds its not-blank checker; null or whitespace-only text fails, and a
 * passing string comes back untrimmed.
 */
package org.valdenix.cardhouse.commons.validation.value;

import org.valdenix.cardhouse.commons.validation.checker.StringIsNotBlankChecker;

public final class StringValue {

    public final StringIsNotBlankChecker isNotBlank;

    public static StringValue of(String value) {
        return new StringValue(value);
    }

    private StringValue(String value) {
        isNotBlank = StringIsNotBlankChecker.of(value);
    }

}
