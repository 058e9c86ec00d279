package com.bosch.commons.example;

import com.liferay.portal.kernel.util.StreamUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.BodyPart;
import javax.mail.internet.ContentDisposition;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Stand-in for the search appliance's feed server (GSA), which cannot be had here. It takes feeds
 * posted as multipart/form-data to /xmlfeed on 127.0.0.1, port from the system property
 * bosch.gsa.port (default 0: a free one), keeps the fields of each (datasource, feedtype, data;
 * see getFeeds), each read in the charset that its part names (UTF-8 when none), and answers
 * "Success" as the appliance does. A post that is no multipart form or lacks one of the three
 * fields is not kept and gets 400 with "Error - " and the reason (plain text, as the appliance
 * words its errors).
 */
public class GsaFeedServer {

	public static GsaFeedServer start() throws IOException {
		return new GsaFeedServer();
	}

	/**
	 * The server's host:port, to give as a proxy too: it answers requests for any host.
	 */
	public String getAddress() {
		return "127.0.0.1:" + _httpServer.getAddress().getPort();
	}

	public List<Map<String, String>> getFeeds() {
		return _feeds;
	}

	public String getUrl() {
		return "http://" + getAddress() + "/xmlfeed";
	}

	public void stop() {
		_httpServer.stop(0);
	}

	private GsaFeedServer() throws IOException {
		_httpServer = HttpServer.create(
			new InetSocketAddress(
				"127.0.0.1", Integer.getInteger("bosch.gsa.port", 0)),
			0);

		_httpServer.createContext("/xmlfeed", new HttpHandler() {

			public void handle(HttpExchange httpExchange) throws IOException {
				String answer = receive(httpExchange);

				byte[] bytes = answer.getBytes("UTF-8");

				httpExchange.getResponseHeaders().set(
					"Content-Type", "text/plain; charset=UTF-8");
				httpExchange.sendResponseHeaders(
					answer.equals("Success") ? 200 : 400, bytes.length);

				OutputStream outputStream = httpExchange.getResponseBody();

				outputStream.write(bytes);
				outputStream.close();
			}

		});

		_httpServer.start();
	}

	private String receive(HttpExchange httpExchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();

		StreamUtil.transfer(httpExchange.getRequestBody(), body);

		Map<String, String> feed = new HashMap<String, String>();

		try {
			MimeMultipart multipart = new MimeMultipart(
				new ByteArrayDataSource(
					body.toByteArray(),
					httpExchange.getRequestHeaders().getFirst(
						"Content-Type")));

			for (int i = 0; i < multipart.getCount(); i++) {
				BodyPart part = multipart.getBodyPart(i);

				ByteArrayOutputStream value = new ByteArrayOutputStream();

				StreamUtil.transfer(part.getInputStream(), value);

				String charset = new ContentType(
					part.getContentType()).getParameter("charset");

				feed.put(
					new ContentDisposition(
						part.getHeader("Content-Disposition")[0]).getParameter(
							"name"),
					value.toString((charset == null) ? "UTF-8" : charset));
			}
		}
		catch (Exception e) {
			return "Error - not a multipart/form-data feed";
		}

		for (String field : new String[] {"datasource", "feedtype", "data"}) {
			if (!feed.containsKey(field)) {
				return "Error - no " + field + " in the feed";
			}
		}

		_feeds.add(feed);

		return "Success";
	}

	private final List<Map<String, String>> _feeds =
		new CopyOnWriteArrayList<Map<String, String>>();
	private final HttpServer _httpServer;

}
