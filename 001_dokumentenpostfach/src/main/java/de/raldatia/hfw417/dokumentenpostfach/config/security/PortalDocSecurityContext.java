/*
 * Security context installed by the authentication filter: it exposes the user name from the
 * validated token as the principal, keeps the secure flag of the wrapped context and reports
 * Bearer as the scheme.
 */
package de.raldatia.hfw417.dokumentenpostfach.config.security;

import java.security.Principal;

import javax.ws.rs.core.SecurityContext;

public class PortalDocSecurityContext implements SecurityContext {

    private final SecurityContext currentSecurityContext;
    private final String username;

    public PortalDocSecurityContext(final SecurityContext currentSecurityContext, final String username) {
        this.currentSecurityContext = currentSecurityContext;
        this.username = username;
    }

    @Override
    public Principal getUserPrincipal() {
        // The principal is a lambda whose getName returns the stored user name; controllers pass
        // it on to the services.
        return () -> username;
    }

    @Override
    public boolean isUserInRole(final String role) {
        return true;
    }

    @Override
    public boolean isSecure() {
        return currentSecurityContext.isSecure();
    }

    @Override
    public String getAuthenticationScheme() {
        return "Bearer";
    }
}
