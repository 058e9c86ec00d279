package com.bosch.commons.model;

import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.service.ServiceContext;
import com.liferay.portlet.expando.model.ExpandoBridge;

import java.io.Serializable;

/**
 * This class is a wrapper for {@link BCConfig}.
 *
 * @see BCConfig
 */
public class BCConfigWrapper implements BCConfig {
	/**
	 * Pure delegate: every BCConfig call goes to the wrapped instance, so changes made through the
	 * wrapper change that instance. No null check; a null model fails on first use with
	 * NullPointerException.
	 */
	public BCConfigWrapper(BCConfig bcConfig) {
		_bcConfig = bcConfig;
	}

	/**
	 * Reports the interface rather than BCConfigWrapper, so code keyed on the model class treats a
	 * wrapper like the model.
	 */
	public Class<?> getModelClass() {
		return BCConfig.class;
	}

	public String getModelClassName() {
		return BCConfig.class.getName();
	}

	/**
	* Returns the primary key of this b c config.
	*
	* @return the primary key of this b c config
	*/
	@Override
	public long getPrimaryKey() {
		return _bcConfig.getPrimaryKey();
	}

	/**
	* Sets the primary key of this b c config.
	*
	* @param primaryKey the primary key of this b c config
	*/
	@Override
	public void setPrimaryKey(long primaryKey) {
		_bcConfig.setPrimaryKey(primaryKey);
	}

	/**
	* Returns the config ID of this b c config.
	*
	* @return the config ID of this b c config
	*/
	@Override
	public long getConfigId() {
		return _bcConfig.getConfigId();
	}

	/**
	* Sets the config ID of this b c config.
	*
	* @param configId the config ID of this b c config
	*/
	@Override
	public void setConfigId(long configId) {
		_bcConfig.setConfigId(configId);
	}

	/**
	* Returns the cache heuristic enabled of this b c config.
	*
	* @return the cache heuristic enabled of this b c config
	*/
	@Override
	public boolean getCacheHeuristicEnabled() {
		return _bcConfig.getCacheHeuristicEnabled();
	}

	/**
	* Returns <code>true</code> if this b c config is cache heuristic enabled.
	*
	* @return <code>true</code> if this b c config is cache heuristic enabled; <code>false</code> otherwise
	*/
	@Override
	public boolean isCacheHeuristicEnabled() {
		return _bcConfig.isCacheHeuristicEnabled();
	}

	/**
	* Sets whether this b c config is cache heuristic enabled.
	*
	* @param cacheHeuristicEnabled the cache heuristic enabled of this b c config
	*/
	@Override
	public void setCacheHeuristicEnabled(boolean cacheHeuristicEnabled) {
		_bcConfig.setCacheHeuristicEnabled(cacheHeuristicEnabled);
	}

	/**
	* Returns the cache max entries of this b c config.
	*
	* @return the cache max entries of this b c config
	*/
	@Override
	public int getCacheMaxEntries() {
		return _bcConfig.getCacheMaxEntries();
	}

	/**
	* Sets the cache max entries of this b c config.
	*
	* @param cacheMaxEntries the cache max entries of this b c config
	*/
	@Override
	public void setCacheMaxEntries(int cacheMaxEntries) {
		_bcConfig.setCacheMaxEntries(cacheMaxEntries);
	}

	/**
	* Returns the cache max object size of this b c config.
	*
	* @return the cache max object size of this b c config
	*/
	@Override
	public long getCacheMaxObjectSize() {
		return _bcConfig.getCacheMaxObjectSize();
	}

	/**
	* Sets the cache max object size of this b c config.
	*
	* @param cacheMaxObjectSize the cache max object size of this b c config
	*/
	@Override
	public void setCacheMaxObjectSize(long cacheMaxObjectSize) {
		_bcConfig.setCacheMaxObjectSize(cacheMaxObjectSize);
	}

	/**
	* Returns the hc connection timeout of this b c config.
	*
	* @return the hc connection timeout of this b c config
	*/
	@Override
	public int getHcConnectionTimeout() {
		return _bcConfig.getHcConnectionTimeout();
	}

	/**
	* Sets the hc connection timeout of this b c config.
	*
	* @param hcConnectionTimeout the hc connection timeout of this b c config
	*/
	@Override
	public void setHcConnectionTimeout(int hcConnectionTimeout) {
		_bcConfig.setHcConnectionTimeout(hcConnectionTimeout);
	}

	/**
	* Returns the hc socket timeout of this b c config.
	*
	* @return the hc socket timeout of this b c config
	*/
	@Override
	public int getHcSocketTimeout() {
		return _bcConfig.getHcSocketTimeout();
	}

	/**
	* Sets the hc socket timeout of this b c config.
	*
	* @param hcSocketTimeout the hc socket timeout of this b c config
	*/
	@Override
	public void setHcSocketTimeout(int hcSocketTimeout) {
		_bcConfig.setHcSocketTimeout(hcSocketTimeout);
	}

	@Override
	public boolean isNew() {
		return _bcConfig.isNew();
	}

	@Override
	public void setNew(boolean n) {
		_bcConfig.setNew(n);
	}

	@Override
	public boolean isCachedModel() {
		return _bcConfig.isCachedModel();
	}

	@Override
	public void setCachedModel(boolean cachedModel) {
		_bcConfig.setCachedModel(cachedModel);
	}

	@Override
	public boolean isEscapedModel() {
		return _bcConfig.isEscapedModel();
	}

	@Override
	public void setEscapedModel(boolean escapedModel) {
		_bcConfig.setEscapedModel(escapedModel);
	}

	@Override
	public Serializable getPrimaryKeyObj() {
		return _bcConfig.getPrimaryKeyObj();
	}

	@Override
	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		_bcConfig.setPrimaryKeyObj(primaryKeyObj);
	}

	@Override
	public ExpandoBridge getExpandoBridge() {
		return _bcConfig.getExpandoBridge();
	}

	@Override
	public void setExpandoBridgeAttributes(
		ServiceContext serviceContext) {
		_bcConfig.setExpandoBridgeAttributes(serviceContext);
	}

	@Override
	public java.lang.Object clone() {
		// Wraps the wrapped model's clone rather than the wrapped model itself, so the result
		// keeps the wrapper type.
		return new BCConfigWrapper((BCConfig)_bcConfig.clone());
	}

	@Override
	public int compareTo(BCConfig bcConfig) {
		// The argument is passed as given; comparing against another wrapper hands the inner model
		// that wrapper, not its wrapped model.
		return _bcConfig.compareTo(bcConfig);
	}

	@Override
	public int hashCode() {
		// Same hash as the wrapped model, so a wrapper and its model fall into the same hash
		// bucket.
		return _bcConfig.hashCode();
	}

	@Override
	public CacheModel<BCConfig> toCacheModel() {
		// Returned unwrapped: the cache model comes straight from the inner instance.
		return _bcConfig.toCacheModel();
	}

	@Override
	public BCConfig toEscapedModel() {
		// Rewrapped so callers holding a BCConfigWrapper also get one back from escaping.
		return new BCConfigWrapper(_bcConfig.toEscapedModel());
	}

	@Override
	public java.lang.String toString() {
		return _bcConfig.toString();
	}

	@Override
	public java.lang.String toXmlString() {
		return _bcConfig.toXmlString();
	}

	@Override
	public void persist()
		throws SystemException {
		// Persists the wrapped instance; the wrapper holds no field of its own besides the
		// reference.
		_bcConfig.persist();
	}

	/**
	 * Returns the inner instance itself; changes made through it show through this wrapper, since
	 * both reach the same object.
	 */
	public BCConfig getWrappedBCConfig() {
		return _bcConfig;
	}

	@Override
	public void resetOriginalValues() {
		_bcConfig.resetOriginalValues();
	}

	/**
	 * Assigned only in the constructor; every method reads this one reference.
	 */
	private BCConfig _bcConfig;
}
