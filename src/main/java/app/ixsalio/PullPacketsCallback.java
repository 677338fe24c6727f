package app.ixsalio;

import callbacks2.IndexedConsumer;
import device.protocol.LogPacket;
import logging.AppLogger;
import tt.l_2;

// Callback wrapper for log packets
public final class PullPacketsCallback<T> implements IndexedConsumer {

    public final l_2<LogPacket> continuation;

    public final BaseRaspUseCase baseRaspUseCase;

    // Constructor to inject baseRaspUseCase and continuation
    public PullPacketsCallback(BaseRaspUseCase baseRaspUseCase, l_2<? super LogPacket> continuation) {
        this.baseRaspUseCase = baseRaspUseCase;
        this.continuation = (l_2<LogPacket>) continuation;
    }

    /**
     * Logs and forwards every result, including null, whatever the reply code. A non-LogPacket
     * result throws ClassCastException.
     */
    @Override
    public void onResult(Object result, int replyCode) {
        var logPackets = (LogPacket) result;
        AppLogger.log("BLUETOOTH_SYNC", "BaseRaspUseCase - pullPacketsForLogId(): " + String.valueOf(logPackets) + " --- ReplyCode : " + replyCode);
        continuation.h(logPackets);
    }
}
