/*
 * Runs the plug-in outside a running portal. setUp builds Hibernate over an in-memory HSQLDB and
 * registers proxy services made by StandIns for roles, users, mail, Portal and Velocity. It then
 * loads the plug-in's Spring context with those portal beans as its parent. main calls the
 * watermark, configuration, HTTP and text-extraction services in turn. Unlike the portal, mail is
 * written into a folder and only one company, COMPANY_ID, exists.
 */
package com.bosch.commons.example;

import com.bosch.commons.service.BCConfigLocalService;
import com.bosch.commons.service.BoschLocalServiceUtil;
import com.bosch.commons.service.ClpSerializer;
import com.bosch.commons.service.HttpManagerLocalServiceUtil;
import com.bosch.commons.service.PdfLocalServiceUtil;
import com.liferay.mail.service.MailService;
import com.liferay.portal.bean.BeanLocatorImpl;
import com.liferay.portal.dao.db.DBFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.kernel.bean.PortalBeanLocatorUtil;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.db.DBFactoryUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.portlet.PortletClassLoaderUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.velocity.VelocityEngine;
import com.liferay.portal.kernel.velocity.VelocityEngineUtil;
import com.liferay.portal.service.RoleLocalService;
import com.liferay.portal.service.UserLocalService;
import com.liferay.portal.util.Portal;
import com.liferay.portal.util.PortalUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.hibernate.dialect.HSQLDialect;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The example that plays the portal's part: it loads the plug-in's Spring context as the portal
 * does, registers its bean locator and calls the plug-in's services through their -Util classes.
 */
public class PortalExample {

	/**
	 * The id of the one company the stand-ins hold.
	 */
	public static final long COMPANY_ID = 10154;

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println(
				"Arguments: <in.pdf> <out.pdf> [<url> [<text> <start> <end>]]");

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

		BCConfigLocalService bcConfigLocalService =
			(BCConfigLocalService)PortletBeanLocatorUtil.locate(
				ClpSerializer.getServletContextName(),
				BCConfigLocalService.class.getName());

		System.out.println(
			"Stored configuration: " + bcConfigLocalService.getConfig());

		if (args.length >= 3) {
			Map<String, String> responseHeaders =
				new LinkedHashMap<String, String>();

			HttpManagerLocalServiceUtil.doRequestAsString(
				args[2], null, false, new LinkedHashMap<String, String>(),
				responseHeaders, false);

			System.out.println(
				"Headers of the answer from " + args[2] + ": " +
					responseHeaders);
		}

		if (args.length >= 6) {
			System.out.println(
				BoschLocalServiceUtil.extractBetween(
					args[3], args[4], args[5], true));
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

		setUpPersistence(portalContext);
		setUpBoschStandIns(portalContext);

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

	/**
	 * The portal's ORM: Hibernate over an in-process HSQLDB holding the plug-in's table, the
	 * portal's session factory bean "liferaySessionFactory" and portal-impl's query factories.
	 */
	private static void setUpPersistence(
		GenericApplicationContext portalContext) {

		try {
			// A mem: URL keeps the database only inside this JVM, so the tables built from
			// sql/tables.sql start empty on every run and nothing is kept after it, unlike the
			// portal's configured database.
			String url = "jdbc:hsqldb:mem:bosch-commons";

			PortalSessionFactory sessionFactory = new PortalSessionFactory(
				new Configuration().setProperty(
					Environment.DIALECT, HSQLDialect.class.getName()
				).setProperty(
					Environment.URL, url
				).setProperty(
					Environment.USER, "SA"
				).setProperty(
					Environment.AUTOCOMMIT, "true"
				).addResource(
					"META-INF/portlet-hbm.xml"
				).buildSessionFactory());

			DBFactoryUtil.setDBFactory(new DBFactoryImpl());
			DBFactoryUtil.setDB(sessionFactory.getDialect());

			new DynamicQueryFactoryUtil().setDynamicQueryFactory(
				new DynamicQueryFactoryImpl());
			new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
			new ProjectionFactoryUtil().setProjectionFactory(
				new ProjectionFactoryImpl());
			new RestrictionsFactoryUtil().setRestrictionsFactory(
				new RestrictionsFactoryImpl());

			Connection connection = DriverManager.getConnection(url, "SA", "");

			try {
				DBFactoryUtil.getDB().runSQL(
					connection,
					StringUtil.read(
						PortalExample.class.getClassLoader(),
						"sql/tables.sql"));
			}
			finally {
				connection.close();
			}

			portalContext.getBeanFactory().registerSingleton(
				"liferaySessionFactory", sessionFactory);
		}
		catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The portal's part that BoschLocalService calls: its role and user services (holding the
	 * company COMPANY_ID) and its mail service as portal beans; Portal and VelocityEngine behind
	 * their -Util classes.
	 */
	private static void setUpBoschStandIns(
		GenericApplicationContext portalContext) {

		PortalRolesAndUsers rolesAndUsers = new PortalRolesAndUsers();

		rolesAndUsers.addCompany(COMPANY_ID);

		ConfigurableListableBeanFactory beanFactory =
			portalContext.getBeanFactory();

		beanFactory.registerSingleton(
			RoleLocalService.class.getName(),
			StandIns.service(RoleLocalService.class, rolesAndUsers));
		beanFactory.registerSingleton(
			UserLocalService.class.getName(),
			StandIns.service(UserLocalService.class, rolesAndUsers));
		beanFactory.registerSingleton(
			MailService.class.getName(),
			StandIns.service(MailService.class, new FolderMailService()));

		new PortalUtil().setPortal(
			StandIns.service(Portal.class, new ExamplePortal()));
		new VelocityEngineUtil().setVelocityEngine(
			StandIns.service(VelocityEngine.class, new ExampleVelocityEngine()));
	}

	private static ClassPathXmlApplicationContext _applicationContext;

}
