/*
 * Delegating implementation of BoschLocalService that holds one target instance and forwards each
 * interface call to it. It passes arguments, return values and exceptions through unchanged.
 * Because the class is not final, a subclass can override single operations while every other call
 * still reaches the target. Each method reads the _boschLocalService field at call time, so
 * replacing the target through setWrappedBoschLocalService changes where all later calls go.
 */
package com.bosch.commons.service;

/**
 * Provides a wrapper for {@link BoschLocalService}.
 *
 * @see BoschLocalService
 */
public class BoschLocalServiceWrapper implements BoschLocalService {
	/**
	 * No null check is made; a null target surfaces only as a NullPointerException on the first
	 * forwarded call.
	 */
	public BoschLocalServiceWrapper(BoschLocalService boschLocalService) {
		_boschLocalService = boschLocalService;
	}

	/**
	 * Like every override here, this adds no behaviour of its own: the target's result and any
	 * exception it throws reach the caller as they are.
	 */
	@Override
	public String getBeanIdentifier() {
		return _boschLocalService.getBeanIdentifier();
	}

	@Override
	public void setBeanIdentifier(String beanIdentifier) {
		_boschLocalService.setBeanIdentifier(beanIdentifier);
	}

	/**
	 * maxFiles is not checked here; the target alone decides what a zero or negative limit means.
	 */
	@Override
	public java.io.File archiveFile(java.io.File srcFile,
		java.io.File destDir, int maxFiles) throws java.io.IOException {
		return _boschLocalService.archiveFile(srcFile, destDir, maxFiles);
	}

	@Override
	public void checkArgument(boolean expression, Object errorMessage) {
		_boschLocalService.checkArgument(expression, errorMessage);
	}

	@Override
	public void copyFile(String src, String dest, java.lang.String fileName,
		boolean overwrite) throws java.io.IOException {
		_boschLocalService.copyFile(src, dest, fileName, overwrite);
	}

	@Override
	public void createGsaFeedFile(
		com.liferay.portal.kernel.velocity.VelocityContext vc,
		java.io.File gsaFeedFile) throws Exception {
		_boschLocalService.createGsaFeedFile(vc, gsaFeedFile);
	}

	/**
	 * The checked NameNotFoundException declared here is whatever the target throws; the wrapper
	 * neither catches nor converts it.
	 */
	@Override
	public java.lang.String extractBetween(java.lang.String str,
		java.lang.String start, java.lang.String end, boolean firstMatch)
		throws javax.naming.NameNotFoundException {
		return _boschLocalService.extractBetween(str, start, end,
			firstMatch);
	}

	@Override
	public java.lang.String getBoschConfigXml(java.net.URL url)
		throws java.io.IOException, org.xml.sax.SAXException {
		return _boschLocalService.getBoschConfigXml(url);
	}

	@Override
	public com.liferay.portal.model.User getCompanyDefaultAdmin(long companyId)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return _boschLocalService.getCompanyDefaultAdmin(companyId);
	}

	/**
	 * The flag and the default element are passed on unchanged, so the choice between the
	 * element's value and the default is made by the target.
	 */
	@Override
	public java.lang.String getConfigValue(org.w3c.dom.Element element,
		org.w3c.dom.Element defaultElement, java.lang.String tag,
		boolean overwriteNullValueWithDefaultValue) throws javax.naming.NameNotFoundException {
		return _boschLocalService.getConfigValue(element, defaultElement, tag,
			overwriteNullValueWithDefaultValue);
	}

	/**
	 * The separator and delimiter strings are forwarded untouched; how they split the tag value
	 * into properties is up to the target.
	 */
	@Override
	public com.liferay.portal.kernel.util.UnicodeProperties getConfigValueProperties(
		org.w3c.dom.Element element, org.w3c.dom.Element defaultElement,
		java.lang.String tag, java.lang.String separator, java.lang.String delimiter,
		boolean overwriteNullValueWithDefaultValue) throws javax.naming.NameNotFoundException {
		return _boschLocalService.getConfigValueProperties(element, defaultElement, tag,
			separator, delimiter, overwriteNullValueWithDefaultValue);
	}

	@Override
	public java.util.Locale getFullLocale(java.lang.String locale) {
		return _boschLocalService.getFullLocale(locale);
	}

	@Override
	public java.lang.String getGroup404Page(
		javax.servlet.http.HttpServletRequest request,
		com.liferay.portal.model.Group group) {
		return _boschLocalService.getGroup404Page(request, group);
	}

	@Override
	public java.util.Map<java.lang.String, java.lang.String> getHeadersToDisableProxy() {
		return _boschLocalService.getHeadersToDisableProxy();
	}

	@Override
	public com.liferay.portal.model.Role getOrAddRole(long companyId,
		java.lang.String name, int type)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return _boschLocalService.getOrAddRole(companyId, name, type);
	}

	@Override
	public int getRoleType(java.lang.String roleName,
		java.util.regex.Pattern organizationPattern,
		java.util.regex.Pattern communityPattern) {
		return _boschLocalService.getRoleType(roleName, organizationPattern,
			communityPattern);
	}

	/**
	 * Declared to throw Exception, so callers must handle any checked exception the target raises
	 * while reading the user from the request.
	 */
	@Override
	public com.liferay.portal.model.User getUser(
		javax.servlet.http.HttpServletRequest request) throws Exception {
		return _boschLocalService.getUser(request);
	}

	@Override
	public boolean isFileModified(java.lang.String folder,
		java.lang.String fileName) {
		return _boschLocalService.isFileModified(folder, fileName);
	}

	@Override
	public java.lang.String replaceStart(java.lang.String s,
		java.util.Map<java.lang.String, java.lang.String> values) {
		return _boschLocalService.replaceStart(s, values);
	}

	@Override
	public java.lang.String replaceVmArgument(java.lang.String vmArgument)
		throws javax.naming.NameNotFoundException {
		return _boschLocalService.replaceVmArgument(vmArgument);
	}

	@Override
	public java.lang.String sendGsaFeedFile(java.io.File feedFile,
		java.lang.String datasource, java.lang.String feedType,
		java.lang.String serverUrl, java.lang.String proxy)
		throws java.io.IOException {
		return _boschLocalService.sendGsaFeedFile(feedFile, datasource,
			feedType, serverUrl, proxy);
	}

	/**
	 * The VelocityContext is passed by reference, so anything the target puts into it is visible
	 * to the caller afterwards.
	 */
	@Override
	public void sendStatusMail(
		com.liferay.portal.kernel.velocity.VelocityContext vc,
		java.lang.String sender, java.lang.String recipient,
		java.lang.String template) throws Exception {
		_boschLocalService.sendStatusMail(vc, sender, recipient, template);
	}

	/**
	 * Returns the target itself, so calls made on the returned object bypass any overrides in a
	 * subclass of this wrapper.
	 */
	public BoschLocalService getWrappedBoschLocalService() {
		return _boschLocalService;
	}

	/**
	 * Replaces the target for all later calls on this wrapper; null is accepted and fails only
	 * when a method is next called.
	 */
	public void setWrappedBoschLocalService(
		BoschLocalService boschLocalService) {
		_boschLocalService = boschLocalService;
	}

	/**
	 * The only state of the wrapper; it is not final because the setter above may replace it.
	 */
	private BoschLocalService _boschLocalService;
}
