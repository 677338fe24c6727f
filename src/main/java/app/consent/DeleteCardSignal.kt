package app.consent

/**
 * Brackets a server call that changes data (delete a card or feed, save reminders): DeleteStarted is
 * emitted before the call and DeleteFinished after its outcome, so collectors show and hide progress.
 * Other signals of a flow (a learn video list, an error) may extend it.
 */
abstract class DeleteCardSignal {
    object DeleteStarted : DeleteCardSignal()

    object DeleteFinished : DeleteCardSignal()
}
