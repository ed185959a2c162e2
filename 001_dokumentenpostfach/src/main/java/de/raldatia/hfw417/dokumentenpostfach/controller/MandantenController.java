/*
 * Creates, lists and deletes tenants through MandantService. Creation and deletion need their own
 * privileges, while listing has no Secured annotation and runs without the token filter. Names
 * travel as plain string bodies.
 */
package de.raldatia.hfw417.dokumentenpostfach.controller;

import de.raldatia.hfw417.dokumentenpostfach.config.security.Secured;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Mandant;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.service.MandantService;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import java.util.List;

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
 * Controller fuer die Verwendung der Mandanten-Ressourcen.
 */
@JaxRsResource
@Path("/mandant")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@Component
public class MandantenController {

	private final MandantService mandantenService;

	public MandantenController(final MandantService mandantenService) {
		this.mandantenService = mandantenService;
	}

	@POST
	@Secured(Privileg.MERSTELLEN)
	public Response erstelleMandant(final String mandantName) throws PortalDocException {
		Mandant mandant = mandantenService.erstelleMandant(mandantName);
		return Response.status(HttpStatus.CREATED.value()).entity(mandant).build();
	}

	@GET
	public Response getAllMandanten() {
		List<Mandant> mandanten = mandantenService.getAllMandanten();
		return Response.ok().entity(mandanten).build();
	}

	@DELETE
	@Secured(Privileg.MLOESCHEN)
	public Response loescheMandant(final String mandantName) throws PortalDocException {
		mandantenService.loescheMandant(mandantName);
		return Response.ok().build();
	}
}
