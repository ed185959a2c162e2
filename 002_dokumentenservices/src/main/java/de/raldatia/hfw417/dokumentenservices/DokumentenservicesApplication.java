/*
 * Starts the Spring Boot application; component scanning begins at this package, so beans in
 * subpackages such as the controller are found.
 */
package de.raldatia.hfw417.dokumentenservices;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DokumentenservicesApplication {

    public static void main(String[] args) {
        SpringApplication.run(DokumentenservicesApplication.class, args);
    }

}
