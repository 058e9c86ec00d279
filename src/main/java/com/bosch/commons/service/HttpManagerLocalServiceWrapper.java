/*
 * Implements HttpManagerLocalService by holding another instance of it and forwarding each
 * interface method to it with the same arguments, returning its result and letting its exceptions
 * pass. No method adds logic, so the behaviour is entirely that of the wrapped service. A subclass
 * that overrides one method changes only that call, and the rest still reach the wrapped service.
 * The target can be replaced at any time through setWrappedHttpManagerLocalService, and calls made
 * after that go to the new instance.
 */
package com.bosch.commons.service;

/**
 * Provides a local service wrapper for {@link HttpManagerLocalService}.
 *
 * @see HttpManagerLocalService
 */
public class HttpManagerLocalServiceWrapper implements HttpManagerLocalService {
    /**
     * Stores the reference as given, with no check; a null target makes each forwarded call throw
     * NullPointerException.
     */
    public HttpManagerLocalServiceWrapper(
        HttpManagerLocalService httpManagerLocalService) {
        _httpManagerLocalService = httpManagerLocalService;
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    @Override
    public java.lang.String getBeanIdentifier() {
        return _httpManagerLocalService.getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    @Override
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        _httpManagerLocalService.setBeanIdentifier(beanIdentifier);
    }

    /**
     * Forwards to the wrapped service's cleanCache.
     */
    @Override
    public void cleanCache() {
        _httpManagerLocalService.cleanCache();
    }

    /**
     * The six-argument overload forwards to the matching six-argument overload of the wrapped
     * service, and any IOException propagates unchanged.
     */
    @Override
    public java.io.InputStream doRequestAsInputStream(
        java.lang.String url, java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified) throws java.io.IOException {
        return _httpManagerLocalService.doRequestAsInputStream(url, proxy,
            withCache, requestHeaders, responseHeaders, onlyIfModified);
    }

    /**
     * Forwards formParams as the last argument, keeping the order of the other parameters.
     */
    @Override
    public java.io.InputStream doRequestAsInputStream(
        java.lang.String url, java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified,
        java.util.Map<java.lang.String, java.lang.String[]> formParams)
        throws java.io.IOException {
        return _httpManagerLocalService.doRequestAsInputStream(url, proxy,
            withCache, requestHeaders, responseHeaders, onlyIfModified,
            formParams);
    }

    /**
     * The String variant follows the same forwarding pattern as the InputStream overloads.
     */
    @Override
    public java.lang.String doRequestAsString(java.lang.String url,
        java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified) throws java.io.IOException {
        return _httpManagerLocalService.doRequestAsString(url, proxy,
            withCache, requestHeaders, responseHeaders, onlyIfModified);
    }

    /**
     * Same as the overload above but with formParams passed on as well.
     */
    @Override
    public java.lang.String doRequestAsString(java.lang.String url,
        java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified,
        java.util.Map<java.lang.String, java.lang.String[]> formParams)
        throws java.io.IOException {
        return _httpManagerLocalService.doRequestAsString(url, proxy,
            withCache, requestHeaders, responseHeaders, onlyIfModified,
            formParams);
    }

    /**
     * Returns the wrapped service's map as is.
     */
    @Override
    public java.util.Map<java.lang.String, java.lang.String> getRequestHeaders(
        javax.servlet.http.HttpServletRequest request,
        java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
        return _httpManagerLocalService.getRequestHeaders(request,
            configuredHeaders);
    }

    /**
     * The arguments reach the wrapped service in the order response, backendHeaders,
     * configuredHeaders.
     */
    @Override
    public void setResponseHeaders(
        javax.servlet.http.HttpServletResponse response,
        java.util.Map<java.lang.String, java.lang.String> backendHeaders,
        java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
        _httpManagerLocalService.setResponseHeaders(response, backendHeaders,
            configuredHeaders);
    }

    /**
     * Returns the held instance itself, not a copy.
     */
    public HttpManagerLocalService getWrappedHttpManagerLocalService() {
        return _httpManagerLocalService;
    }

    /**
     * Replaces the target; calls already running on the old instance are not affected.
     */
    public void setWrappedHttpManagerLocalService(
        HttpManagerLocalService httpManagerLocalService) {
        _httpManagerLocalService = httpManagerLocalService;
    }

    /**
     * The only state here; set by the constructor and by the setter.
     */
    private HttpManagerLocalService _httpManagerLocalService;
}
