/*
 * Sends commands to a BLE device through suspending wrappers. Each method builds one
 * OutgoingPacket, passes it to BleConnections.sendCommand with raspExecuteConfig, and suspends
 * until a result callback resumes its continuation. doPullLogs first sets the device clock from
 * NTP time and then reads the software version, model number and serial number one after another.
 * pullAllLogsForIndividualPackets walks a log packet by packet: the log id and next packet key in
 * each reply feed the next request, and packets are collected into a list the caller owns.
 * raspExecuteConfig must be assigned before any command is sent.
 */
package app.ixsalio

import android.app.Application
import android.os.SystemClock
import app.ble.command.BleConnections
import app.ble.command.ChunkCompleteCallback
import app.ble.command.CommandCallbacks
import app.ble.command.ConfigResponseCallback
import app.ble.command.ModelNumberCommand
import app.ble.command.ParsedResponseCallback
import callbacks.IndexedConsumer
import callbacks.ItemConsumer
import app.ble.command.SerialNumberCommand
import app.ble.command.SetClockTimeCommand
import app.ble.command.SoftwareVersionCommand
import app.ble.command.StatusCodes
import app.ble.command.TransferSession
import app.codec.BigEndianCodec
import comm.protocol.frame.ByteUtils
import comm.protocol.frame.OutgoingPacket
import deviceconfig.DeviceConfig
import device.protocol.LogPacket
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.text.ParseException
import java.util.Arrays
import java.util.Date
import java.util.TimeZone

abstract class BaseRaspUseCase(val logger: Logger, application: Application) {

    /**
     * Session id threshold for kept log packets: at -1 every non-empty packet is added, otherwise
     * only packets with a strictly greater sessionId; this class only reads it.
     */
    var maxSessionId = -1
    val defaultPacketKeys: ByteArray = byteArrayOf(0, 1, 2, 3, 4)
    /**
     * Packet key written as the second int of the readSessionInfo payload.
     */
    val initialPacketKey = 1

    /**
     * Log position written as the first int of the readSessionInfo payload.
     */
    val initialLogPosition = 110000
    /**
     * Target of every command; being lateinit, any command method called before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var raspExecuteConfig: DeviceConfig

    /**
     * Returns false at once when setting the clock fails, and no identity values are requested;
     * otherwise returns true only when all three identity reads are non-null.
     */
    suspend fun doPullLogs(
        clockTimeCommand: SetClockTimeCommand,
        ntpClient: NtpClient,
        softwareVersionCommand: SoftwareVersionCommand,
        modelNumberCommand: ModelNumberCommand,
        serialNumberCommand: SerialNumberCommand
    ): Boolean = if (!setClockTime(clockTimeCommand, ntpClient)) {
        false
    } else updateSerialModelAndSoftwareVersion(
        softwareVersionCommand,
        modelNumberCommand,
        serialNumberCommand
    )



    /**
     * Suspends until StringResultCallback resumes with the reply, which also stores a non-null
     * serial number in the shared BeltaRelModel.
     */
    suspend fun readSerialNumber(serialNumberCommand: SerialNumberCommand): String? =
        suspendCancellableCoroutine { cont ->
            BleConnections.sendCommand(
                // serial number request
                OutgoingPacket(11009),
                raspExecuteConfig,
                CommandCallbacks.stringCallback(
                    StringResultCallback(cont)
                )
            )
        }

    /**
     * Fetches one packet per call, passing each reply's logId and nextPacketKey to a recursive
     * call until a reply has packetSize 0. logList is mutated and returned as the same instance; a
     * null reply replaces its whole contents with a single null, so the packets gathered so far
     * are not returned.
     */
    suspend fun pullAllLogsForIndividualPackets(
        logId: Byte,
        packetBytes: ByteArray?,
        logList: MutableList<LogPacket?>,
        config: TransferSession
    ): List<LogPacket?>{
        val transferSession: TransferSession = config
        val cont = suspendCancellableCoroutine<LogPacket?> { cont ->
            val tempConfig = raspExecuteConfig
            // Callbacks nest so the raw reply goes to configResponseCallback, which wraps
            // chunkCompleteCallback, which holds the PullPacketsCallback that owns cont.
            val chunkCompleteCallback = ChunkCompleteCallback(
                transferSession, tempConfig, PullPacketsCallback<Any>(
                    this, cont
                )
            )
            val configResponseCallback = ConfigResponseCallback(
                transferSession, logId, chunkCompleteCallback
            )
            // payload is the log id, followed by the next packet key when there is one
            val temp = packetBytes?.let {
                Arrays.toString(it)
                // Example: logId 5 with packetBytes [9, 2] gives payload [5, 9, 2]; with null
                // packetBytes the payload is just [5].
                ByteArray(it.size + 1).also { bytes ->
                    bytes[0] = logId
                    ByteUtils.copyBytes(it, 0, bytes, 1, it.size)
                }
            } ?: byteArrayOf(logId)
            BleConnections.sendCommand(
                // log data transfer request
                OutgoingPacket(
                    39425,
                    true,
                    temp
                ), tempConfig, configResponseCallback as ItemConsumer<ByteArray>
            )
        }

        // No packet was delivered: the list is reset to a single null entry and recursion stops.
        return if(cont == null){
            logList.clear()
            logList.add(null)
            logList
        }else{
            logger.debug(
                "BLUETOOTH_SYNC", "Logs Pulled::" +
                    "LOGID: ${logId}" +
                    "-----::NEXTPACKET:$packetBytes" +
                    "------::MAX SESSION:${maxSessionId}" +
                    "-------::logPackets" + "SESSIONID:${cont.sessionId}" +
                    "----::logPackets" + "NextPacketKey:${cont.nextPacketKey}" +
                    "----" + "logPackets" + "PacketSize" + cont.packetSize +
                    "--------::logPackets" + "LOGID:${cont.logId}" +
                    "-----" + "logPackets" + "BlockCount" + cont.blockCount
            )

            // An empty packet ends the walk and is not added to the list.
            if (cont.packetSize == 0) {
                logList
            }else{
                // Example: with maxSessionId 7, a packet with sessionId 8 is kept and one with 7
                // is skipped, but the walk continues past skipped packets either way.
                if (maxSessionId == -1 || cont.sessionId > maxSessionId) {
                    logger.debug(
                        "BLUETOOTH_SYNC",
                        "Master data: " + "logPackets.sessionId > maxSessionID: ${cont.sessionId} > $maxSessionId is TRUE\n Add Packet."
                    )
                    logList.add(cont)
                }
                val nextLogId = cont.logId
                val nextPacketKey = cont.nextPacketKey
                // A log of n non-empty packets takes n + 1 requests, the last returning the empty
                // packet.
                pullAllLogsForIndividualPackets(nextLogId, nextPacketKey, logList, transferSession)
            }
        }
    }




    /**
     * Requests log capabilities and returns the logId of each entry in the parsed reply, in reply
     * order.
     */
    suspend fun readSessionInfo(statusCodes: StatusCodes): List<Byte> {

        val logPosition = initialLogPosition
        val packetKey = initialPacketKey

        return suspendCancellableCoroutine { cont ->
            val payload = ByteArray(Integer.BYTES * 2)
            BigEndianCodec.writeInt(logPosition, payload, 0)
            BigEndianCodec.writeInt(packetKey, payload, Integer.BYTES)

            // ParsedResponseCallback is given 1 with the consumer; ByteListResultCallback then
            // maps the parsed list to log ids.
            BleConnections.sendCommand(
                // capabilities request with log position and packet key
                OutgoingPacket(
                    38912,
                    true,
                    payload
                ),
                raspExecuteConfig,
                ParsedResponseCallback(
                    ByteListResultCallback(cont), 1
                ) as ItemConsumer<ByteArray>
            )
        }
    }


    /**
     * Gets network time over NTP, then sends it to the device as whole seconds. Returns false if
     * the NTP exchange, the date round trip or the device command yields nothing.
     */
    suspend fun setClockTime(clockTimeCommand: SetClockTimeCommand, ntpClient: NtpClient): Boolean {
        val tz: TimeZone = TimeZone.getDefault()

        // query the NTP server and store the corrected time in the client
        var socket: DatagramSocket? = null
        // Any exception, such as a DNS failure or no reply within the 5000 ms timeout, becomes
        // false; finally closes the socket in every case.
        val ntpSucceeded: Boolean = try {
            socket = DatagramSocket()
            socket.soTimeout = 5000
            val address: InetAddress = InetAddress.getByName("time.google.com")
            val bs = ByteArray(ntpClient.DESTINATION_LOCATION)
            val outgoing = DatagramPacket(bs, bs.size, address, ntpClient.NTP_PORT)
            // ORs the mode with the version shifted left three bits, e.g. mode 3 with version 4
            // would give 3 or 32 = 35.
            val b: Byte = (ntpClient.NTP_MODE_CLIENT or (ntpClient.NTP_PROTOCOL_VERSION shl 3)).toByte()
            bs[0] = b
            val originTime: Long = System.currentTimeMillis()
            // elapsedRealtime is monotonic, so the measured round trip is not disturbed if the
            // wall clock changes while waiting.
            val requestTicks = SystemClock.elapsedRealtime()
            NtpClient.writeTimeStamp(ntpClient, bs, 0, originTime, 2)
            socket.send(outgoing)

            // The reply is received into the same buffer bs as the request, overwriting it.
            val incoming = DatagramPacket(bs, bs.size)
            socket.receive(incoming)

            val responseTicks: Long = SystemClock.elapsedRealtime()
            // Local wall-clock time at receipt: originTime plus the monotonic delta.
            val responseTime: Long = originTime + (responseTicks - requestTicks)

            val bs2: ByteArray = incoming.data
            val originTime2: Long = ntpClient.readTimeStamp(bs2, ntpClient.ORIGINATE_LOCATION)
            val receiveTime2: Long = ntpClient.readTimeStamp(bs2, ntpClient.RECEIVE_LOCATION)
            val transmitTime2: Long = ntpClient.readTimeStamp(bs2, ntpClient.TRANSMIT_LOCATION)
            // NTP offset as the mean of the outbound and return server-minus-local differences.
            // Example: origin 1000, receive 1600, transmit 1610, response 1100 gives (510 + 600) /
            // 2 = 555, so lastTimestamp becomes 1655.
            val clockOffset: Long = (transmitTime2 - responseTime + (receiveTime2 - originTime2)) / 2
            ntpClient.lastTimestamp = responseTime + clockOffset

            true
        } catch (tryException: Exception) {
            false
        } finally {
            socket?.close()
        }


        // Formats the corrected time with ntpClient.dateFormat, after setting its time zone to the
        // default, and parses it back to a Date; a ParseException yields null and the method
        // returns false.
        val result: Date? = if (ntpSucceeded) {
            val toMillis = ntpClient.lastTimestamp
            ntpClient.dateFormat.timeZone = tz
            val df = ntpClient.dateFormat
            val formatted = df.format(toMillis)
            try {
                ntpClient.dateFormat.parse(formatted)
            } catch (e: ParseException) {
                null
            }
        } else {
            null
        }

        val number: Long? = result?.time



        val valueT = number
        logger.debug("BLUETOOTH_SYNC", "Inside getNTPTime(): $valueT")
        if (number == null) {
            return false
        }
        // Truncating division to seconds, e.g. 1234567 ms gives 1234.
        val value = (number / 1000).toInt()

        // Sends the 4-byte seconds value as the set clock request; a null reply from
        // BooleanResultCallback becomes false through the elvis operator.
        return suspendCancellableCoroutine<Boolean?> { cont ->
            val temp = ByteArray(Integer.BYTES).also {
                BigEndianCodec.writeInt(value, it, 0)
            }
            BleConnections.sendCommand(
                // set clock time request, time in seconds
                OutgoingPacket(
                    8192,
                    true,
                    temp
                ), raspExecuteConfig,

                CommandCallbacks.boolCallback(
                    BooleanResultCallback(cont)
                )
            )

        } ?: false

    }

    /**
     * Sends three requests in sequence, each suspending until its reply arrives before the next is
     * sent. A null result does not stop the later requests. The method returns true only when all
     * three results are non-null.
     */
    suspend fun updateSerialModelAndSoftwareVersion(
        softwareVersionCommand: SoftwareVersionCommand,
        modelNumberCommand: ModelNumberCommand,
        serialNumberCommand: SerialNumberCommand
    ): Boolean {
        logger.debug("BLUETOOTH_SYNC","updateSerialModelAndSoftwareVersion called")

        val softwareVersionCont = suspendCancellableCoroutine<String?> { cont ->
            val configResponseCallback = NameResultCallback<Any>(cont) as IndexedConsumer<String>
            BleConnections.sendCommand(
                // software version request
                OutgoingPacket(
                    3331
                ), raspExecuteConfig,
                CommandCallbacks.stringCallback(
                    configResponseCallback
                )
            )
        }
        logger.debug("BLUETOOTH_SYNC","SoftwareVersion: $softwareVersionCont")


        val modelNumberCont = suspendCancellableCoroutine<String?> { cont ->
            BleConnections.sendCommand(
                // model number request
                OutgoingPacket(
                    11265
                ),
                raspExecuteConfig,
                CommandCallbacks.stringCallback(
                    ModelNumberResultCallback<Any>(cont) as IndexedConsumer<String>
                )
            )
        }
        logger.debug("BLUETOOTH_SYNC","ModelNumber: $modelNumberCont")


        val serialNumberCont = readSerialNumber(serialNumberCommand)
        logger.debug("BLUETOOTH_SYNC","SerialNumber: $serialNumberCont")



        return softwareVersionCont != null && modelNumberCont != null && serialNumberCont != null

    }




}
