/*
 * Static facade that forwards every call to one shared BoschLocalService instance held in the
 * static _service field. getService builds that instance lazily on first use: it looks up the
 * service bean and the portlet class loader by the servlet context name that ClpSerializer
 * supplies. It then wraps the bean in a ClassLoaderProxy and a BoschLocalServiceClp and caches the
 * result. clearService empties the cache so the next call repeats the lookup, while setService
 * installs an instance directly. Each forwarding method calls getService first, so the first call
 * of any of them triggers the lookup.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

/**
 * Provides the local service utility for Bosch.
 *
 * @see BoschLocalService
 */
public class BoschLocalServiceUtil {
	/**
	 * Like each forwarding method below, this resolves the service through getService on every
	 * call instead of holding it, so a cleared or replaced _service takes effect on the very next
	 * call.
	 */
	public static String getBeanIdentifier() {
		return getService().getBeanIdentifier();
	}

	public static void setBeanIdentifier(String beanIdentifier) {
		getService().setBeanIdentifier(beanIdentifier);
	}

	/**
	 * Passes maxFiles through unchanged; any check of its range happens in the resolved service.
	 */
	public static java.io.File archiveFile(java.io.File srcFile,
		java.io.File destDir, int maxFiles) throws java.io.IOException {
		return getService().archiveFile(srcFile, destDir, maxFiles);
	}

	public static void checkArgument(boolean expression, Object errorMessage) {
		getService().checkArgument(expression, errorMessage);
	}

	public static void copyFile(String src, String dest,
		java.lang.String fileName, boolean overwrite)
		throws java.io.IOException {
		getService().copyFile(src, dest, fileName, overwrite);
	}

	public static void createGsaFeedFile(
		com.liferay.portal.kernel.velocity.VelocityContext vc,
		java.io.File gsaFeedFile) throws Exception {
		getService().createGsaFeedFile(vc, gsaFeedFile);
	}

	public static java.lang.String extractBetween(java.lang.String str,
		java.lang.String start, java.lang.String end, boolean firstMatch)
		throws javax.naming.NameNotFoundException {
		return getService().extractBetween(str, start, end, firstMatch);
	}

	public static java.lang.String getBoschConfigXml(java.net.URL url)
		throws java.io.IOException, org.xml.sax.SAXException {
		return getService().getBoschConfigXml(url);
	}

	public static com.liferay.portal.model.User getCompanyDefaultAdmin(
		long companyId)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return getService().getCompanyDefaultAdmin(companyId);
	}

	public static java.lang.String getConfigValue(org.w3c.dom.Element element,
		org.w3c.dom.Element defaultElement, java.lang.String tag,
		boolean overwriteNullValueWithDefaultValue) throws javax.naming.NameNotFoundException {
		return getService()
				   .getConfigValue(element, defaultElement, tag, overwriteNullValueWithDefaultValue);
	}

	public static com.liferay.portal.kernel.util.UnicodeProperties getConfigValueProperties(
		org.w3c.dom.Element element, org.w3c.dom.Element defaultElement,
		java.lang.String tag, java.lang.String separator, java.lang.String delimiter,
		boolean overwriteNullValueWithDefaultValue) throws javax.naming.NameNotFoundException {
		return getService()
				   .getConfigValueProperties(element, defaultElement, tag, separator,
			delimiter, overwriteNullValueWithDefaultValue);
	}

	public static java.util.Locale getFullLocale(java.lang.String locale) {
		return getService().getFullLocale(locale);
	}

	public static java.lang.String getGroup404Page(
		javax.servlet.http.HttpServletRequest request,
		com.liferay.portal.model.Group group) {
		return getService().getGroup404Page(request, group);
	}

	public static java.util.Map<java.lang.String, java.lang.String> getHeadersToDisableProxy() {
		return getService().getHeadersToDisableProxy();
	}

	public static com.liferay.portal.model.Role getOrAddRole(long companyId,
		java.lang.String name, int type)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return getService().getOrAddRole(companyId, name, type);
	}

	public static int getRoleType(java.lang.String roleName,
		java.util.regex.Pattern organizationPattern,
		java.util.regex.Pattern communityPattern) {
		return getService()
				   .getRoleType(roleName, organizationPattern, communityPattern);
	}

	public static com.liferay.portal.model.User getUser(
		javax.servlet.http.HttpServletRequest request) throws Exception {
		return getService().getUser(request);
	}

	public static boolean isFileModified(java.lang.String folder,
		java.lang.String fileName) {
		return getService().isFileModified(folder, fileName);
	}

	public static java.lang.String replaceStart(java.lang.String s,
		java.util.Map<java.lang.String, java.lang.String> values) {
		return getService().replaceStart(s, values);
	}

	public static java.lang.String replaceVmArgument(
		java.lang.String vmArgument)
		throws javax.naming.NameNotFoundException {
		return getService().replaceVmArgument(vmArgument);
	}

	public static java.lang.String sendGsaFeedFile(java.io.File feedFile,
		java.lang.String datasource, java.lang.String feedType,
		java.lang.String serverUrl, java.lang.String proxy)
		throws java.io.IOException {
		return getService()
				   .sendGsaFeedFile(feedFile, datasource, feedType, serverUrl,
			proxy);
	}

	public static void sendStatusMail(
		com.liferay.portal.kernel.velocity.VelocityContext vc,
		java.lang.String sender, java.lang.String recipient,
		java.lang.String template) throws Exception {
		getService().sendStatusMail(vc, sender, recipient, template);
	}

	/**
	 * Only nulls the cache; the next getService call repeats the whole lookup, builds a new proxy
	 * and registers the field again.
	 */
	public static void clearService() {
		_service = null;
	}

	public static BoschLocalService getService() {
		// The null check is the only guard, so the lookup below runs once per cleared or unset
		// state and later calls reuse the cached proxy.
		if (_service == null) {
			// The bean is found by the fully qualified interface name inside the portlet context
			// named by ClpSerializer.getServletContextName().
			Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
					BoschLocalService.class.getName());

			// The portlet class loader is published under the key "portletClassLoader" and cast
			// here; the proxy needs it so invocations run against the portlet's own classes.
			ClassLoader portletClassLoader = (ClassLoader)PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
					"portletClassLoader");

			ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
					BoschLocalService.class.getName(), portletClassLoader);

			// The Clp wrapper turns each interface call into a MethodHandler invocation on the
			// proxy, translating arguments and results through ClpSerializer.
			_service = new BoschLocalServiceClp(classLoaderProxy);

			// ClpSerializer must know the portlet class loader to translate values, so it is set
			// before the new instance is handed back and used.
			ClpSerializer.setClassLoader(portletClassLoader);

			// The string must match the name of the static field declared at the end of the class,
			// since it is registered by name.
			ReferenceRegistry.registerReference(BoschLocalServiceUtil.class,
				"_service");
			// Drops cached method lookups for the interface so later reflective calls do not reuse
			// entries from an earlier service.
			MethodCache.remove(BoschLocalService.class);
		}

		return _service;
	}

	/**
	 * Although an instance method, it writes the static field, so calling it on any instance
	 * changes the service used by every static call; the method cache is cleared both before and
	 * after the swap.
	 */
	public void setService(BoschLocalService service) {
		MethodCache.remove(BoschLocalService.class);

		_service = service;

		ReferenceRegistry.registerReference(BoschLocalServiceUtil.class,
			"_service");
		MethodCache.remove(BoschLocalService.class);
	}

	/**
	 * Null until the first getService call and again after clearService; otherwise holds the Clp
	 * proxy or the instance passed to setService.
	 */
	private static BoschLocalService _service;
}
