package org.valdenix.cardhouse.commons.validation.validator;

/**
 * @param <E>
 *            The type of the constraint violation IDs.
 */
public interface Validator<E> {

    ValidationResult<E> validate();

}
