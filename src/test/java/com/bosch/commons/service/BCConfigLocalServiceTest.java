/*
 * Runs the `BCConfig` local service, fetched from the portlet bean locator after
 * `PortalExample.setUp`, against its real store. The tests cover add, read, update and delete,
 * errors on a missing key, dynamic queries with restriction, range and order, and the one-time
 * storing of default settings. Each test uses its own IDs and deletes what it adds, so counts are
 * checked relative to the rows already present. The query tests assume no other row has
 * `cacheMaxEntries` 7.
 */
package com.bosch.commons.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bosch.commons.NoSuchConfigException;
import com.bosch.commons.example.PortalExample;
import com.bosch.commons.model.BCConfig;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class BCConfigLocalServiceTest {

	@BeforeClass
	public static void setUp() {
		PortalExample.setUp();

		// The bean is found by the plug-in's servlet context name and the interface name, and is
		// kept in a static field shared by all tests.
		_service = (BCConfigLocalService)PortletBeanLocatorUtil.locate(
			ClpSerializer.getServletContextName(),
			BCConfigLocalService.class.getName());
	}

	@Test
	public void testAddReadUpdateCountDelete() throws Exception {
		// Counts are asserted relative to this value because other rows, such as the stored
		// default config, may already exist.
		int count = _service.getBCConfigsCount();

		BCConfig bcConfig = _service.createBCConfig(100);

		bcConfig.setCacheMaxEntries(5);

		_service.addBCConfig(bcConfig);

		assertEquals(count + 1, _service.getBCConfigsCount());

		// Adding the same ID again fails and keeps the stored one

		try {
			// A fresh unsaved instance with the already stored key 100 has to be rejected, and the
			// check after the catch shows that the first row's 5 survives.
			_service.addBCConfig(_service.createBCConfig(100));

			fail();
		}
		catch (SystemException se) {
		}

		assertEquals(5, _service.getBCConfig(100).getCacheMaxEntries());

		bcConfig.setCacheMaxEntries(6);

		// The same instance that was added, now holding 6, is written back.
		_service.updateBCConfig(bcConfig);

		assertEquals(6, _service.getBCConfig(100).getCacheMaxEntries());

		_service.deleteBCConfig(100);

		assertEquals(count, _service.getBCConfigsCount());
	}

	@Test
	public void testMissingConfig() throws Exception {
		try {
			// Key -1 is never created, so both the read and the delete must raise
			// `NoSuchConfigException`.
			_service.getBCConfig(-1);

			fail();
		}
		catch (NoSuchConfigException nsce) {
		}

		try {
			_service.deleteBCConfig(-1);

			fail();
		}
		catch (NoSuchConfigException nsce) {
		}
	}

	@Test
	public void testDynamicQueryWithRestrictionRangeAndOrder()
		throws Exception {

		// Creates IDs 201, 202 and 203 with socket timeouts 1, 2 and 3, all with the cache size 7
		// that `query()` filters on.
		for (int i = 1; i <= 3; i++) {
			BCConfig bcConfig = _service.createBCConfig(200 + i);

			bcConfig.setCacheMaxEntries(7);
			bcConfig.setHcSocketTimeout(i);

			_service.addBCConfig(bcConfig);
		}

		assertEquals(3, _service.dynamicQueryCount(query()));

		// Sorted by socket timeout descending, the rows are 203, 202, 201, and the range 0 to 2
		// keeps the first two. Only the order-by clause drives this, since `compare` always
		// returns 0.
		List<?> bcConfigs = _service.dynamicQuery(
			query(), 0, 2,
			new OrderByComparator() {

				public int compare(Object obj1, Object obj2) {
					return 0;
				}

				public String getOrderBy() {
					return "bcConfig.hcSocketTimeout DESC";
				}

			});

		assertEquals(2, bcConfigs.size());
		assertEquals(203, ((BCConfig)bcConfigs.get(0)).getConfigId());
		assertEquals(202, ((BCConfig)bcConfigs.get(1)).getConfigId());

		// Deletes every matching row so that the count is 0 again for the next run.
		for (Object bcConfig : _service.dynamicQuery(query())) {
			_service.deleteBCConfig((BCConfig)bcConfig);
		}

		assertEquals(0, _service.dynamicQueryCount(query()));
	}

	@Test
	public void testSetupConfigStoresTheDefaultsOnce() throws Exception {

		// The plug-in's start has stored them already

		assertFalse(_service.setupConfig());

		_service.deleteBCConfig(_service.getConfig());

		assertNull(_service.getConfig());
		assertTrue(_service.setupConfig());
		assertFalse(_service.setupConfig());

		BCConfig bcConfig = _service.getConfig();

		assertFalse(bcConfig.isCacheHeuristicEnabled());
		assertEquals(1000, bcConfig.getCacheMaxEntries());
		assertEquals(8192, bcConfig.getCacheMaxObjectSize());
		assertTrue(bcConfig.getHcConnectionTimeout() > 0);
		assertTrue(bcConfig.getHcSocketTimeout() > 0);
	}

	/**
	 * Builds a new query each call, loaded through `PortalExample`'s class loader and restricted
	 * to `cacheMaxEntries` equal to 7.
	 */
	private static DynamicQuery query() {
		return DynamicQueryFactoryUtil.forClass(
			BCConfig.class, PortalExample.class.getClassLoader()
		).add(
			RestrictionsFactoryUtil.eq("cacheMaxEntries", 7)
		);
	}

	private static BCConfigLocalService _service;

}
