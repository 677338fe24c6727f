/*
 * Supplies a RecyclerView with three row kinds: cleaning reminders with a frequency field,
 * follow-up appointment rows with a switch and a date field, and description rows. getItemViewType
 * maps each model's view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires its listeners. list, remindersMask, fragmentActivity and
 * itemClickListener are never assigned here and must be set on the public fields before the paths
 * that read them. Binding a follow-up row resets the shared calendar and selectedDateMillis, which
 * FollowUpDateClickListener and DatePickerListener then read and change; results reach the screen
 * through itemClickListener.onItemSelected.
 */
package reminders.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InputCardBinding;
import app.databinding.SwitchCardBinding;
import app.databinding.FollowUpDescriptionBindingBase;
import app.preferences.AppPreferences;
import app.reminders.RemindersUiModel;
import app.text.matching.StringPrefixCheck;
import app.text.matching.StringSearch;

import com.philips.platform.uid.view.widget.ValidationEditText;
import com.philips.sleepmapper.root.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.mask.adapter.ItemClickListener;

import viewutils.ViewUtils;

import kotlin.collections.ArraysKt;

public final class ReminderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. getItemCount, getItemViewType and onBindViewHolder all read it, and
     * each throws UninitializedPropertyAccessException while it is null.
     */
    public ArrayList<RemindersUiModel> list;
    public FragmentActivity fragmentActivity;
    /**
     * Receives each changed model: from DatePickerListener after a date is picked, and from
     * ReminderPickerItemClickListener after a frequency is picked.
     */
    public ItemSelectListener itemClickListener;
    /**
     * The follow-up date as MM/dd/yyyy text, set during binding and shown in the date field.
     */
    public String selectedReminderDate;
    /**
     * For each reminder type, the frequency names in order. Binding stores the index of the
     * current frequency as the model's default position.
     */
    public Map<String, String[]> remindersMask;
    public String[] frequencyKeys;
    public String[] frequencyTexts;
    public String[] frequencyValues;
    /** Frequency choices with the recommended one marked, per cleaning task (set by the screen). */
    public String[] dailyRecommended;
    public String[] otherDayRecommended;
    public String[] weeklyRecommended;
    /**
     * One calendar shared by all follow-up rows and their dialogs. Each follow-up bind replaces it
     * with the current time, FollowUpDateClickListener moves it to the stored date and then a year
     * ahead, and DatePickerListener gives it the picked day.
     */
    public Calendar calendar;
    /**
     * Milliseconds of the date the follow-up dialog opens on; FollowUpDateClickListener does
     * nothing while it is null.
     */
    public Long selectedDateMillis;
    /**
     * Used only to look up frequency label strings.
     */
    public final Context context;
    /**
     * Holds the last picked date. It is created in the constructor so it exists before any dialog
     * is shown.
     */
    public MutableLiveData<Date> selectedDateLiveData;

    @Override
    public int getItemViewType(int position) {
        ArrayList<RemindersUiModel> items = list;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // Model type 0 becomes 0 (cleaning), 1 becomes 2 (follow-up), and anything else becomes 1
        // (description); for example, a model type of 5 is shown as a description row.
        int modelType = items.get(position).getViewType();
        int viewType = 1;
        if (modelType != 0) {
            if (modelType == 1) {
                viewType = 2;
            }
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The whole body runs inside try, so a ParseException from SimpleDateFormat.parse can
        // leave through sneakyThrow without a throws clause.
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (getItemViewType(position) == 0) {
                // The cast holds because onCreateViewHolder creates a CleaningViewHolder for view
                // type 0; a mismatch would throw ClassCastException.
                CleaningViewHolder cleaningHolder = (CleaningViewHolder) holder;
                ArrayList<RemindersUiModel> items = list;
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                Object item = items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                RemindersUiModel model = (RemindersUiModel) item;
                ArrayList<RemindersUiModel> typeItems = list;
                if (typeItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                String reminderType = typeItems.get(position).getReminderType();
                ArrayList<RemindersUiModel> frequencyItems = list;
                if (frequencyItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                String frequency = frequencyItems.get(position).getFrequencyType();
                // The labelled block runs the label and frequency setup only for the four cleaning
                // types; any other type breaks out to setModel below. A null reminder type makes
                // the string switch throw NullPointerException.
                cleaning: {
                    switch (reminderType) {
                        case "CleanHumidifier":
                            break;
                        case "ChangeDeviceFilters":
                            break;
                        case "CleanMask":
                            break;
                        case "CleanTubing":
                            break;
                        default:
                            break cleaning;
                    }
                    String frequencyLabel;
                    // The recommended frequency of each cleaning reminder gets the "recommended" suffix.
                    if (Intrinsics.areEqual(reminderType, "CleanMask") && Intrinsics.areEqual(frequency, "Daily")) {
                        StringBuilder builder = new StringBuilder().append(context.getString(R.string.REMINDER_FREQUENCY_DAILY)).append(' ');
                        frequencyLabel = ResourceTextBuilder.appendString(context, R.string.RECOMMENDED_SUBTITLE, builder);
                    } else {
                        boolean isHumidifier = Intrinsics.areEqual(reminderType, "CleanHumidifier");
                        // labelRes starts as the weekly text, so the "Weekly" case below needs no
                        // assignment.
                        int labelRes = R.string.REMINDER_FREQUENCY_WEEKLY;
                        if (isHumidifier && Intrinsics.areEqual(frequency, "Weekly")) {
                            StringBuilder builder = new StringBuilder().append(context.getString(R.string.REMINDER_FREQUENCY_WEEKLY)).append(' ');
                            frequencyLabel = ResourceTextBuilder.appendString(context, R.string.RECOMMENDED_SUBTITLE, builder);
                        } else if (Intrinsics.areEqual(reminderType, "CleanTubing") && Intrinsics.areEqual(frequency, "OtherDay")) {
                            StringBuilder builder = new StringBuilder().append(context.getString(R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY)).append(' ');
                            frequencyLabel = ResourceTextBuilder.appendString(context, R.string.RECOMMENDED_SUBTITLE, builder);
                        } else if (!Intrinsics.areEqual(reminderType, "ChangeDeviceFilters") || !Intrinsics.areEqual(frequency, "Monthly")) {
                            switch (frequency) {
                                case "Weekly":
                                    frequencyLabel = context.getString(labelRes);
                                    Intrinsics.checkNotNullExpressionValue(frequencyLabel, "context.getString(\n     \u2026e\n            }\n        )");
                                    break;
                                case "Monthly":
                                    labelRes = R.string.REMINDER_FREQUENCY_MONTHLY;
                                    frequencyLabel = context.getString(labelRes);
                                    Intrinsics.checkNotNullExpressionValue(frequencyLabel, "context.getString(\n     \u2026e\n            }\n        )");
                                    break;
                                case "OtherDay":
                                    labelRes = R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY;
                                    frequencyLabel = context.getString(labelRes);
                                    Intrinsics.checkNotNullExpressionValue(frequencyLabel, "context.getString(\n     \u2026e\n            }\n        )");
                                    break;
                                case "Daily":
                                    labelRes = R.string.REMINDER_FREQUENCY_DAILY;
                                    frequencyLabel = context.getString(labelRes);
                                    Intrinsics.checkNotNullExpressionValue(frequencyLabel, "context.getString(\n     \u2026e\n            }\n        )");
                                    break;
                                // Any other frequency name is shown exactly as stored.
                                default:
                                    frequencyLabel = frequency;
                                    break;
                            }
                        } else {
                            StringBuilder builder = new StringBuilder().append(context.getString(R.string.REMINDER_FREQUENCY_MONTHLY)).append(' ');
                            frequencyLabel = ResourceTextBuilder.appendString(context, R.string.RECOMMENDED_SUBTITLE, builder);
                        }
                    }
                    String otherDayText = context.getString(R.string.REMINDER_FREQUENCY_EVERY_OTHER_DAY);
                    Intrinsics.checkNotNullExpressionValue(otherDayText, "context.getString(R.stri\u2026REQUENCY_EVERY_OTHER_DAY)");
                    String frequencyText = StringPrefixCheck.replace(frequencyLabel, "OtherDay", otherDayText, false, 4);
                    cleaningHolder.binding.titleText.setText(model.getTitle());
                    cleaningHolder.binding.descriptionText.setText(model.getDescription());
                    EditText frequencyInput = cleaningHolder.binding.frequencyInput;
                    Editable editable = Editable.Factory.getInstance().newEditable(frequencyText);
                    Intrinsics.checkNotNullExpressionValue(editable, "getInstance().newEditable(string)");
                    frequencyInput.setText(editable);
                    Map<String, String[]> masks = remindersMask;
                    if (masks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remindersMask");
                        throw null;
                    }
                    // options is null when the type has no entry, which leaves the default
                    // position null; otherwise ArraysKt.indexOf gives the index, or -1 if the
                    // frequency is absent. With options Daily, Weekly, Monthly and frequency
                    // Weekly, the default position is 1.
                    String[] options = masks.get(reminderType);
                    model.setDefaultPosition(options != null ? Integer.valueOf(ArraysKt.indexOf(options, frequency)) : null);
                    EditText clickableInput = cleaningHolder.binding.frequencyInput;
                    // A new listener replaces the previous one on each bind, so a recycled view
                    // always acts on its current model.
                    clickableInput.setOnClickListener(new ItemClickListener(this, cleaningHolder, model, 1));
                }
                // Runs for every cleaning row, including types the labelled block skipped, so the
                // layout's own bindings still see the model. executePendingBindings applies them
                // at once instead of on the next frame.
                cleaningHolder.binding.setModel(model);
                cleaningHolder.binding.executePendingBindings();
            } else if (getItemViewType(position) == 2) {
                FollowUpViewHolder followUpHolder = (FollowUpViewHolder) holder;
                ArrayList<RemindersUiModel> items = list;
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                Object item = items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                RemindersUiModel model = (RemindersUiModel) item;
                ArrayList<RemindersUiModel> typeItems = list;
                if (typeItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                // Only rows of type FollowUpAppointment get the switch and date wiring; any other
                // follow-up row just receives its model.
                if (Intrinsics.areEqual(typeItems.get(position).getReminderType(), "FollowUpAppointment")) {
                    SwitchCardBinding binding = followUpHolder.binding;
                    binding.titleText.setText(model.getTitle());
                    binding.titleText.setText(model.getTitle());
                    binding.reminderSwitch.setChecked(model.getEnabled());
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                    // Each follow-up bind replaces the shared calendar with the current time,
                    // discarding any earlier moves.
                    calendar = instance;
                    boolean enabled;
                    // The date path needs a non-blank reminder date and an enabled reminder.
                    // Because && short-circuits, enabled is read only when the date is non-blank.
                    if (!Intrinsics.areEqual(StringSearch.trim(model.getReminderDate()).toString(), "") && (enabled = model.getEnabled())) {
                        if (!enabled) {
                            ValidationEditText dateInput = followUpHolder.binding.input;
                            Intrinsics.checkNotNullExpressionValue(dateInput, "binding.followReminderDate");
                            ViewUtils.disableWithAlpha$default(dateInput, 0.0F, 1);
                        }
                        String reminderDate = model.getReminderDate();
                        Intrinsics.checkNotNullParameter(reminderDate, "reminderDate");
                        // The stored text is 14 digits: year, month, day, hour, minute and second.
                        // Text that cannot be parsed throws ParseException, which leaves the
                        // method through the catch below.
                        Date date = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault()).parse(reminderDate);
                        // parse(String) returns a Date or throws, so the null arm is not reached.
                        // For a value with month 03 and day 15, the text becomes 03/15, then a
                        // slash and the year.
                        selectedReminderDate = String.valueOf(date != null
                                ? new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date) : null);
                        String currentSelectedDate = model.getReminderDate();
                        Intrinsics.checkNotNullParameter(currentSelectedDate, "currentSelectedDate");
                        Date currentDate = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault()).parse(currentSelectedDate);
                        // The same date is kept as milliseconds so the date dialog can open on it.
                        selectedDateMillis = currentDate != null ? Long.valueOf(currentDate.getTime()) : null;
                        EditText dateText = binding.input;
                        String selected = selectedReminderDate;
                        if (selected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedReminderDate");
                            throw null;
                        }
                        Editable editable = Editable.Factory.getInstance().newEditable(selected);
                        Intrinsics.checkNotNullExpressionValue(editable, "getInstance().newEditable(string)");
                        dateText.setText(editable);
                    } else {
                        ValidationEditText dateInput = followUpHolder.binding.input;
                        Intrinsics.checkNotNullExpressionValue(dateInput, "binding.followReminderDate");
                        ViewUtils.disableWithAlpha$default(dateInput, 0.0F, 1);
                        Calendar nextDay = calendar;
                        if (nextDay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("calendar");
                            throw null;
                        }
                        // Adding 1 gives this time tomorrow,
                        // which lies inside the picker's range that starts at tomorrow.
                        nextDay.add(Calendar.DAY_OF_MONTH, 1);
                        Calendar nextDayCalendar = calendar;
                        if (nextDayCalendar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("calendar");
                            throw null;
                        }
                        selectedDateMillis = nextDayCalendar.getTimeInMillis();
                        // The field is cleared because a recycled view may still show another
                        // row's date.
                        Editable currentText = binding.input.getText();
                        if (currentText != null) {
                            currentText.clear();
                        }
                    }
                    // Both listeners capture this row's binding, holder and model, and replace
                    // whatever an earlier bind attached.
                    binding.reminderSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, binding, followUpHolder, model));
                    binding.input.setOnClickListener(new FollowUpDateClickListener(this, model, binding, followUpHolder));
                }
                followUpHolder.binding.setModel(model);
                followUpHolder.binding.executePendingBindings();
            } else {
                // View type 1, and any type other than 0 and 2, is a description row and only gets
                // its model bound.
                ReminderDescViewHolder descHolder = (ReminderDescViewHolder) holder;
                ArrayList<RemindersUiModel> items = list;
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                Object item = items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                RemindersUiModel model = (RemindersUiModel) item;
                descHolder.binding.setViewModel(model);
                descHolder.binding.executePendingBindings();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // The view types match getItemViewType: 0 inflates the cleaning layout, 2 the follow-up
        // layout, and any other value the description layout. attachToParent is false because
        // RecyclerView adds the view itself.
        if (viewType != 0) {
            if (viewType != 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                FollowUpDescriptionBindingBase binding = (FollowUpDescriptionBindingBase) DataBindingUtil.inflate(inflater,
                        R.layout.reminder_followup_desc_item_layout, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
                viewHolder = new ReminderDescViewHolder(binding);
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                SwitchCardBinding binding = (SwitchCardBinding) DataBindingUtil.inflate(inflater,
                        R.layout.reminder_followup_item_layout, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
                viewHolder = new FollowUpViewHolder(binding);
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            InputCardBinding binding = (InputCardBinding) DataBindingUtil.inflate(inflater,
                    R.layout.reminder_cleaning_item_layout, parent, false, null);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026lse\n                    )");
            viewHolder = new CleaningViewHolder(binding);
        }
        return viewHolder;
    }

    public ReminderListAdapter(Context context, AppPreferences sharedPreferencesHelper) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.context = context;
        // Only the date LiveData is created here; the list and the other public fields start null.
        selectedDateLiveData = new MutableLiveData<>();
    }

    @Override
    public int getItemCount() {
        // Throws UninitializedPropertyAccessException if RecyclerView asks for the count before
        // list is set.
        ArrayList<RemindersUiModel> items = list;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        return items.size();
    }

    // Rethrows checked exceptions such as ParseException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and the method
        // never returns normally.
        throw (T) thrown;
    }

    /**
     * Receives the date picked in the follow-up dialog. It writes the day into the shared
     * calendar, publishes the result through dateValue, stores it as the model's reminder date
     * text, turns the reminder on and hands the model to itemClickListener.
     */
    public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
        public MutableLiveData<Date> dateValue;
        public RemindersUiModel remindersUiModel;

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Intrinsics.checkNotNullParameter(view, "view");
            Calendar yearCalendar = ReminderListAdapter.this.calendar;
            if (yearCalendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            // DatePicker reports a zero-based
            // month, which is what Calendar expects, so no adjustment is needed. The time of day
            // stays as it was.
            yearCalendar.set(Calendar.YEAR, year);
            Calendar monthCalendar = ReminderListAdapter.this.calendar;
            if (monthCalendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            monthCalendar.set(Calendar.MONTH, month);
            Calendar dayCalendar = ReminderListAdapter.this.calendar;
            if (dayCalendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            dayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            MutableLiveData<Date> value = dateValue;
            Calendar selectedCalendar = ReminderListAdapter.this.calendar;
            if (selectedCalendar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("calendar");
                throw null;
            }
            // setValue is the main-thread setter, which matches the dialog calling back on the UI
            // thread.
            value.setValue(selectedCalendar.getTime());
            RemindersUiModel model = remindersUiModel;
            // Reads the adapter's selectedDateLiveData rather than dateValue.
            // FollowUpDateClickListener passes that same object in, so this is the date just set.
            Date date = ReminderListAdapter.this.selectedDateLiveData.getValue();
            String formattedDate;
            if (date != null) {
                // Uses the pattern that onBindViewHolder parses, so the next bind shows the same
                // date. The hour, minute and second come from the calendar's time of day.
                formattedDate = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault()).format(date);
                Intrinsics.checkNotNullExpressionValue(formattedDate, "SimpleDateFormat(\n      \u2026   ).format(reminderDate)");
            } else {
                formattedDate = null;
            }
            // String.valueOf would turn a null date into the text null, but here the date was set
            // just above.
            model.setReminderDate(String.valueOf(formattedDate));
            RemindersUiModel enabledModel = remindersUiModel;
            // Picking a date turns the reminder on before the screen is told.
            enabledModel.setEnabled(true);
            ItemSelectListener listener = ReminderListAdapter.this.itemClickListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemClickListener");
                throw null;
            }
            // Throws UninitializedPropertyAccessException if itemClickListener was never set.
            listener.onItemSelected(enabledModel);
        }

        public DatePickerListener(MutableLiveData<Date> dateValue, RemindersUiModel remindersUiModel) {
            Intrinsics.checkNotNullParameter(dateValue, "dateValue");
            Intrinsics.checkNotNullParameter(remindersUiModel, "remindersUiModel");
            this.dateValue = dateValue;
            this.remindersUiModel = remindersUiModel;
        }
    }

    public final class ReminderDescViewHolder extends RecyclerView.ViewHolder {
        public final FollowUpDescriptionBindingBase binding;

        public ReminderDescViewHolder(FollowUpDescriptionBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the follow-up row binding, which FollowUpDateClickListener reaches again through
     * holder.binding.
     */
    public final class FollowUpViewHolder extends RecyclerView.ViewHolder {
        public final SwitchCardBinding binding;

        public FollowUpViewHolder(SwitchCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class CleaningViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same value getItemViewType returns for cleaning rows.
         */
        public static final int CLEANING_VIEW_TYPE = 0;
        public static final int defaultIndex = 0;
        public final InputCardBinding binding;
        /** The frequency click's name for the same binding. */
        public final InputCardBinding reminderCleaningItemBinding;

        public CleaningViewHolder(InputCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.reminderCleaningItemBinding = binding;
        }
    }
}
