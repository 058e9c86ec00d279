/*
 * Builds a GET, or a UTF-8 form POST when form parameters are given, and applies the stored
 * timeouts and an optional proxy. It adds the caller's headers and, on request, conditional
 * headers from an earlier answer, then sends the request through one of two lazily built clients
 * that share one connection pool. The caller's responseHeaders map works both ways: execute()
 * reads Last-Modified and ETag from it, then writes the new answer's headers into it.
 * doRequestAsString() reads and closes the answer; doRequestAsInputStream() hands back the open
 * stream, which the caller has to close to return the connection to the pool.
 */
package com.bosch.commons.service.impl;

import com.bosch.commons.model.BCConfig;
import com.bosch.commons.service.BCConfigLocalService;
import com.bosch.commons.service.HttpManagerLocalService;
import com.liferay.portal.kernel.util.Validator;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.cache.CacheConfig;
import org.apache.http.impl.client.cache.CachingHttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Sends HTTP requests with Apache HttpClient. The timeouts come from the stored configuration
 * at each request; the cache's settings when the cache is made, at the first request with the
 * cache after the start or after cleanCache(). It keeps no cookies: the callers share it, so a
 * request carries just the headers it is given.
 */
public class HttpManagerLocalServiceImpl implements HttpManagerLocalService {

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public synchronized void cleanCache() {
		// The next request with the cache builds a new caching client with the current settings;
		// what the old client cached is no longer used.
		_cachingHttpClient = null;
	}

	public InputStream doRequestAsInputStream(
			String url, String proxy, boolean withCache,
			Map<String, String> requestHeaders,
			Map<String, String> responseHeaders, boolean onlyIfModified)
		throws IOException {

		// Passes no form parameters, so execute() sends a GET.
		return doRequestAsInputStream(
			url, proxy, withCache, requestHeaders, responseHeaders,
			onlyIfModified, null);
	}

	public InputStream doRequestAsInputStream(
			String url, String proxy, boolean withCache,
			Map<String, String> requestHeaders,
			Map<String, String> responseHeaders, boolean onlyIfModified,
			Map<String, String[]> formParams)
		throws IOException {

		CloseableHttpResponse response = execute(
			url, proxy, withCache, requestHeaders, responseHeaders,
			onlyIfModified, formParams);

		if (response == null) {
			return null;
		}

		// The stream stays tied to the pooled connection until it is read to the end or closed.
		return response.getEntity().getContent();
	}

	public String doRequestAsString(
			String url, String proxy, boolean withCache,
			Map<String, String> requestHeaders,
			Map<String, String> responseHeaders, boolean onlyIfModified)
		throws IOException {

		return doRequestAsString(
			url, proxy, withCache, requestHeaders, responseHeaders,
			onlyIfModified, null);
	}

	public String doRequestAsString(
			String url, String proxy, boolean withCache,
			Map<String, String> requestHeaders,
			Map<String, String> responseHeaders, boolean onlyIfModified,
			Map<String, String[]> formParams)
		throws IOException {

		CloseableHttpResponse response = execute(
			url, proxy, withCache, requestHeaders, responseHeaders,
			onlyIfModified, formParams);

		if (response == null) {
			return null;
		}

		try {
			HttpEntity entity = response.getEntity();

			// A type of text/html; charset=ISO-8859-1 decodes as ISO-8859-1, while
			// application/json with no charset, or a missing Content-Type, decodes as UTF-8.
			ContentType contentType = ContentType.get(entity);

			Charset charset = null;

			if (contentType != null) {
				charset = contentType.getCharset();
			}

			if (charset == null) {
				charset = Consts.UTF_8;
			}

			return new String(EntityUtils.toByteArray(entity), charset);
		}
		finally {
			response.close();
		}
	}

	public Map<String, String> getRequestHeaders(
		HttpServletRequest request, Map<String, String> configuredHeaders) {

		Map<String, String> requestHeaders =
			new LinkedHashMap<String, String>();

		for (Map.Entry<String, String> entry : configuredHeaders.entrySet()) {
			// The incoming request's header wins over the configured default. If Accept-Language
			// en is configured and de is sent, the result is de; if nothing is sent, it is en; an
			// empty default with nothing sent leaves the header out.
			String value = request.getHeader(entry.getKey());

			if (value == null) {
				value = entry.getValue();
			}

			if (Validator.isNotNull(value)) {
				requestHeaders.put(entry.getKey(), value);
			}
		}

		return requestHeaders;
	}

	public void setResponseHeaders(
		HttpServletResponse response, Map<String, String> backendHeaders,
		Map<String, String> configuredHeaders) {

		// Backend header names may differ in case from the configured ones, so the lookup ignores
		// case; the name written is the configured one.
		backendHeaders = caseInsensitive(backendHeaders);

		for (Map.Entry<String, String> entry : configuredHeaders.entrySet()) {
			String value = backendHeaders.get(entry.getKey());

			if (value == null) {
				value = entry.getValue();
			}

			if (Validator.isNotNull(value)) {
				response.setHeader(entry.getKey(), value);
			}
		}
	}

	public void setBCConfigLocalService(
		BCConfigLocalService bcConfigLocalService) {

		_bcConfigLocalService = bcConfigLocalService;
	}

	protected Map<String, String> caseInsensitive(Map<String, String> headers) {
		Map<String, String> caseInsensitiveHeaders =
			new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

		// Names that differ only in case collapse into one entry, which keeps the value put last.
		caseInsensitiveHeaders.putAll(headers);

		return caseInsensitiveHeaders;
	}

	/**
	 * Sends the request and fills responseHeaders with the answer's headers.
	 *
	 * @return the answer, or <code>null</code> when it has no body (304 Not Modified among
	 *         others)
	 */
	protected CloseableHttpResponse execute(
			String url, String proxy, boolean withCache,
			Map<String, String> requestHeaders,
			Map<String, String> responseHeaders, boolean onlyIfModified,
			Map<String, String[]> formParams)
		throws IOException {

		HttpRequestBase request = null;

		if (formParams == null) {
			request = new HttpGet(url);
		}
		else {
			// Each value of a parameter becomes its own pair, so q with values a and b is sent as
			// q=a&q=b.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			for (Map.Entry<String, String[]> entry : formParams.entrySet()) {
				for (String value : entry.getValue()) {
					nameValuePairs.add(
						new BasicNameValuePair(entry.getKey(), value));
				}
			}

			HttpPost httpPost = new HttpPost(url);

			httpPost.setEntity(
				new UrlEncodedFormEntity(nameValuePairs, Consts.UTF_8));

			request = httpPost;
		}

		// Read on every request so that changed timeouts apply at once; the row must exist (see
		// setupConfig()) or the getters below fail.
		BCConfig bcConfig = _bcConfigLocalService.getConfig();

		RequestConfig.Builder builder = RequestConfig.custom();

		builder.setConnectTimeout(bcConfig.getHcConnectionTimeout());
		builder.setSocketTimeout(bcConfig.getHcSocketTimeout());

		if (Validator.isNotNull(proxy)) {
			builder.setProxy(HttpHost.create(proxy));
		}

		request.setConfig(builder.build());

		for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
			// addHeader() lets two values of one name both go out; the conditional headers below
			// use setHeader() and replace any caller-given ones.
			request.addHeader(entry.getKey(), entry.getValue());
		}

		if (onlyIfModified) {
			// Reads the headers the previous call left in responseHeaders: a stored ETag is sent
			// as If-None-Match, and an answer of 304 without a body then returns null.
			Map<String, String> previousHeaders = caseInsensitive(
				responseHeaders);

			String lastModified = previousHeaders.get(HttpHeaders.LAST_MODIFIED);

			if (lastModified != null) {
				request.setHeader(HttpHeaders.IF_MODIFIED_SINCE, lastModified);
			}

			String eTag = previousHeaders.get(HttpHeaders.ETAG);

			if (eTag != null) {
				request.setHeader(HttpHeaders.IF_NONE_MATCH, eTag);
			}
		}

		CloseableHttpResponse response = getHttpClient(withCache).execute(
			request);

		for (Header header : response.getAllHeaders()) {
			// put() overwrites, so of a repeated header only the last value stays, and entries
			// from an earlier call remain unless they are overwritten.
			responseHeaders.put(header.getName(), header.getValue());
		}

		// Closing here returns the connection, since no caller receives this response to close it.
		if (response.getEntity() == null) {
			response.close();

			return null;
		}

		return response;
	}

	/**
	 * synchronized so that each client is built only once; both use the shared pool, and
	 * connectionManagerShared stops a client's close from shutting the pool down.
	 */
	protected synchronized CloseableHttpClient getHttpClient(
		boolean withCache) {

		if (!withCache) {
			if (_httpClient == null) {
				_httpClient = HttpClients.custom().setConnectionManager(
					_connectionManager
				).setConnectionManagerShared(
					true
				).disableCookieManagement(
				).build();
			}

			return _httpClient;
		}

		if (_cachingHttpClient == null) {
			// Cache settings are read only when the client is built; later changes take effect
			// after cleanCache().
			BCConfig bcConfig = _bcConfigLocalService.getConfig();

			CacheConfig cacheConfig = CacheConfig.custom(
			).setHeuristicCachingEnabled(
				bcConfig.isCacheHeuristicEnabled()
			).setMaxCacheEntries(
				bcConfig.getCacheMaxEntries()
			).setMaxObjectSize(
				bcConfig.getCacheMaxObjectSize()
			).build();

			_cachingHttpClient = CachingHttpClients.custom(
			).setCacheConfig(
				cacheConfig
			).setConnectionManager(
				_connectionManager
			).setConnectionManagerShared(
				true
			).disableCookieManagement(
			).build();
		}

		return _cachingHttpClient;
	}

	private BCConfigLocalService _bcConfigLocalService;
	private String _beanIdentifier;
	private CloseableHttpClient _cachingHttpClient;
	/**
	 * One pool with the manager's default limits, shared by both clients, so cached and uncached
	 * requests compete for the same connections.
	 */
	private final PoolingHttpClientConnectionManager _connectionManager =
		new PoolingHttpClientConnectionManager();
	private CloseableHttpClient _httpClient;

}
