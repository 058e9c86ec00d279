/*
 * Tests `HttpManagerLocalServiceUtil` against two in-process HTTP servers on loopback ports chosen
 * by the system. One is a backend that echoes the method and the form-decoded body; the other is a
 * proxy that forwards absolute request URLs. The backend's handler stores a hit count and the last
 * request's headers in static fields, which each test reads right after its call, so the tests
 * assume requests run one at a time. The last test covers copying headers between servlet requests
 * and responses and the configured header maps.
 */
package com.bosch.commons.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.bosch.commons.example.PortalExample;
import com.liferay.portal.kernel.util.StreamUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class HttpManagerLocalServiceTest {

	@BeforeClass
	public static void setUp() throws IOException {
		PortalExample.setUp();

		// Answers "<method> <decoded form>", in ISO-8859-1 to a GET and in UTF-8 without a
		// charset to a POST, cacheable, with an ETag and a cookie; 304 to If-None-Match

		_server = start(
			exchange -> {
				// Each request that reaches the backend is counted. The cache test uses this to
				// see which calls bypassed the cache.
				_hits++;
				_requestHeaders = exchange.getRequestHeaders();

				// A form body such as "a=1&a=2&b=%C3%BC" decodes to "a=1&a=2&b=ü". A GET sends no
				// body, so its text is "GET ".
				String text = exchange.getRequestMethod() + " " +
					URLDecoder.decode(read(exchange.getRequestBody()), "UTF-8");
				boolean get = text.equals("GET ");

				Headers headers = exchange.getResponseHeaders();

				headers.add("Cache-Control", "max-age=60");
				headers.add("ETag", "\"1\"");
				headers.add("Set-Cookie", "SESSION=1");
				headers.add(
					"Content-Type",
					get ? "text/plain; charset=ISO-8859-1" : "text/plain");

				if (_requestHeaders.containsKey("If-None-Match")) {
					send(exchange, 304, null);
				}
				else {
					send(
						exchange, 200,
						(text + "é").getBytes(get ? "ISO-8859-1" : "UTF-8"));
				}
			});

		// Forwards the request line's absolute URL

		_proxy = start(
			exchange -> {
				// A client going through a proxy puts the absolute URL in the request line, so the
				// URI here is the backend's full URL. `NO_PROXY` keeps the forwarded call from
				// going through any configured proxy.
				URLConnection connection =
					exchange.getRequestURI().toURL().openConnection(
						Proxy.NO_PROXY);

				exchange.getResponseHeaders().add(
					"Content-Type", connection.getContentType());
				exchange.getResponseHeaders().add("Via", "test-proxy");

				// The body is read and re-encoded as ISO-8859-1, which maps each byte to one
				// character, so the backend's bytes pass through unchanged.
				send(
					exchange, 200,
					read(connection.getInputStream()).getBytes("ISO-8859-1"));
			});

		// Built from the port the backend was actually bound to.
		_url = "http://127.0.0.1:" + _server.getAddress().getPort() + "/";
	}

	@AfterClass
	public static void tearDown() {
		// `stop(0)` shuts the servers down without waiting for open exchanges.
		_server.stop(0);
		_proxy.stop(0);
	}

	@Test
	public void testGetSendsAndReceivesHeaders() throws Exception {
		Map<String, String> responseHeaders = map();

		// The backend sends "é" in ISO-8859-1 and declares that charset, so getting "GET é" shows
		// the response was decoded by its declared charset.
		assertEquals(
			"GET é",
			HttpManagerLocalServiceUtil.doRequestAsString(
				_url, null, false, map("X-Test", "sent"), responseHeaders,
				false));
		assertEquals("sent", _requestHeaders.getFirst("X-Test"));
		// The JDK server normalises header names to an initial capital, so the ETag arrives keyed
		// as "Etag".
		assertEquals("\"1\"", responseHeaders.get("Etag"));

		// The answer's cookie is not sent on with the next caller's request

		HttpManagerLocalServiceUtil.doRequestAsString(
			_url, null, false, map(), map(), false);

		assertNull(_requestHeaders.getFirst("Cookie"));
	}

	@Test
	public void testFormPostWithRepeatedField() throws Exception {
		Map<String, String[]> formParams =
			new LinkedHashMap<String, String[]>();

		// The `LinkedHashMap` keeps "a" before "b", and both values of "a" are sent as repeated
		// fields. The reply is UTF-8 without a charset, and the expected "üé" shows it is read as
		// UTF-8.
		formParams.put("a", new String[] {"1", "2"});
		formParams.put("b", new String[] {"ü"});

		assertEquals(
			"POST a=1&a=2&b=üé",
			HttpManagerLocalServiceUtil.doRequestAsString(
				_url, "", false, map(), map(), false, formParams));
	}

	@Test
	public void testCachedGetReachesServerOnlyAfterCleanCache()
		throws Exception {

		// The backend allows caching for 60 seconds. Two cached GETs must reach it once, and after
		// `cleanCache` the next GET reaches it again. Each stream is closed so the connection is
		// released.
		int hits = _hits;

		for (int i = 0; i < 2; i++) {
			HttpManagerLocalServiceUtil.doRequestAsInputStream(
				_url + "cached", null, true, map(), map(), false).close();
		}

		assertEquals(hits + 1, _hits);

		HttpManagerLocalServiceUtil.cleanCache();

		HttpManagerLocalServiceUtil.doRequestAsInputStream(
			_url + "cached", null, true, map(), map(), false).close();

		assertEquals(hits + 2, _hits);
	}

	@Test
	public void testOnlyIfModifiedGivesNullOn304() throws Exception {
		// With the last flag true, the ETag and Last-Modified values in the header map are sent as
		// If-None-Match and If-Modified-Since. The backend then answers 304, which yields null.
		assertNull(
			HttpManagerLocalServiceUtil.doRequestAsString(
				_url, null, false, map(),
				map("ETag", "\"1\"", "Last-Modified", "then"), true));
		assertEquals("\"1\"", _requestHeaders.getFirst("If-None-Match"));
		assertEquals("then", _requestHeaders.getFirst("If-Modified-Since"));
	}

	@Test
	public void testRequestThroughProxy() throws Exception {
		Map<String, String> responseHeaders = map();

		// The proxy is given as "host:port". Its Via header in the response shows the call went
		// through it, and the body still decodes to "GET é".
		assertEquals(
			"GET é",
			HttpManagerLocalServiceUtil.doRequestAsString(
				_url, "127.0.0.1:" + _proxy.getAddress().getPort(), false,
				map(), responseHeaders, false));
		assertEquals("test-proxy", responseHeaders.get("Via"));
	}

	@Test
	public void testHeadersPassedOnFromRequestAndBackend() {
		MockHttpServletRequest request = new MockHttpServletRequest();

		request.addHeader("A", "request");

		// A header present in the servlet request overrides the configured value ("A"), a
		// configured value fills in a header the request lacks ("B"), and a configured empty value
		// is dropped ("C").
		Map<String, String> configuredHeaders = map(
			"A", "configured", "B", "configured", "C", "");

		assertEquals(
			map("A", "request", "B", "configured"),
			HttpManagerLocalServiceUtil.getRequestHeaders(
				request, configuredHeaders));

		MockHttpServletResponse response = new MockHttpServletResponse();

		HttpManagerLocalServiceUtil.setResponseHeaders(
			response, map("a", "backend"), configuredHeaders);

		// The backend's lowercase "a" is found under "A" because the mock response matches header
		// names without regard to case.
		assertEquals("backend", response.getHeader("A"));
		assertEquals("configured", response.getHeader("B"));
		assertFalse(response.containsHeader("C"));
	}

	@Test
	public void testUnreachableAddressFails() throws Exception {
		// Binding to port 0 and closing again yields a port on which nothing listens, so the
		// connection is refused and surfaces as an `IOException`.
		ServerSocket serverSocket = new ServerSocket(0);

		serverSocket.close();

		try {
			HttpManagerLocalServiceUtil.doRequestAsString(
				"http://127.0.0.1:" + serverSocket.getLocalPort() + "/", null,
				false, map(), map(), false);

			fail();
		}
		catch (IOException ioe) {
		}
	}

	/**
	 * Takes alternating keys and values into an insertion-ordered map. An odd count throws on the
	 * last key.
	 */
	private static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();

		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}

		return map;
	}

	private static String read(InputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		StreamUtil.transfer(inputStream, outputStream);

		// ISO-8859-1 turns each byte into exactly one character, so no byte is lost or altered.
		return outputStream.toString("ISO-8859-1");
	}

	private static void send(HttpExchange exchange, int status, byte[] bytes)
		throws IOException {

		// With the JDK server, a length of -1 means no response body, which the 304 reply needs.
		exchange.sendResponseHeaders(status, (bytes == null) ? -1 : bytes.length);

		if (bytes != null) {
			exchange.getResponseBody().write(bytes);
		}

		exchange.close();
	}

	private static HttpServer start(HttpHandler handler) throws IOException {
		// Binds to loopback on a port chosen by the system. A backlog of 0 leaves the queue length
		// to the system default.
		HttpServer server = HttpServer.create(
			new InetSocketAddress("127.0.0.1", 0), 0);

		server.createContext("/", handler);
		server.start();

		return server;
	}

	/**
	 * `volatile` because the handlers write these on server threads while the tests read them on
	 * the test thread.
	 */
	private static volatile int _hits;
	private static HttpServer _proxy;
	private static volatile Headers _requestHeaders;
	private static HttpServer _server;
	private static String _url;

}
