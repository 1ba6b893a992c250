// Stand-in for LitePal (org.litepal): per-field column options read by the stand-in's table
// builder (org.litepal.LitePal).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only unique and defaultValue exist in this stub; LitePal's Column also has nullable and ignore.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** A second row with the same value is refused, so its save() returns false. */
    boolean unique() default false;

    /** The value stored when the field is null. */
    String defaultValue() default "";
}
