package state

import app.consent.DeleteCardSignal

/** A learn video load that the server refused: its error code, posted to the screen's error stream. */
class ErrorSignal(val code: Int) : DeleteCardSignal()
