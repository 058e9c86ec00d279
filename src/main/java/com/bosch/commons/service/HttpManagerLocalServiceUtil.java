/*
 * A static entry point to the HTTP manager service: each public call gets the service from
 * getService and passes its arguments through unchanged. The first call finds the service bean and
 * the portlet class loader in the servlet context that ClpSerializer names. It wraps the bean in a
 * ClassLoaderProxy and an HttpManagerLocalServiceClp, then keeps the result in the static _service
 * field. clearService empties that field so the next call looks the service up again, and
 * setService puts a given implementation in its place.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

/**
 * Provides the local service utility for HttpManager.
 */
public class HttpManagerLocalServiceUtil {

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public static java.lang.String getBeanIdentifier() {
        return getService().getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public static void setBeanIdentifier(java.lang.String beanIdentifier) {
        getService().setBeanIdentifier(beanIdentifier);
    }

    /**
     * Like every static method here, this can trigger the one-time service lookup if _service is
     * still empty.
     */
    public static void cleanCache() {
        getService().cleanCache();
    }

    /**
     * This overload has no formParams and calls the service's six-argument overload, not the
     * seven-argument one with a null.
     */
    public static java.io.InputStream doRequestAsInputStream(
        java.lang.String url, java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified)
        throws java.io.IOException {
        return getService()
                   .doRequestAsInputStream(url, proxy, withCache,
            requestHeaders, responseHeaders, onlyIfModified);
    }

    /**
     * This differs from the overload above only by formParams, which maps each parameter name to
     * an array of values; the map reaches the service as given.
     */
    public static java.io.InputStream doRequestAsInputStream(
        java.lang.String url, java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified,
        java.util.Map<java.lang.String, java.lang.String[]> formParams)
        throws java.io.IOException {
        return getService()
                   .doRequestAsInputStream(url, proxy, withCache,
            requestHeaders, responseHeaders, onlyIfModified, formParams);
    }

    /**
     * The String counterpart of doRequestAsInputStream; it calls the service's six-argument
     * doRequestAsString.
     */
    public static java.lang.String doRequestAsString(java.lang.String url,
        java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified) throws java.io.IOException {
        return getService()
                   .doRequestAsString(url, proxy, withCache, requestHeaders,
            responseHeaders, onlyIfModified);
    }

    /**
     * This overload adds formParams and passes it through as the last argument.
     */
    public static java.lang.String doRequestAsString(java.lang.String url,
        java.lang.String proxy, boolean withCache,
        java.util.Map<java.lang.String, java.lang.String> requestHeaders,
        java.util.Map<java.lang.String, java.lang.String> responseHeaders,
        boolean onlyIfModified,
        java.util.Map<java.lang.String, java.lang.String[]> formParams)
        throws java.io.IOException {
        return getService()
                   .doRequestAsString(url, proxy, withCache, requestHeaders,
            responseHeaders, onlyIfModified, formParams);
    }

    /**
     * Returns whatever map the service builds from the servlet request and the configured headers;
     * nothing is changed here.
     */
    public static java.util.Map<java.lang.String, java.lang.String> getRequestHeaders(
        javax.servlet.http.HttpServletRequest request,
        java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
        return getService().getRequestHeaders(request, configuredHeaders);
    }

    /**
     * The arguments are passed on in the same order: the response first, then backendHeaders, then
     * configuredHeaders.
     */
    public static void setResponseHeaders(
        javax.servlet.http.HttpServletResponse response,
        java.util.Map<java.lang.String, java.lang.String> backendHeaders,
        java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
        getService()
            .setResponseHeaders(response, backendHeaders, configuredHeaders);
    }

    public static void clearService() {
        // With the field back to null, the next getService call repeats the bean and class loader
        // lookup.
        _service = null;
    }

    // Looks up the portlet's service bean and wraps it in a class loader proxy
    public static HttpManagerLocalService getService() {
        // The lookup runs only when _service is null, which is the first call or the first call
        // after clearService; later calls return the cached instance.
        if (_service == null) {
            // Both lookups use the same servlet context name, and the bean is found under the
            // interface's fully qualified class name.
            Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    HttpManagerLocalService.class.getName());

            // The class loader is stored under the key "portletClassLoader" and cast here; a value
            // of any other type would throw ClassCastException.
            ClassLoader portletClassLoader = (ClassLoader) PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    "portletClassLoader");

            ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
                    HttpManagerLocalService.class.getName(),
                    portletClassLoader);

            // Callers get the Clp rather than the raw bean, so every call goes through the
            // ClassLoaderProxy.
            _service = new HttpManagerLocalServiceClp(classLoaderProxy);

            // Hands ClpSerializer the same class loader that the proxy uses.
            ClpSerializer.setClassLoader(portletClassLoader);

            // Registers the static field by name with ReferenceRegistry.
            ReferenceRegistry.registerReference(HttpManagerLocalServiceUtil.class,
                "_service");
            MethodCache.remove(HttpManagerLocalService.class);
        }

        return _service;
    }

    /**
     * Installs a given implementation with no lookup, dropping MethodCache entries for the
     * interface both before and after the assignment.
     */
    public void setService(HttpManagerLocalService service) {
        MethodCache.remove(HttpManagerLocalService.class);

        _service = service;

        ReferenceRegistry.registerReference(HttpManagerLocalServiceUtil.class,
            "_service");
        MethodCache.remove(HttpManagerLocalService.class);
    }

    /**
     * Shared by all static methods, and null until the first getService call or after
     * clearService.
     */
    private static HttpManagerLocalService _service;
}
