package org.valdenix.cardhouse.commons.validation.jfx.property;

import javafx.beans.property.StringProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

import org.valdenix.cardhouse.commons.string.SimpleMessageFormatter;
import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.jfx.property.constraints.StringPropertyValidatorConstraints;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.StringPropertyValidator;

/**
 * The validator factory automatically creates suitable validators for properties
 * based on constraints.
 */
public final class PropertyValidatorFactory {

    /**
     * Creates a validator for the given property and constraint.
     *
     * @param id
     *            The unique identifier. Must not be {@code null}.
     * @param property
     *            The property. Must not be {@code null}.
     * @param constraint
     *            The constraint. Must not be {@code null}.
     *
     * @throws ConstraintAnnotationProcessingException
     *             When the constraint cannot be processed.
     */
    public static StringPropertyValidator createStringPropertyValidator(String id, StringProperty property, Size constraint) {
        Assert.that.string(id).isNotBlank.orElseThrowWithMessage("'id' must not be blank.");
        Assert.that.object(property).isNotNull.orElseThrowWithMessage("'property' must not be <null>.");
        Assert.that.object(constraint).isNotNull.orElseThrowWithMessage("'constraint' must not be <null>.");

        /* Determine the type of length validation. */
        final StringPropertyValidator.Constraints.Type type = getType(constraint);
        // Both bounds are read even if the chosen type uses only one of them. For example,
        // MAXIMUM_LENGTH ignores min, which is 0 in that case.
        final int min = constraint.min();
        final int max = constraint.max();

        final StringPropertyValidator.Constraints constraints;
        switch (type) {
            case MAXIMUM_LENGTH:
                constraints = StringPropertyValidatorConstraints.createForMaximumLength(max);
                break;
            case FIXED_LENGTH:
                constraints = StringPropertyValidatorConstraints.createForFixedLength(min);
                break;
            case RANGE:
                constraints = StringPropertyValidatorConstraints.createForRange(min, max);
                break;
            case MINIMUM_LENGTH:
                constraints = StringPropertyValidatorConstraints.createForMinimumLength(min);
                break;
            default:
                throw new RuntimeException(SimpleMessageFormatter.formatMessage("Unsupported constraints type: '{}'.", type));
        }

        // The factory creates a new validator on every call; nothing is cached or shared between
        // properties.
        return new StringPropertyValidator(id, property, constraints);
    }

    /**
     * Creates a validator for the given property and constraint.
     *
     * @param id
     *            The unique identifier. Must not be {@code null}.
     * @param property
     *            The property. Must not be {@code null}.
     * @param constraint
     *            The constraint. Must not be {@code null}.
     */
    public static StringPropertyValidator createStringPropertyValidator(String id, StringProperty property, NotEmpty constraint) {
        Assert.that.string(id).isNotBlank.orElseThrowWithMessage("'id' must not be blank.");
        Assert.that.object(property).isNotNull.orElseThrowWithMessage("'property' must not be <null>.");
        Assert.that.object(constraint).isNotNull.orElseThrowWithMessage("'constraint' must not be <null>.");

        // Only the presence of the NotEmpty annotation matters. None of its attributes are read
        // here; the caller uses its message separately.
        return new StringPropertyValidator(id, property, StringPropertyValidatorConstraints.createForNotEmpty());
    }

    private static StringPropertyValidator.Constraints.Type getType(Size constraint) {
        assert constraint != null;

        final int defaultMin = 0;
        final int defaultMax = Integer.MAX_VALUE;
        final int min = constraint.min();
        final int max = constraint.max();

        StringPropertyValidator.Constraints.Type type;

        // These checks run before classification. Negative min, max below min, and max below 2 are
        // all rejected, so @Size(max = 1) and @Size(min = 0, max = 0) throw.
        if (min < 0) {
            throw new ConstraintAnnotationProcessingException("The 'min' value must not be negative.");
        }
        if (max < min) {
            throw new ConstraintAnnotationProcessingException("The 'max' value must not be less than the 'min' value.");
        }
        if (max < 2) {
            throw new ConstraintAnnotationProcessingException("The 'max' value must not be less than '2'");
        }

        // The order of the branches decides overlaps. Examples: @Size(min = 2) gives
        // MINIMUM_LENGTH. @Size(min = 5, max = 5) gives FIXED_LENGTH. @Size(min = 3, max = 10)
        // gives RANGE. @Size(max = 20) gives MAXIMUM_LENGTH. Because this branch comes first, min
        // = max = Integer.MAX_VALUE counts as MINIMUM_LENGTH, not FIXED_LENGTH.
        if (min > 0 && max == defaultMax) {
            type = StringPropertyValidator.Constraints.Type.MINIMUM_LENGTH;
        } else if (min == max) {
            type = StringPropertyValidator.Constraints.Type.FIXED_LENGTH;
        } else if (min > 0 && max < defaultMax) {
            type = StringPropertyValidator.Constraints.Type.RANGE;
        } else if (min == defaultMin && max < defaultMax) {
            type = StringPropertyValidator.Constraints.Type.MAXIMUM_LENGTH;
        } else {
            throw new ConstraintAnnotationProcessingException(SimpleMessageFormatter
                    .formatMessage("Could not determine constraint type for min == '{}' and max =='{}'", min, max));
        }

        return type;
    }

    /* Must not be instantiated. */
    private PropertyValidatorFactory() {
        throw new AssertionError("Static factory class; do not attempt to instantiate.");
    }

    /**
     * Indicates that a constraint annotation cannot be processed.
     *
     */
    public static final class ConstraintAnnotationProcessingException extends RuntimeException {

        /**
         * @param message
         *            The message. May be {@code null}.
         */
        public ConstraintAnnotationProcessingException(String message) {
            super(message);
        }
    }
}
