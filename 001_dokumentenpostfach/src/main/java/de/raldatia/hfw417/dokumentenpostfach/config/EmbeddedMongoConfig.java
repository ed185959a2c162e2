/*
 * Re-imports the embedded MongoDB auto-configuration that the main application class excludes, so
 * every profile except prod runs against an embedded database.
 */
package de.raldatia.hfw417.dokumentenpostfach.config;

import org.springframework.boot.autoconfigure.mongo.embedded.EmbeddedMongoAutoConfiguration;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;

@Configuration
@Profile("!prod")
@Import({EmbeddedMongoAutoConfiguration.class})
public class EmbeddedMongoConfig {

}
