/*
 * Base validator that stores the identifier given at construction and returns it from getId.
 */
package org.valdenix.cardhouse.commons.validation.validator;

public abstract class AbstractValidator<E> implements Validator<E> {

    private final String id;

    protected AbstractValidator(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
