package com.bosch.commons.model;

import com.liferay.portal.model.BaseModel;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.service.ServiceContext;
import com.liferay.portlet.expando.model.ExpandoBridge;

import java.io.Serializable;

/**
 * The base model interface for the BCConfig service.
 *
 * @see BCConfig
 */
public interface BCConfigModel extends BaseModel<BCConfig> {

	/**
	 * Returns the primary key of this b c config.
	 *
	 * @return the primary key of this b c config
	 */
	public long getPrimaryKey();

	/**
	 * Sets the primary key of this b c config.
	 *
	 * @param primaryKey the primary key of this b c config
	 */
	public void setPrimaryKey(long primaryKey);

	/**
	 * Returns the config ID of this b c config.
	 *
	 * @return the config ID of this b c config
	 */
	public long getConfigId();

	/**
	 * Sets the config ID of this b c config.
	 *
	 * @param configId the config ID of this b c config
	 */
	public void setConfigId(long configId);

	/**
	 * Returns the cache heuristic enabled of this b c config.
	 *
	 * @return the cache heuristic enabled of this b c config
	 */
	public boolean getCacheHeuristicEnabled();

	/**
	 * Returns <code>true</code> if this b c config is cache heuristic enabled.
	 *
	 * @return <code>true</code> if this b c config is cache heuristic enabled; <code>false</code> otherwise
	 */
	public boolean isCacheHeuristicEnabled();

	/**
	 * Sets whether this b c config is cache heuristic enabled.
	 *
	 * @param cacheHeuristicEnabled the cache heuristic enabled of this b c config
	 */
	public void setCacheHeuristicEnabled(boolean cacheHeuristicEnabled);

	/**
	 * Returns the cache max entries of this b c config.
	 *
	 * @return the cache max entries of this b c config
	 */
	public int getCacheMaxEntries();

	/**
	 * Sets the cache max entries of this b c config.
	 *
	 * @param cacheMaxEntries the cache max entries of this b c config
	 */
	public void setCacheMaxEntries(int cacheMaxEntries);

	/**
	 * Returns the cache max object size of this b c config.
	 *
	 * @return the cache max object size of this b c config
	 */
	public long getCacheMaxObjectSize();

	/**
	 * Sets the cache max object size of this b c config.
	 *
	 * @param cacheMaxObjectSize the cache max object size of this b c config
	 */
	public void setCacheMaxObjectSize(long cacheMaxObjectSize);

	/**
	 * Returns the hc connection timeout of this b c config.
	 *
	 * @return the hc connection timeout of this b c config
	 */
	public int getHcConnectionTimeout();

	/**
	 * Sets the hc connection timeout of this b c config.
	 *
	 * @param hcConnectionTimeout the hc connection timeout of this b c config
	 */
	public void setHcConnectionTimeout(int hcConnectionTimeout);

	/**
	 * Returns the hc socket timeout of this b c config.
	 *
	 * @return the hc socket timeout of this b c config
	 */
	public int getHcSocketTimeout();

	/**
	 * Sets the hc socket timeout of this b c config.
	 *
	 * @param hcSocketTimeout the hc socket timeout of this b c config
	 */
	public void setHcSocketTimeout(int hcSocketTimeout);

	/**
	 * Returns <code>true</code> if this b c config is new.
	 *
	 * @return <code>true</code> if this b c config is new; <code>false</code> otherwise
	 */
	public boolean isNew();

	/**
	 * Sets whether this b c config is new.
	 *
	 * @param n the new of this b c config
	 */
	public void setNew(boolean n);

	/**
	 * Returns <code>true</code> if this b c config is cached.
	 *
	 * @return <code>true</code> if this b c config is cached; <code>false</code> otherwise
	 */
	public boolean isCachedModel();

	/**
	 * Sets whether this b c config is cached.
	 *
	 * @param cachedModel the cached model of this b c config
	 */
	public void setCachedModel(boolean cachedModel);

	/**
	 * Returns <code>true</code> if this b c config is escaped.
	 *
	 * @return <code>true</code> if this b c config is escaped; <code>false</code> otherwise
	 */
	public boolean isEscapedModel();

	/**
	 * Sets whether this b c config is escaped.
	 *
	 * @param escapedModel the escaped model of this b c config
	 */
	public void setEscapedModel(boolean escapedModel);

	/**
	 * Returns the primary key of this b c config.
	 *
	 * @return the primary key of this b c config
	 */
	public Serializable getPrimaryKeyObj();

	/**
	 * Sets the primary key of this b c config.
	 *
	 * @param primaryKey the primary key of this b c config
	 */
	public void setPrimaryKeyObj(Serializable primaryKey);

	/**
	 * Returns the expando bridge of this b c config.
	 *
	 * @return the expando bridge of this b c config
	 */
	public ExpandoBridge getExpandoBridge();

	/**
	 * Sets the expando bridge attributes of this b c config.
	 *
	 * @param serviceContext the service context to take the attributes from
	 */
	public void setExpandoBridgeAttributes(ServiceContext serviceContext);

	/**
	 * Implementations must return a BCConfig. BCConfigWrapper casts the result, and any other type
	 * throws ClassCastException there.
	 */
	public Object clone();

	/**
	 * BCConfigWrapper forwards the argument unchanged, so a wrapper orders exactly like the model
	 * it wraps.
	 */
	public int compareTo(BCConfig bcConfig);

	/**
	 * Redeclared so the model type carries the contract. BCConfigWrapper returns this value as its
	 * own, so a wrapper hashes like its wrapped model.
	 */
	@Override
	public int hashCode();

	/**
	 * BCConfigWrapper hands this back without wrapping it, so the cache model always comes from
	 * the wrapped instance.
	 */
	public CacheModel<BCConfig> toCacheModel();

	/**
	 * Returns the escaped variant (see isEscapedModel). BCConfigWrapper wraps the result again, so
	 * callers holding a wrapper keep the wrapper type.
	 */
	public BCConfig toEscapedModel();

	/**
	 * BCConfigWrapper returns this text unchanged, so a wrapper prints as its wrapped model.
	 */
	@Override
	public String toString();

	/**
	 * Like toString, the wrapper forwards this, so the XML always describes the wrapped model's
	 * fields.
	 */
	public String toXmlString();
}
