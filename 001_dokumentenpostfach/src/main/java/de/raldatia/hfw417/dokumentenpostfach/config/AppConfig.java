/*
 * Builds the Jersey application served at the root path. It registers the authentication filter,
 * the exception mapper and the CORS filter, then finds resource classes in the controller package
 * by a classpath scan and registers each one. All registration happens in the constructor, so the
 * set of resources is fixed once this configuration is built.
 */
package de.raldatia.hfw417.dokumentenpostfach.config;

import de.raldatia.hfw417.dokumentenpostfach.config.security.AuthentificationFilter;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocExceptionMapper;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import javax.ws.rs.ApplicationPath;

import org.glassfish.jersey.server.ResourceConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.filter.AnnotationTypeFilter;

@Configuration
@ApplicationPath("")
public class AppConfig extends ResourceConfig {

	private static final String MY_PACKAGE = "de.raldatia.hfw417.dokumentenpostfach.controller";

	private final Logger logger = LoggerFactory.getLogger(AppConfig.class);

	public AppConfig() {
		register(AuthentificationFilter.class);
		register(PortalDocExceptionMapper.class);

		register(CORSFilter.class);

		// Passing false turns off the default stereotype filters, so only classes annotated with
		// JaxRsResource are picked up.
		ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
		scanner.addIncludeFilter(new AnnotationTypeFilter(JaxRsResource.class));

		for (BeanDefinition resourceBean : scanner.findCandidateComponents(MY_PACKAGE)) {
			logger.info("About to register JAX-RS resource {}.", resourceBean.getBeanClassName());
			try {
				Class<?> resourceClass = Thread.currentThread().getContextClassLoader()
						.loadClass(resourceBean.getBeanClassName());

				register(resourceClass);
			} catch (ClassNotFoundException e) {
				// A class that cannot be loaded is logged and skipped, and startup continues
				// without that resource.
				logger.error("Unable to load JAX-RS resource {}.", resourceBean.getBeanClassName(), e);
			}
		}
	}

}
