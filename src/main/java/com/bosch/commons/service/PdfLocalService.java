package com.bosch.commons.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.transaction.Isolation;
import com.liferay.portal.kernel.transaction.Transactional;

/**
 * Provides the local service interface for Pdf.
 *
 * @see PdfLocalServiceUtil
 */
@Transactional(isolation = Isolation.PORTAL, rollbackFor =  {
    PortalException.class, SystemException.class
})
public interface PdfLocalService {

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    public java.lang.String getBeanIdentifier();

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    public void setBeanIdentifier(java.lang.String beanIdentifier);

    // Runs in the interface-level transaction, which a PortalException or SystemException rolls
    // back. Declared to throw Exception, so callers must handle any checked exception from the
    // implementation.
    public byte[] createWatermark(java.io.InputStream input,
        java.lang.String userId, java.lang.String encryptPwd,
        java.util.List<java.lang.String> decryptPwds,
        java.lang.String borderTxt, java.lang.String middleTxt,
        int repeatMiddleTxt) throws java.lang.Exception;
}
