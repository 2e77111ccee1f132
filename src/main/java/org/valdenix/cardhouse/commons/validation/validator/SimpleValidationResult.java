/*
 * Immutable validation result that holds the producing validator's identifier and the violation
 * IDs in their given order. ImmutableList.copyOf copies them, so later changes to the caller's
 * array or list do not reach it.
 */
package org.valdenix.cardhouse.commons.validation.validator;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A result is valid when it carries no constraint violation ID.
 */
public final class SimpleValidationResult<E> implements ValidationResult<E> {

    /**
     * With an empty list, isValid returns true.
     */
    public static <E> SimpleValidationResult<E> createValidValidationResult(String id) {
        return new SimpleValidationResult<>(id, ImmutableList.of());
    }

    /**
     * The identifier of the validator that gave this result.
     */
    private final String id;

    private final ImmutableList<E> constraintViolationIds;

    /**
     * Delegates to the list constructor; as with any ImmutableList, a null element is refused with
     * a NullPointerException.
     */
    public SimpleValidationResult(String id, E[] constraintViolationIds) {
        this(id, ImmutableList.copyOf(constraintViolationIds));
    }

    public SimpleValidationResult(String id, List<E> constraintViolationIds) {
        this.id = id;
        this.constraintViolationIds = ImmutableList.copyOf(constraintViolationIds);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean isValid() {
        // Any ID at all, even a repeated one, makes the result invalid.
        return constraintViolationIds.isEmpty();
    }

    @Override
    public ImmutableList<E> getConstraintViolationIds() {
        return constraintViolationIds;
    }

}
