package com.welvavan.testing;

import com.welvavan.framework.CacheManager;
import com.welvavan.stubserver.StubServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Robolectric runner for every app test: starts the replacement server once per JVM on a free loopback
 * port and points the app at it (system property welvavan.server) before any Application is created.
 * The server's package is left to the runner's class loader, so tests and server share its state.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            System.setProperty(CacheManager.SERVER_PROPERTY, StubServer.start(0));
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.welvavan.stubserver")
                .build();
    }
}
