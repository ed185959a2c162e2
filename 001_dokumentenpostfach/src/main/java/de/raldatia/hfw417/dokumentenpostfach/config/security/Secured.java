/*
 * Name-binding annotation kept at runtime, which ties the token filter to annotated resources.
 */
package de.raldatia.hfw417.dokumentenpostfach.config.security;

import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

/**
 * Annotation, die vor einen Endpunkt geschrieben wird.
 */
@NameBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Secured {
	// Privileges the caller must all hold; the empty default requires only a valid token.
	Privileg[] value() default {};
}
