package org.valdenix.cardhouse.commons.validation.validator;

/**
 * @param <E>
 *            The type of the constraint violation IDs.
 */
public interface ValidationResult<E> {

    boolean isValid();

    /**
     * The IDs of the violated constraints, in order; none for a valid result. Read them as a list
     * with {@link Results#getConstraintViolationIds(ValidationResult)}.
     */
    Iterable<E> getConstraintViolationIds();

}
