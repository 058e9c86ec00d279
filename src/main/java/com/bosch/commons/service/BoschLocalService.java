package com.bosch.commons.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.UnicodeProperties;
import com.liferay.portal.kernel.velocity.VelocityContext;
import com.liferay.portal.model.Group;
import com.liferay.portal.model.Role;
import com.liferay.portal.model.User;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.naming.NameNotFoundException;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The interface for the local service.
 *
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor = {PortalException.class, SystemException.class})
public interface BoschLocalService {
	
	/**
	 * Returns the default admin of the company.
	 * 
	 * @param companyId the id of the company
	 * @return the default superadmin of the company
	 * @throws PortalException
	 * @throws SystemException
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	User getCompanyDefaultAdmin(long companyId) throws PortalException,SystemException;

	/**
	 * Returns the user of the HTTP request.
	 * 
	 * @param request
	 * @return the user
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	User getUser(HttpServletRequest request) throws Exception;

	/**
	 * Small convenient method to get a formatted locale.
	 * 
	 * @param localeString
	 * @return
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	Locale getFullLocale(String localeString);

	/**
	 * Get the xml configuration.
	 * 
	 * @param url the URL to the xml file
	 * @return
	 * @throws IOException 
	 * @throws SAXException 
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	String getBoschConfigXml(URL url) throws IOException, SAXException;

	/**
	 * Get config value from Elements.
	 * 
	 * @param element
	 * @param defaultElement
	 * @param key
	 * @param overwriteNullValueWithDefaultValue
	 * @return
	 * @throws NameNotFoundException
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	String getConfigValue(Element element, Element defaultElement, String key, boolean overwriteNullValueWithDefaultValue)
			throws NameNotFoundException;

	/**
	 * Get config value from Elements and put it into UnicodeProperties.
	 * 
	 * @param element
	 * @param defaultElement
	 * @param key
	 * @param separator
	 * @param delimiter
	 * @param overwriteNullValueWithDefaultValue
	 * @return
	 * @throws NameNotFoundException
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	UnicodeProperties getConfigValueProperties(Element element, Element defaultElement, String key, String separator,
			String delimiter, boolean overwriteNullValueWithDefaultValue) throws NameNotFoundException;

	/**
	 * Creates a new file in the archive directory that is a renamed copy of the
	 * given file. This rename is the name of the file with the date added.
	 * Afterwards the oldest files in the archive directory are deleted until
	 * the number of files corresponds to maxBackups.
	 * 
	 * @param sourceFile
	 *            file that will be archived
	 * @param archivePath
	 *            destination directory where archived file should be put
	 * @param maxBackups
	 *            number of old files that are archived. If the file has been
	 *            archived maxBackups times, the oldest file is deleted.
	 * @throws IOException
	 */
	File archiveFile(File sourceFile, File archivePath, int maxBackups) throws IOException;

	/**
	 * Create a gsa feed file for connector manager.
	 * 
	 * @param context
	 * @param boschConnectorFeedFile
	 * @throws Exception
	 */
	void createGsaFeedFile(VelocityContext context, File boschConnectorFeedFile) throws Exception;

	/**
	 * Send the generated feed file.
	 * 
	 * @param feedFile
	 * @param datasource
	 * @param feedType
	 * @param serverUrl
	 * @param proxy
	 * @throws IOException
	 */
	String sendGsaFeedFile(File feedFile, String datasource, String feedType, String serverUrl, String proxy) throws IOException;

	// This method and the others without their own @Transactional take the interface-level
	// settings: PORTAL isolation, no readOnly flag, and rollback listed only for PortalException
	// and SystemException.
	String replaceVmArgument(String value) throws NameNotFoundException;

	// NameNotFoundException is a checked javax.naming exception, so callers must catch or declare
	// it even though no naming lookup appears in the signature.
	String extractBetween(String str, String startStr, String endStr, boolean firstMatch) throws NameNotFoundException;

	String replaceStart(String str, Map<String, String> replaceMap);
	
	Map<String, String> getHeadersToDisableProxy();

	// Declares plain Exception, so callers have to handle every checked exception. It also runs
	// under the interface-level transaction settings, not read-only.
	void sendStatusMail(VelocityContext context, String from, String to, String template) throws Exception;
	
	/**
	 * Gets the group 404 page.
	 *
	 * @param request the request
	 * @param group the group
	 * @return the group404Page
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	String getGroup404Page(HttpServletRequest request, Group group);
	
	/**
	 * Gets or adds the role.
	 *
	 * @param companyId the company id
	 * @param roleName the role name
	 * @param roleType the role type
	 * @return the role
	 * @throws PortalException the portal exception
	 * @throws SystemException the system exception
	 */
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	Role getOrAddRole(long companyId, String roleName, int roleType) throws PortalException, SystemException;
	
	// SUPPORTS with readOnly joins a caller's transaction if one is active and otherwise runs
	// without one, so nothing reached from here can count on a write transaction.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	boolean isFileModified(String folder, String fileName);

	// Returns void and declares no checked exception, so any failure it reports has to be
	// unchecked. The message is taken as an Object, not a String.
	void checkArgument(boolean expression, Object errorMessage);

	// The two arguments are already-compiled java.util.regex patterns, so callers can compile them
	// once and reuse them across calls.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	int getRoleType(String groupName, Pattern organizationPattern, Pattern communityPattern);

	void copyFile(String sourcePath, String targetPath, String fileName, boolean overwrite) throws IOException;
	
	// This accessor pair has no @Transactional of its own either, so it falls under the
	// interface-level settings.
	public String getBeanIdentifier();
	public void setBeanIdentifier(String beanIdentifier);
	
}
