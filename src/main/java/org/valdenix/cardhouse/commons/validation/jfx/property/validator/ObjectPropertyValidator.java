/*
 * Validates the current value of a JavaFX ObjectProperty against a Constraints object each time
 * validate is called. Results are reported under the validator's id. When canBeNull is true, null
 * passes; otherwise null yields IS_NULL. A non-null value that fails isValidValue yields
 * INVALID_VALUE. Both constructors throw on a null property or null constraints, and the
 * constructor without an id uses a random UUID.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.validator;

import java.util.UUID;

import javafx.beans.property.ObjectProperty;

import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.validator.AbstractValidator;
import org.valdenix.cardhouse.commons.validation.validator.SimpleValidationResult;
import org.valdenix.cardhouse.commons.validation.validator.ValidationResult;

public final class ObjectPropertyValidator<T> extends AbstractValidator<ObjectPropertyValidator.ConstraintViolationId> {
    private final Constraints<T> constraints;
    private final ObjectProperty<T> objectProperty;

    public ObjectPropertyValidator(String id, ObjectProperty<T> objectProperty, Constraints<T> constraints) {
        super(Assert.that.string(id).isNotBlank.orElseThrowWithMessage("'id' must not be blank."));

        this.objectProperty = Assert.that.object(objectProperty).isNotNull.orElseThrowWithMessage("'objectProperty' must not be NULL.");
        this.constraints = Assert.that.object(constraints).isNotNull.orElseThrowWithMessage("'constraints' must not be NULL.");
    }

    /**
     * The arguments are checked here before delegating as well, so the same messages are raised
     * even though UUID generation runs first.
     */
    public ObjectPropertyValidator(ObjectProperty<T> objectProperty, Constraints<T> constraints) {
        this(UUID.randomUUID().toString(),
             Assert.that.object(objectProperty).isNotNull.orElseThrowWithMessage("'objectProperty' must not be NULL."),
             Assert.that.object(constraints).isNotNull.orElseThrowWithMessage("'constraints' must not be NULL."));
    }

    @Override
    public ValidationResult<ConstraintViolationId> validate() {
        T value = objectProperty.getValue();
        // The check runs even for null, but both branches below test for null before using the
        // result, so what an implementation returns for null never matters.
        boolean valueIsValid = constraints.isValidValue(value);
        if (constraints.canBeNull()) {
            if ((value != null) && (!valueIsValid)) {
                return new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.INVALID_VALUE});
            }
        } else {
            if (value == null) {
                return new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.IS_NULL});
            } else if (!valueIsValid) {
                return new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.INVALID_VALUE});
            }
        }

        return SimpleValidationResult.createValidValidationResult(getId());
    }

    /**
     * With the defaults, null is rejected and any non-null value is valid, so an empty anonymous
     * implementation acts as a plain not-null check.
     */
    public interface Constraints<T> {
        default boolean canBeNull() {
            return false;
        }

        default boolean isValidValue(T value) {
            return value != null;
        }
    }

    public enum ConstraintViolationId {
        IS_NULL,
        INVALID_VALUE
    }
}
