package com.bosch.commons.service;

import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodCache;
import com.liferay.portal.kernel.util.ReferenceRegistry;

/**
 * Provides the local service utility for Pdf.
 *
 * @see PdfLocalService
 */
public class PdfLocalServiceUtil {

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public static java.lang.String getBeanIdentifier() {
        return getService().getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public static void setBeanIdentifier(java.lang.String beanIdentifier) {
        getService().setBeanIdentifier(beanIdentifier);
    }

    /**
     * The first call to any method here triggers the bean lookup in getService.
     */
    public static byte[] createWatermark(java.io.InputStream input,
        java.lang.String userId, java.lang.String encryptPwd,
        java.util.List<java.lang.String> decryptPwds,
        java.lang.String borderTxt, java.lang.String middleTxt,
        int repeatMiddleTxt) throws java.lang.Exception {
        return getService()
                   .createWatermark(input, userId, encryptPwd,
            decryptPwds, borderTxt, middleTxt, repeatMiddleTxt);
    }

    /**
     * Forces the next getService call to look the bean up again.
     */
    public static void clearService() {
        _service = null;
    }

    // Looks up the portlet's service bean and wraps it in a class loader proxy
    public static PdfLocalService getService() {
        // Built only when the field is null; later calls reuse the same proxy.
        if (_service == null) {
            Object object = PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    PdfLocalService.class.getName());

            ClassLoader portletClassLoader = (ClassLoader) PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
                    "portletClassLoader");

            ClassLoaderProxy classLoaderProxy = new ClassLoaderProxy(object,
                    PdfLocalService.class.getName(), portletClassLoader);

            _service = new PdfLocalServiceClp(classLoaderProxy);

            // The Clp class translates inputs and outputs through ClpSerializer, which needs the
            // portlet class loader.
            ClpSerializer.setClassLoader(portletClassLoader);

            // Lets the portal track and reset this static reference.
            ReferenceRegistry.registerReference(PdfLocalServiceUtil.class,
                "_service");
            MethodCache.remove(PdfLocalService.class);
        }

        return _service;
    }

    /**
     * Instance method that replaces the static field for every caller. Method lookups are cleared
     * before and after the swap.
     */
    public void setService(PdfLocalService service) {
        MethodCache.remove(PdfLocalService.class);

        _service = service;

        ReferenceRegistry.registerReference(PdfLocalServiceUtil.class, "_service");
        MethodCache.remove(PdfLocalService.class);
    }

    private static PdfLocalService _service;
}
