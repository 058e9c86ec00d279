/*
 * Reads and writes `BCConfig` rows through the portal's ORM session, on top of
 * `BasePersistenceImpl`. `create` only builds an unsaved instance with the new flag set.
 * `updateImpl` chooses insert, update or merge from that flag and clears it after a successful
 * flush. Lookups, the ordered list and the count all run through the same pattern: open a session,
 * close it in `finally`, and pass any exception through `processException`.
 */
package com.bosch.commons.service.persistence;

import com.bosch.commons.NoSuchConfigException;
import com.bosch.commons.model.BCConfig;
import com.bosch.commons.model.impl.BCConfigImpl;
import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.service.persistence.impl.BasePersistenceImpl;

import java.util.List;

/**
 * The persistence of BCConfig: each call works in a session of its own from the portal's session
 * factory and flushes its writes.
 */
public class BCConfigPersistenceImpl extends BasePersistenceImpl<BCConfig> {

	/**
	 * Nothing is stored yet. The new flag makes a later non-merge update insert the row rather
	 * than call `saveOrUpdate`.
	 */
	public BCConfig create(long configId) {
		BCConfig bcConfig = new BCConfigImpl();

		bcConfig.setNew(true);
		bcConfig.setPrimaryKey(configId);

		return bcConfig;
	}

	public BCConfig remove(long configId)
		throws NoSuchConfigException, SystemException {

		// Looking the row up first means a missing key raises `NoSuchConfigException` instead of
		// deleting nothing.
		return remove(findByPrimaryKey(configId));
	}

	public BCConfig findByPrimaryKey(long configId)
		throws NoSuchConfigException, SystemException {

		BCConfig bcConfig = fetchByPrimaryKey(configId);

		// `fetchByPrimaryKey` signals a missing row with null, which is turned into the checked
		// exception here.
		if (bcConfig == null) {
			throw new NoSuchConfigException(
				"No BCConfig exists with the primary key " + configId);
		}

		return bcConfig;
	}

	public BCConfig fetchByPrimaryKey(long configId) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			return (BCConfig)session.get(BCConfigImpl.class, configId);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<BCConfig> findAll(int start, int end) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(_SQL_SELECT_BCCONFIG);

			// `start` and `end` select a slice of the rows in ascending `configId` order, applied
			// for the database's dialect. For example, 0 and 2 give the two lowest IDs, so paging
			// stays stable between calls.
			return (List<BCConfig>)QueryUtil.list(q, getDialect(), start, end);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	public int countAll() throws SystemException {
		Session session = null;

		try {
			session = openSession();

			Query q = session.createQuery(_SQL_COUNT_BCCONFIG);

			// The HQL count comes back as a `Long` and is narrowed to `int`.
			return ((Long)q.uniqueResult()).intValue();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	@Override
	protected BCConfig removeImpl(BCConfig bcConfig) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			session.delete(bcConfig);

			session.flush();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		return bcConfig;
	}

	@Override
	protected BCConfig updateImpl(BCConfig bcConfig, boolean merge)
		throws SystemException {

		Session session = null;

		try {
			session = openSession();

			// The merge flag wins over the new flag. A new entity is inserted with `save`, so a
			// key that already exists fails at the flush and reaches the caller as a
			// `SystemException`.
			if (merge) {
				session.merge(bcConfig);
			}
			else if (bcConfig.isNew()) {
				session.save(bcConfig);
			}
			else {
				session.saveOrUpdate(bcConfig);
			}

			session.flush();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// The flag is cleared only after the flush succeeded, so a failed insert leaves the entity
		// new and a retry inserts again.
		bcConfig.setNew(false);

		return bcConfig;
	}

	private static final String _SQL_COUNT_BCCONFIG =
		"SELECT COUNT(bcConfig) FROM BCConfig bcConfig";

	private static final String _SQL_SELECT_BCCONFIG =
		"SELECT bcConfig FROM BCConfig bcConfig ORDER BY bcConfig.configId ASC";

}
