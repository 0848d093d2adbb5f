package ads;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only fields can carry it, and it stays readable by reflection at runtime.
 */
@Target(value = {ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Property {
    /**
     * @return Returns the name of the property.
     */
    public String name();
    /**
     * @return Whether errors should be raised if the property does not exist.
     */
    public boolean required() default true;
}
