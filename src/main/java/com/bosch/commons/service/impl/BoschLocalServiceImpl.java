/*
 * Gathers helpers that keep no state between calls apart from the bean identifier and one map. The
 * configuration readers build on each other: getConfigValueProperties() splits what
 * getConfigValue() returns, and getConfigValue() reads child elements with getChildText(), falling
 * back to a default element. createGsaFeedFile() renders a Velocity template into a file that
 * sendGsaFeedFile() can then post. sendStatusMail() renders a template whose first line becomes
 * the subject. isFileModified() is the only method with memory: it records each file's timestamp
 * in _lastModified and compares against it on the next call.
 */
package com.bosch.commons.service.impl;

import com.bosch.commons.service.BoschLocalService;
import com.liferay.mail.service.MailServiceUtil;
import com.liferay.portal.NoSuchUserException;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.mail.MailMessage;
import com.liferay.portal.kernel.util.LocaleUtil;
import com.liferay.portal.kernel.util.StringPool;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.util.UnicodeProperties;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.velocity.VelocityContext;
import com.liferay.portal.kernel.velocity.VelocityEngineUtil;
import com.liferay.portal.model.Group;
import com.liferay.portal.model.Role;
import com.liferay.portal.model.RoleConstants;
import com.liferay.portal.model.User;
import com.liferay.portal.service.RoleLocalServiceUtil;
import com.liferay.portal.service.UserLocalServiceUtil;
import com.liferay.portal.util.PortalUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.InternetAddress;

import javax.naming.NameNotFoundException;

import javax.servlet.http.HttpServletRequest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The plug-in's helper jobs: files, strings, configuration XML, the portal's users and roles, the
 * GSA feed and the status mail.
 */
public class BoschLocalServiceImpl implements BoschLocalService {

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public User getCompanyDefaultAdmin(long companyId)
		throws PortalException, SystemException {

		Role role = RoleLocalServiceUtil.getRole(
			companyId, RoleConstants.ADMINISTRATOR);

		List<User> users = UserLocalServiceUtil.getRoleUsers(role.getRoleId());

		if (users.isEmpty()) {
			throw new NoSuchUserException(
				"No administrator in company " + companyId);
		}

		// Takes the first user in the list the user service returns; when the role has several
		// users, that order decides which one comes back.
		return users.get(0);
	}

	public User getUser(HttpServletRequest request) throws Exception {
		User user = PortalUtil.getUser(request);

		// Without a signed-in user, the company's default user stands in, so anonymous requests
		// get a user too.
		if (user == null) {
			user = UserLocalServiceUtil.getDefaultUser(
				PortalUtil.getCompanyId(request));
		}

		return user;
	}

	public Locale getFullLocale(String localeString) {
		// Language IDs use underscores, so a tag such as de-DE becomes de_DE before the lookup.
		return LocaleUtil.fromLanguageId(
			localeString.replace(StringPool.DASH, StringPool.UNDERLINE));
	}

	public String getBoschConfigXml(URL url) throws IOException, SAXException {
		InputStream inputStream = url.openStream();

		try {
			DocumentBuilder documentBuilder =
				DocumentBuilderFactory.newInstance().newDocumentBuilder();

			// Fatal errors are thrown as they are, not printed as well

			documentBuilder.setErrorHandler(new DefaultHandler());

			// The URL is passed as the system ID so that relative references in the document
			// resolve against it.
			Document document = documentBuilder.parse(
				inputStream, url.toExternalForm());

			StringWriter stringWriter = new StringWriter();

			// An identity transform writes the parsed document back out as text.
			TransformerFactory.newInstance().newTransformer().transform(
				new DOMSource(document), new StreamResult(stringWriter));

			return stringWriter.toString();
		}
		catch (ParserConfigurationException pce) {
			// Both configuration errors are wrapped so that the method declares only IOException
			// and SAXException.
			throw new IOException(pce);
		}
		catch (TransformerException te) {
			throw new IOException(te);
		}
		finally {
			// The stream closes on every path, a failed parse included.
			inputStream.close();
		}
	}

	public String getConfigValue(
			Element element, Element defaultElement, String key,
			boolean overwriteNullValueWithDefaultValue)
		throws NameNotFoundException {

		String value = getChildText(element, key);

		// Falls back to the default when the key is missing, or when it is empty and
		// overwriteNullValueWithDefaultValue is true. With <a></a> in element and <a>x</a> in the
		// default element, the result is x when the flag is set and the empty string when it is
		// not.
		if ((value == null) ||
			(overwriteNullValueWithDefaultValue && value.isEmpty())) {

			String defaultValue = getChildText(defaultElement, key);

			if (defaultValue != null) {
				return defaultValue;
			}

			// Only a missing key is an error; an empty value with no default to replace it comes
			// back as the empty string.
			if (value == null) {
				throw new NameNotFoundException(
					"No configuration value " + key);
			}
		}

		return value;
	}

	public UnicodeProperties getConfigValueProperties(
			Element element, Element defaultElement, String key,
			String separator, String delimiter,
			boolean overwriteNullValueWithDefaultValue)
		throws NameNotFoundException {

		String value = getConfigValue(
			element, defaultElement, key, overwriteNullValueWithDefaultValue);

		UnicodeProperties properties = new UnicodeProperties();

		// With separator ; and delimiter =, the text a=1;b;;c = 3 gives a=1, b with an empty
		// value, and c=3; entries that Validator.isNull rejects are skipped.
		for (String entry : StringUtil.split(value, separator)) {
			if (Validator.isNull(entry)) {
				continue;
			}

			int pos = entry.indexOf(delimiter);

			if (pos == -1) {
				properties.setProperty(entry.trim(), StringPool.BLANK);
			}
			else {
				// Splits at the first delimiter, so url=x=y gives the key url and the value x=y.
				properties.setProperty(
					entry.substring(0, pos).trim(),
					entry.substring(pos + delimiter.length()).trim());
			}
		}

		return properties;
	}

	public File archiveFile(File sourceFile, File archivePath, int maxBackups)
		throws IOException {

		String name = sourceFile.getName();

		// The test pos > 0 keeps a name whose only dot is its first character, such as .config,
		// whole; feed.xml is archived as feed.<timestamp>.xml.
		int pos = name.lastIndexOf(StringPool.PERIOD);

		String baseName = (pos > 0) ? name.substring(0, pos) : name;
		String extension = (pos > 0) ? name.substring(pos) : StringPool.BLANK;

		// Creates a new formatter on each call, since SimpleDateFormat instances are not
		// thread-safe.
		SimpleDateFormat dateFormat = new SimpleDateFormat(_ARCHIVE_DATE);

		File archiveFile = new File(
			archivePath,
			baseName + StringPool.PERIOD + dateFormat.format(new Date()) +
				extension);

		// Two archives made in the same millisecond get the same name, and the later copy replaces
		// the earlier one.
		Files.copy(
			sourceFile.toPath(), archiveFile.toPath(),
			StandardCopyOption.REPLACE_EXISTING);

		// The date in the name sorts the copies from the oldest on

		Pattern copyPattern = Pattern.compile(
			Pattern.quote(baseName) + "\\.\\d{" + _ARCHIVE_DATE.length() +
				"}" + Pattern.quote(extension));

		// The pattern matches only copies of this file: the base name, a dot, exactly 17 digits
		// (the length of the date format) and the extension. Other files in the folder are never
		// deleted.
		List<String> copyNames = new ArrayList<String>();

		for (String copyName : archivePath.list()) {
			if (copyPattern.matcher(copyName).matches()) {
				copyNames.add(copyName);
			}
		}

		// The digits have a fixed width, so alphabetical order is also the order in time.
		Collections.sort(copyNames);

		// Deletes the oldest surplus copies: 7 copies with maxBackups 5 remove the first two. With
		// maxBackups 0 the new copy goes as well, and the returned File no longer exists.
		for (int i = 0; i < (copyNames.size() - maxBackups); i++) {
			Files.delete(new File(archivePath, copyNames.get(i)).toPath());
		}

		return archiveFile;
	}

	public void createGsaFeedFile(VelocityContext context, File feedFile)
		throws Exception {

		// The template is read from the plug-in's class path on every call.
		String template = StringUtil.read(
			BoschLocalServiceImpl.class.getClassLoader(), _GSA_FEED_TEMPLATE);

		// Writes the feed in UTF-8, replacing any earlier file; the writer closes even when
		// merging fails.
		Writer writer = new OutputStreamWriter(
			new FileOutputStream(feedFile), StringPool.UTF8);

		try {
			VelocityEngineUtil.mergeTemplate(
				_GSA_FEED_TEMPLATE, template, context, writer);
		}
		finally {
			writer.close();
		}
	}

	public String sendGsaFeedFile(
			File feedFile, String datasource, String feedType,
			String serverUrl, String proxy)
		throws IOException {

		HttpPost httpPost = new HttpPost(serverUrl);

		// Without a proxy the request goes direct; a proxy such as host:8080 is parsed by
		// HttpHost.create().
		if (Validator.isNotNull(proxy)) {
			httpPost.setConfig(
				RequestConfig.custom().setProxy(
					HttpHost.create(proxy)).build());
		}

		// Sends three multipart parts: the text fields datasource and feedtype, and the file as
		// text/xml in UTF-8 under its own name.
		httpPost.setEntity(
			MultipartEntityBuilder.create().addTextBody(
				"datasource", datasource).addTextBody(
				"feedtype", feedType).addBinaryBody(
				"data", feedFile,
				ContentType.create("text/xml", StringPool.UTF8),
				feedFile.getName()).build());

		// Uses a client of its own for each call and closes it afterwards, so it shares no
		// connections with the HTTP manager.
		CloseableHttpClient httpClient = HttpClients.createDefault();

		try {
			CloseableHttpResponse response = httpClient.execute(httpPost);

			try {
				// The body comes back whatever the status code, so the caller learns the outcome
				// from that text.
				return EntityUtils.toString(
					response.getEntity(), StringPool.UTF8);
			}
			finally {
				response.close();
			}
		}
		finally {
			httpClient.close();
		}
	}

	public String replaceVmArgument(String value) throws NameNotFoundException {
		// Replaces each ${name} with that system property: ${app.home}/conf with app.home set to
		// /opt/app gives /opt/app/conf. An unset property fails the whole call.
		Matcher matcher = _VM_ARGUMENT.matcher(value);

		StringBuffer sb = new StringBuffer();

		while (matcher.find()) {
			String property = System.getProperty(matcher.group(1));

			if (property == null) {
				throw new NameNotFoundException(
					"System property " + matcher.group(1) + " is not set");
			}

			// quoteReplacement keeps any $ and backslashes in the property value literal.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(property));
		}

		matcher.appendTail(sb);

		return sb.toString();
	}

	public String extractBetween(
			String str, String startStr, String endStr, boolean firstMatch)
		throws NameNotFoundException {

		// For a[x]b[y] with markers [ and ], the result is x for the first match and y for the
		// last.
		int start = firstMatch ? str.indexOf(startStr) :
			str.lastIndexOf(startStr);

		if (start == -1) {
			throw new NameNotFoundException(startStr + " not found");
		}

		start += startStr.length();

		// The end marker is searched only after the start marker, so an earlier end marker does
		// not count.
		int end = str.indexOf(endStr, start);

		if (end == -1) {
			throw new NameNotFoundException(endStr + " not found");
		}

		return str.substring(start, end);
	}

	public String replaceStart(String str, Map<String, String> replaceMap) {
		// The first matching prefix in the map's iteration order wins, so with overlapping
		// prefixes the caller's map order matters; with no match the string comes back unchanged.
		for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
			if (str.startsWith(entry.getKey())) {
				return entry.getValue() +
					str.substring(entry.getKey().length());
			}
		}

		return str;
	}

	public Map<String, String> getHeadersToDisableProxy() {
		// Builds a new map on each call, so callers may change it.
		Map<String, String> headers = new LinkedHashMap<String, String>();

		headers.put("Cache-Control", "no-cache");
		headers.put("Pragma", "no-cache");

		return headers;
	}

	public void sendStatusMail(
			VelocityContext context, String from, String to, String template)
		throws Exception {

		StringWriter stringWriter = new StringWriter();

		// The template's hash in its id: another template is not taken
		// for one the engine has cached

		VelocityEngineUtil.mergeTemplate(
			_STATUS_MAIL_TEMPLATE + template.hashCode(), template, context,
			stringWriter);

		String mail = stringWriter.toString();

		// The first line is the subject and the rest is the body, as in Import done followed by a
		// newline and 12 files read. Without a newline, the whole text is the subject and the body
		// is empty.
		int pos = mail.indexOf(StringPool.NEW_LINE);

		String subject = (pos == -1) ? mail : mail.substring(0, pos);
		String body = (pos == -1) ? StringPool.BLANK : mail.substring(pos + 1);

		// trim() also drops a carriage return left before the newline; the body goes out as plain
		// text.
		MailServiceUtil.sendEmail(
			new MailMessage(
				new InternetAddress(from), new InternetAddress(to),
				subject.trim(), body, false));
	}

	public String getGroup404Page(HttpServletRequest request, Group group) {
		// Joins the portal URL, the public friendly-URL path and the group's friendly URL, then
		// appends /404.
		return PortalUtil.getPortalURL(request) +
			PortalUtil.getPathFriendlyURLPublic() + group.getFriendlyURL() +
				"/404";
	}

	public Role getOrAddRole(long companyId, String roleName, int roleType)
		throws PortalException, SystemException {

		Role role = RoleLocalServiceUtil.fetchRole(companyId, roleName);

		if (role == null) {
			// A missing role is added with the company's default user as creator and with no title
			// or description.
			role = RoleLocalServiceUtil.addRole(
				UserLocalServiceUtil.getDefaultUserId(companyId), companyId,
				roleName, null, null, roleType);
		}

		return role;
	}

	public boolean isFileModified(String folder, String fileName) {
		File file = new File(folder, fileName);

		// A missing file reports false and leaves any stored timestamp in place.
		if (!file.exists()) {
			return false;
		}

		long lastModified = file.lastModified();

		// put() returns the timestamp stored by the last call for this absolute path. The first
		// call for a file therefore reports true, a later call with the same timestamp reports
		// false, and one after a change reports true again.
		Long previous = _lastModified.put(file.getAbsolutePath(), lastModified);

		return (previous == null) || (previous.longValue() != lastModified);
	}

	public void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			// String.valueOf turns a null message into the text null.
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	public int getRoleType(
		String groupName, Pattern organizationPattern,
		Pattern communityPattern) {

		// Needs full matches and tries the patterns in this order, so a name that matches both
		// gets the organization type.
		if (organizationPattern.matcher(groupName).matches()) {
			return RoleConstants.TYPE_ORGANIZATION;
		}

		if (communityPattern.matcher(groupName).matches()) {
			return RoleConstants.TYPE_SITE;
		}

		return RoleConstants.TYPE_REGULAR;
	}

	public void copyFile(
			String sourcePath, String targetPath, String fileName,
			boolean overwrite)
		throws IOException {

		File targetFile = new File(targetPath, fileName);

		// Without overwrite an existing target is kept; with it, REPLACE_EXISTING lets the copy
		// succeed over the old file.
		if (overwrite || !targetFile.exists()) {
			Files.copy(
				new File(sourcePath, fileName).toPath(), targetFile.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * The trimmed text of the element's first child element of that name,
	 * null when there is none.
	 */
	protected String getChildText(Element element, String name) {
		// Searches only direct children, and the first match wins; whitespace-only text trims to
		// the empty string, not to null.
		for (Node node = element.getFirstChild(); node != null;
				node = node.getNextSibling()) {

			if ((node instanceof Element) && name.equals(node.getNodeName())) {
				return node.getTextContent().trim();
			}
		}

		return null;
	}

	/**
	 * Seventeen characters long, which the archive pattern uses as its digit count.
	 */
	private static final String _ARCHIVE_DATE = "yyyyMMddHHmmssSSS";

	private static final String _GSA_FEED_TEMPLATE = "templates/gsa_feed.vm";

	private static final String _STATUS_MAIL_TEMPLATE = "status_mail_";

	/**
	 * Matches ${ followed by one or more characters other than } and then a closing brace; ${} is
	 * left as it is.
	 */
	private static final Pattern _VM_ARGUMENT = Pattern.compile(
		"\\$\\{([^}]+)\\}");

	private String _beanIdentifier;
	/**
	 * Keyed by absolute path, with one entry for each file ever checked; concurrent, so calls from
	 * several threads can update it.
	 */
	private final Map<String, Long> _lastModified =
		new ConcurrentHashMap<String, Long>();

}
