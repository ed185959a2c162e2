/*
 * Exposes user creation, deletion and merging, each behind the token filter, and delegates the
 * work to BenutzerService. Creation and merging pass the caller's principal from the
 * filter-installed security context to the service and answer 201 with the resulting
 * AuthBenutzerDTO.
 */
package de.raldatia.hfw417.dokumentenpostfach.controller;

import de.raldatia.hfw417.dokumentenpostfach.config.security.Secured;
import de.raldatia.hfw417.dokumentenpostfach.dto.AuthBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.dto.MergeBenutzerDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.service.BenutzerService;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * Controller fuer die Benutzer-Ressourcen.
 */
@JaxRsResource
@Path("/benutzer")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Component
public class BenutzerController {

	private final BenutzerService benutzerService;

	@Context
	private SecurityContext securityContext;

	public BenutzerController(final BenutzerService benutzerService) {
		this.benutzerService = benutzerService;
	}

	@POST
	@Secured(Privileg.BENUTZERERSTELLEN)
	public Response erstelleBenutzer(final BenutzerDTO benutzerDTO) throws PortalDocException {
		// The calling user's principal is passed alongside the new user's data.
		AuthBenutzerDTO createdBenutzer = benutzerService.erstelleBenutzer(benutzerDTO, securityContext.getUserPrincipal());
		return Response.status(HttpStatus.CREATED.value()).entity(createdBenutzer).build();
	}

	@DELETE
	@Secured(Privileg.BENUTZERLOESCHEN)
	public Response loescheBenutzer(final String benutzerName) throws PortalDocException {
		benutzerService.loescheBenutzer(benutzerName);
		return Response.ok().build();
	}

	@POST
	@Path("/merge")
	@Secured
	public Response mergeUser(final MergeBenutzerDTO mergeBenutzerDTO) throws PortalDocException {
		// The service receives both the merge request and the caller's principal.
		AuthBenutzerDTO benutzer = benutzerService.fuehreBenutzerZusammen(mergeBenutzerDTO, securityContext.getUserPrincipal());

		return Response.status(HttpStatus.CREATED.value()).entity(benutzer).build();
	}
}
