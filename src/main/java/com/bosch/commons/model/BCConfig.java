package com.bosch.commons.model;

import com.liferay.portal.model.PersistedModel;

/**
 * The extended model interface for the BCConfig service.
 *
 * @see BCConfigModel
 */
public interface BCConfig extends BCConfigModel, PersistedModel {
}
