/*
 * Guards every JAX-RS resource class or method annotated with Secured. It reads a Bearer token
 * from the Authorization header and validates it through JwtTokenHelper into an AuthBenutzerDTO.
 * It then compares the user's privileges with those listed on the resource method's annotation,
 * and on success replaces the request's SecurityContext with a PortalDocSecurityContext carrying
 * the user name. Every rejection, whether a missing header, an invalid token or a missing
 * privilege, goes through abortWithUnauthorized and yields a 401 with an ApiError body.
 * Controllers read the caller's identity only from that replaced context.
 */
package de.raldatia.hfw417.dokumentenpostfach.config.security;

import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.ApiError;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.util.JwtTokenHelper;

import java.io.IOException;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import org.springframework.http.HttpStatus;

/**
 * Filter, der beim ausfuehren der Endpunkte aktiviert wird und einen Token validieren und berechtigen soll.
 */
@Secured
@Provider
@Priority(Priorities.AUTHENTICATION)
public class AuthentificationFilter implements ContainerRequestFilter {

    private static final String AUTHENTICATION_SCHEME = "Bearer";

    /**
     * Injected by the JAX-RS runtime for each request; it supplies the matched resource method
     * whose Secured annotation is read.
     */
    @Context
    private ResourceInfo resourceInfo;

    @Override
    public void filter(final ContainerRequestContext requestContext) throws IOException {

        String authorizationHeader = requestContext.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (!isTokenBasedAuthentication(authorizationHeader)) {
            abortWithUnauthorized(requestContext);
            return;
        }

        // The prefix check guarantees that the header starts with the scheme and a space, so
        // cutting the six scheme characters and trimming leaves the bare token, e.g. "Bearer
        // abc.def" becomes "abc.def".
        String token = authorizationHeader.substring(AUTHENTICATION_SCHEME.length()).trim();

        Method resourceMethod = resourceInfo.getResourceMethod();
        // Only the method's own annotation is read, so a Secured placed solely on the class gives
        // an empty list and any valid token passes.
        List<Privileg> methodRoles = extractRoles(resourceMethod);

        try {

            // Returns the user's name and privileges taken from the token and throws when the
            // token cannot be validated.
            AuthBenutzerDTO benutzer = JwtTokenHelper.getInstance().validateToken(token);

            checkPermissions(benutzer, methodRoles, requestContext);
            requestContext.setSecurityContext(
                    new PortalDocSecurityContext(requestContext.getSecurityContext(), benutzer.getBenutzername()));

        } catch (Exception e) {
            // Any exception from token validation or from the privilege check ends in the same 401
            // response.
            abortWithUnauthorized(requestContext);
        }
    }

    /**
     * Prueft, ob der Benutzer die noetigen Berrechtigungen besitzt, um auf den Endpunkt zugreifen zu koennen.
     *
     * @param benutzer examinierter Benutzer
     * @param methodRoles benoetigte Privilegien
     * @param requestContext akutelle Request.
     */
    private void checkPermissions(final AuthBenutzerDTO benutzer, final List<Privileg> methodRoles,
                                  final ContainerRequestContext requestContext) {

        // Every privilege listed in the annotation must be contained in the user's privileges and
        // each missing one aborts the request; for an empty list the loop does nothing.
        for (Privileg privileg : methodRoles) {
            boolean privilegFound = false;
            if (benutzer.getPrivilegien().contains(privileg)) {
                privilegFound = true;
            }

            if (!privilegFound) {
                abortWithUnauthorized(requestContext);
            }
        }
    }

    private List<Privileg> extractRoles(final AnnotatedElement annotatedElement) {

        List<Privileg> privilegList = new LinkedList<>();

        if (annotatedElement != null) {
            Secured secured = annotatedElement.getAnnotation(Secured.class);
            if (secured != null) {
                Privileg[] allowedRoles = secured.value();
                privilegList.addAll(Arrays.asList(allowedRoles));
            }
        }
        return privilegList;
    }

    private boolean isTokenBasedAuthentication(final String authorizationHeader) {

        // Check if the Authorization header is valid
        // It must not be null and must be prefixed with "Bearer" plus a whitespace
        // The authentication scheme comparison must be case-insensitive
        return authorizationHeader != null && authorizationHeader.toLowerCase(
                Locale.GERMAN).startsWith(AUTHENTICATION_SCHEME.toLowerCase(Locale.GERMAN) + " ");
    }

    private void abortWithUnauthorized(final ContainerRequestContext requestContext) {
        ApiError apiError = new ApiError();

        // Status code and literal both come from HttpStatus.UNAUTHORIZED, i.e. 401 and
        // "Unauthorized", so the body matches the response status.
        int statusCode = HttpStatus.UNAUTHORIZED.value();
        apiError.setStatusLiteral(HttpStatus.UNAUTHORIZED.getReasonPhrase());
        apiError.setStatusCode(statusCode);
        apiError.setMessage("Es besteht keine Berechtigung fuer den angefragten Endpunkt.");
        requestContext.abortWith(
                Response.status(statusCode).
                        entity(apiError).
                        build());
    }
}
