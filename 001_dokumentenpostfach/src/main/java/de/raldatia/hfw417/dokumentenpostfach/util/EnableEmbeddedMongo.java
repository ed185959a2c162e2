package de.raldatia.hfw417.dokumentenpostfach.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.mongo.embedded.EmbeddedMongoAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * for running Spring on In-Memory database memory
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Import({ EmbeddedMongoAutoConfiguration.class })
public @interface EnableEmbeddedMongo {
}
