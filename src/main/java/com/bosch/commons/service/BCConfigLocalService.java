package com.bosch.commons.service;

import com.bosch.commons.model.BCConfig;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Propagation;
import com.liferay.portal.kernel.transaction.Transactional;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.model.PersistedModel;
import com.liferay.portal.service.PersistedModelLocalService;

import java.io.Serializable;
import java.util.List;

/**
 * Provides the local service interface for BCConfig.
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
	PortalException.class, SystemException.class})
public interface BCConfigLocalService extends PersistedModelLocalService {
	// Runs under the interface-level @Transactional; a PortalException or SystemException thrown
	// inside rolls the transaction back.
	public BCConfig addBCConfig(BCConfig bcConfig) throws SystemException;

	// Declares no checked exception, unlike the methods that write to the database.
	public BCConfig createBCConfig(long configId);

	// The ID overload also declares PortalException, so a missing row can surface as a checked
	// exception. The overload taking a model declares only SystemException.
	public void deleteBCConfig(long configId)
		throws PortalException, SystemException;

	public void deleteBCConfig(BCConfig bcConfig) throws SystemException;

	// Raw List: the element type depends on the query's projection, not necessarily BCConfig.
	public List dynamicQuery(DynamicQuery dynamicQuery)
		throws SystemException;

	/**
	* Performs a dynamic query on the database and returns a range of the matching rows.
	*
	* @param dynamicQuery the dynamic query
	* @param start the lower bound of the range of model instances
	* @param end the upper bound of the range of model instances
	* @return the range of matching rows
	* @throws SystemException if a system exception occurred
	*/
	public List dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end) throws SystemException;

	/**
	* Performs a dynamic query on the database and returns an ordered range of the matching rows.
	*
	* @param dynamicQuery the dynamic query
	* @param start the lower bound of the range of model instances
	* @param end the upper bound of the range of model instances
	* @param orderByComparator the comparator to order the results by
	* @return the ordered range of matching rows
	* @throws SystemException if a system exception occurred
	*/
	public List dynamicQuery(DynamicQuery dynamicQuery, int start,
		int end, OrderByComparator orderByComparator)
		throws SystemException;

	/**
	* Returns the number of rows that match the dynamic query.
	*
	* @param dynamicQuery the dynamic query
	* @return the number of rows that match the dynamic query
	* @throws SystemException if a system exception occurred
	*/
	public long dynamicQueryCount(DynamicQuery dynamicQuery)
		throws SystemException;

	/**
	* Returns the b c config with the primary key.
	*
	* @param configId the primary key of the b c config
	* @return the b c config
	* @throws PortalException if a b c config with the primary key could not be found
	* @throws SystemException if a system exception occurred
	*/
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public BCConfig getBCConfig(long configId)
		throws PortalException, SystemException;

	// SUPPORTS with readOnly: joins the caller's transaction when one exists, otherwise runs
	// without one, and must not write.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException, SystemException;

	/**
	* Returns a range of all the b c configs.
	*
	* @param start the lower bound of the range of b c configs
	* @param end the upper bound of the range of b c configs
	* @return the range of b c configs
	* @throws SystemException if a system exception occurred
	*/
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public List<BCConfig> getBCConfigs(int start, int end)
		throws SystemException;

	/**
	* Returns the number of b c configs.
	*
	* @return the number of b c configs
	* @throws SystemException if a system exception occurred
	*/
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public int getBCConfigsCount() throws SystemException;

	/**
	* Updates the b c config in the database or adds it if it does not yet exist.
	*
	* @param bcConfig the b c config
	* @return the b c config that was updated
	* @throws SystemException if a system exception occurred
	*/
	public BCConfig updateBCConfig(BCConfig bcConfig) throws SystemException;

	/**
	* Updates the b c config in the database or adds it if it does not yet exist.
	*
	* @param bcConfig the b c config
	* @param merge whether to merge the b c config with the current session
	* @return the b c config that was updated
	* @throws SystemException if a system exception occurred
	*/
	public BCConfig updateBCConfig(BCConfig bcConfig, boolean merge)
		throws SystemException;

	/**
	* Returns the bean identifier of this service.
	*
	* @return the bean identifier of this service
	*/
	public java.lang.String getBeanIdentifier();

	/**
	* Sets the bean identifier of this service.
	*
	* @param beanIdentifier the bean identifier of this service
	*/
	public void setBeanIdentifier(java.lang.String beanIdentifier);

	// Read-only like the other getters, so it must not write. It declares no checked exception, so
	// any failure can only surface unchecked.
	@Transactional(propagation = Propagation.SUPPORTS, readOnly = true)
	public BCConfig getConfig();

	// Runs under the interface-level read-write transaction, unlike getConfig. It declares no
	// checked exception, so callers learn the outcome from the boolean or from an unchecked
	// exception.
	public boolean setupConfig();
}
