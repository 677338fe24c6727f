/*
 * Single-method contract for filling the application's injected fields.
 */
package app.di;

import com.philips.dreammapper.main.DreamMapperApplication;

public interface ApplicationInjector {

    void injectApplication(DreamMapperApplication dreamMapperApplication);

}
