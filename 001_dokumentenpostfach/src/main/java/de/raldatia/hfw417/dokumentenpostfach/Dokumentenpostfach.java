/*
 * Starts the Spring application either standalone through main or as a WAR inside an external
 * servlet container through configure. The embedded MongoDB auto-configuration is excluded here,
 * so it is only pulled in by profile-specific configuration.
 */
package de.raldatia.hfw417.dokumentenpostfach;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.mongo.embedded.EmbeddedMongoAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@SpringBootApplication(exclude = EmbeddedMongoAutoConfiguration.class)
@EnableMongoRepositories
public class Dokumentenpostfach extends SpringBootServletInitializer {

	public static void main(final String[] args) {
		SpringApplication.run(Dokumentenpostfach.class, args);
	}

	@Override
	protected SpringApplicationBuilder configure(final SpringApplicationBuilder application) {
		// Used only for servlet-container deployment, where main is never called.
		return application.sources(Dokumentenpostfach.class);
	}
}
