package com.bosch.commons.example;

import com.bosch.commons.service.ClpSerializer;
import com.bosch.commons.service.PdfLocalServiceUtil;
import com.liferay.portal.bean.BeanLocatorImpl;
import com.liferay.portal.kernel.bean.PortalBeanLocatorUtil;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.portlet.PortletClassLoaderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The example that plays the portal's part: it loads the plug-in's Spring context as the portal
 * does, registers its bean locator and calls the plug-in's services through their -Util classes.
 */
public class PortalExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("Arguments: <in.pdf> <out.pdf>");

			System.exit(1);
		}

		setUp();

		InputStream inputStream = new FileInputStream(args[0]);

		try {
			byte[] bytes = PdfLocalServiceUtil.createWatermark(
				inputStream, "example-user", "owner-secret",
				Arrays.asList("secret"), "Confidential, printed for",
				"CONFIDENTIAL", 3);

			OutputStream outputStream = new FileOutputStream(args[1]);

			outputStream.write(bytes);
			outputStream.close();

			System.out.println(
				"Watermarked PDF written to " +
					new File(args[1]).getAbsolutePath());
		}
		finally {
			inputStream.close();
		}
	}

	/**
	 * Sets the portal up once: the portal's own beans, behind PortalBeanLocatorUtil and as the
	 * parent of the plug-in's Spring context; the plug-in's class loader, its Spring context and
	 * its bean locator under the plug-in's servlet context name.
	 */
	public static synchronized void setUp() {
		if (_applicationContext != null) {
			return;
		}

		ClassLoader classLoader = PortalExample.class.getClassLoader();

		GenericApplicationContext portalContext =
			new GenericApplicationContext();

		portalContext.refresh();

		PortalBeanLocatorUtil.setBeanLocator(
			new BeanLocatorImpl(classLoader, portalContext));

		PortletClassLoaderUtil.setClassLoader(classLoader);

		_applicationContext = new ClassPathXmlApplicationContext(
			new String[] {"META-INF/portlet-spring.xml"}, portalContext);

		PortletBeanLocatorUtil.setBeanLocator(
			ClpSerializer.getServletContextName(),
			new BeanLocatorImpl(classLoader, _applicationContext));
	}

	private static ClassPathXmlApplicationContext _applicationContext;

}
