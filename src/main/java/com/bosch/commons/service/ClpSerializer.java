package com.bosch.commons.service;

import com.liferay.portal.model.BaseModel;

/**
 * Translates the arguments and results that the -Clp classes hand between a caller and the
 * plug-in's class loader.
 */
public class ClpSerializer {

	public static String getServletContextName() {
		return _SERVLET_CONTEXT_NAME;
	}

	public static void setClassLoader(ClassLoader classLoader) {
		_classLoader = classLoader;
	}

	public static Object translateInput(BaseModel<?> oldModel) {
		return translateInput((Object)oldModel);
	}

	/**
	 * Caller and plug-in share one class loader here, so a value is handed on unchanged.
	 */
	public static Object translateInput(Object obj) {
		return obj;
	}

	public static Object translateOutput(Object obj) {
		return obj;
	}

	private static final String _SERVLET_CONTEXT_NAME = "bosch-commons-portlet";

	private static ClassLoader _classLoader;

}
