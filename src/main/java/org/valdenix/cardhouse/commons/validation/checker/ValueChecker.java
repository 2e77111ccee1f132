/*
 * Contract implemented by the checkers, plus the zero-handling choice used by sign checks.
 */
package org.valdenix.cardhouse.commons.validation.checker;

public interface ValueChecker {

    boolean isRequiredConditionMet();

    enum ZeroHandlingMode { ZERO_INCLUSIVE, ZERO_EXCLUSIVE }

}
