/*
 * Implements BoschLocalService by forwarding each service call to an implementation reached
 * through a ClassLoaderProxy, doing no work of its own. The constructor builds one MethodKey per
 * service method from the proxy's class name, the method name and its exact parameter types. Each
 * method then pairs its key with its arguments in a MethodHandler and hands that to the proxy's
 * invoke. Object arguments pass through ClpSerializer.translateInput on the way in, and most
 * results pass through ClpSerializer.translateOutput on the way out, while primitives are boxed
 * and passed directly. Failures are funnelled the same way everywhere: declared exception types
 * and RuntimeExceptions are rethrown unchanged, and anything else becomes a new RuntimeException
 * that names the thrown class.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;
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
 * The only state is the proxy and the keys derived from it, all assigned once in the constructor
 * and only read afterwards.
 */
public class BoschLocalServiceClp implements BoschLocalService {
	
	/**
	 * The proxy must not be null, because getClassName is called on it at once; a null proxy fails
	 * here with a NullPointerException rather than on the first service call. Every key takes the
	 * same class name, so all calls go to the one class the proxy names.
	 */
	public BoschLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
		super();
		this._classLoaderProxy = classLoaderProxy;
		
		// Each parameter array must list the target method's parameter types in declaration order,
		// using primitive classes such as int.class rather than Integer.class where the target
		// takes primitives. The arguments later given to the matching MethodHandler must line up
		// with it position by position. An empty array, as here and for getHeadersToDisableProxy,
		// describes a call with no arguments.
		this._getBeanIdentifierMethodKey0 = new MethodKey(this._classLoaderProxy.getClassName(), "getBeanIdentifier", new Class<?>[]{});
		
		this._setBeanIdentifierMethodKey1 = new MethodKey(
				_classLoaderProxy.getClassName(), "setBeanIdentifier", new Class<?>[] { String.class });
				
		// Example: archiveFile(src, dir, 5) is sent with this key {File, File, int} and the
		// arguments (translated src, translated dir, 5). Varargs boxes the 5 to an Integer, while
		// the key keeps int.class to describe that parameter.
		this._archiveFileMethodKey2 = new MethodKey(
				this._classLoaderProxy.getClassName(), "archiveFile", new Class<?>[]{File.class, File.class, int.class});
						
		this._checkArgumentMethodKey3 = new MethodKey(
				this._classLoaderProxy.getClassName(), "checkArgument", new Class<?>[]{boolean.class, Object.class});
						
		this._copyFileMethodKey4 = new MethodKey(
				this._classLoaderProxy.getClassName(), "copyFile", new Class<?>[]{String.class, String.class, String.class, boolean.class});
						
		this._createGsaFeedFileMethodKey5 = new MethodKey(
				this._classLoaderProxy.getClassName(), "createGsaFeedFile", new Class<?>[]{VelocityContext.class, File.class});
						
		this._extractBetweenMethodKey6 = new MethodKey(
				this._classLoaderProxy.getClassName(), "extractBetween", new Class<?>[]{String.class, String.class, String.class, boolean.class});
		
		this._getBoschConfigXmlMethodKey7 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getBoschConfigXml", new Class<?>[]{URL.class});
						
		this._getCompanyDefaultAdminMethodKey8 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getCompanyDefaultAdmin", new Class<?>[]{long.class});
						
		this._getConfigValueMethodKey9 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getConfigValue", new Class<?>[]{Element.class, Element.class, String.class, boolean.class});
						
		this._getConfigValuePropertiesMethodKey10 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getConfigValueProperties", new Class<?>[]{Element.class, Element.class, String.class, String.class, String.class, boolean.class});
						
				
		this._getFullLocaleMethodKey11 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getFullLocale", new Class<?>[]{String.class});
						
		this._getGroup404PageMethodKey12 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getGroup404Page", new Class<?>[]{HttpServletRequest.class, Group.class});
						
		this._getHeadersToDisableProxyMethodKey13 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getHeadersToDisableProxy", new Class<?>[]{});
						
				
		this._getOrAddRoleMethodKey14 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getOrAddRole", new Class<?>[]{long.class, String.class, int.class});
						
		this._getRoleTypeMethodKey15 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getRoleType", new Class<?>[]{String.class, Pattern.class, Pattern.class});
						
		this._getUserMethodKey16 = new MethodKey(
				this._classLoaderProxy.getClassName(), "getUser", new Class<?>[]{HttpServletRequest.class});
						
				
		this._isFileModifiedMethodKey17 = new MethodKey(
				this._classLoaderProxy.getClassName(), "isFileModified", new Class<?>[]{String.class, String.class});
						
		this._replaceStartMethodKey18 = new MethodKey(
				this._classLoaderProxy.getClassName(), "replaceStart", new Class<?>[]{String.class, Map.class});
						
		this._replaceVmArgumentMethodKey19 = new MethodKey(
				this._classLoaderProxy.getClassName(), "replaceVmArgument", new Class<?>[]{String.class});
						
		this._sendGsaFeedFileMethodKey20 = new MethodKey(
				this._classLoaderProxy.getClassName(), "sendGsaFeedFile", new Class<?>[]{File.class, String.class, String.class, String.class, String.class});
						
		this._sendStatusMailMethodKey21 = new MethodKey(
				this._classLoaderProxy.getClassName(), "sendStatusMail", new Class<?>[]{VelocityContext.class, String.class, String.class, String.class});			
		
	}

	/**
	 * Builds a handler with no arguments, invokes it through the proxy and casts the translated
	 * result to String. The cast accepts null, so a null result reaches the caller as null.
	 */
	public  String getBeanIdentifier() {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getBeanIdentifierMethodKey0);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				// The replacement carries only the class name as its message and is built without
				// the original as its cause, so the original message and stack trace are not in
				// it. Example: an IOException thrown here would surface as a RuntimeException with
				// the message "java.io.IOException is not a valid exception".
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * Forwards the translated identifier and returns nothing, so whatever invoke returns is
	 * ignored.
	 */
	public  void setBeanIdentifier(java.lang.String beanIdentifier) {
		MethodHandler methodHandler = new MethodHandler(
				this._setBeanIdentifierMethodKey1,
				ClpSerializer.translateInput(beanIdentifier));
		try {
			_classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
	}
	
	
	/**
	 * Both File arguments are translated, but maxFiles is a primitive and goes in boxed without
	 * translation.
	 */
	public File archiveFile(File srcFile, File destDir, int maxFiles) throws IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._archiveFileMethodKey2,
				ClpSerializer.translateInput(srcFile), ClpSerializer.translateInput(destDir), maxFiles);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			// Checks run in order: the declared IOException first, so it reaches the caller
			// unwrapped (subclasses included), then RuntimeException, then the catch-all wrap.
			if (t instanceof IOException) {
				throw (IOException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.io.File) ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * Returns nothing, so an exception is the only outcome the caller can observe from the target.
	 * The condition is boxed and the message object is translated.
	 */
	@Override
	public void checkArgument(boolean expression, Object errorMessage) {
		MethodHandler methodHandler = new MethodHandler(
				this._checkArgumentMethodKey3,
				expression, ClpSerializer.translateInput(errorMessage));
		try {
			 _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}		
	}
	
	/**
	 * All three strings are translated and the overwrite flag is boxed. An IOException from the
	 * target surfaces unchanged, as the method declares.
	 */
	public void copyFile(String src, String dest, String fileName, boolean overwrite) throws IOException {
		MethodHandler methodHandler = new MethodHandler(
				this._copyFileMethodKey4,
				ClpSerializer.translateInput(src), ClpSerializer.translateInput(dest),
				ClpSerializer.translateInput(fileName), overwrite);
		try {
			_classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof IOException) {
				throw (IOException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
	}	
	
	/**
	 * Both the Velocity context and the feed file are translated before the call; nothing is
	 * returned.
	 */
	public void createGsaFeedFile(VelocityContext vc, File gsaFeedFile) throws Exception {
		MethodHandler methodHandler = new MethodHandler(
				this._createGsaFeedFileMethodKey5,
				ClpSerializer.translateInput(vc), ClpSerializer.translateInput(gsaFeedFile)
				);
		try {
			_classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			// Because Exception is tested first, this branch already rethrows every Exception
			// unchanged, RuntimeExceptions included. Only Throwables that are not Exceptions, such
			// as Errors, reach the wrap.
			if (t instanceof Exception) {
				throw (Exception) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
	}	
	
	

	/**
	 * The three strings are translated in the order the key lists them, and firstMatch is boxed.
	 * NameNotFoundException is the one checked type let through to the caller.
	 */
	public String extractBetween(String str, String start, String end, boolean firstMatch) throws NameNotFoundException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._extractBetweenMethodKey6,
				ClpSerializer.translateInput(str),
				ClpSerializer.translateInput(start),
				ClpSerializer.translateInput(end), firstMatch);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof NameNotFoundException) {
				throw (NameNotFoundException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}
	
	
	
	/**
	 * IOException and SAXException are unrelated types, so the order in which they are tested does
	 * not change which branch catches a given exception.
	 */
	public String getBoschConfigXml(URL url)
			throws IOException, SAXException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getBoschConfigXmlMethodKey7,
				ClpSerializer.translateInput(url));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof IOException) {
				throw (IOException) t;
			} else if (t instanceof SAXException) {
				throw (SAXException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * companyId is boxed to a Long that matches the long.class in its key. PortalException and
	 * SystemException are each rethrown as declared, and the result is cast to the portal User
	 * model.
	 */
	public User getCompanyDefaultAdmin(long companyId)
			throws PortalException, SystemException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getCompanyDefaultAdminMethodKey8, companyId);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof PortalException) {
				throw (PortalException) t;
			} else if (t instanceof SystemException) {
				throw (SystemException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (com.liferay.portal.model.User) ClpSerializer.translateOutput(returnObj);
	}	
	
	/**
	 * Sends four arguments in the order the key lists them: element, defaultElement, tag and the
	 * boxed flag.
	 */
	public String getConfigValue(Element element, Element defaultElement, String tag, boolean overwriteNullValueWithDefaultValue) throws NameNotFoundException {
			Object returnObj = null;

			MethodHandler methodHandler = new MethodHandler(
					this._getConfigValueMethodKey9, ClpSerializer.translateInput(element), 
					ClpSerializer.translateInput(defaultElement), ClpSerializer.translateInput(tag), overwriteNullValueWithDefaultValue);
			try {
				returnObj = _classLoaderProxy.invoke(methodHandler);
			} catch (Throwable t) {
				if (t instanceof NameNotFoundException) {
					throw (NameNotFoundException) t;
				} else if (t instanceof RuntimeException) {
					throw (RuntimeException) t;
				} else {
					throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
				}
			}
			return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}	
	
	
	
	/**
	 * The six arguments must match the six-entry parameter array in the constructor, position by
	 * position. separator and delimiter are both Strings, so swapping them on either side would
	 * not raise any type error.
	 */
	public UnicodeProperties getConfigValueProperties(
			Element element, 
			Element defaultElement, 
			String tag, 
			String separator, 
			String delimiter, 
			boolean overwriteNullValueWithDefaultValue)
			throws NameNotFoundException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getConfigValuePropertiesMethodKey10, 
				ClpSerializer.translateInput(element), 
				ClpSerializer.translateInput(defaultElement), 
				ClpSerializer.translateInput(tag), 
				ClpSerializer.translateInput(separator),
				ClpSerializer.translateInput(delimiter), overwriteNullValueWithDefaultValue);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof NameNotFoundException) {
				throw (NameNotFoundException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		// The translated result must be a UnicodeProperties or null; any other type makes this
		// cast throw a ClassCastException.
		return (com.liferay.portal.kernel.util.UnicodeProperties)
				ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * No checked exceptions are declared here, so only RuntimeExceptions from the target arrive
	 * unchanged.
	 */
	public Locale getFullLocale(String locale) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getFullLocaleMethodKey11, ClpSerializer.translateInput(locale));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.util.Locale) ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * Both the request and the group are translated before forwarding, and the result comes back
	 * as a String.
	 */
	public String getGroup404Page(HttpServletRequest request, Group group) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getGroup404PageMethodKey12, ClpSerializer.translateInput(request), 
				ClpSerializer.translateInput(group));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}	
	
	/**
	 * Takes no arguments, so the handler holds only the key.
	 */
	public Map<String, String> getHeadersToDisableProxy() {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getHeadersToDisableProxyMethodKey13);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		// The cast to Map<String, String> is unchecked, so the element types are not verified
		// here. A map holding other types would fail only later, when its entries are read as
		// Strings.
		return (java.util.Map<java.lang.String,java.lang.String>) ClpSerializer.translateOutput(returnObj);
	}	
	
	
	/**
	 * name is translated, while companyId and type are boxed. This matches the key's {long,
	 * String, int}.
	 */
	public Role getOrAddRole(long companyId, String name, int type) throws PortalException,
			SystemException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getOrAddRoleMethodKey14,
				companyId, ClpSerializer.translateInput(name), type);
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof PortalException) {
				throw (PortalException) t;
			} else if (t instanceof SystemException) {
				throw (SystemException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (com.liferay.portal.model.Role) ClpSerializer.translateOutput(returnObj);
	}	
	
	/**
	 * The role name and both Pattern arguments are translated before the call.
	 */
	public int getRoleType(String roleName, 
			Pattern organizationPattern, Pattern communityPattern) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getRoleTypeMethodKey15, ClpSerializer.translateInput(roleName), 
				ClpSerializer.translateInput(organizationPattern),
				ClpSerializer.translateInput(communityPattern));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		// The result is cast to Integer without going through translateOutput, and then unboxed to
		// int. If invoke returned null, the unboxing would throw a NullPointerException, and a
		// result of any other type would throw a ClassCastException.
		return (Integer) returnObj;
		
	}

	/**
	 * Declares Exception, so the first branch in its catch rethrows every Exception unchanged, and
	 * only non-Exception Throwables are wrapped.
	 */
	public User getUser(HttpServletRequest request) throws Exception {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._getUserMethodKey16, ClpSerializer.translateInput(request));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof Exception) {
				throw (Exception) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (com.liferay.portal.model.User) ClpSerializer.translateOutput(returnObj);
	}	
	
	
	/**
	 * Both strings are translated and passed in the key's order of folder, then fileName.
	 */
	public boolean isFileModified(String folder, String fileName) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._isFileModifiedMethodKey17, ClpSerializer.translateInput(folder),
				ClpSerializer.translateInput(fileName));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		// Like getRoleType, this skips translateOutput. It casts to Boolean and unboxes, so a null
		// result throws a NullPointerException instead of yielding false.
		return (Boolean) returnObj;
	}	
	
	
	/**
	 * The whole values map is translated as one argument, together with the string s.
	 */
	public String replaceStart(String s, Map<String, String> values) {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._replaceStartMethodKey18, ClpSerializer.translateInput(s), 
				ClpSerializer.translateInput(values));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}	
	
	/**
	 * A NameNotFoundException from the target is rethrown as declared, and other checked
	 * exceptions are wrapped.
	 */
	public String replaceVmArgument(String vmArgument) throws NameNotFoundException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._replaceVmArgumentMethodKey19, ClpSerializer.translateInput(vmArgument));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			if (t instanceof NameNotFoundException) {
				throw (NameNotFoundException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}	
	
	/**
	 * Forwards the feed file and four Strings. The four Strings share one type, so their order
	 * must be kept in step with the key by hand, as nothing checks it.
	 */
	public String sendGsaFeedFile(File feedFile, String datasource, 
			String feedType, String serverUrl, String proxy) throws
			IOException {
		Object returnObj = null;

		MethodHandler methodHandler = new MethodHandler(
				this._sendGsaFeedFileMethodKey20, ClpSerializer.translateInput(feedFile),
				ClpSerializer.translateInput(datasource),
				ClpSerializer.translateInput(feedType),
				ClpSerializer.translateInput(serverUrl),
				ClpSerializer.translateInput(proxy));
		try {
			returnObj = _classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			// Only IOException is declared, so any other checked exception from the target is
			// wrapped by the last branch.
			if (t instanceof IOException) {
				throw (IOException) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}
		return (java.lang.String) ClpSerializer.translateOutput(returnObj);
	}
	
	/**
	 * The context and all three strings are translated. Nothing is returned, so the call either
	 * completes or throws.
	 */
	public void sendStatusMail(VelocityContext vc, 
			String sender, 
			String recipient, 
			String template) throws Exception {
		MethodHandler methodHandler = new MethodHandler(
				this._sendStatusMailMethodKey21, 
				ClpSerializer.translateInput(vc),
				ClpSerializer.translateInput(sender),
				ClpSerializer.translateInput(recipient),
				ClpSerializer.translateInput(template));
		try {
			_classLoaderProxy.invoke(methodHandler);
		} catch (Throwable t) {
			// Because Exception is tested first, every Exception is rethrown unchanged, as in
			// createGsaFeedFile and getUser.
			if (t instanceof Exception) {
				throw (Exception) t;
			} else if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			} else {
				throw new RuntimeException(new StringBuilder().append(t.getClass().getName()).append(" is not a valid exception").toString());
			}
		}		
	}
	
	


	/**
	 * Returns the same proxy that was given to the constructor and that every forwarded call uses.
	 */
	public ClassLoaderProxy getClassLoaderProxy() {
		return _classLoaderProxy;
	}
	
	
	/**
	 * Assigned only in the constructor and read by every service method and by
	 * getClassLoaderProxy.
	 */
	private ClassLoaderProxy _classLoaderProxy;

	/**
	 * There is one key per forwarded method, numbered 0 to 21 in the order the constructor creates
	 * them. Each key is used only by the method of the same name.
	 */
	private MethodKey _getBeanIdentifierMethodKey0;
	private MethodKey _setBeanIdentifierMethodKey1;
	private MethodKey _archiveFileMethodKey2;
	private MethodKey _checkArgumentMethodKey3;
	private MethodKey _copyFileMethodKey4;
	private MethodKey _createGsaFeedFileMethodKey5;
	private MethodKey _extractBetweenMethodKey6;
	private MethodKey _getBoschConfigXmlMethodKey7;
	private MethodKey _getCompanyDefaultAdminMethodKey8;
	private MethodKey _getConfigValueMethodKey9;
	private MethodKey _getConfigValuePropertiesMethodKey10;
	private MethodKey _getFullLocaleMethodKey11;
	private MethodKey _getGroup404PageMethodKey12;
	private MethodKey _getHeadersToDisableProxyMethodKey13;
	private MethodKey _getOrAddRoleMethodKey14;
	private MethodKey _getRoleTypeMethodKey15;
	private MethodKey _getUserMethodKey16;
	private MethodKey _isFileModifiedMethodKey17;
	private MethodKey _replaceStartMethodKey18;
	private MethodKey _replaceVmArgumentMethodKey19;
	private MethodKey _sendGsaFeedFileMethodKey20;
	private MethodKey _sendStatusMailMethodKey21;

}
