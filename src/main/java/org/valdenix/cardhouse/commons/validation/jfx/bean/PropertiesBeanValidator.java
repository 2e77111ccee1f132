package org.valdenix.cardhouse.commons.validation.jfx.bean;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.valdenix.cardhouse.commons.reflection.Annotations;
import org.valdenix.cardhouse.commons.reflection.Enums;
import org.valdenix.cardhouse.commons.reflection.Fields;
import org.valdenix.cardhouse.commons.string.SimpleMessageFormatter;
import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.jfx.property.PropertyValidatorFactory;
import org.valdenix.cardhouse.commons.validation.jfx.property.constraints.ObjectPropertyValidatorConstraints;
import org.valdenix.cardhouse.commons.validation.jfx.property.validator.ObjectPropertyValidator;
import org.valdenix.cardhouse.commons.validation.validator.AbstractValidator;
import org.valdenix.cardhouse.commons.validation.validator.SimpleValidationResult;
import org.valdenix.cardhouse.commons.validation.validator.ValidationResult;
import org.valdenix.cardhouse.commons.validation.validator.Validator;

/**
 * A validator for simple bean validation of JavaFX properties.
 *
 * It parses the fields of a given bean and validates them based on constraint
 * annotations.
 *
 * For each constraint violation there is a constraint violation ID. When the
 * assigned bean is validated all constraint violation IDs for detected
 * constraint violations which have the corresponding constraints violated are
 * part of the validation result.
 *
 * For correct parsing of constraint violations a message at a violated
 * constraint specifies the name of the constraint violation that it belongs to.
 * Therefore, this class must know the ID type of the assigned bean.
 *
 * The meanings of the constraint violations are specified by the ID type. That
 * is, the name of the enumeration's value is taken as name of the constraint
 * violation. This name must match the assigned constraint's message. (Otherwise
 * a {@link ValidatorCreationException} is thrown.)
 *
 * The bean to be validated is assigned at construction. Multiple beans shall be
 * validated all independently by an own validator per bean.
 *
 * @param <T>
 *            The type of the bean.
 * @param <E>
 *            An enumeration whose value names are the constraint violation
 *            IDs.
 */
public final class PropertiesBeanValidator<T, E extends Enum<E>> extends AbstractValidator<E> {

    private static boolean isObjectProperty(Field field) {
        return ObjectProperty.class.isAssignableFrom(field.getType());
    }

    private static boolean isStringProperty(Field field) {
        return StringProperty.class.isAssignableFrom(field.getType());
    }

    private static void assertFieldValueNotNull(Object fieldValue, String fieldName) {
        if (fieldValue == null) {
            String message = SimpleMessageFormatter
                    .formatMessage("The value of annotated fields must not be NULL. (Field: '{}'.)", fieldName);
            throw new ValidatorCreationException(message, ValidatorCreationException.ProblemType.FIELD_NULL);
        }
    }

    private static String createRandomId() {
        return "random{" + UUID.randomUUID().toString() + "}";
    }

    /**
     * The bean to be validated. Never {@code null}.
     */
    private final T bean;

    /**
     * The enumeration type of the constraint violation IDs.
     */
    private final Class<E> constraintViolationIdType;

    /**
     * Holds all validators.
     */
    private final List<ImmutablePair<Validator<?>, E>> validators;

    /**
     * Creates a new instance.
     *
     * The instance identifies itself with a random UUID.
     *
     * @param bean
     *            The assigned bean. Must not be {@code null}.
     * @param constraintViolationIdType
     *            The constraint violation ID class. Must not be {@code null}.
     */
    public PropertiesBeanValidator(T bean, Class<E> constraintViolationIdType) {
        // A random UUID string is never blank, so it always passes the id check of the delegated
        // constructor. The arguments are checked here as well, because they are evaluated before
        // the delegated call runs.
        this(UUID.randomUUID().toString(), Assert.that.object(bean).isNotNull.orElseThrowWithMessage("'bean' must not be NULL."),
                Assert.that.object(constraintViolationIdType).isNotNull.orElseThrowWithMessage("'constraintViolationIdType' must not be NULL."));
    }

    /**
     * Creates a new instance.
     *
     * @param id
     *            The identifier of this validator. Must not be {@code null} or
     *            blank.
     * @param bean
     *            The assigned bean. Must not be {@code null}.
     * @param constraintViolationIdType
     *            The constraint violation ID class. Must not be {@code null}.
     */
    public PropertiesBeanValidator(String id, T bean, Class<E> constraintViolationIdType) {
        super(Assert.that.string(id).isNotBlank.orElseThrowWithMessage("'id' must not be blank."));
        this.bean = Assert.that.object(bean).isNotNull.orElseThrowWithMessage("'bean' must not be NULL.");
        this.constraintViolationIdType = Assert.that.object(constraintViolationIdType).isNotNull
                .orElseThrowWithMessage("'constraintViolationIdType' must not be NULL.");
        // This must come last: it reads the bean's fields and resolves messages against
        // constraintViolationIdType, so both must already be set. Annotation problems therefore
        // surface as a ValidatorCreationException from the constructor, not from validate().
        this.validators = validators();
    }

    @Override
    public ValidationResult<E> validate() {
        List<E> constraintViolationIds = new ArrayList<>();

        /*-
         * Execute all validators and collect their constraint violation IDs
         * when they are invalid.
         */
        validators.forEach(pair -> {
            final Validator<?> validator = pair.getKey();
            // Every validator runs, with no early exit, so all violated constraints are reported.
            // Each run reads the property's current value, but the property instances themselves
            // were captured at construction. Reassigning a bean field afterwards is not seen.
            if (!validator.validate().isValid()) {
                // IDs are collected in field order, then annotation order. Two constraints sharing
                // one message add the same ID twice, and duplicates are kept.
                constraintViolationIds.add(pair.getValue());
            }
        });

        final ValidationResult<E> result;
        // An empty list yields the plain valid result. Otherwise the result carries every
        // collected ID.
        if (constraintViolationIds.isEmpty()) {
            result = SimpleValidationResult.createValidValidationResult(getId());
        } else {
            result = new SimpleValidationResult<>(getId(), constraintViolationIds);
        }
        return result;
    }

    /**
     * Parses all constraint annotations and creates corresponding validators.
     *
     * @return All collected validators. Never {@code null}.
     */
    private List<ImmutablePair<Validator<?>, E>> validators() {
        List<ImmutablePair<Validator<?>, E>> validators = new ArrayList<>();

        /*- Fetch all fields of our bean. */
        final ImmutableList<Field> fields = Fields.getFields(bean.getClass());
        // A field matches at most one branch. Fields of any other type are skipped, even when they
        // carry constraint annotations.
        fields.forEach(field -> {
            if (isStringProperty(field)) {
                validators.addAll(createStringPropertyValidators(field));
            } else if (isObjectProperty(field)) {
                validators.addAll(createObjectPropertyValidators(field));
            }
        });

        return validators;
    }

    private List<ImmutablePair<Validator<?>, E>> createObjectPropertyValidators(Field field) {
        assert field != null;

        List<ImmutablePair<Validator<?>, E>> pairs = new ArrayList<>();

        /*
         * Only the @NotNull constraint is validated for object properties.
         */
        final ImmutableList<NotNull> notNulls = Annotations.getRepeatableAnnotation(field, NotNull.class);

        // The field is read only when a @NotNull is present, so unannotated property fields may
        // hold null.
        if (!notNulls.isEmpty()) {
            @SuppressWarnings("unchecked")
            final ObjectProperty<Object> property = (ObjectProperty<Object>) Fields.readField(bean, field);
            // This fails at construction rather than later, because the validator needs the
            // property instance itself.
            assertFieldValueNotNull(property, field.getName());

            /*- Create validators for all constraints */
            notNulls.forEach(constraint -> {
                // Each @NotNull gets its own validator with a random id. That id never appears in
                // the result; only the enum ID paired with it does.
                Validator<?> validator = new ObjectPropertyValidator<>(createRandomId(), property,
                        ObjectPropertyValidatorConstraints.createForNotNull());

                /*
                 * Remember to which constraint violation ID the new validator
                 * corresponds.
                 */
                final E constraintViolationId = getConstraintViolationIdForConstraintMessage(constraint.message());
                pairs.add(new ImmutablePair<>(validator, constraintViolationId));
            });
        }

        return pairs;
    }

    private List<ImmutablePair<Validator<?>, E>> createStringPropertyValidators(Field field) {
        assert field != null;

        final ImmutableList<NotEmpty> notEmptyConstraints = Annotations.getRepeatableAnnotation(field, NotEmpty.class);
        final ImmutableList<Size> sizeConstraints = Annotations.getRepeatableAnnotation(field, Size.class);
        List<ImmutablePair<Validator<?>, E>> pairs;
        // With neither annotation present, the field is not read and may be null. The shared
        // immutable empty list is returned in that case.
        if (notEmptyConstraints.isEmpty() && sizeConstraints.isEmpty()) {
            pairs = Collections.emptyList();
        } else {
            final StringProperty property = (StringProperty) Fields.readField(bean, field);
            assertFieldValueNotNull(property, field.getName());

            pairs = new ArrayList<>();

            // NotEmpty validators are added before Size validators, so for one field their IDs
            // come first in a result.
            notEmptyConstraints.forEach(constraint -> {
                Validator<?> validator = PropertyValidatorFactory.createStringPropertyValidator(createRandomId(), property, constraint);

                /*
                 * Remember to which constraint violation ID the new validator
                 * corresponds.
                 */
                final E constraintViolationId = getConstraintViolationIdForConstraintMessage(constraint.message());
                pairs.add(new ImmutablePair<>(validator, constraintViolationId));
            });

            sizeConstraints.forEach(constraint -> {
                // A malformed @Size makes the factory throw
                // ConstraintAnnotationProcessingException. That exception is not wrapped in a
                // ValidatorCreationException.
                Validator<?> validator = PropertyValidatorFactory.createStringPropertyValidator(createRandomId(), property, constraint);

                /*
                 * Remember to which constraint violation ID the new validator
                 * corresponds.
                 */
                final E constraintViolationId = getConstraintViolationIdForConstraintMessage(constraint.message());
                pairs.add(new ImmutablePair<>(validator, constraintViolationId));
            });
        }

        return pairs;
    }

    /**
     * Returns the constraint violation ID for the given message.
     *
     * The type of identifier is {@link #constraintViolationIdType}.
     *
     * @return Never {@code null}. Might throw a
     *         {@link ValidatorCreationException}.
     */
    private E getConstraintViolationIdForConstraintMessage(String message) {
        // A blank message is rejected with INVALID_MESSAGE before any lookup. The message is meant
        // to be the name of an enum constant.
        if (StringUtils.isBlank(message)) {
            throw new ValidatorCreationException("The constraint message must not be NULL.", ValidatorCreationException.ProblemType.INVALID_MESSAGE);
        }

        // An annotation left with its default message, such as
        // "{javax.validation.constraints.NotNull.message}", cannot equal any enum constant name.
        // It therefore ends in INVALID_MESSAGE, so every constraint must set message explicitly.
        final Optional<E> optionalConstraintViolationId = Enums.getEnum(constraintViolationIdType, message);
        if (!optionalConstraintViolationId.isPresent()) {
            String exceptionMessage = SimpleMessageFormatter.formatMessage("There is no constraint violation ID of type '{}' with name '{}'.",
                    constraintViolationIdType, message);
            throw new ValidatorCreationException(exceptionMessage, ValidatorCreationException.ProblemType.INVALID_MESSAGE);
        }

        return optionalConstraintViolationId.get();
    }

    /**
     * This runtime exception signals a problem that occurred while this
     * validator was initially parsing the bean.
     */
    public static final class ValidatorCreationException extends RuntimeException {

        /**
         * The kind of problem that occurred.
         */
        private final ProblemType problemType;

        /**
         * Creates a new instance.
         *
         * @param message
         *            The message. May be {@code null}.
         * @param problemType
         *            This is set to one of {@link ProblemType}. Must not be
         *            {@code null}.
         */
        public ValidatorCreationException(String message, ProblemType problemType) {
            super(message);
            this.problemType = problemType;
        }

        public ProblemType getProblemType() {
            return problemType;
        }

        /**
         * The kind of problem that occurred.
         *
         */
        public enum ProblemType {
            /**
             * A value of an annotated field must not be null.
             */
            FIELD_NULL,
            /**
             * A message is invalid. This might be the case when a constraint
             * defines a violation ID which is unknown by this validator.
             */
            INVALID_MESSAGE,
            /**
             * Anything else.
             */
            OTHER;
        }
    }
}
