/*
 * Callback interface with one method that receives a RemindersUiModel.
 */
package reminders.ui;

import app.reminders.RemindersUiModel;

public interface ItemSelectListener {

  void onItemSelected(RemindersUiModel remindersModel);
}
