/*
 * Stores and reads configuration rows through the persistence object set by
 * setBCConfigPersistence(), which has to be injected before any other call. The create, delete,
 * find, count and dynamic-query methods pass straight to that object, while add and update first
 * set the model's new flag. getConfig() and setupConfig() work on the one row with key CONFIG_ID.
 * Both turn a SystemException into an unchecked IllegalStateException, so callers such as the HTTP
 * manager need not declare it.
 */
package com.bosch.commons.service.impl;

import com.bosch.commons.model.BCConfig;
import com.bosch.commons.service.BCConfigLocalService;
import com.bosch.commons.service.persistence.BCConfigPersistenceImpl;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.model.PersistedModel;

import java.io.Serializable;
import java.util.List;

import org.apache.http.impl.client.cache.CacheConfig;

/**
 * Keeps the plug-in's HTTP settings. The plug-in has one configuration, the row with the ID
 * {@link #CONFIG_ID}, which setupConfig() stores with the defaults when it is missing.
 */
@SuppressWarnings("rawtypes")
public class BCConfigLocalServiceImpl implements BCConfigLocalService {

	/**
	 * The only key that getConfig() and setupConfig() use; they never read any other row.
	 */
	public static final long CONFIG_ID = 1;

	public BCConfig addBCConfig(BCConfig bcConfig) throws SystemException {
		// Flags the model as new before saving it with merge turned off.
		bcConfig.setNew(true);

		return _bcConfigPersistence.update(bcConfig, false);
	}

	public BCConfig createBCConfig(long configId) {
		// Builds an unsaved model that has only its key; nothing is stored until it is added.
		return _bcConfigPersistence.create(configId);
	}

	public void deleteBCConfig(long configId)
		throws PortalException, SystemException {

		_bcConfigPersistence.remove(configId);
	}

	public void deleteBCConfig(BCConfig bcConfig) throws SystemException {
		_bcConfigPersistence.remove(bcConfig);
	}

	public List dynamicQuery(DynamicQuery dynamicQuery) throws SystemException {
		return _bcConfigPersistence.findWithDynamicQuery(dynamicQuery);
	}

	public List dynamicQuery(DynamicQuery dynamicQuery, int start, int end)
		throws SystemException {

		return _bcConfigPersistence.findWithDynamicQuery(
			dynamicQuery, start, end);
	}

	public List dynamicQuery(
			DynamicQuery dynamicQuery, int start, int end,
			OrderByComparator orderByComparator)
		throws SystemException {

		return _bcConfigPersistence.findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

	public long dynamicQueryCount(DynamicQuery dynamicQuery)
		throws SystemException {

		return _bcConfigPersistence.countWithDynamicQuery(dynamicQuery);
	}

	public BCConfig getBCConfig(long configId)
		throws PortalException, SystemException {

		return _bcConfigPersistence.findByPrimaryKey(configId);
	}

	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException, SystemException {

		// The key object must be a Long, or the cast fails.
		return _bcConfigPersistence.findByPrimaryKey(
			((Long)primaryKeyObj).longValue());
	}

	public List<BCConfig> getBCConfigs(int start, int end)
		throws SystemException {

		return _bcConfigPersistence.findAll(start, end);
	}

	public int getBCConfigsCount() throws SystemException {
		return _bcConfigPersistence.countAll();
	}

	public BCConfig updateBCConfig(BCConfig bcConfig) throws SystemException {
		// A plain update uses merge turned on.
		return updateBCConfig(bcConfig, true);
	}

	public BCConfig updateBCConfig(BCConfig bcConfig, boolean merge)
		throws SystemException {

		// Clears the new flag, so a later persist() on this model updates the row instead of
		// adding it.
		bcConfig.setNew(false);

		return _bcConfigPersistence.update(bcConfig, merge);
	}

	public String getBeanIdentifier() {
		return _beanIdentifier;
	}

	public void setBeanIdentifier(String beanIdentifier) {
		_beanIdentifier = beanIdentifier;
	}

	public BCConfig getConfig() {
		try {
			// Fetching returns null when the row is missing, which setupConfig() relies on;
			// callers that read settings from the result need the row to exist.
			return _bcConfigPersistence.fetchByPrimaryKey(CONFIG_ID);
		}
		catch (SystemException se) {
			throw new IllegalStateException(se);
		}
	}

	/**
	 * Stores the default configuration when none is stored yet: HttpClient's own cache defaults
	 * (no heuristic caching, 1000 entries, 8192 bytes per answer) and finite timeouts.
	 *
	 * @return whether it stored it
	 */
	public boolean setupConfig() {
		// An existing row is left as it is, so settings changed after the first start are not
		// reset to the defaults.
		if (getConfig() != null) {
			return false;
		}

		BCConfig bcConfig = createBCConfig(CONFIG_ID);

		bcConfig.setCacheHeuristicEnabled(
			CacheConfig.DEFAULT_HEURISTIC_CACHING_ENABLED);
		bcConfig.setCacheMaxEntries(CacheConfig.DEFAULT_MAX_CACHE_ENTRIES);
		bcConfig.setCacheMaxObjectSize(
			CacheConfig.DEFAULT_MAX_OBJECT_SIZE_BYTES);
		// Timeouts are in milliseconds, as RequestConfig takes them: 10 seconds to connect and 30
		// seconds of silence on the socket.
		bcConfig.setHcConnectionTimeout(10000);
		bcConfig.setHcSocketTimeout(30000);

		try {
			addBCConfig(bcConfig);
		}
		catch (SystemException se) {
			throw new IllegalStateException(se);
		}

		return true;
	}

	public void setBCConfigPersistence(
		BCConfigPersistenceImpl bcConfigPersistence) {

		// Must be set before any other method runs, since each of them reads this field.
		_bcConfigPersistence = bcConfigPersistence;
	}

	private String _beanIdentifier;
	private BCConfigPersistenceImpl _bcConfigPersistence;

}
