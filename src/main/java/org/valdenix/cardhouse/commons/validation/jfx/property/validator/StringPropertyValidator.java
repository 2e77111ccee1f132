/*
 * Validates the current text of a JavaFX StringProperty. validate reads the Type tag from the
 * constraints and dispatches to one private check, and each check reads the property value afresh.
 * Null and "" both count as empty through StringUtils.isEmpty. Every check handles emptiness
 * first, using canBeEmpty, except NOT_EMPTY, which always rejects it. The fixed-length check
 * reuses the range check, whose bounds are equal for that type, and appends NOT_FIXED_LENGTH to
 * any violation. Results carry the validator's id.
 */
package org.valdenix.cardhouse.commons.validation.jfx.property.validator;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.UUID;

import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.StringUtils;
import org.valdenix.cardhouse.commons.string.SimpleMessageFormatter;
import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.validator.AbstractValidator;
import org.valdenix.cardhouse.commons.validation.validator.Results;
import org.valdenix.cardhouse.commons.validation.validator.SimpleValidationResult;
import org.valdenix.cardhouse.commons.validation.validator.ValidationResult;

public final class StringPropertyValidator extends AbstractValidator<StringPropertyValidator.ConstraintViolationId> {
    public enum ConstraintViolationId {
        EMPTY,
        TOO_SHORT,
        TOO_LONG,
        NOT_FIXED_LENGTH
    }

    public interface Constraints {
        default boolean canBeEmpty() {
            return false;
        }

        /**
         * Taken together, the defaults describe a NOT_EMPTY constraint over [1, Integer.MAX_VALUE]
         * that disallows empty values.
         */
        default int getMinimumLength() {
            return 1;
        }

        default int getMaximumLength() {
            return Integer.MAX_VALUE;
        }

        default Type getType() {
            return Type.NOT_EMPTY;
        }

        enum Type {
            NOT_EMPTY,
            MINIMUM_LENGTH,
            MAXIMUM_LENGTH,
            FIXED_LENGTH,
            RANGE
        }
    }

    private final Constraints constraints;
    private final StringProperty stringProperty;

    public StringPropertyValidator(StringProperty stringProperty, Constraints constraints) {
        // Generates a random UUID as the id when the caller supplies none.
        this(UUID.randomUUID().toString(),
             Assert.that.object(stringProperty).isNotNull.orElseThrowWithMessage("'stringProperty' must not be NULL."),
             Assert.that.object(constraints).isNotNull.orElseThrowWithMessage("'constraints' must not be NULL."));
    }

    public StringPropertyValidator(String id, StringProperty stringProperty, Constraints constraints) {
        super(Assert.that.string(id).isNotBlank.orElseThrowWithMessage("'id' must not be blank."));

        this.stringProperty = Assert.that.object(stringProperty).isNotNull.orElseThrowWithMessage("'stringProperty' must not be NULL.");
        this.constraints = Assert.that.object(constraints).isNotNull.orElseThrowWithMessage("'constraints' must not be NULL.");
    }

    @Override
    public ValidationResult<ConstraintViolationId> validate() {
        ValidationResult<ConstraintViolationId> result;

        Constraints.Type type = constraints.getType();
        // Only the tag picks the check; a MAXIMUM_LENGTH tag ignores getMinimumLength, and a
        // MINIMUM_LENGTH tag ignores getMaximumLength.
        switch (type) {
            case RANGE:
                result = validateRange();
                break;
            case NOT_EMPTY:
                result = validateNotEmpty();
                break;
            case FIXED_LENGTH:
                result = validateFixedLength();
                break;
            case MAXIMUM_LENGTH:
                result = validateMaximumLength();
                break;
            case MINIMUM_LENGTH:
                result = validateMinimumLength();
                break;
            // Reached only if Type gains a constant that is not handled above.
            default: {
                String message = SimpleMessageFormatter.formatMessage("Unsupported constraint type: '{}'.", type);
                throw new RuntimeException(message);
            }
        }

        return result;
    }

    public Constraints getConstraints() {
        return constraints;
    }

    /**
     * Empty values are settled by canBeEmpty alone; otherwise only the upper bound is tested. For
     * example, with a maximum of 5, "abcdef" (length 6) gives TOO_LONG.
     */
    private ValidationResult<ConstraintViolationId> validateMaximumLength() {
        String value = stringProperty.getValue();
        ValidationResult<ConstraintViolationId> result;
        if (StringUtils.isEmpty(value)) {
            if (constraints.canBeEmpty()) {
                result = SimpleValidationResult.createValidValidationResult(getId());
            } else {
                result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.EMPTY});
            }
        } else if (value.length() > constraints.getMaximumLength()) {
            result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.TOO_LONG});
        } else {
            result = SimpleValidationResult.createValidValidationResult(getId());
        }

        return result;
    }

    /**
     * Mirrors the maximum check but tests only the lower bound; for example, with a minimum of 3,
     * "ab" gives TOO_SHORT.
     */
    private ValidationResult<ConstraintViolationId> validateMinimumLength() {
        String value = stringProperty.getValue();
        ValidationResult<ConstraintViolationId> result;
        if (StringUtils.isEmpty(value)) {
            if (constraints.canBeEmpty()) {
                result = SimpleValidationResult.createValidValidationResult(getId());
            } else {
                result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.EMPTY});
            }
        } else if (value.length() < constraints.getMinimumLength()) {
            result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.TOO_SHORT});
        } else {
            result = SimpleValidationResult.createValidValidationResult(getId());
        }

        return result;
    }

    /**
     * Relies on minimum and maximum being equal. For example, with length 4, "abc" produces
     * TOO_SHORT from the range check, and the result becomes [TOO_SHORT, NOT_FIXED_LENGTH]; a
     * disallowed empty value gives [EMPTY, NOT_FIXED_LENGTH].
     */
    private ValidationResult<ConstraintViolationId> validateFixedLength() {
        ValidationResult<ConstraintViolationId> rangeResult = validateRange();
        ValidationResult<ConstraintViolationId> result;
        if (rangeResult.isValid()) {
            // A valid range result is returned as is, since it already carries this validator's
            // id.
            result = rangeResult;
        } else {
            // The builder keeps insertion order, so the specific range violation comes first and
            // NOT_FIXED_LENGTH last.
            List<ConstraintViolationId> violationIds = ImmutableList.<ConstraintViolationId>builder()
                    .addAll(Results.getConstraintViolationIds(rangeResult))
                    .add(ConstraintViolationId.NOT_FIXED_LENGTH)
                    .build();

            result = new SimpleValidationResult<>(getId(), violationIds);
        }

        return result;
    }

    private ValidationResult<ConstraintViolationId> validateNotEmpty() {
        ValidationResult<ConstraintViolationId> result;
        // canBeEmpty is not consulted, so even constraints that allow empty values still fail here
        // when they carry the NOT_EMPTY tag.
        if (StringUtils.isEmpty(stringProperty.getValue())) {
            result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.EMPTY});
        } else {
            result = SimpleValidationResult.createValidValidationResult(getId());
        }

        return result;
    }

    /**
     * Reports at most one violation, because the lower bound is tested first. For example, with
     * the range [2, 10], "a" gives TOO_SHORT and an 11-character value gives TOO_LONG.
     */
    private ValidationResult<ConstraintViolationId> validateRange() {
        String value = stringProperty.getValue();
        ValidationResult<ConstraintViolationId> result;
        if (StringUtils.isEmpty(value)) {
            if (!constraints.canBeEmpty()) {
                result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.EMPTY});
            } else {
                result = SimpleValidationResult.createValidValidationResult(getId());
            }
        } else {
            // String.length counts UTF-16 code units, so a character outside the Basic
            // Multilingual Plane adds 2.
            int length = value.length();
            if (length < constraints.getMinimumLength()) {
                result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.TOO_SHORT});
            } else if (length > constraints.getMaximumLength()) {
                result = new SimpleValidationResult<>(getId(), new ConstraintViolationId[]{ConstraintViolationId.TOO_LONG});
            } else {
                result = SimpleValidationResult.createValidValidationResult(getId());
            }
        }

        return result;
    }
}
