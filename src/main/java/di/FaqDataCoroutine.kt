/*
 * Fetches the FAQ for the device language and turns each returned category into a FaqUiModel,
 * emitting a placeholder, then a success or a resolved error, then Idle. On success the list held
 * by the use case's lazy client is cleared, and the category named Symbol gets an extra localized
 * entry at the top, ahead of the server's items.
 */
package di

import api.error.BaseApiManager.ApiResult.ApiError
import api.error.BaseApiManager.ApiResult.ApiSuccess
import app.consent.FaqState
import app.consent.UiState
import app.support.model.FaqUiModel
import com.philips.respironics.faq.FaqCategoryData
import com.philips.respironics.faq.FaqResponseModel
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector
import support.FaqRepository
import support.fetchFaq
import app.adapter.DelegatingStore
import java.util.Locale

suspend fun FlowCollector<Any>.getFaqData(useCase: FaqUseCase) {

    emit(UiState.Placeholder)

    val pLanguageCode =
        Locale.getDefault().language.replace("_","-")

    // Expects the use case's store to be a DelegatingStore that wraps the FAQ repository;
    // otherwise the cast throws.
    val faqRepository: FaqRepository =
        (useCase.store as DelegatingStore).store as FaqRepository

    val faqRequest = faqRepository.fetchFaq(
        pLanguageCode
    )

    when (faqRequest) {

        is ApiSuccess<*> -> {

            val responseModel =
                faqRequest.data as FaqResponseModel

            // This lazily created list is emptied only on success, before the new categories are
            // built, and nothing here refills it.
            val listOfFaqModels = useCase.lazyClient.value as MutableList<*>

            listOfFaqModels.clear()

            val finalFaqCategoryList: ArrayList<FaqUiModel> = ArrayList()

            val faqCategory = responseModel.faqCategory
            // A null category list yields an empty success list rather than an error.
            for (model in faqCategory.orEmpty()) {

                val finalFaqModel = FaqUiModel()
                finalFaqModel.category = model.category
                finalFaqModel.categoryTitle = model.categoryTitle

                // Exact, case-sensitive match; for this category a localized icon title and
                // definition pair becomes item 0, so the server's items start at index 1.
                if (model.category == "Symbol") {
                    val faqData = FaqCategoryData()
                    faqData.question = useCase.context.getString(R.string.FAQ_ICON_TITLE)
                    faqData.answer = useCase.context.getString(R.string.FAQ_DEFINITION)
                    finalFaqModel.data.add(0, faqData)

                    for (m in model.data.orEmpty()) {
                        finalFaqModel.data.add(m)
                    }

                } else {
                    // Other categories keep the server's items in their original order, with null
                    // data treated as empty.
                    for (m in model.data.orEmpty()) {
                        finalFaqModel.data.add(m)
                    }
                }

                finalFaqCategoryList.add(finalFaqModel)
            }

            emit(FaqState.FaqSuccess(finalFaqCategoryList))
        }

        is ApiError -> {
            val errorState =
                useCase.preferences.resolveResponse(faqRequest.errorType) { FaqState.Initial.INSTANCE }
            emit(errorState)

        }
    }

    emit(UiState.Idle)
}
