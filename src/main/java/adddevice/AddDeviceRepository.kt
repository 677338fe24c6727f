package adddevice

/**
 * The add-device repository: saves the patient's device serial numbers on the server
 * (app.adddevice.DeviceDsnSaver, POST V003/Device/Equipment). recognition.RecognizerWrapper holds it
 * for the serial-number use case.
 */
interface AddDeviceRepository
