/*
 * Fetches reminders and turns them into a flow of UI states. It emits Placeholder first, then the
 * call's result, and always ends with Idle once either branch finishes. On success, the server
 * list only fills three lookup maps on the use case, keyed by reminderType. The rows shown come
 * from a fixed list of five reminders plus one inserted section label. On error, the tracker
 * decides what to emit.
 */
package app.reminders

import api.error.BaseApiManager
import app.consent.RemindersState
import app.consent.UiState
import wrappers.RemindersSettingsImpl
import com.philips.respironics.reminders.model.GetRemindersResponse
import com.philips.respironics.reminders.model.Reminders
import com.philips.sleepmapper.root.R
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getRemindersData(useCase: RemindersUseCase) {
    emit(UiState.Placeholder)
    // Both casts throw ClassCastException unless the settings are a RemindersSettingsImpl whose
    // delegate is a RemindersRepository.
    val repository = (useCase.settings as RemindersSettingsImpl).delegate as RemindersRepository
    var apiCall = repository.apiCall(remindersCall(repository))
    when (apiCall) {
        is BaseApiManager.ApiResult.ApiSuccess -> {
            val apiResponse = apiCall.data as GetRemindersResponse
            val settingsList = ArrayList<RemindersUiModel>()
            // This changes the response objects in place. Every disabled server reminder gets the
            // NONE frequency string before the maps below are built, so frequencyByType reports
            // NONE for it.
            for (reminder in apiResponse.reminders?.filter { !it.enabled } ?: emptyList()){
                reminder.frequencyType = useCase.context.getString(R.string.REMINDER_FREQUENCY_NONE)
            }
            // When reminders is null, associate is never called and each map is left empty.
            // For a duplicate reminderType, the last entry wins.
            useCase.frequencyByType = apiResponse.reminders?.associate {
                return@associate Pair(it.reminderType, it.frequencyType)
            } as? HashMap<String, String> ?: HashMap()
            useCase.listTOMapReminderTypeToReminderDateData = apiResponse.reminders?.associate {
                return@associate Pair(it.reminderType, it.reminderDate)
            } as? HashMap<String, String> ?: HashMap()
            useCase.listTOMapReminderTypeToReminderEnabledData = apiResponse.reminders?.associate {
                return@associate Pair(it.reminderType, it.enabled)
            } as? HashMap<String, Boolean> ?: HashMap()

            // Fixed set of reminders shown; the server response only feeds the lookup maps above
            val remindersList = ArrayList<Reminders>()

            // The four cleaning and filter reminders keep these defaults: disabled, read-write, no
            // date. Only their frequency is later looked up by type.
            val cleanMaskReminder = Reminders().apply {
                isReadOnly = false
                reminderDate = ""
                enabled = false
                frequencyType = useCase.context.getString(R.string.REMINDER_FREQUENCY_NONE)
                reminderType = "CleanMask"
            }

            remindersList.add(cleanMaskReminder)

            val cleanHumidifierReminder = Reminders().apply {
                isReadOnly = false
                reminderDate = ""
                enabled = false
                frequencyType = useCase.context.getString(R.string.REMINDER_FREQUENCY_NONE)
                reminderType = "CleanHumidifier"
            }

            remindersList.add(cleanHumidifierReminder)

            val cleanTubingReminder = Reminders().apply {
                isReadOnly = false
                reminderDate = ""
                enabled = false
                frequencyType = useCase.context.getString(R.string.REMINDER_FREQUENCY_NONE)
                reminderType = "CleanTubing"
            }

            remindersList.add(cleanTubingReminder)

            val changeDeviceFiltersReminder = Reminders().apply {
                isReadOnly = false
                reminderDate =  " "
                enabled = false
                frequencyType = useCase.context.getString(R.string.REMINDER_FREQUENCY_NONE)
                reminderType = "ChangeDeviceFilters"
            }

            remindersList.add(changeDeviceFiltersReminder)

            val followUpAppointmentReminder = Reminders().apply {
                isReadOnly = false
                reminderDate = "20270618082410"
                enabled = false
                frequencyType = " "
                reminderType = "FollowUpAppointment"
            }
            remindersList.add(followUpAppointmentReminder)

            // Each fixed reminder is copied into a RemindersUiModel, then given a title,
            // description, group and frequency by its type. A type outside the five cases would be
            // added with only the copied fields.
            for (reminder in remindersList) {
                val settingItem = RemindersUiModel()
                settingItem.reminderType = reminder.reminderType
                settingItem.setReminderDate(reminder.reminderDate)
                settingItem.enabled = reminder.enabled
                settingItem.isReadOnly = reminder.isReadOnly

                when (reminder.reminderType) {
                    "CleanMask" -> {
                        settingItem.apply {
                            reminderTitle = useCase.context.getString(R.string.MASK_REMINDER_TITLE)
                            reminderDesc =
                                useCase.context.getString(R.string.MASK_REMINDER_DESCRIPTION)
                            groupType = 0
                            // Inside apply, reminderType is settingItem's own field, which was
                            // just copied from the fixed reminder.
                            setFrequencyType(useCase.getReminderFrequency(reminderType))
                        }
                    }
                    "CleanHumidifier" -> {
                        settingItem.apply {
                            reminderTitle =
                                useCase.context.getString(R.string.HUMIDIFIER_REMINDER_TITLE)
                            reminderDesc =
                                useCase.context.getString(R.string.HUMIDIFIER_REMINDER_DESCRIPTION)
                            groupType = 0
                            setFrequencyType(useCase.getReminderFrequency(reminderType))
                        }
                    }
                    "CleanTubing" -> {
                        settingItem.apply {
                            reminderTitle =
                                useCase.context.getString(R.string.TUBING_REMINDER_TITLE)
                            reminderDesc =
                                useCase.context.getString(R.string.TUBING_REMINDER_DESCRIPTION)
                            groupType = 0
                            setFrequencyType((useCase.getReminderFrequency(reminderType)))
                        }
                    }
                    "ChangeDeviceFilters" -> {
                        settingItem.apply {
                            reminderTitle =
                                useCase.context.getString(R.string.DEVICE_FILTERS_REMINDER_TITLE)
                            reminderDesc =
                                useCase.context.getString(R.string.DEVICE_FILTERS_REMINDER_DESCRIPTION)
                            groupType = 0
                            setFrequencyType((useCase.getReminderFrequency(reminderType)))
                        }
                    }
                    "FollowUpAppointment" -> {
                        settingItem.apply {
                            reminderTitle =
                                useCase.context.getString(R.string.FOLLOW_UP_REMINDER_TITLE)
                            // The follow-up row is the only one whose date and enabled flag come
                            // from the server maps rather than from the fixed defaults.
                            groupType = 1
                            setReminderDate(
                                (useCase.listTOMapReminderTypeToReminderDateData[reminder.reminderType]?.toString() ?: " ").let {
                                    when (it.equals("null")) {
                                        true -> " "
                                        false -> it
                                    }
                                }
                            )
                            // Falls back to disabled when the server sent no FollowUpAppointment
                            // entry.
                            enabled = useCase.listTOMapReminderTypeToReminderEnabledData[reminder.reminderType] ?: false
                            setFrequencyType((useCase.getReminderFrequency(reminderType)))
                        }
                    }
                }
                settingsList.add(settingItem)
            }
            // Section label placed just before the last reminder
            settingsList.add(settingsList.size - 1, RemindersUiModel().apply {
                reminderTitle = useCase.context.getString(R.string.FOLLOW_UP_REMINDER_TITLE)
                reminderDesc =
                    useCase.context.getString(R.string.FOLLOW_UP_REMINDER_DESCRIPTION)
                groupType = 2
            })
            // The emitted list always has six entries, because the rows come from the fixed list
            // and not from the response.
            emit(RemindersState.Success(settingsList))
        }
        is BaseApiManager.ApiResult.ApiError -> {
            // What gets emitted is whatever resolveResponse returns for the error type. The lambda
            // supplies RemindersState.Initial.INSTANCE for it to use.
            emit(
                useCase.tracker.resolveResponse(apiCall.errorType)
                {
                    RemindersState.Initial.INSTANCE
                }
            )
        }
    }
    // Emitted after either branch, so collectors always see the placeholder cleared.
    emit(UiState.Idle)
}
