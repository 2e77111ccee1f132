/*
 * Tests the bean validator that is built from annotated JavaFX property fields. Each constraint's
 * message names an Ids constant, and a failed constraint reports that constant. The bean's own
 * fields are checked before those of its superclass. Creation throws a ValidatorCreationException
 * with a ProblemType when an annotated property field is null or a message names no constant.
 */
package org.valdenix.cardhouse.commons.validation.jfx.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.junit.jupiter.api.Test;
import org.valdenix.cardhouse.commons.validation.jfx.bean.PropertiesBeanValidator.ValidatorCreationException;
import org.valdenix.cardhouse.commons.validation.jfx.bean.PropertiesBeanValidator.ValidatorCreationException.ProblemType;
import org.valdenix.cardhouse.commons.validation.validator.Results;

class PropertiesBeanValidatorTest {

    enum Ids { NAME_EMPTY, NAME_SHORT, NAME_LONG, OWNER_NULL, CODE_LENGTH }

    private static class Base {
        @Size(max = 3, message = "CODE_LENGTH")
        private final StringProperty code = new SimpleStringProperty("abcd");
    }

    private static final class Bean extends Base {
        @NotEmpty(message = "NAME_EMPTY")
        @Size(min = 2, message = "NAME_SHORT")
        @Size(max = 5, message = "NAME_LONG")
        private final StringProperty name = new SimpleStringProperty("");

        /**
         * No constraint annotation, so this null field is skipped and creation still succeeds.
         */
        private final StringProperty unannotated = null;

        @NotNull(message = "OWNER_NULL")
        private final ObjectProperty<Object> owner = new SimpleObjectProperty<>();
    }

    private static void assertCreationProblem(ProblemType problemType, Object bean) {
        assertEquals(problemType, assertThrows(ValidatorCreationException.class,
                () -> new PropertiesBeanValidator<>(bean, Ids.class)).getProblemType());
    }

    @Test
    void resultCarriesEveryViolatedConstraintUntilThePropertiesHoldGoodValues() {
        Bean bean = new Bean();
        PropertiesBeanValidator<Bean, Ids> validator = new PropertiesBeanValidator<>(bean, Ids.class);
        // With the name "", every name constraint fails, NAME_LONG included, because an empty
        // value is a violation even for a maximum-length check; the base class's CODE_LENGTH comes
        // last.
        assertEquals(List.of(Ids.NAME_EMPTY, Ids.NAME_SHORT, Ids.NAME_LONG, Ids.OWNER_NULL, Ids.CODE_LENGTH),
                Results.getConstraintViolationIds(validator.validate()));

        // Three characters meet both 2 to 5 for the name and at most 3 for the code; the cast
        // below reaches Base's private field, which Bean does not inherit.
        bean.name.set("abc");
        bean.owner.set(new Object());
        ((Base) bean).code.set("abc");
        assertTrue(validator.validate().isValid());
    }

    @Test
    void creationFailsForANullPropertyFieldOrAMessageThatNamesNoId() {
        assertCreationProblem(ProblemType.FIELD_NULL, new Object() {
            @NotEmpty(message = "NAME_EMPTY") StringProperty name;
        });
        assertCreationProblem(ProblemType.INVALID_MESSAGE, new Object() {
            @NotNull(message = "UNKNOWN") ObjectProperty<Object> owner = new SimpleObjectProperty<>();
        });
        // A constraint with no explicit message also fails, because its default message names no
        // Ids constant.
        assertCreationProblem(ProblemType.INVALID_MESSAGE, new Object() {
            @NotNull ObjectProperty<Object> owner = new SimpleObjectProperty<>();
        });
    }

}
