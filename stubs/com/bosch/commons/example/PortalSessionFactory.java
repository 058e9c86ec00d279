package com.bosch.commons.example;

import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;

import java.sql.Connection;

import org.hibernate.engine.SessionFactoryImplementor;

/**
 * Stand-in for the portal's session factory, the bean "liferaySessionFactory": hands out
 * portal-impl's SessionImpl around the sessions of a Hibernate session factory.
 */
public class PortalSessionFactory implements SessionFactory {

	public PortalSessionFactory(
		org.hibernate.SessionFactory hibernateSessionFactory) {

		_hibernateSessionFactory = hibernateSessionFactory;
	}

	public void closeSession(Session session) {
		if (session != null) {
			session.close();
		}
	}

	public Dialect getDialect() {
		return new DialectImpl(
			((SessionFactoryImplementor)_hibernateSessionFactory).getDialect());
	}

	/**
	 * This stub throws here, unlike the portal's session factory, which opens a new session on the
	 * given connection.
	 */
	public Session openNewSession(Connection connection) {
		throw new UnsupportedOperationException();
	}

	public Session openSession() {
		return new SessionImpl(_hibernateSessionFactory.openSession());
	}

	private final org.hibernate.SessionFactory _hibernateSessionFactory;

}
