/*
 * Offers a public login endpoint that exchanges credentials for a token, and a secured endpoint
 * that changes the caller's password. The login path has no Secured annotation, so the filter does
 * not run there. The password change relies on the filter having replaced the security context, so
 * the principal it hands to AuthService names the token's user.
 */
package de.raldatia.hfw417.dokumentenpostfach.controller;

import de.raldatia.hfw417.dokumentenpostfach.config.security.Secured;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzerLoginDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.PasswortAenderungDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzerNichtGefundenException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.PasswortStimmtNichtUebereinException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.service.AuthService;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.springframework.stereotype.Component;

/**
 * Endpunkt zum Authentifizieren der Benutzer.
 */
@JaxRsResource
@Path("/authentifizierung")
@Component
public class AuthController {

	private final AuthService authService;

	/**
	 * Injected by JAX-RS; on secured methods it is the PortalDocSecurityContext set by the filter.
	 */
	@Context
	private SecurityContext securityContext;

	public AuthController(final AuthService authService) {
		this.authService = authService;
	}

	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public Response authentifizieren(final BenutzerLoginDTO user) throws PortalDocException {
		// The token string is returned directly as the response body with status 200.
		String token = authService.getTokenFuerBenutzer(user);
		return Response.status(Response.Status.OK).entity(token).build();
	}

	@Path("/passwort/aenderung")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Secured(Privileg.PASSWORTAENDERN)
	public Response aenderePasswort(final PasswortAenderungDTO passwordChangeDTO) throws BenutzerNichtGefundenException,
			PasswortStimmtNichtUebereinException {
		// The user is taken from the token's principal rather than from the request body.
		authService.aenderePasswort(securityContext.getUserPrincipal(), passwordChangeDTO);
		return Response.ok().build();
	}
}
