/*
 * Registers a BCryptPasswordEncoder as a Spring bean, so other components can have it injected to
 * hash and check passwords.
 */
package de.raldatia.hfw417.dokumentenpostfach.util;

import org.springframework.context.annotation.Bean;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Component;

@Component
public class PasswordEncoderBean {
    /**
     * @return the BCrypt Bean from Spring
     */
    @Bean
    public BCryptPasswordEncoder bCryptPasswordEncoder() {
        return new BCryptPasswordEncoder();
    }
}
