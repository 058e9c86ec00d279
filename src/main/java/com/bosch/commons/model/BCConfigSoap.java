/*
 * Flat serializable copy of a BCConfig's six stored values, for SOAP transport. The static
 * converters copy each model field by field through the setters, and the array and list forms
 * apply that single-model copy element by element, keeping input order. The primary key is not a
 * separate field: it is the config ID.
 */
package com.bosch.commons.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable SOAP model of {@link BCConfig}.
 */
public class BCConfigSoap implements Serializable {
	/**
	 * Reads each value through the model's getters into primitive fields, so the copy does not
	 * change when the model changes later; a null model throws NullPointerException.
	 */
	public static BCConfigSoap toSoapModel(BCConfig model) {
		BCConfigSoap soapModel = new BCConfigSoap();

		soapModel.setConfigId(model.getConfigId());
		soapModel.setCacheHeuristicEnabled(model.getCacheHeuristicEnabled());
		soapModel.setCacheMaxEntries(model.getCacheMaxEntries());
		soapModel.setCacheMaxObjectSize(model.getCacheMaxObjectSize());
		soapModel.setHcConnectionTimeout(model.getHcConnectionTimeout());
		soapModel.setHcSocketTimeout(model.getHcSocketTimeout());

		return soapModel;
	}

	public static BCConfigSoap[] toSoapModels(BCConfig[] models) {
		BCConfigSoap[] soapModels = new BCConfigSoap[models.length];

		for (int i = 0; i < models.length; i++) {
			soapModels[i] = toSoapModel(models[i]);
		}

		return soapModels;
	}

	/**
	 * An empty outer array yields a 0 by 0 result. Otherwise rows are first sized from models[0],
	 * then each is replaced by its own converted array, so {{a, b}, {c}} gives rows of length 2
	 * and 1.
	 */
	public static BCConfigSoap[][] toSoapModels(BCConfig[][] models) {
		BCConfigSoap[][] soapModels = null;

		if (models.length > 0) {
			soapModels = new BCConfigSoap[models.length][models[0].length];
		}
		else {
			soapModels = new BCConfigSoap[0][0];
		}

		for (int i = 0; i < models.length; i++) {
			soapModels[i] = toSoapModels(models[i]);
		}

		return soapModels;
	}

	/**
	 * Collects into a list sized to the input, then copies to an exactly sized array; an empty
	 * list gives an empty array.
	 */
	public static BCConfigSoap[] toSoapModels(List<BCConfig> models) {
		List<BCConfigSoap> soapModels = new ArrayList<BCConfigSoap>(models.size());

		for (BCConfig model : models) {
			soapModels.add(toSoapModel(model));
		}

		return soapModels.toArray(new BCConfigSoap[soapModels.size()]);
	}

	public BCConfigSoap() {
	}

	public long getPrimaryKey() {
		return _configId;
	}

	/**
	 * Writes through setConfigId, so getPrimaryKey and getConfigId always agree.
	 */
	public void setPrimaryKey(long pk) {
		setConfigId(pk);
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

	private long _configId;
	private boolean _cacheHeuristicEnabled;
	private int _cacheMaxEntries;
	private long _cacheMaxObjectSize;
	private int _hcConnectionTimeout;
	private int _hcSocketTimeout;
}
