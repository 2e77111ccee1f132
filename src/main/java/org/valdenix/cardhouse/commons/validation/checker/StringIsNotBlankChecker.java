/*
 * Passes when the string has at least one non-whitespace character, per StringUtils.isNotBlank.
 * Null, empty and whitespace-only strings fail, while orElseThrow otherwise hands back the
 * original string unchanged.
 */
package org.valdenix.cardhouse.commons.validation.checker;

import org.apache.commons.lang3.StringUtils;

public final class StringIsNotBlankChecker extends ReferenceValueChecker<String> {

    public static StringIsNotBlankChecker of(String value) {
        return new StringIsNotBlankChecker(value);
    }

    private StringIsNotBlankChecker(String value) {
        super(value);
    }

    @Override
    public boolean isRequiredConditionMet() {
        return StringUtils.isNotBlank(value);
    }

}
