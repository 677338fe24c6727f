/*
 * Injection entry point that takes the UserGuideFragment instance whose dependencies are to be
 * supplied.
 */
package userguide;

import com.philips.dreammapper.learn.view.userguid.UserGuideFragment;

public interface UserGuideFragmentInjector {
   void inject(UserGuideFragment fragment);
}
