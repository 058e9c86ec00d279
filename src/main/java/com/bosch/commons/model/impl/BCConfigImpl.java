/*
 * Holds the values of one configuration row in memory: the ID, whether heuristic caching is on,
 * the cache's entry and object-size limits, and the connect and socket timeouts. It also carries
 * flags for new, cached and escaped state. persist() finds the local service through the bean
 * locator under the servlet context name from ClpSerializer, then adds or updates the row
 * according to isNew(). Ordering, equality and hash all rest on the ID alone. toCacheModel() keeps
 * a private clone and hands out a fresh clone on each call.
 */
package com.bosch.commons.model.impl;

import com.bosch.commons.model.BCConfig;
import com.bosch.commons.service.BCConfigLocalService;
import com.bosch.commons.service.ClpSerializer;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.service.ServiceContext;
import com.liferay.portlet.expando.model.ExpandoBridge;

import java.io.Serializable;

/**
 * The model of the plug-in's HTTP settings, one row of the table BC_Config. It has no expando
 * attributes and no string fields, so its escaped model is itself.
 */
public class BCConfigImpl implements BCConfig {

	public Class<?> getModelClass() {
		return BCConfig.class;
	}

	public String getModelClassName() {
		return BCConfig.class.getName();
	}

	public long getPrimaryKey() {
		return _configId;
	}

	public void setPrimaryKey(long primaryKey) {
		setConfigId(primaryKey);
	}

	public Serializable getPrimaryKeyObj() {
		return Long.valueOf(_configId);
	}

	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		// The key object must be a Long; any other type fails the cast with a ClassCastException.
		setPrimaryKey(((Long)primaryKeyObj).longValue());
	}

	public long getConfigId() {
		return _configId;
	}

	public void setConfigId(long configId) {
		_configId = configId;
	}

	public boolean getCacheHeuristicEnabled() {
		return _cacheHeuristicEnabled;
	}

	/**
	 * Reads the same field as getCacheHeuristicEnabled(); the HTTP manager reads this form when it
	 * builds its cache.
	 */
	public boolean isCacheHeuristicEnabled() {
		return _cacheHeuristicEnabled;
	}

	public void setCacheHeuristicEnabled(boolean cacheHeuristicEnabled) {
		_cacheHeuristicEnabled = cacheHeuristicEnabled;
	}

	public int getCacheMaxEntries() {
		return _cacheMaxEntries;
	}

	public void setCacheMaxEntries(int cacheMaxEntries) {
		_cacheMaxEntries = cacheMaxEntries;
	}

	public long getCacheMaxObjectSize() {
		return _cacheMaxObjectSize;
	}

	public void setCacheMaxObjectSize(long cacheMaxObjectSize) {
		_cacheMaxObjectSize = cacheMaxObjectSize;
	}

	public int getHcConnectionTimeout() {
		return _hcConnectionTimeout;
	}

	public void setHcConnectionTimeout(int hcConnectionTimeout) {
		_hcConnectionTimeout = hcConnectionTimeout;
	}

	public int getHcSocketTimeout() {
		return _hcSocketTimeout;
	}

	public void setHcSocketTimeout(int hcSocketTimeout) {
		_hcSocketTimeout = hcSocketTimeout;
	}

	public boolean isNew() {
		return _new;
	}

	public void setNew(boolean n) {
		_new = n;
	}

	public boolean isCachedModel() {
		return _cachedModel;
	}

	public void setCachedModel(boolean cachedModel) {
		_cachedModel = cachedModel;
	}

	public boolean isEscapedModel() {
		return _escapedModel;
	}

	public void setEscapedModel(boolean escapedModel) {
		_escapedModel = escapedModel;
	}

	public ExpandoBridge getExpandoBridge() {
		throw new UnsupportedOperationException();
	}

	public void setExpandoBridgeAttributes(ServiceContext serviceContext) {
		throw new UnsupportedOperationException();
	}

	public void persist() throws SystemException {
		BCConfigLocalService bcConfigLocalService =
			(BCConfigLocalService)PortletBeanLocatorUtil.locate(
				ClpSerializer.getServletContextName(),
				BCConfigLocalService.class.getName());

		// The choice between adding and updating depends only on the new flag, not on whether a
		// row with this ID is already stored.
		if (isNew()) {
			bcConfigLocalService.addBCConfig(this);
		}
		else {
			bcConfigLocalService.updateBCConfig(this);
		}
	}

	/**
	 * Empty because no column keeps an original value, so there is nothing to reset.
	 */
	public void resetOriginalValues() {
	}

	@Override
	public Object clone() {
		// Copies the ID and the five settings; the new, cached and escaped flags stay at false in
		// the copy.
		BCConfigImpl bcConfigImpl = new BCConfigImpl();

		bcConfigImpl.setConfigId(_configId);
		bcConfigImpl.setCacheHeuristicEnabled(_cacheHeuristicEnabled);
		bcConfigImpl.setCacheMaxEntries(_cacheMaxEntries);
		bcConfigImpl.setCacheMaxObjectSize(_cacheMaxObjectSize);
		bcConfigImpl.setHcConnectionTimeout(_hcConnectionTimeout);
		bcConfigImpl.setHcSocketTimeout(_hcSocketTimeout);

		return bcConfigImpl;
	}

	public int compareTo(BCConfig bcConfig) {
		long primaryKey = bcConfig.getPrimaryKey();

		// Orders by primary key alone: ID 1 against ID 2 gives -1, and two rows with the same ID
		// compare as 0 whatever their settings.
		if (_configId < primaryKey) {
			return -1;
		}
		else if (_configId > primaryKey) {
			return 1;
		}
		else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BCConfig)) {
			return false;
		}

		// Any BCConfig with the same key counts as equal even when its settings differ, which
		// matches compareTo() and hashCode().
		return _configId == ((BCConfig)obj).getPrimaryKey();
	}

	@Override
	public int hashCode() {
		// The cast keeps the low 32 bits, so IDs 1 and 4294967297 both hash to 1; equal keys still
		// give equal hashes.
		return (int)_configId;
	}

	public CacheModel<BCConfig> toCacheModel() {
		// Takes a snapshot now, so later changes to this model do not reach the cache model.
		final BCConfig bcConfig = (BCConfig)clone();

		return new CacheModel<BCConfig>() {

			public BCConfig toEntityModel() {
				// Returns a fresh clone on each call, so a caller who changes the returned entity
				// leaves the cached snapshot as it was.
				return (BCConfig)bcConfig.clone();
			}

		};
	}

	public BCConfig toEscapedModel() {
		return this;
	}

	@Override
	public String toString() {
		// Thirteen pieces: six labels, six values and the closing brace.
		StringBundler sb = new StringBundler(13);

		sb.append("{configId=");
		sb.append(_configId);
		sb.append(", cacheHeuristicEnabled=");
		sb.append(_cacheHeuristicEnabled);
		sb.append(", cacheMaxEntries=");
		sb.append(_cacheMaxEntries);
		sb.append(", cacheMaxObjectSize=");
		sb.append(_cacheMaxObjectSize);
		sb.append(", hcConnectionTimeout=");
		sb.append(_hcConnectionTimeout);
		sb.append(", hcSocketTimeout=");
		sb.append(_hcSocketTimeout);
		sb.append("}");

		return sb.toString();
	}

	public String toXmlString() {
		// Thirty-four pieces: three for the model name, five for each of the six columns and one
		// closing tag.
		StringBundler sb = new StringBundler(34);

		sb.append("<model><model-name>");
		sb.append(getModelClassName());
		sb.append("</model-name>");

		appendColumn(sb, "configId", _configId);
		appendColumn(sb, "cacheHeuristicEnabled", _cacheHeuristicEnabled);
		appendColumn(sb, "cacheMaxEntries", _cacheMaxEntries);
		appendColumn(sb, "cacheMaxObjectSize", _cacheMaxObjectSize);
		appendColumn(sb, "hcConnectionTimeout", _hcConnectionTimeout);
		appendColumn(sb, "hcSocketTimeout", _hcSocketTimeout);

		sb.append("</model>");

		return sb.toString();
	}

	protected void appendColumn(StringBundler sb, String name, Object value) {
		sb.append("<column><column-name>");
		sb.append(name);
		// Each value is wrapped in CDATA; here the values are only numbers and booleans, so none
		// can contain the CDATA end marker.
		sb.append("</column-name><column-value><![CDATA[");
		sb.append(String.valueOf(value));
		sb.append("]]></column-value></column>");
	}

	private boolean _cacheHeuristicEnabled;
	private int _cacheMaxEntries;
	private long _cacheMaxObjectSize;
	private boolean _cachedModel;
	private long _configId;
	private boolean _escapedModel;
	private int _hcConnectionTimeout;
	private int _hcSocketTimeout;
	/**
	 * persist() adds the row while this is true and updates it otherwise; the local service's add
	 * and update methods set it before they save.
	 */
	private boolean _new;

}
