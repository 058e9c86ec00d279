/*
 * Implements HttpManagerLocalService by dispatching every call through a ClassLoaderProxy to the
 * service object that lives in the portlet's class loader. The constructor builds one MethodKey
 * per interface method from the proxied class name and its exact parameter types. Each method
 * pairs its key with the arguments in a MethodHandler, invokes it on the proxy, and converts the
 * result back through ClpSerializer. Exceptions crossing the proxy are rethrown as IOException
 * where the method declares it, or as RuntimeException unchanged. Any other Throwable is replaced
 * by a new RuntimeException that carries only its class name.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpManagerLocalServiceClp implements HttpManagerLocalService {
	/**
	 * The method keys are built once here and reused on every call. Their parameter arrays must
	 * match the target's declared signatures exactly, for example boolean.class rather than
	 * Boolean.class, or the reflective lookup finds no method.
	 */
	public HttpManagerLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
		_classLoaderProxy = classLoaderProxy;

		_getBeanIdentifierMethodKey0 = new MethodKey(_classLoaderProxy.getClassName(),
				"getBeanIdentifier", new Class<?>[] {  });

		_setBeanIdentifierMethodKey1 = new MethodKey(_classLoaderProxy.getClassName(),
				"setBeanIdentifier", new Class<?>[] { String.class });

		_cleanCacheMethodKey2 = new MethodKey(_classLoaderProxy.getClassName(),
				"cleanCache", new Class<?>[] {  });

		// Keys 3 and 4 share a method name and are told apart only by the parameter arrays, of
		// lengths six and seven, where the seventh is the formParams Map.
		_doRequestAsInputStreamMethodKey3 = new MethodKey(_classLoaderProxy.getClassName(),
				"doRequestAsInputStream",
				new Class<?>[] {
					String.class, String.class, boolean.class, Map.class,
					Map.class, boolean.class
				});

		_doRequestAsInputStreamMethodKey4 = new MethodKey(_classLoaderProxy.getClassName(),
				"doRequestAsInputStream",
				new Class<?>[] {
					String.class, String.class, boolean.class, Map.class,
					Map.class, boolean.class, Map.class
				});

		_doRequestAsStringMethodKey5 = new MethodKey(_classLoaderProxy.getClassName(),
				"doRequestAsString",
				new Class<?>[] {
					String.class, String.class, boolean.class, Map.class,
					Map.class, boolean.class
				});

		_doRequestAsStringMethodKey6 = new MethodKey(_classLoaderProxy.getClassName(),
				"doRequestAsString",
				new Class<?>[] {
					String.class, String.class, boolean.class, Map.class,
					Map.class, boolean.class, Map.class
				});

		_getRequestHeadersMethodKey7 = new MethodKey(_classLoaderProxy.getClassName(),
				"getRequestHeaders",
				new Class<?>[] { HttpServletRequest.class, Map.class });

		_setResponseHeadersMethodKey8 = new MethodKey(_classLoaderProxy.getClassName(),
				"setResponseHeaders",
				new Class<?>[] {
					HttpServletResponse.class, Map.class, Map.class
				});
	}

	@Override
	public java.lang.String getBeanIdentifier() {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_getBeanIdentifierMethodKey0,
				new Object[] {  });

		try {
			// The proxy runs the call in the portlet class loader; anything thrown, checked or
			// not, arrives here as a Throwable.
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			// RuntimeExceptions pass through as they are. Every other Throwable, including an
			// Error, is replaced by a new RuntimeException whose message holds only the class
			// name, so its own message and stack trace are lost.
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		// translateOutput converts the value into the caller's class loader before the cast, so
		// the cast is made against the caller's copy of the type.
		return (java.lang.String)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public void setBeanIdentifier(java.lang.String beanIdentifier) {
		MethodHandler methodHandler = new MethodHandler(_setBeanIdentifierMethodKey1,
				new Object[] { ClpSerializer.translateInput(beanIdentifier) });

		try {
			_classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}
	}

	@Override
	public void cleanCache() {
		MethodHandler methodHandler = new MethodHandler(_cleanCacheMethodKey2,
				new Object[] {  });

		try {
			_classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}
	}

	@Override
	public java.io.InputStream doRequestAsInputStream(
		java.lang.String url, java.lang.String proxy,
		boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified) throws java.io.IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_doRequestAsInputStreamMethodKey3,
				new Object[] {
					ClpSerializer.translateInput(url),
					ClpSerializer.translateInput(proxy),
					
				withCache,
					ClpSerializer.translateInput(requestHeaders),
					ClpSerializer.translateInput(responseHeaders),
					
				onlyIfModified
				});

		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			// IOException is checked first because this method declares it; it is rethrown as is,
			// while other checked exceptions fall to the wrapping branch.
			if (t instanceof java.io.IOException) {
				throw (java.io.IOException)t;
			}

			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		// Returns whatever stream the target produced, after translation; closing it is left to
		// the caller.
		return (java.io.InputStream)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public java.io.InputStream doRequestAsInputStream(
		java.lang.String url, java.lang.String proxy,
		boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified,
		java.util.Map<java.lang.String, java.lang.String[]> formParams)
		throws java.io.IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_doRequestAsInputStreamMethodKey4,
				new Object[] {
					ClpSerializer.translateInput(url),
					ClpSerializer.translateInput(proxy),
					
				withCache,
					ClpSerializer.translateInput(requestHeaders),
					ClpSerializer.translateInput(responseHeaders),
					
				onlyIfModified,
					ClpSerializer.translateInput(formParams)
				});

		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof java.io.IOException) {
				throw (java.io.IOException)t;
			}

			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		return (java.io.InputStream)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public java.lang.String doRequestAsString(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified) throws java.io.IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_doRequestAsStringMethodKey5,
				new Object[] {
					ClpSerializer.translateInput(url),
					ClpSerializer.translateInput(proxy),
					
				withCache,
					ClpSerializer.translateInput(requestHeaders),
					ClpSerializer.translateInput(responseHeaders),
					
				onlyIfModified
				});

		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof java.io.IOException) {
				throw (java.io.IOException)t;
			}

			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		// A null result from the target passes through translateOutput and the cast, reaching the
		// caller as null.
		return (java.lang.String)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public java.lang.String doRequestAsString(java.lang.String url,
		java.lang.String proxy, boolean withCache,
		java.util.Map<java.lang.String, java.lang.String> requestHeaders,
		java.util.Map<java.lang.String, java.lang.String> responseHeaders,
		boolean onlyIfModified,
		java.util.Map<java.lang.String, java.lang.String[]> formParams)
		throws java.io.IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_doRequestAsStringMethodKey6,
				new Object[] {
					ClpSerializer.translateInput(url),
					ClpSerializer.translateInput(proxy),
					
				withCache,
					ClpSerializer.translateInput(requestHeaders),
					ClpSerializer.translateInput(responseHeaders),
					
				onlyIfModified,
					ClpSerializer.translateInput(formParams)
				});

		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof java.io.IOException) {
				throw (java.io.IOException)t;
			}

			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		return (java.lang.String)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public java.util.Map<java.lang.String, java.lang.String> getRequestHeaders(
		javax.servlet.http.HttpServletRequest request,
		java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(_getRequestHeadersMethodKey7,
				new Object[] {
					ClpSerializer.translateInput(request),
					ClpSerializer.translateInput(configuredHeaders)
				});

		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}

		// The cast to a generic Map is unchecked, so a wrong element type would only fail later
		// when an entry is read.
		return (java.util.Map<java.lang.String, java.lang.String>)ClpSerializer.translateOutput(returnObj);
	}

	@Override
	public void setResponseHeaders(
		javax.servlet.http.HttpServletResponse response,
		java.util.Map<java.lang.String, java.lang.String> backendHeaders,
		java.util.Map<java.lang.String, java.lang.String> configuredHeaders) {
		MethodHandler methodHandler = new MethodHandler(_setResponseHeadersMethodKey8,
				new Object[] {
					ClpSerializer.translateInput(response),
					ClpSerializer.translateInput(backendHeaders),
					ClpSerializer.translateInput(configuredHeaders)
				});

		try {
			_classLoaderProxy.invoke(methodHandler);
		}
		catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException)t;
			}
			else {
				throw new RuntimeException(t.getClass().getName() +
					" is not a valid exception");
			}
		}
	}

	/**
	 * Exposes the proxy that every method here dispatches through, so callers can reach the
	 * underlying target.
	 */
	public ClassLoaderProxy getClassLoaderProxy() {
		return _classLoaderProxy;
	}

	/**
	 * Set once in the constructor and read by every method; all dispatch goes through this proxy.
	 */
	private ClassLoaderProxy _classLoaderProxy;
	/**
	 * The numeric suffixes follow the order in which the constructor builds the keys, and each key
	 * is used by exactly one method.
	 */
	private MethodKey _getBeanIdentifierMethodKey0;
	private MethodKey _setBeanIdentifierMethodKey1;
	private MethodKey _cleanCacheMethodKey2;
	private MethodKey _doRequestAsInputStreamMethodKey3;
	private MethodKey _doRequestAsInputStreamMethodKey4;
	private MethodKey _doRequestAsStringMethodKey5;
	private MethodKey _doRequestAsStringMethodKey6;
	private MethodKey _getRequestHeadersMethodKey7;
	private MethodKey _setResponseHeadersMethodKey8;
}
