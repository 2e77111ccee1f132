package org.valdenix.cardhouse.commons.validation.validator;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class Results {

    private Results() {
        throw new AssertionError("Utility class; do not attempt instantiating it.");
    }

    /**
     * The IDs in the result's order, duplicates kept. A valid result gives an empty list.
     */
    public static <E> List<E> getConstraintViolationIds(ValidationResult<E> result) {
        return ImmutableList.copyOf(result.getConstraintViolationIds());
    }

}
