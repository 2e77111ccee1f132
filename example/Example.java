/*
 * Builds a validator over a bean with two JavaFX properties, prints the violation IDs of the fresh
 * bean, sets good values and validates again, then checks the name with a fluent assertion that
 * hands the value back.
 */
import java.time.LocalDate;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.valdenix.cardhouse.commons.validation.Assert;
import org.valdenix.cardhouse.commons.validation.jfx.bean.PropertiesBeanValidator;
import org.valdenix.cardhouse.commons.validation.validator.Results;

/**
 * Validates a bean of JavaFX properties, then makes one Assert check. The README says how to run
 * it against the built library.
 */
public class Example {

    enum Violation { NAME_EMPTY, NAME_LENGTH, BIRTHDAY_MISSING }

    static final class Person {

        /**
         * Each message must name a Violation constant, which the validator reports when this
         * constraint fails.
         */
        @NotEmpty(message = "NAME_EMPTY")
        @Size(min = 2, max = 20, message = "NAME_LENGTH")
        final StringProperty name = new SimpleStringProperty("");

        @NotNull(message = "BIRTHDAY_MISSING")
        final ObjectProperty<LocalDate> birthday = new SimpleObjectProperty<>();

    }

    public static void main(String[] args) {
        Person person = new Person();
        PropertiesBeanValidator<Person, Violation> validator = new PropertiesBeanValidator<>(person, Violation.class);

        // The name is empty and the birthday is null here, so all three constraints report an ID.
        System.out.println("Violations: " + Results.getConstraintViolationIds(validator.validate()));

        person.name.set("Ada");
        person.birthday.set(LocalDate.of(1815, 12, 10));
        // The validator reads the properties' current values on each call, so it now sees "Ada"
        // and a date.
        System.out.println("Valid: " + validator.validate().isValid());

        // A blank name would throw IllegalArgumentException with this message; "Ada" passes and is
        // handed back.
        String name = Assert.that.string(person.name.get()).isNotBlank.orElseThrowWithMessage("'name' must not be blank.");
        System.out.println("Assert passed for: " + name);
    }

}
