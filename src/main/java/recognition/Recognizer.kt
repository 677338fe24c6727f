package recognition

/** The serial-number use case's repository (RecognizerWrapper around the add-device repository). */
interface Recognizer
