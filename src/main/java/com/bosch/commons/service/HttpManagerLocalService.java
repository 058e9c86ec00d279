/*
 * Service contract for HTTP fetching and header handling: it fetches a URL through an optional
 * proxy and cache as a stream or a string, clears that cache, derives outgoing request headers
 * from a servlet request, and writes headers onto a servlet response. The type-level Transactional
 * annotation applies portal isolation to every method and rolls back on PortalException or
 * SystemException. getRequestHeaders narrows this to a read-only transaction.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;

/**
 * Provides the local service interface for HttpManager.
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
	PortalException.class, SystemException.class})
public interface HttpManagerLocalService {
	/**
	* Returns the Spring bean ID for this bean.
	*
	* @return the Spring bean ID for this bean
	*/
	public java.lang.String getBeanIdentifier();

	/**
	* Sets the Spring bean ID for this bean.
	*
	* @param beanIdentifier the Spring bean ID for this bean
	*/
	public void setBeanIdentifier(java.lang.String beanIdentifier);

	// Takes no arguments and returns nothing, so callers cannot clear a single URL; only the whole
	// cache.
	public void cleanCache();

	// Each result type has two overloads; the longer one adds formParams, whose String[] values
	// allow several values under one parameter name.
	public java.io.InputStream doRequestAsInputStream(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified) throws java.io.IOException;

	public java.io.InputStream doRequestAsInputStream(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified, java.util.Map<java.lang.String, java.lang.String[]> formParams)
		throws java.io.IOException;

	public java.lang.String doRequestAsString(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified) throws java.io.IOException;

	public java.lang.String doRequestAsString(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified, java.util.Map<java.lang.String, java.lang.String[]> formParams)
		throws java.io.IOException;

	// SUPPORTS joins a transaction that is already running but never starts one, and readOnly
	// marks the work as making no writes.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public java.util.Map<java.lang.String, java.lang.String> getRequestHeaders(
		javax.servlet.http.HttpServletRequest request,
		java.util.Map<java.lang.String, java.lang.String> configuredHeaders);

	// Takes both the backend's headers and configured ones, so a single call applies both sets to
	// the response.
	public void setResponseHeaders(
		javax.servlet.http.HttpServletResponse response,
		java.util.Map<java.lang.String, java.lang.String> backendHeaders,
		java.util.Map<java.lang.String, java.lang.String> configuredHeaders);
}
