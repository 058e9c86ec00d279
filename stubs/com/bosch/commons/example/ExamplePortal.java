package com.bosch.commons.example;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.GetterUtil;
import com.liferay.portal.model.User;
import com.liferay.portal.service.UserLocalServiceUtil;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the portal's Portal behind PortalUtil (StandIns.service of Portal on one of
 * these): one company, PortalExample.COMPANY_ID; the signed-in user is the request's remote user,
 * a user id as the portal's servlet filters set it; public pages under /web.
 */
public class ExamplePortal {

	public long getCompanyId(HttpServletRequest request) {
		return PortalExample.COMPANY_ID;
	}

	public String getPathFriendlyURLPublic() {
		return "/web";
	}

	public String getPortalURL(HttpServletRequest request) {
		StringBuilder sb = new StringBuilder();

		sb.append(request.getScheme());
		sb.append("://");
		sb.append(request.getServerName());

		int port = request.getServerPort();

		if (port != (request.isSecure() ? 443 : 80)) {
			sb.append(':');
			sb.append(port);
		}

		return sb.toString();
	}

	public User getUser(HttpServletRequest request)
		throws PortalException, SystemException {

		long userId = GetterUtil.getLong(request.getRemoteUser());

		if (userId == 0) {
			return null;
		}

		return UserLocalServiceUtil.getUserById(userId);
	}

}
