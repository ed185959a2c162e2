/*
 * Turns any PortalDocException into a JAX-RS response whose HTTP status and ApiError body both
 * come from the exception's own getHttpStatus.
 */
package de.raldatia.hfw417.dokumentenpostfach.exception;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.springframework.http.HttpStatus;

public class PortalDocExceptionMapper implements ExceptionMapper<PortalDocException> {
	
    @Override
    public Response toResponse(final PortalDocException exception) {
        // Each subclass defines the status; for example, KonfliktException yields 409 with the
        // reason phrase "Conflict".
        HttpStatus status = exception.getHttpStatus();
      
        final ApiError apiError = new ApiError();
        apiError.setStatusCode(status.value());
        apiError.setStatusLiteral(status.getReasonPhrase());
        apiError.setMessage(exception.getMessage()); // Exception message

        // Builder-Pattern zur Bildung der gewünschten Response
        return Response.status(status.value()).entity(apiError).build(); // Bildung einer Response
    }
}
