/*
 * Exercises the static helpers of `BoschLocalServiceUtil` against a test portal set up once by
 * `PortalExample` and against files in a per-test temporary folder. The helpers cover archiving,
 * copying and change-checking of files, string extraction and replacement, locale and role-type
 * mapping, reading config XML with defaults, portal users and roles, and 404 page URLs. They also
 * cover writing a GSA feed file and sending it to a local `GsaFeedServer`, directly and through it
 * as a proxy, and rendering a status mail into a folder named by a system property. The private
 * `parse`, `read`, `text` and `write` helpers are shared by the tests.
 */
package com.bosch.commons.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bosch.commons.example.GsaFeedServer;
import com.bosch.commons.example.PortalExample;
import com.bosch.commons.example.StandIns;
import com.liferay.portal.kernel.util.UnicodeProperties;
import com.liferay.portal.kernel.velocity.VelocityContext;
import com.liferay.portal.kernel.velocity.VelocityEngineUtil;
import com.liferay.portal.model.Group;
import com.liferay.portal.model.Role;
import com.liferay.portal.model.RoleConstants;
import com.liferay.portal.model.User;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.naming.NameNotFoundException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class BoschLocalServiceTest {

	/**
	 * The company that `PortalExample` sets up, used for the user and role lookups.
	 */
	private static final long COMPANY_ID = PortalExample.COMPANY_ID;

	@BeforeClass
	public static void setUp() {
		PortalExample.setUp();
	}

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so the file tests
	 * do not see each other's files.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void testArchiveFileKeepsNewestCopies() throws Exception {
		File dir = tmp.newFolder();

		// Two older copies with 17-digit stamps and an unrelated file. Archiving with a limit of 2
		// must drop only the year-2000 copy, keep the 2001 copy and the new one, and leave
		// `other.txt` alone.
		write(new File(dir, "log.20000101000000000.txt"), "old");
		write(new File(dir, "log.20010101000000000.txt"), "newer");
		write(new File(dir, "other.txt"), "other");

		File copy = BoschLocalServiceUtil.archiveFile(
			write(tmp.newFile("log.txt"), "now"), dir, 2);

		// The copy is named base name, 17-digit stamp, extension. Because its stamp is the current
		// time, it sorts between the 2001 copy and `other.txt`.
		assertTrue(copy.getName().matches("log\\.\\d{17}\\.txt"));
		assertEquals("now", read(copy));

		String[] names = dir.list();

		Arrays.sort(names);
		assertEquals(
			Arrays.asList(
				"log.20010101000000000.txt", copy.getName(), "other.txt"),
			Arrays.asList(names));
	}

	@Test
	public void testCopyFileReplacesOnlyWhenOverwrite() throws Exception {
		File source = tmp.newFolder();
		File target = tmp.newFolder();

		write(new File(source, "a.txt"), "one");
		// The first copy creates the target. The second, without overwrite, must leave "one" in
		// place even though the source now holds "two". Only the overwrite call replaces it.
		BoschLocalServiceUtil.copyFile(source.getPath(), target.getPath(), "a.txt", false);
		write(new File(source, "a.txt"), "two");
		BoschLocalServiceUtil.copyFile(source.getPath(), target.getPath(), "a.txt", false);
		assertEquals("one", read(new File(target, "a.txt")));
		BoschLocalServiceUtil.copyFile(source.getPath(), target.getPath(), "a.txt", true);
		assertEquals("two", read(new File(target, "a.txt")));
	}

	@Test
	public void testIsFileModified() throws Exception {
		File file = write(tmp.newFile(), "x");
		String folder = file.getParent();

		// The first check reports a change, and an unchanged file then reports none.
		assertTrue(BoschLocalServiceUtil.isFileModified(folder, file.getName()));
		assertFalse(BoschLocalServiceUtil.isFileModified(folder, file.getName()));
		// Setting the time back a minute also counts as a change, so any differing timestamp is
		// reported, not only a newer one. A file that does not exist reports false.
		file.setLastModified(file.lastModified() - 60000);
		assertTrue(BoschLocalServiceUtil.isFileModified(folder, file.getName()));
		assertFalse(BoschLocalServiceUtil.isFileModified(folder, "missing.txt"));
	}

	@Test
	public void testStringJobs() throws Exception {
		String str = "[a]x[b]";

		// As asserted, the true flag takes the text after the first occurrence of the start marker
		// and false takes it after the last: with "[", true gives "a" and false gives "b".
		assertEquals("b", BoschLocalServiceUtil.extractBetween(str, "x[", "]", true));
		assertEquals("a", BoschLocalServiceUtil.extractBetween(str, "[", "]", true));
		assertEquals("b", BoschLocalServiceUtil.extractBetween(str, "[", "]", false));

		Map<String, String> map = Collections.singletonMap("/old", "/new");

		// Only a key at the very start is replaced, so "/x/old" stays as it is.
		assertEquals("/new/page", BoschLocalServiceUtil.replaceStart("/old/page", map));
		assertEquals("/x/old", BoschLocalServiceUtil.replaceStart("/x/old", map));

		// The property value holds "$1" and must come back literally, so the value is not read as
		// a regex group reference.
		System.setProperty("bosch.test.home", "/opt/$1");
		assertEquals(
			"/opt/$1/conf",
			BoschLocalServiceUtil.replaceVmArgument("${bosch.test.home}/conf"));
	}

	@Test
	public void testLocaleRoleTypeAndHeaders() {
		// Both "_" and "-" separate language and country, and a bare language gives a
		// language-only locale.
		assertEquals(Locale.GERMANY, BoschLocalServiceUtil.getFullLocale("de_DE"));
		assertEquals(Locale.GERMANY, BoschLocalServiceUtil.getFullLocale("de-DE"));
		assertEquals(Locale.GERMAN, BoschLocalServiceUtil.getFullLocale("de"));

		// Names matching the organization pattern map to organization roles, names matching the
		// community pattern to site roles, and all others to regular roles.
		Pattern organization = Pattern.compile("ORG-.*");
		Pattern community = Pattern.compile("COM-.*");

		assertEquals(
			RoleConstants.TYPE_ORGANIZATION,
			BoschLocalServiceUtil.getRoleType("ORG-1", organization, community));
		assertEquals(
			RoleConstants.TYPE_SITE,
			BoschLocalServiceUtil.getRoleType("COM-1", organization, community));
		assertEquals(
			RoleConstants.TYPE_REGULAR,
			BoschLocalServiceUtil.getRoleType("Staff", organization, community));

		Map<String, String> headers =
			BoschLocalServiceUtil.getHeadersToDisableProxy();

		assertEquals("no-cache", headers.get("Cache-Control"));
		assertEquals("no-cache", headers.get("Pragma"));
	}

	@Test
	public void testConfigXmlAndValues() throws Exception {
		// A DTD beside the file, named by a relative path

		write(new File(tmp.getRoot(), "config.dtd"), "<!ENTITY site 'site'>");

		File file = write(
			tmp.newFile(),
			"<!DOCTYPE config SYSTEM 'config.dtd'>" +
				"<config><site><name>&site;</name><empty/><list>a=1; b = 2;</list>" +
				"</site><default><name>default</name><empty>e</empty>" +
					"<only>o</only></default></config>");

		String xml = BoschLocalServiceUtil.getBoschConfigXml(
			file.toURI().toURL());

		Document document = parse(
			new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		Element site = (Element)document.getElementsByTagName("site").item(0);
		Element defaults = (Element)document.getElementsByTagName(
			"default").item(0);

		// A value present in the site element wins. "only" exists only in the defaults and falls
		// back to them.
		assertEquals(
			"site",
			BoschLocalServiceUtil.getConfigValue(site, defaults, "name", true));
		assertEquals(
			"o",
			BoschLocalServiceUtil.getConfigValue(site, defaults, "only", false));
		// The empty site element yields "" when the flag is false, and with true the empty value
		// falls back to the defaults' "e".
		assertEquals(
			"",
			BoschLocalServiceUtil.getConfigValue(
				site, defaults, "empty", false));
		assertEquals(
			"e",
			BoschLocalServiceUtil.getConfigValue(site, defaults, "empty", true));

		// "a=1; b = 2;" is split on ";" and "=" with spaces trimmed, giving two entries. The
		// trailing empty piece after the last ";" adds none.
		UnicodeProperties properties =
			BoschLocalServiceUtil.getConfigValueProperties(
				site, defaults, "list", ";", "=", false);

		assertEquals(2, properties.size());
		assertEquals("2", properties.getProperty("b"));
	}

	@Test
	public void testErrorPaths() throws Exception {
		// A start marker that is absent, an end marker that is absent, an unset property and a
		// name found in neither element each raise `NameNotFoundException`.
		assertThrows(
			NameNotFoundException.class,
			() -> BoschLocalServiceUtil.extractBetween("[a", "(", "]", true));
		assertThrows(
			NameNotFoundException.class,
			() -> BoschLocalServiceUtil.extractBetween("[a", "[", "]", false));
		assertThrows(
			NameNotFoundException.class,
			() -> BoschLocalServiceUtil.replaceVmArgument("${bosch.unset}"));

		Element empty = parse(
			new ByteArrayInputStream("<c/>".getBytes())).getDocumentElement();

		assertThrows(
			NameNotFoundException.class,
			() -> BoschLocalServiceUtil.getConfigValue(empty, empty, "x", true));

		// A true condition returns quietly even with a null message. A false one throws
		// `IllegalArgumentException` whose message is the object's string form, here "42".
		BoschLocalServiceUtil.checkArgument(true, null);

		Exception e = assertThrows(
			IllegalArgumentException.class,
			() -> BoschLocalServiceUtil.checkArgument(false, 42));

		assertEquals("42", e.getMessage());

		// The unclosed root element makes the XML malformed, and the parse error reaches the
		// caller as a `SAXException`.
		URL url = write(tmp.newFile(), "<config>").toURI().toURL();

		assertThrows(
			SAXException.class,
			() -> BoschLocalServiceUtil.getBoschConfigXml(url));
	}

	@Test
	public void testPortalUsersAndRoles() throws Exception {
		// `PortalExample` sets up the company's default admin with the screen name "test".
		User admin = BoschLocalServiceUtil.getCompanyDefaultAdmin(COMPANY_ID);

		assertEquals("test", admin.getScreenName());

		MockHttpServletRequest request = new MockHttpServletRequest();

		// Without a remote user the request maps to the default user. Setting the admin's ID as
		// the remote user maps it to the admin.
		assertTrue(BoschLocalServiceUtil.getUser(request).isDefaultUser());
		request.setRemoteUser(String.valueOf(admin.getUserId()));
		assertEquals(admin, BoschLocalServiceUtil.getUser(request));

		// A second call with the same name and type returns the stored role instead of adding
		// another.
		Role role = BoschLocalServiceUtil.getOrAddRole(
			COMPANY_ID, "Editor", RoleConstants.TYPE_SITE);

		assertEquals(RoleConstants.TYPE_SITE, role.getType());
		assertEquals(
			role,
			BoschLocalServiceUtil.getOrAddRole(
				COMPANY_ID, "Editor", RoleConstants.TYPE_SITE));
	}

	@Test
	public void testGroup404Page() {
		MockHttpServletRequest request = new MockHttpServletRequest();

		// The mock request defaults to http and localhost, so the expected URL is scheme, host,
		// port, then "/web", the group's friendly URL and "/404".
		request.setServerPort(8080);

		assertEquals(
			"http://localhost:8080/web/guest/404",
			BoschLocalServiceUtil.getGroup404Page(
				request,
				StandIns.model(Group.class, "getFriendlyURL", "/guest")));
	}

	@Test
	public void testGsaFeedFileIsCreatedAndSent() throws Exception {
		// The record holds "&" in the URL, non-ASCII letters and a CDATA end marker in the
		// content. The assertions below check that each comes back unchanged after XML parsing.
		VelocityContext context = VelocityEngineUtil.getEmptyContext();

		context.put("datasource", "docs");
		context.put("feedtype", "full");
		Map<String, String> record = new HashMap<>();

		record.put("url", "http://host/?a=1&b=2");
		record.put("mimetype", "text/plain");
		record.put("content", "Grüße <![CDATA[x]]> end");
		context.put("records", Arrays.asList(record));

		File file = tmp.newFile();

		BoschLocalServiceUtil.createGsaFeedFile(context, file);

		// The DOCTYPE names no DTD file to load

		Document document = parse(new FileInputStream(file));

		assertEquals("docs", text(document, "datasource"));
		assertEquals("Grüße <![CDATA[x]]> end", text(document, "content"));
		assertEquals(
			"http://host/?a=1&b=2",
			((Element)document.getElementsByTagName("record").item(
				0)).getAttribute("url"));

		GsaFeedServer server = GsaFeedServer.start();

		try {
			assertEquals(
				"Success",
				BoschLocalServiceUtil.sendGsaFeedFile(
					file, "docs", "full", server.getUrl(), null));

			// Through the server as proxy: it answers for any host

			assertEquals(
				"Success",
				BoschLocalServiceUtil.sendGsaFeedFile(
					file, "docs", "incremental", "http://gsa.invalid/xmlfeed",
					server.getAddress()));
			// The first upload's data field must equal the file's text, and the second upload must
			// carry the incremental feed type.
			assertEquals(read(file), server.getFeeds().get(0).get("data"));
			assertEquals("incremental", server.getFeeds().get(1).get("feedtype"));
		}
		finally {
			// Stopped in `finally` so that a failed assertion does not leave the server running.
			server.stop();
		}
	}

	@Test
	public void testStatusMailIsSent() throws Exception {
		File folder = tmp.newFolder();

		// The property names the folder the mail is written to. It is set for the whole JVM and
		// stays set after this test.
		System.setProperty("bosch.mail.dir", folder.getPath());

		VelocityContext context = VelocityEngineUtil.getEmptyContext();

		context.put("job", "import");
		// As asserted, the template's first line becomes the subject after Velocity fills in
		// `$job`, and the rest ends up in the body.
		BoschLocalServiceUtil.sendStatusMail(
			context, "portal@example.com", "admin@example.com",
			"Status: $job\n$job done.");

		// The folder is new for this test, so its only file is this mail.
		String mail = read(folder.listFiles()[0]);

		assertTrue(mail, mail.contains("Subject: Status: import"));
		assertTrue(mail, mail.contains("To: admin@example.com"));
		assertTrue(mail, mail.contains("import done."));
	}

	/**
	 * External DTD loading is turned off so that documents with a DOCTYPE parse even when the
	 * named DTD file is absent.
	 */
	private static Document parse(InputStream inputStream) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		factory.setFeature(
			"http://apache.org/xml/features/nonvalidating/load-external-dtd",
			false);

		return factory.newDocumentBuilder().parse(inputStream);
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static String text(Document document, String tagName) {
		// Returns the text of the first element with that tag, and fails with a
		// `NullPointerException` if there is none.
		return document.getElementsByTagName(tagName).item(0).getTextContent();
	}

	/**
	 * Writes UTF-8 and returns the file so that calls can be nested.
	 */
	private static File write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));

		return file;
	}

}
