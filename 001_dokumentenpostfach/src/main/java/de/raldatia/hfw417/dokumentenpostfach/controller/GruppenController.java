/*
 * Manages user groups through GruppenService: it creates, lists and deletes groups under their own
 * privileges and lists the available privileges. Nothing here reads the caller's identity, so the
 * filter serves only as an access check. Creation returns the stored Benutzergruppe with status
 * 201.
 */
package de.raldatia.hfw417.dokumentenpostfach.controller;

import de.raldatia.hfw417.dokumentenpostfach.config.security.Secured;
import de.raldatia.hfw417.dokumentenpostfach.dto.BenutzergruppenDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.exception.benutzer.BenutzergruppeExistiertBereitsException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Benutzergruppe;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.service.GruppenService;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * Fuer die Verwendung der Ressource Gruppe.
 */
@JaxRsResource
@Path("/benutzergruppen")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Component
public class GruppenController {

	private final GruppenService gruppenService;

	public GruppenController(final GruppenService gruppenService) {
		this.gruppenService = gruppenService;
	}

	@POST
	@Secured(Privileg.GRUPPEERSTELLEN)
	public Response erstelleBenutzergruppe(final BenutzergruppenDTO gruppenDTO) throws BenutzergruppeExistiertBereitsException {
		Benutzergruppe gruppe = gruppenService.erstelleBenutzergruppe(gruppenDTO);
		return Response.status(HttpStatus.CREATED.value()).entity(gruppe).build();
	}

	@GET
	@Secured(Privileg.GRUPPEANSEHEN)
	public Response getBenutzergruppen() {
		// Response.ok with an entity sets status 200 and the group list as body in one call.
		return Response.ok(gruppenService.getBenutzergruppen()).build();
	}

	@GET
	@Path("privilegien")
	public Response getPrivilegien() {
		return Response.ok(gruppenService.getPrivilegien()).build();
	}

	@DELETE
	@Secured(Privileg.GRUPPELOESCHEN)
	public Response loescheBenutzergruppe(final String benutzergruppe) throws PortalDocException {
		gruppenService.loescheBenutzergruppe(benutzergruppe);
		return Response.ok().build();
	}
}
