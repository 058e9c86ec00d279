package com.bosch.commons.service;

/**
 * Provides a local service wrapper for {@link PdfLocalService}.
 *
 * @see PdfLocalService
 */
public class PdfLocalServiceWrapper implements PdfLocalService {
    /**
     * Every method forwards unchanged to the wrapped service. A null service fails with a
     * NullPointerException on the first call.
     */
    public PdfLocalServiceWrapper(PdfLocalService pdfLocalService) {
        _pdfLocalService = pdfLocalService;
    }

    /**
    * Returns the Spring bean ID for this bean.
    *
    * @return the Spring bean ID for this bean
    */
    @Override
    public java.lang.String getBeanIdentifier() {
        return _pdfLocalService.getBeanIdentifier();
    }

    /**
    * Sets the Spring bean ID for this bean.
    *
    * @param beanIdentifier the Spring bean ID for this bean
    */
    @Override
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        _pdfLocalService.setBeanIdentifier(beanIdentifier);
    }

    @Override
    public byte[] createWatermark(java.io.InputStream input,
        java.lang.String userId, java.lang.String encryptPwd,
        java.util.List<java.lang.String> decryptPwds,
        java.lang.String borderTxt, java.lang.String middleTxt,
        int repeatMiddleTxt) throws java.lang.Exception {
        return _pdfLocalService.createWatermark(input, userId,
            encryptPwd, decryptPwds, borderTxt, middleTxt,
            repeatMiddleTxt);
    }

    public PdfLocalService getWrappedPdfLocalService() {
        return _pdfLocalService;
    }

    /**
     * Replaces the delegate; calls made after this go to the new instance.
     */
    public void setWrappedPdfLocalService(PdfLocalService pdfLocalService) {
        _pdfLocalService = pdfLocalService;
    }

    private PdfLocalService _pdfLocalService;
}
