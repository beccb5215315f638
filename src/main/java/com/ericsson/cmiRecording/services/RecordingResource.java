package com.ericsson.cmiRecording.services;

import com.ericsson.cmiRecording.domain.Recording;

import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;

/**
 * 
 *     The base interface for CMI Recording resources.
 * 
 * 
 */
@RolesAllowed({"admin"})
@Path("/content")
public interface RecordingResource {

	/**
	 * Gets a representation of the [Bucket] resource.
	 * 
	 * RM-CMIM response to HTTP GET request.
	 * 
	 * @return
	 */
	@GET
	@Produces(MediaType.APPLICATION_XML)
	public Response getBucket();

	// Every method here requires the admin role. The pattern ".+" lets assetId include slashes, so
	// "p1/a/b" gives providerId "p1" and assetId "a/b". GET reads the tag from If-None-Match,
	// while DELETE and PUT read it from If-Match. The list query defaults max to 1000 and detail
	// to "summary"; repeated assetType and state parameters arrive as lists, and modifiedAfter is
	// null when absent.
	@GET
	@Path("{providerId}/{assetId : .+}")
	@Produces(MediaType.APPLICATION_XML)
	public Response getRecording(@PathParam("providerId") final String providerId, @PathParam("assetId") final String assetId, @HeaderParam("If-None-Match") final String etag,
			@Context final Request request, @Context final SecurityContext context);

	/**
	 * Remove a [Movie], [Extra], or [TV Program] from the bucket
	 * 
	 * @param providerId
	 *            a text string used to uniquely identify a content provider
	 * @param assetId
	 *            a text string used to uniquely identify a provider-specific
	 *            asset ID
	 * @param etag
	 * @param request
	 * @param context
	 * @return
	 */
	@Path("{providerId}/{assetId : .+}")
	@DELETE
	@Consumes(MediaType.APPLICATION_XML)
	public Response deleteRecord(@PathParam("providerId") final String providerId, @PathParam("assetId") final String assetId, @HeaderParam("If-Match") final String etag,
			@Context final Request request, @Context final SecurityContext context);

	/**
	 * Update resource representation.
	 * 
	 * @param providerId
	 * @param assetId
	 * @param etag
	 * @param request
	 * @param context
	 * @param recording
	 * @return
	 */
	@Path("{providerId}/{assetId : .+}")
	@PUT
	@Consumes(MediaType.APPLICATION_XML)
	@Produces(MediaType.APPLICATION_XML)
	public Response updateRecording(@PathParam("providerId") final String providerId, @PathParam("assetId") final String assetId, @HeaderParam("If-Match") final String etag,
			@Context final Request request, @Context final SecurityContext context, Recording recording);

	/**
	 * 
	 * Returns a collection of contents in the Bucket.
	 * 
	 * @param providerId
	 * @param start
	 * @param max
	 * @param assetType
	 * @param state
	 * @param modifiedAfter
	 * @param detail
	 * @param eidr
	 * @param isan
	 * @param vod11
	 * @param uriInfo
	 * @param request
	 * @param context
	 * @return
	 */
	@GET
	@Path("")
	@Produces(MediaType.APPLICATION_XML)
	public Response getRecordings(@QueryParam("providerId") final String providerId,
			@QueryParam("start") final String start,
			@DefaultValue("1000") @QueryParam("max") final int max,
			@QueryParam("assetType") final List<String> assetType,
			@QueryParam("state") final List<String> state,
			@QueryParam("modifiedAfter") final Long modifiedAfter,
			@DefaultValue("summary") @QueryParam("detail") final String detail,
			@QueryParam("eidr") final String eidr,
			@QueryParam("isan") final String isan,
			@QueryParam("vod11") final String vod11,
			@Context final UriInfo uriInfo,
			@Context final Request request,
			@Context final SecurityContext context);

}
