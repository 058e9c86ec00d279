package com.bosch.commons.service;

/**
 * <p>
 * This class is a wrapper for {@link BCConfigLocalService}.
 * </p>
 *
 * @see BCConfigLocalService
 */
public class BCConfigLocalServiceWrapper implements BCConfigLocalService {

	/**
	 * Decorator for BCConfigLocalService. Every interface method passes its arguments unchanged to
	 * the wrapped instance and returns its result, so exceptions and null results come straight
	 * from the delegate. A subclass can override single methods and call super to keep the
	 * forwarding for the rest.
	 */
	public BCConfigLocalServiceWrapper(
		BCConfigLocalService bcConfigLocalService) {
		// There is no null check here. A null delegate only shows up as a NullPointerException on
		// the first forwarded call.
		_bcConfigLocalService = bcConfigLocalService;
	}

	/**
	 * Adds the b c config to the database. Also notifies the appropriate model listeners.
	 *
	 * @param bcConfig the b c config
	 * @return the b c config that was added
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public com.bosch.commons.model.BCConfig addBCConfig(
		com.bosch.commons.model.BCConfig bcConfig)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.addBCConfig(bcConfig);
	}

	/**
	 * Creates a new b c config with the primary key. Does not add the b c config to the database.
	 *
	 * @param configId the primary key for the new b c config
	 * @return the new b c config
	 */
	@Override
	public com.bosch.commons.model.BCConfig createBCConfig(long configId) {
		return _bcConfigLocalService.createBCConfig(configId);
	}

	/**
	 * Deletes the b c config with the primary key from the database. Also notifies the appropriate model listeners.
	 *
	 * @param configId the primary key of the b c config
	 * @throws PortalException if a b c config with the primary key could not be found
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public void deleteBCConfig(long configId)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		_bcConfigLocalService.deleteBCConfig(configId);
	}

	/**
	 * Deletes the b c config from the database. Also notifies the appropriate model listeners.
	 *
	 * @param bcConfig the b c config
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public void deleteBCConfig(com.bosch.commons.model.BCConfig bcConfig)
		throws com.liferay.portal.kernel.exception.SystemException {
		_bcConfigLocalService.deleteBCConfig(bcConfig);
	}

	/**
	 * Raw List, because the element type is whatever the query yields; callers cast each element
	 * themselves. The delegate's list is returned as is, with no copy made here.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List dynamicQuery(
		com.liferay.portal.kernel.dao.orm.DynamicQuery dynamicQuery)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.dynamicQuery(dynamicQuery);
	}

	/**
	 * Performs a dynamic query on the database and returns a range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent, then the query will include the default ORDER BY logic from {@link com.bosch.commons.model.impl.BCConfigModelImpl}. If both <code>orderByComparator</code> and pagination are absent, for performance reasons, the query will not have an ORDER BY clause and the returned result set will be sorted on by the primary key in an ascending order.
	 * </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @return the range of matching rows
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List dynamicQuery(
		com.liferay.portal.kernel.dao.orm.DynamicQuery dynamicQuery, int start,
		int end) throws com.liferay.portal.kernel.exception.SystemException {
		// start and end are passed on without any range check here. For example, start 20 and end
		// 30 asks for result rows 20 to 29, at most 10 rows.
		return _bcConfigLocalService.dynamicQuery(dynamicQuery, start, end);
	}

	/**
	 * Performs a dynamic query on the database and returns an ordered range of the matching rows.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent, then the query will include the default ORDER BY logic from {@link com.bosch.commons.model.impl.BCConfigModelImpl}. If both <code>orderByComparator</code> and pagination are absent, for performance reasons, the query will not have an ORDER BY clause and the returned result set will be sorted on by the primary key in an ascending order.
	 * </p>
	 *
	 * @param dynamicQuery the dynamic query
	 * @param start the lower bound of the range of model instances
	 * @param end the upper bound of the range of model instances (not inclusive)
	 * @param orderByComparator the comparator to order the results by (optionally <code>null</code>)
	 * @return the ordered range of matching rows
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List dynamicQuery(
		com.liferay.portal.kernel.dao.orm.DynamicQuery dynamicQuery, int start,
		int end,
		com.liferay.portal.kernel.util.OrderByComparator orderByComparator)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.dynamicQuery(dynamicQuery, start, end,
			orderByComparator);
	}

	/**
	 * Returns the number of rows matching the dynamic query.
	 *
	 * @param dynamicQuery the dynamic query
	 * @return the number of rows matching the dynamic query
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public long dynamicQueryCount(
		com.liferay.portal.kernel.dao.orm.DynamicQuery dynamicQuery)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.dynamicQueryCount(dynamicQuery);
	}

	@Override
	public com.bosch.commons.model.BCConfig getBCConfig(long configId)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.getBCConfig(configId);
	}

	/**
	 * The key object is forwarded without conversion, so its expected runtime type is up to the
	 * delegate.
	 */
	@Override
	public com.liferay.portal.model.PersistedModel getPersistedModel(
		java.io.Serializable primaryKeyObj)
		throws com.liferay.portal.kernel.exception.PortalException,
			com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.getPersistedModel(primaryKeyObj);
	}

	/**
	 * Returns a range of all the b c configs.
	 *
	 * <p>
	 * Useful when paginating results. Returns a maximum of <code>end - start</code> instances. <code>start</code> and <code>end</code> are not primary keys, they are indexes in the result set. Thus, <code>0</code> refers to the first result in the set. Setting both <code>start</code> and <code>end</code> to {@link com.liferay.portal.kernel.dao.orm.QueryUtil#ALL_POS} will return the full result set. If <code>orderByComparator</code> is specified, then the query will include the given ORDER BY logic. If <code>orderByComparator</code> is absent, then the query will include the default ORDER BY logic from {@link com.bosch.commons.model.impl.BCConfigModelImpl}. If both <code>orderByComparator</code> and pagination are absent, for performance reasons, the query will not have an ORDER BY clause and the returned result set will be sorted on by the primary key in an ascending order.
	 * </p>
	 *
	 * @param start the lower bound of the range of b c configs
	 * @param end the upper bound of the range of b c configs (not inclusive)
	 * @return the range of b c configs
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public java.util.List<com.bosch.commons.model.BCConfig> getBCConfigs(
		int start, int end)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.getBCConfigs(start, end);
	}

	/**
	 * Returns the number of b c configs.
	 *
	 * @return the number of b c configs
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public int getBCConfigsCount()
		throws com.liferay.portal.kernel.exception.SystemException {
		// Returns an int, unlike dynamicQueryCount, which returns a long. A caller comparing the
		// two must widen this value.
		return _bcConfigLocalService.getBCConfigsCount();
	}

	/**
	 * Updates the b c config in the database or adds it if it does not yet exist. Also notifies the appropriate model listeners.
	 *
	 * @param bcConfig the b c config
	 * @return the b c config that was updated
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public com.bosch.commons.model.BCConfig updateBCConfig(
		com.bosch.commons.model.BCConfig bcConfig)
		throws com.liferay.portal.kernel.exception.SystemException {
		return _bcConfigLocalService.updateBCConfig(bcConfig);
	}

	/**
	 * Updates the b c config in the database or adds it if it does not yet exist. Also notifies the appropriate model listeners.
	 *
	 * @param bcConfig the b c config
	 * @param merge whether to merge the b c config with the current session
	 * @return the b c config that was updated
	 * @throws SystemException if a system exception occurred
	 */
	@Override
	public com.bosch.commons.model.BCConfig updateBCConfig(
		com.bosch.commons.model.BCConfig bcConfig, boolean merge)
		throws com.liferay.portal.kernel.exception.SystemException {
		// merge is passed on as given. The single-argument overload leaves that choice to the
		// delegate.
		return _bcConfigLocalService.updateBCConfig(bcConfig, merge);
	}

	/**
	 * Returns the Spring bean ID for this bean.
	 *
	 * @return the Spring bean ID for this bean
	 */
	@Override
	public java.lang.String getBeanIdentifier() {
		// The identifier is held by the delegate, not by the wrapper, so after a delegate swap
		// this returns the new delegate's ID.
		return _bcConfigLocalService.getBeanIdentifier();
	}

	/**
	 * Sets the Spring bean ID for this bean.
	 *
	 * @param beanIdentifier the Spring bean ID for this bean
	 */
	@Override
	public void setBeanIdentifier(java.lang.String beanIdentifier) {
		_bcConfigLocalService.setBeanIdentifier(beanIdentifier);
	}

	@Override
	public com.bosch.commons.model.BCConfig getConfig() {
		// Unlike the CRUD methods above, this is specific to this service. Whether it can return
		// null is decided by the delegate.
		return _bcConfigLocalService.getConfig();
	}

	@Override
	public boolean setupConfig() {
		// The boolean result is handed back untouched; the wrapper does not act on it.
		return _bcConfigLocalService.setupConfig();
	}

	/**
	 * Returns the current delegate. Since this class implements the same interface, the delegate
	 * may itself be a wrapper, and a chain can be unwound through this getter.
	 */
	public BCConfigLocalService getWrappedBCConfigLocalService() {
		return _bcConfigLocalService;
	}

	/**
	 * Replaces the delegate for every later call, including the bean identifier calls. The wrapper
	 * keeps no other state, so nothing from the old delegate carries over.
	 */
	public void setWrappedBCConfigLocalService(
		BCConfigLocalService bcConfigLocalService) {
		_bcConfigLocalService = bcConfigLocalService;
	}

	/**
	 * Not final, because setWrappedBCConfigLocalService can swap it after construction.
	 */
	private BCConfigLocalService _bcConfigLocalService;
}
