package com.bosch.commons.example;

import com.liferay.portal.NoSuchRoleException;
import com.liferay.portal.NoSuchUserException;
import com.liferay.portal.model.Role;
import com.liferay.portal.model.RoleConstants;
import com.liferay.portal.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the portal's RoleLocalService and UserLocalService (StandIns.service of either
 * interface on one of these): roles and users held in memory. addCompany makes a company's
 * Administrator role, its default user and an administrator, as the portal does for a new
 * company; addRole adds further roles.
 */
public class PortalRolesAndUsers {

	public void addCompany(long companyId) {
		Role administratorRole = addRole(
			0, companyId, RoleConstants.ADMINISTRATOR, null, null,
			RoleConstants.TYPE_REGULAR);

		addUser(companyId, "default", true);

		long userId = addUser(companyId, "test", false);

		_userRoleIds.get(userId).add(administratorRole.getRoleId());
	}

	public synchronized Role addRole(
		long userId, long companyId, String name, Map<Locale, String> titleMap,
		Map<Locale, String> descriptionMap, int type) {

		// userId, titleMap and descriptionMap are ignored and a name already used is not rejected,
		// unlike the portal, which stores titles and descriptions and throws
		// DuplicateRoleException for a duplicate name in the company.
		Role role = StandIns.model(
			Role.class, "getRoleId", ++_counter, "getCompanyId", companyId,
			"getName", name, "getType", type);

		_roles.add(role);

		return role;
	}

	public synchronized Role fetchRole(long companyId, String name) {
		for (Role role : _roles) {
			if ((role.getCompanyId() == companyId) &&
				role.getName().equals(name)) {

				return role;
			}
		}

		return null;
	}

	public synchronized User getDefaultUser(long companyId)
		throws NoSuchUserException {

		for (User user : _users) {
			if ((user.getCompanyId() == companyId) && user.isDefaultUser()) {
				return user;
			}
		}

		throw new NoSuchUserException("No default user in " + companyId);
	}

	public long getDefaultUserId(long companyId) throws NoSuchUserException {
		return getDefaultUser(companyId).getUserId();
	}

	public Role getRole(long companyId, String name)
		throws NoSuchRoleException {

		Role role = fetchRole(companyId, name);

		if (role == null) {
			throw new NoSuchRoleException(name);
		}

		return role;
	}

	public synchronized List<User> getRoleUsers(long roleId) {
		List<User> users = new ArrayList<User>();

		for (User user : _users) {
			if (_userRoleIds.get(user.getUserId()).contains(roleId)) {
				users.add(user);
			}
		}

		return users;
	}

	public synchronized User getUserById(long userId)
		throws NoSuchUserException {

		for (User user : _users) {
			if (user.getUserId() == userId) {
				return user;
			}
		}

		throw new NoSuchUserException("No user " + userId);
	}

	private synchronized long addUser(
		long companyId, String screenName, boolean defaultUser) {

		long userId = ++_counter;

		_users.add(
			StandIns.model(
				User.class, "getUserId", userId, "getCompanyId", companyId,
				"getScreenName", screenName, "isDefaultUser", defaultUser));
		_userRoleIds.put(userId, new ArrayList<Long>());

		return userId;
	}

	private long _counter = 10100;
	private final List<Role> _roles = new ArrayList<Role>();
	private final Map<Long, List<Long>> _userRoleIds =
		new HashMap<Long, List<Long>>();
	private final List<User> _users = new ArrayList<User>();

}
