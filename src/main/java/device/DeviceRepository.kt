package device

/**
 * The device friendly-name repository the friendly-name use case (app.therapy.EquipmentUseCase)
 * holds; selrofen.DeviceRepositoryImpl keeps the server source it saves the name through.
 */
interface DeviceRepository
