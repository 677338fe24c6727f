/*
 * Holds the FAQ API and an auth header provider as final fields assigned in the constructor; the
 * dispatcher argument is not stored.
 */
package support;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.compose.ui.platform.AuthHeaderProvider;

import api.error.BaseApiManager;

import com.philips.respironics.faq.FaqApi;

public final class FaqRepository extends BaseApiManager implements FaqApiRepository {
  public final FaqApi faqApi;

  public final AuthHeaderProvider viewHelper;

  public FaqRepository(
            final CoroutineDispatcher appAnalyticsTracker,
            final FaqApi faqApi,
            final AuthHeaderProvider viewHelper
  ) {
    this.faqApi = faqApi;
    this.viewHelper = viewHelper;
  }
}
