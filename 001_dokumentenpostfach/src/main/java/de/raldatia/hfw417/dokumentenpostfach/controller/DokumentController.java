/*
 * Serves documents for the authenticated user: one endpoint stores a new document and two read
 * documents back, either all of them or one by id. Each call passes the caller's principal from
 * the filter-installed security context to DokumentService and maps the returned Dokument entities
 * to DTOs with DokumentMapper. Storing needs the DSENDEN privilege and reading needs DANSEHEN.
 */
package de.raldatia.hfw417.dokumentenpostfach.controller;

import de.raldatia.hfw417.dokumentenpostfach.config.security.Secured;
import de.raldatia.hfw417.dokumentenpostfach.dto.DokumentEinstellenDTO;
import de.raldatia.hfw417.dokumentenpostfach.exception.PortalDocException;
import de.raldatia.hfw417.dokumentenpostfach.mapper.DokumentMapper;
import de.raldatia.hfw417.dokumentenpostfach.model.benutzer.Privileg;
import de.raldatia.hfw417.dokumentenpostfach.model.dokument.Dokument;
import de.raldatia.hfw417.dokumentenpostfach.service.DokumentService;
import de.raldatia.hfw417.dokumentenpostfach.util.JaxRsResource;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.springframework.stereotype.Component;

/**
 * Der Controller fuer die Ressource Dokument.
 */
@JaxRsResource
@Path("/dokument")
@Component
public class DokumentController {

	private final DokumentService dokumentService;

	@Context
	private SecurityContext securityContext;

	public DokumentController(final DokumentService dokumentService) {
		this.dokumentService = dokumentService;
	}

	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Secured(Privileg.DSENDEN)
	public Response erstelleDokument(final DokumentEinstellenDTO dokumentEinstellenDTO) throws PortalDocException {

		Dokument dokument = dokumentService.fuegeDokumentHinzu(dokumentEinstellenDTO, securityContext.getUserPrincipal());

		// The stored entity is mapped to its DTO and returned with status 201.
		return Response.status(Response.Status.CREATED).entity(DokumentMapper.mapToDTO(dokument)).build();
	}

	@GET
	@Produces(MediaType.APPLICATION_JSON)
	@Secured(Privileg.DANSEHEN)
	public Response getAllDokumente() throws PortalDocException {

		// The service receives the principal together with the request, not a user name from the
		// client.
		List<Dokument> dokuments = dokumentService.getAllDokumente(securityContext.getUserPrincipal());

		// The whole list is mapped at once and returned with status 200.
		return Response.ok().entity(DokumentMapper.mapToDTOList(dokuments)).build();
	}

	@GET
	@Path("/{id}")
	@Secured(Privileg.DANSEHEN)
	@Produces(MediaType.APPLICATION_JSON)
	public Response getDocumentById(@PathParam("id") final String id) throws PortalDocException {

		Dokument dokument = dokumentService.getDocumentByID(id, securityContext.getUserPrincipal());

		return Response.ok().entity(DokumentMapper.mapToDTO(dokument)).build();
	}

}
