/*
 * Implements PdfLocalService by calling a bean through a ClassLoaderProxy instead of directly. The
 * constructor builds one MethodKey per method from the proxy's class name, the method name and the
 * exact parameter types. Each method packs its arguments into a MethodHandler, passing object
 * arguments through ClpSerializer.translateInput. It then invokes the handler on the proxy and
 * casts the value returned by ClpSerializer.translateOutput. Any Throwable the proxy throws is
 * either rethrown or wrapped in a RuntimeException.
 */
package com.bosch.commons.service;

import com.liferay.portal.kernel.util.ClassLoaderProxy;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;

import java.io.InputStream;
import java.util.List;

public class PdfLocalServiceClp implements PdfLocalService {
    /**
     * The keys are built once here and reused on every call, so the proxy's class name must
     * already be set when this runs.
     */
    public PdfLocalServiceClp(ClassLoaderProxy classLoaderProxy) {
        _classLoaderProxy = classLoaderProxy;

        _getBeanIdentifierMethodKey0 = new MethodKey(_classLoaderProxy.getClassName(),
                "getBeanIdentifier", new Class<?>[] {  });

        _setBeanIdentifierMethodKey1 = new MethodKey(_classLoaderProxy.getClassName(),
                "setBeanIdentifier", new Class<?>[] { String.class });

        // The type array must match the target method's parameters in order and type; the List is
        // raw, and repeatMiddleTxt is the primitive int.class.
        _createWatermarkMethodKey2 = new MethodKey(_classLoaderProxy.getClassName(),
                "createWatermark",
                new Class<?>[] {
                    InputStream.class, String.class, String.class,
                    List.class, String.class, String.class, int.class
                });
    }

    @Override
    public java.lang.String getBeanIdentifier() {
        Object returnObj = null;

        try {
            returnObj = _classLoaderProxy.invoke(new MethodHandler(
                        _getBeanIdentifierMethodKey0, new Object[] {  }));
        } catch (Throwable t) {
            // Runtime exceptions pass through unchanged.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }

            // Any other Throwable, for example a checked exception, becomes a RuntimeException
            // whose message carries only the class name.
            throw new RuntimeException(t.getClass().getName() +
                " is not a valid exception");
        }

        // A returned value of any type other than String would throw ClassCastException at this
        // cast.
        return (java.lang.String) ClpSerializer.translateOutput(returnObj);
    }

    @Override
    public void setBeanIdentifier(java.lang.String beanIdentifier) {
        try {
            // The invoke result is ignored because the method returns void.
            _classLoaderProxy.invoke(new MethodHandler(
                    _setBeanIdentifierMethodKey1,
                    new Object[] { ClpSerializer.translateInput(beanIdentifier) }));
        } catch (Throwable t) {
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }

            throw new RuntimeException(t.getClass().getName() +
                " is not a valid exception");
        }
    }

    @Override
    public byte[] createWatermark(java.io.InputStream input,
        java.lang.String userId, java.lang.String encryptPwd,
        java.util.List<java.lang.String> decryptPwds,
        java.lang.String borderTxt, java.lang.String middleTxt,
        int repeatMiddleTxt) throws java.lang.Exception {
        Object returnObj = null;

        try {
            // repeatMiddleTxt goes through untranslated and autoboxed.
            returnObj = _classLoaderProxy.invoke(new MethodHandler(
                        _createWatermarkMethodKey2,
                        new Object[] {
                            ClpSerializer.translateInput(input),
                            ClpSerializer.translateInput(userId),
                            ClpSerializer.translateInput(encryptPwd),
                            ClpSerializer.translateInput(decryptPwds),
                            ClpSerializer.translateInput(borderTxt),
                            ClpSerializer.translateInput(middleTxt),
                            repeatMiddleTxt
                        }));
        } catch (Throwable t) {
            // createWatermark declares Exception, so every Exception, checked or unchecked, is
            // rethrown as is; only Throwables that are not Exceptions, such as Errors, reach the
            // wrapping below.
            if (t instanceof Exception) {
                throw (Exception) t;
            }

            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }

            throw new RuntimeException(t.getClass().getName() +
                " is not a valid exception");
        }

        // The translated result is cast to byte[], and any other type throws ClassCastException.
        return (byte[]) ClpSerializer.translateOutput(returnObj);
    }

    /**
     * Exposes the proxy that every call in this class goes through.
     */
    public ClassLoaderProxy getClassLoaderProxy() {
        return _classLoaderProxy;
    }

    /**
     * Set once in the constructor; the three MethodKey fields follow the order of the methods they
     * name.
     */
    private ClassLoaderProxy _classLoaderProxy;
    private MethodKey _getBeanIdentifierMethodKey0;
    private MethodKey _setBeanIdentifierMethodKey1;
    private MethodKey _createWatermarkMethodKey2;
}
